/*
 * Forwards login and registration success events to the OtherLevels SDK. The constructor adds the
 * two events to the inherited trackedEvents collection, and shouldLog also requires a configured
 * OtherLevels app key. track maps each event to an SDK event name, attaches a JSON payload with
 * the username for logins, and sets the username as the SDK tracking ID.
 */
package com.bralevo.live.analytics;

import android.text.TextUtils;

import com.otherlevels.android.sdk.OlAndroidLibrary;
import com.bralevo.live.utils.ApplicationTracking;
import com.bralevo.live.utils.Pair;
import com.bralevo.live.utils.U;
import com.bralevo.live.utils.Utils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OtherLevels wrapper.
 */
public class OtherLevelsWrapper extends TrackerWrapper
{
    private static final String TAG = OtherLevelsWrapper.class.getName();

    public static final String LOGIN_KEY = "Login";
    public static final String REGISTRATION_KEY = "Registration";
    public static final String USERNAME_KEY = "USERNAME";



    public OtherLevelsWrapper()
    {
        super();

        trackedEvents.addAll(Arrays.asList(new ApplicationTracking.Event[]{ApplicationTracking.LOGIN_SUCCESS, ApplicationTracking.REGISTRATION_SUCCESS}));

    }



    @Override
    protected boolean shouldLog(ApplicationTracking.Event event)
    {
        // Logging is skipped when the configured OtherLevels app key is null or empty, in addition
        // to whatever the superclass check requires.
        return super.shouldLog(event) && !TextUtils.isEmpty(U.app().getConfig().integration.otherLevelsAppKey);
    }



    /**
     * Track events.
     *
     * @param event Event.
     */
    @Override
    public void track(ApplicationTracking.Event event, List<Pair<String, String>> params)
    {
        if (shouldLog(event))
        {
            String otherLevelsEventName = "";
            // This stays empty for registration, so only login events carry extra data.
            String additionalData = "";
            String username = U.app().getUsername();

            if (event == ApplicationTracking.LOGIN_SUCCESS)
            {
                otherLevelsEventName = LOGIN_KEY;
                JSONObject jsonData = new JSONObject();
                try
                {
                    jsonData.put(USERNAME_KEY, username);
                }

                catch (JSONException e)
                {
                    // A failed put is logged, and the empty object is still sent, giving "{}" as
                    // the additional data.
                    Utils.logError(TAG, "JSONException", e);
                }

                additionalData = jsonData.toString();
            }

            else if (event == ApplicationTracking.REGISTRATION_SUCCESS)
            {
                otherLevelsEventName = REGISTRATION_KEY;
            }

            OlAndroidLibrary.getInstance(U.app().getApplicationContext()).registerAppEvent(otherLevelsEventName, additionalData);
            // The tracking ID is set after each event sent here, using the username that was read
            // before the event was registered.
            OlAndroidLibrary.getInstance(U.app().getApplicationContext()).setTrackingID(username);
        }
    }
}
