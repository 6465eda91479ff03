package com.bralevo.live.logic;

import com.bralevo.live.core.api.JoinTableInfo;
import com.bralevo.live.utils.U;

/**
 * The state of the game that the client is in, one for the application's event queue.
 */
public class GameContext {
    private static GameContext instance;

    /** Null until a table is joined. */
    public volatile JoinTableInfo tableInfo;
    public volatile boolean inGame;
    public volatile boolean inFloatingLobby;
    public final EventQueue eventQueue;
    private BalanceManager balanceManager;

    GameContext(EventQueue eventQueue) {
        this.eventQueue = eventQueue;
    }

    public static synchronized GameContext getInstance() {
        EventQueue eventQueue = U.eventQueue();
        if (instance == null || instance.eventQueue != eventQueue) {
            instance = new GameContext(eventQueue);
        }
        return instance;
    }

    public synchronized BalanceManager getBalanceManager() {
        if (balanceManager == null) {
            balanceManager = new BalanceManager(this);
        }
        return balanceManager;
    }
}
