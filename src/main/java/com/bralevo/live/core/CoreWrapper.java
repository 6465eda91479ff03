package com.bralevo.live.core;

public final class CoreWrapper {
    private CoreWrapper() {
    }

    public interface OnTokenReceivedCallback {
        /** The token, or null when the server refused it. */
        void onTokenReceived(String token);
    }
}
