/*
 * Holds only an empty nested Companion class, with no state or behaviour.
 */
package com.bralevo.live.ui.model;

public class MenuWrapperData {
    public static final class Companion {
    }
}
