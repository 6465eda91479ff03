package com.bralevo.live;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralevo.live.logic.Event;
import com.bralevo.live.logic.EventQueue;
import com.bralevo.live.utils.U;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Records what the app's EventQueue delivers, idling the main looper while it waits. */
public class EventRecorder implements EventQueue.EventListener {
    public final List<Object[]> events = new CopyOnWriteArrayList<>();

    public EventRecorder() {
        U.eventQueue().addListener(this);
    }

    @Override
    public void onEvent(Event event, Object data) {
        events.add(new Object[]{event, data});
    }

    /** The data of the first event of this kind, waiting up to 5 s for it. */
    public Object await(Event event) {
        return await(event, null);
    }

    /**
     * Waits up to 5 s for an event of this kind with this data (any data when null): connections
     * left by earlier tests may still post to the app's queue.
     */
    public Object await(Event event, Object data) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object[] e : events) {
                if (e[0] == event && (data == null || data.equals(e[1]))) {
                    return e[1];
                }
            }
            sleep(10);
        }
        fail("No " + event + " " + data + " in " + events.size() + " events");
        return null;
    }

    /** How many events of this kind with this data (any when null) came, after letting the app run for the time given. */
    public int count(Event event, Object data, long waitMs) {
        long end = System.currentTimeMillis() + waitMs;
        do {
            sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        } while (System.currentTimeMillis() < end);
        int count = 0;
        for (Object[] e : events) {
            count += e[0] == event && (data == null || data.equals(e[1])) ? 1 : 0;
        }
        return count;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
