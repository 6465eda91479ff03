package com.bralevo.live.utils;

/**
 * A part of the screen that the EventQueue tells to update.
 */
public interface IUpdatable {
    void update(State state);

    enum State {
        BALANCE
    }
}
