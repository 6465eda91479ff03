// A stand-in for the OtherLevels analytics SDK, which is not served here: it writes each call to the
// Android log (tag "OlAndroidLibrary") and sends nothing.
package com.otherlevels.android.sdk;

import android.content.Context;
import android.util.Log;

public class OlAndroidLibrary {
    private static final String TAG = "OlAndroidLibrary";
    private static OlAndroidLibrary instance;

    private OlAndroidLibrary() {
    }

    public static synchronized OlAndroidLibrary getInstance(Context context) {
        if (instance == null) {
            instance = new OlAndroidLibrary();
        }
        return instance;
    }

    public void registerAppEvent(String eventName, String additionalData) {
        Log.i(TAG, "registerAppEvent " + eventName + " " + additionalData);
    }

    public void setTrackingID(String trackingId) {
        Log.i(TAG, "setTrackingID " + trackingId);
    }
}
