/*
 * Keeps two subscriber lists and fans each post out to one of them. postEvent sends an event and
 * its data to every EventListener, and postUiUpdate sends a state to every IUpdatable. Each post
 * is queued on U.handler() and runs later, so posting never calls a subscriber directly.
 */
package com.bralevo.live.logic;

import com.bralevo.live.utils.IUpdatable;
import com.bralevo.live.utils.U;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers events and UI updates on the main thread, from whichever thread posts them.
 */
public class EventQueue {
    public interface EventListener {
        void onEvent(Event event, Object data);
    }

    /**
     * Copy-on-write lets a subscriber add or remove itself during delivery. The loop keeps the
     * snapshot taken when it began, so the change applies from the next post.
     */
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<IUpdatable> updatables = new CopyOnWriteArrayList<>();

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void addUpdatable(IUpdatable updatable) {
        updatables.add(updatable);
    }

    public void removeUpdatable(IUpdatable updatable) {
        updatables.remove(updatable);
    }

    public void postEvent(Event event) {
        postEvent(event, null);
    }

    public void postEvent(Event event, Object data) {
        U.handler().post(() -> {
            // The list is read when the runnable runs, not when the event is posted, so a listener
            // added in between still gets it.
            for (EventListener listener : listeners) {
                listener.onEvent(event, data);
            }
        });
    }

    public void postUiUpdate(IUpdatable.State state) {
        U.handler().post(() -> {
            for (IUpdatable updatable : updatables) {
                updatable.update(state);
            }
        });
    }
}
