/*
 * ReaderThread calls these on its own thread, and passes true to onConnectFailed once no server is
 * left to try.
 */
package com.bralevo.live.network.callbacks;

public interface SocketCallbacks {
    void onSocketConnected(String domain);

    void onConnectFailed(boolean allFailed);

    void onMessageReceived(String content);

    void onSocketDisconnected();
}
