package com.bralevo.live.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class Utils {
    private Utils() {
    }

    public static void Log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public static void logError(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }

    public static void logD(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** A new list of the items that pass, in their order. */
    public static <T> List<T> filter(List<T> list, Predicate<T> predicate) {
        List<T> result = new ArrayList<>();
        for (T item : list) {
            if (predicate.test(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /** True when both are null or both are equal, ignoring case. */
    public static boolean stringsEqualIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
