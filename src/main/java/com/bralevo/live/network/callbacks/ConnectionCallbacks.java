/*
 * Receives the outcome of a connection attempt: the domain reached, or a failure.
 */
package com.bralevo.live.network.callbacks;

public interface ConnectionCallbacks {
    void onSocketConnected(String domain);

    void onConnectFailed(boolean allFailed);
}
