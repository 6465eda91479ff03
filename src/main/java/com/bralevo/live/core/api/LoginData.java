/*
 * Holds the username and password that CoreAPI.login sends as they are.
 */
package com.bralevo.live.core.api;

public class LoginData {
    public final String username;
    public final String password;

    public LoginData(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
