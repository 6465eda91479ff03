package com.bralevo.live.utils;

import android.os.Handler;
import android.os.Looper;

import com.bralevo.live.LiveApplication;
import com.bralevo.live.config.Config;
import com.bralevo.live.logic.EventQueue;

/**
 * Short ways to the application and what it holds.
 */
public final class U {
    private static LiveApplication app;
    private static Handler handler;

    private U() {
    }

    /** Called by the application as it is created. */
    public static void init(LiveApplication application) {
        app = application;
        handler = new Handler(Looper.getMainLooper());
    }

    public static LiveApplication app() {
        return app;
    }

    public static Config config() {
        return app.getConfig();
    }

    /** One handler on the main looper, so that what is posted through it can be removed again. */
    public static Handler handler() {
        return handler;
    }

    public static EventQueue eventQueue() {
        return app.getEventQueue();
    }
}
