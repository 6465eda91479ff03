/*
 * Hands each event, with its parameter pairs, to every registered tracker in the order they
 * registered. The two constants are the only events this class defines, and Event's
 * package-private constructor keeps other packages from making more.
 */
package com.bralevo.live.utils;

import com.bralevo.live.analytics.TrackerWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each tracked event to every registered tracker, which decides whether to log it.
 */
public final class ApplicationTracking {
    public static final Event LOGIN_SUCCESS = new Event("login_success");
    public static final Event REGISTRATION_SUCCESS = new Event("registration_success");

    /**
     * Copy-on-write: each track loop runs over a snapshot, so a register from another thread
     * during it neither throws nor joins that loop.
     */
    private static final List<TrackerWrapper> trackers = new CopyOnWriteArrayList<>();

    private ApplicationTracking() {
    }

    public static void register(TrackerWrapper tracker) {
        trackers.add(tracker);
    }

    public static void track(Event event, List<Pair<String, String>> params) {
        for (TrackerWrapper tracker : trackers) {
            tracker.track(event, params);
        }
    }

    public static final class Event {
        public final String name;

        Event(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
