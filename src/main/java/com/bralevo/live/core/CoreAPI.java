/*
 * Turns client requests into single-line messages sent through a Live1ConnectionManager. Each
 * answer that reaches onReceive becomes an event on the application's event queue, or a call to a
 * waiting token callback. Temp token callbacks are matched to answers purely by order, so each
 * "temp_token" answer takes the oldest one. As the connection's callbacks, it also reports
 * connects and failed connects as events.
 */
package com.bralevo.live.core;

import android.util.Log;

import com.bralevo.live.api.impl.INetworkAPI;
import com.bralevo.live.api.impl.Live1ConnectionManager;
import com.bralevo.live.core.api.LoginData;
import com.bralevo.live.logic.Event;
import com.bralevo.live.network.callbacks.ConnectionCallbacks;
import com.bralevo.live.utils.ApplicationTracking;
import com.bralevo.live.utils.U;
import com.bralevo.live.utils.Utils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The client's side of the Live1 protocol: one line a message, words split by single spaces, the
 * request's name first. The server answers with the same name, then "ok" and the data, or "failed".
 */
public class CoreAPI implements ConnectionCallbacks {
    private static final String TAG = "CoreAPI";

    /**
     * A single worker thread, so tasks given to it run one at a time in the order they were
     * submitted.
     */
    protected final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Live1ConnectionManager connection = new Live1ConnectionManager(this);
    /** Temp token callbacks in the order of their requests, as the server answers them. */
    private final Queue<CoreWrapper.OnTokenReceivedCallback> tokenCallbacks = new ConcurrentLinkedQueue<>();

    public void connect() {
        connection.connect(this);
    }

    public void login(LoginData loginData) {
        send("login", loginData.username, loginData.password);
    }

    public void logout(boolean flag) {
        send("logout", String.valueOf(flag));
    }

    public void requestChangePassword(String oldPassword, String newPassword) {
        send("change_password", oldPassword, newPassword);
    }

    public void requestToken(int tokenType) {
        send("token", String.valueOf(tokenType));
    }

    public void requestTempTokenWithCallback(String tokenType, CoreWrapper.OnTokenReceivedCallback callback) {
        // The callback is queued before sending, so it is already in place even if the answer
        // arrives before send returns.
        tokenCallbacks.add(callback);
        send("temp_token", tokenType);
    }

    public void requestUrls(String[] keys, String param) {
        // The param goes before the keys. For example, keys {"a","b"} with param "x" send "urls x
        // a b".
        send("urls", param, String.join(" ", keys));
    }

    public void requestUMSLogout() {
        send("ums_logout");
    }

    public void onTermsAndCondition(boolean accepted) {
        send("terms", String.valueOf(accepted));
    }

    /** Forgets the user and the callbacks still waiting. */
    public void reset() {
        U.app().setUsername(null);
        // Dropped callbacks are never called, and later temp_token answers that find the queue
        // empty are ignored.
        tokenCallbacks.clear();
    }

    public void onReceive(String message) {
        // Runs for every line, unknown ones included, before any parsing.
        connection.accept();
        String[] words = message.split(" ");
        // A one-word line counts as failed. For example, "token ok abc" gives ok with words[2] =
        // "abc", while "token failed" gives not ok.
        boolean ok = words.length > 1 && "ok".equals(words[1]);
        switch (words[0]) {
            case "login":
                if (ok) {
                    U.app().setUsername(words[2]);
                    ApplicationTracking.track(ApplicationTracking.LOGIN_SUCCESS, Collections.emptyList());
                }
                post(ok, Event.EVENT_LOGIN_SUCCESS, Event.EVENT_LOGIN_FAILED, words);
                break;
            case "logout":
                // Posted whatever the answer says, with the third word read as the flag. The
                // connection is then closed as a user disconnect.
                U.eventQueue().postEvent(Event.EVENT_LOGOUT, Boolean.valueOf(words[2]));
                connection.disconnect(INetworkAPI.Reason.USER);
                break;
            case "change_password":
                post(ok, Event.EVENT_CHANGE_PASSWORD_SUCCESS, Event.EVENT_CHANGE_PASSWORD_FAILED, words);
                break;
            case "token":
                post(ok, Event.EVENT_TOKEN_RECEIVED, Event.EVENT_TOKEN_FAILED, words);
                break;
            case "temp_token":
                // Takes the oldest waiting callback. If none is queued, for instance after reset,
                // the answer is dropped.
                CoreWrapper.OnTokenReceivedCallback callback = tokenCallbacks.poll();
                if (callback != null) {
                    callback.onTokenReceived(ok ? words[2] : null);
                }
                break;
            case "urls":
                Map<String, String> urls = new LinkedHashMap<>();
                for (int i = 2; ok && i < words.length; i++) {
                    int eq = words[i].indexOf('=');
                    urls.put(words[i].substring(0, eq), words[i].substring(eq + 1));
                }
                // A failure posts null, not an empty map.
                U.eventQueue().postEvent(ok ? Event.EVENT_URLS_RECEIVED : Event.EVENT_URLS_FAILED, ok ? urls : null);
                break;
            case "ums_logout":
                post(ok, Event.EVENT_UMS_LOGOUT_SUCCESS, Event.EVENT_UMS_LOGOUT_FAILED, words);
                break;
            case "terms":
                U.eventQueue().postEvent(Event.EVENT_TERMS_AND_CONDITIONS, Boolean.valueOf(words[2]));
                break;
            default:
                Utils.Log(Log.INFO, TAG, "Not an answer: " + message);
        }
    }

    @Override
    public void onSocketConnected(String domain) {
        U.eventQueue().postEvent(Event.EVENT_LIVE1_CONNECTED, domain);
    }

    @Override
    public void onConnectFailed(boolean allFailed) {
        U.eventQueue().postEvent(Event.EVENT_LIVE1_CONNECT_FAILED, allFailed);
    }

    private void send(String... words) {
        connection.send(String.join(" ", words));
    }

    /** Posts the success event with the answer's first datum, if any, or the failure event. */
    private static void post(boolean ok, Event success, Event failure, String[] answer) {
        // Takes answer[2] only when ok and present. For example, "change_password ok" posts the
        // success event with null.
        U.eventQueue().postEvent(ok ? success : failure, ok && answer.length > 2 ? answer[2] : null);
    }
}
