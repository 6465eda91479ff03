/*
 * Wraps one private SharedPreferences file, opened by name in the constructor. saveBoolean writes
 * through an editor with apply, which returns without waiting for the disk write.
 */
package com.bralevo.live;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named set of SharedPreferences.
 */
public class Preferences {
    private final SharedPreferences preferences;

    public Preferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }
}
