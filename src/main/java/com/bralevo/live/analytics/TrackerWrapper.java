package com.bralevo.live.analytics;

import com.bralevo.live.utils.ApplicationTracking;
import com.bralevo.live.utils.Pair;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An analytics tracker: it logs only the events that it names in trackedEvents.
 */
public abstract class TrackerWrapper {
    protected final Set<ApplicationTracking.Event> trackedEvents = new HashSet<>();

    protected boolean shouldLog(ApplicationTracking.Event event) {
        return trackedEvents.contains(event);
    }

    public abstract void track(ApplicationTracking.Event event, List<Pair<String, String>> params);
}
