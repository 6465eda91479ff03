package com.bralevo.live.api.impl;

import com.bralevo.live.network.callbacks.ConnectionCallbacks;

/**
 * A connection to a game server.
 */
public interface INetworkAPI {
    void reconnect();

    /** An answer has come: the wait for one ends. */
    void accept();

    void connect(ConnectionCallbacks callback);

    void disconnect(Reason reason);

    void send(String content);

    /** Why a connection closed. */
    enum Reason {
        USER,
        NETWORK,
        SYSTEM
    }
}
