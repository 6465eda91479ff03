/*
 * Builds the app-wide objects once in onCreate, in this order: it registers itself with U, reads
 * the settings from assets/config.json with Gson, opens the "user" preferences, and creates the
 * event queue and the core before it registers the analytics tracker. The getters hand out these
 * single instances and return null if called before onCreate has run. The username is kept apart:
 * the core sets it on a successful login and clears it on reset.
 */
package com.bralevo.live;

import android.app.Application;

import com.bralevo.live.analytics.OtherLevelsWrapper;
import com.bralevo.live.config.Config;
import com.bralevo.live.core.CoreAPI;
import com.bralevo.live.core.GeneratedCoreAPI;
import com.bralevo.live.logic.EventQueue;
import com.bralevo.live.utils.ApplicationTracking;
import com.bralevo.live.utils.U;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The application that U.app() returns: it holds the config, the user preferences, the event
 * queue and the core.
 */
public class LiveApplication extends Application {
    private Config config;
    private Preferences userPreferences;
    private EventQueue eventQueue;
    private CoreAPI core;
    /**
     * Volatile so a value written on one thread is seen by readers on another without locking.
     */
    private volatile String username;

    @Override
    public void onCreate() {
        super.onCreate();
        U.init(this);
        try (Reader reader = new InputStreamReader(getAssets().open("config.json"), StandardCharsets.UTF_8)) {
            config = new Gson().fromJson(reader, Config.class);
        } catch (IOException e) {
            // A missing or unreadable file stops startup rather than leaving config null.
            throw new IllegalStateException("config.json can't be read", e);
        }
        userPreferences = new Preferences(this, "user");
        eventQueue = new EventQueue();
        core = new GeneratedCoreAPI();
        ApplicationTracking.register(new OtherLevelsWrapper());
    }

    public Config getConfig() {
        return config;
    }

    public Preferences getUserPreferences() {
        return userPreferences;
    }

    public EventQueue getEventQueue() {
        return eventQueue;
    }

    public CoreAPI getCore() {
        return core;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
