/*
 * Drives CoreAPI's Live1 connection against local servers and checks the events it posts. A
 * Live1Server handles full exchanges, a bare ServerSocket drops or ignores the client, and freed
 * ports have nothing listening. Each test points Config.servers at its own ports before
 * core.connect, and the recorder made in setUp collects what the app's event queue delivers.
 * Matching on the domain string keeps events from other tests' connections out of the counts.
 */
package com.bralevo.live.api.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralevo.live.EventRecorder;
import com.bralevo.live.core.CoreAPI;
import com.bralevo.live.logic.Event;
import com.bralevo.live.utils.U;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import live1.Live1Server;

@RunWith(RobolectricTestRunner.class)
public class Live1ConnectionManagerTest {
    private EventRecorder recorder;
    private CoreAPI core;

    @Before
    public void setUp() {
        recorder = new EventRecorder();
        core = U.app().getCore();
    }

    /**
     * Overwrites Config.servers with one "localhost:port" entry per port, in the order given,
     * which is the order they are tried.
     */
    private static void servers(int... ports) {
        U.config().servers = new String[ports.length];
        for (int i = 0; i < ports.length; i++) {
            U.config().servers[i] = "localhost:" + ports[i];
        }
    }

    /**
     * Binds an ephemeral port and closes it at once, leaving a port number with nothing listening
     * on it.
     */
    private static int downPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void exchangesLinesAndStaysClosedAfterAUserDisconnect() throws Exception {
        try (Live1Server server = new Live1Server(0, "alice:secret")) {
            servers(server.getPort());
            core.connect();
            String domain = "localhost:" + server.getPort();
            recorder.await(Event.EVENT_LIVE1_CONNECTED, domain);
            core.onTermsAndCondition(true);
            // The answer to the terms-and-conditions call proves that lines went both ways over
            // the connection.
            assertEquals(true, recorder.await(Event.EVENT_TERMS_AND_CONDITIONS));

            core.logout(false);
            recorder.await(Event.EVENT_LIVE1_DISCONNECTED, INetworkAPI.Reason.USER);
            // After 500 ms there is still only the first connected event for this domain, so a
            // user disconnect brings no reconnect.
            assertEquals(1, recorder.count(Event.EVENT_LIVE1_CONNECTED, domain, 500));
        }
    }

    @Test
    public void reconnectsWhenTheServerDropsTheConnection() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            servers(server.getLocalPort());
            core.connect();
            // Accepting and closing at once gives the client end of stream, which must be reported
            // as a network disconnect.
            server.accept().close();
            recorder.await(Event.EVENT_LIVE1_DISCONNECTED, INetworkAPI.Reason.NETWORK);
            // The timeout turns a missing reconnect into a failing accept after 5 s instead of a
            // hang; the second accept is the check itself.
            server.setSoTimeout(5000);
            server.accept().close();
        }
    }

    @Test
    public void closesAConnectionThatGetsNoAnswerIn10sAndReconnects() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            servers(server.getLocalPort());
            core.connect();
            // This socket is kept open but is never written to, so the client gets no answer.
            Socket silent = server.accept();
            recorder.await(Event.EVENT_LIVE1_CONNECTED, "localhost:" + server.getLocalPort());
            // Advances the main looper's clock by 10 s, running whatever the connection posted to
            // fire after that long without an answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            server.setSoTimeout(5000);
            server.accept().close();
            // -1 means the client closed the silent connection before or while it reconnected.
            assertEquals(-1, silent.getInputStream().read());
        }
    }

    @Test
    public void triesTheNextServerWhenOneIsDown() throws Exception {
        try (Live1Server server = new Live1Server(0)) {
            // The first entry refuses the connection and is dropped from the servers to try, so
            // the next attempt reaches the live server.
            servers(downPort(), server.getPort());
            core.connect();
            recorder.await(Event.EVENT_LIVE1_CONNECTED, "localhost:" + server.getPort());
        }
    }

    @Test
    public void reportsWhenAllServersAreDown() throws Exception {
        servers(downPort(), downPort());
        core.connect();
        // True because both servers have been dropped after failing, which leaves none to try.
        assertEquals(true, recorder.await(Event.EVENT_LIVE1_CONNECT_FAILED));
    }

    @Test
    public void triesOnlyTheFirstServerWithoutMultiDomain() throws Exception {
        try (Live1Server server = new Live1Server(0)) {
            // With multi-domain off only the first entry is kept, so the down server is the whole
            // list and the live one is never tried.
            U.config().multiDomainEnabled = false;
            servers(downPort(), server.getPort());
            core.connect();
            assertEquals(true, recorder.await(Event.EVENT_LIVE1_CONNECT_FAILED));
            assertEquals(0, recorder.count(Event.EVENT_LIVE1_CONNECTED, "localhost:" + server.getPort(), 300));
        }
    }
}
