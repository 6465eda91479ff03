/*
 * Runs CoreAPI requests against a Live1Server with two accounts, one fresh connection per test. It
 * checks the events posted, the stored username, and the tracking lines logged under the
 * OlAndroidLibrary tag. setUp waits for the connected event and then clears the log, so each test
 * sees only its own log lines. Several tests show that a request's outcome depends on whether the
 * connection is logged in, and that reset drops the answers still pending.
 */
package com.bralevo.live.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bralevo.live.EventRecorder;
import com.bralevo.live.core.api.LoginData;
import com.bralevo.live.logic.Event;
import com.bralevo.live.utils.U;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import live1.Live1Server;

@RunWith(RobolectricTestRunner.class)
public class CoreAPITest {
    private Live1Server server;
    private EventRecorder recorder;
    private CoreAPI core;

    @Before
    public void connect() throws Exception {
        server = new Live1Server(0, "alice:secret", "bob:pw");
        U.config().servers = new String[]{"localhost:" + server.getPort()};
        recorder = new EventRecorder();
        core = U.app().getCore();
        core.connect();
        recorder.await(Event.EVENT_LIVE1_CONNECTED, "localhost:" + server.getPort());
        // Without this, lines logged while connecting would be mixed into otherLevelsLog.
        ShadowLog.clear();
    }

    @After
    public void close() throws Exception {
        // Closing the server ends the connection, so the next test starts against a new one.
        server.close();
    }

    /**
     * The tracking lines are taken from the log, in the order they were written.
     */
    private static List<String> otherLevelsLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OlAndroidLibrary")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void aLoginThatSucceedsStoresTheUserAndTracksIt() {
        core.login(new LoginData("alice", "secret"));
        assertEquals("alice", recorder.await(Event.EVENT_LOGIN_SUCCESS));
        assertEquals("alice", U.app().getUsername());
        assertTrue(otherLevelsLog().contains("registerAppEvent Login {\"USERNAME\":\"alice\"}"));
        assertTrue(otherLevelsLog().contains("setTrackingID alice"));
    }

    @Test
    public void aWrongPasswordFailsAndTracksNothing() {
        core.login(new LoginData("alice", "wrong"));
        recorder.await(Event.EVENT_LOGIN_FAILED);
        assertNull(U.app().getUsername());
        // A failed login leaves no tracking line at all, not even the tracking ID.
        assertEquals(List.of(), otherLevelsLog());
    }

    @Test
    public void noOtherLevelsAppKeySendsNothing() {
        // An empty app key turns tracking off, even after a login that succeeds.
        U.config().integration.otherLevelsAppKey = "";
        core.login(new LoginData("bob", "pw"));
        recorder.await(Event.EVENT_LOGIN_SUCCESS);
        assertEquals(List.of(), otherLevelsLog());
    }

    @Test
    public void aTempTokenReachesTheCallbackOfItsRequest() throws Exception {
        BlockingQueue<String> tokens = new ArrayBlockingQueue<>(2);
        // String.valueOf turns a null token into "null", because the ArrayBlockingQueue throws on
        // null; without a login the callback still gets an answer.
        core.requestTempTokenWithCallback("game", token -> tokens.add(String.valueOf(token)));
        assertEquals("null", tokens.poll(5, TimeUnit.SECONDS));

        core.login(new LoginData("alice", "secret"));
        core.requestTempTokenWithCallback("game", token -> tokens.add(token));
        // A token that starts with the requested name plus "-" shows that the answer reached the
        // callback of this request.
        assertTrue(tokens.poll(5, TimeUnit.SECONDS).startsWith("game-"));
    }

    @Test
    public void answersNeedALoginOnTheConnection() {
        core.requestToken(1);
        recorder.await(Event.EVENT_TOKEN_FAILED);
        core.login(new LoginData("bob", "pw"));
        core.requestToken(1);
        // After the login the same request succeeds, and the token starts with the id asked for.
        assertTrue(((String) recorder.await(Event.EVENT_TOKEN_RECEIVED)).startsWith("1-"));
        core.requestUrls(new String[]{"help", "cashier"}, "en");
        Map<?, ?> urls = (Map<?, ?>) recorder.await(Event.EVENT_URLS_RECEIVED);
        // The URL is built from the server's own address, the page name and the language.
        assertEquals("http://localhost:" + server.getPort() + "/cashier?en", urls.get("cashier"));
        core.requestChangePassword("wrong", "new");
        recorder.await(Event.EVENT_CHANGE_PASSWORD_FAILED);
        core.requestChangePassword("pw", "new");
        recorder.await(Event.EVENT_CHANGE_PASSWORD_SUCCESS);
        // After the UMS logout, requests fail again, as they did before the login.
        core.requestUMSLogout();
        recorder.await(Event.EVENT_UMS_LOGOUT_SUCCESS);
        core.requestUrls(new String[]{"help"}, "en");
        recorder.await(Event.EVENT_URLS_FAILED);
    }

    @Test
    public void resetForgetsTheUserAndTheWaitingCallbacks() throws Exception {
        core.login(new LoginData("alice", "secret"));
        recorder.await(Event.EVENT_LOGIN_SUCCESS);
        BlockingQueue<String> tokens = new ArrayBlockingQueue<>(2);
        CountDownLatch gate = new CountDownLatch(1);
        // The answer to the first request can only come after the reset.
        core.executor.submit(() -> gate.await(5, TimeUnit.SECONDS));
        core.requestTempTokenWithCallback("game", token -> tokens.add("forgotten"));
        core.reset();
        gate.countDown();
        // No callback within 500 ms, so reset dropped the pending callback instead of answering it
        // later.
        assertNull(tokens.poll(500, TimeUnit.MILLISECONDS));
        assertNull(U.app().getUsername());
    }
}
