package com.bralevo.live.network;

import com.bralevo.live.utils.U;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * Keeps the Live1 servers still to try, from Config.servers (only the first when multi-domain is
 * off). A server leaves the list when a connection to it fails.
 */
public final class SocketFactory {
    private static Deque<String> servers;

    private SocketFactory() {
    }

    /** Starts the list of servers to try again. */
    public static synchronized void clearCachedServers() {
        servers = null;
    }

    private static synchronized Deque<String> servers() {
        if (servers == null) {
            String[] all = U.config().servers;
            int count = U.config().isMultiDomainEnabled() ? all.length : Math.min(1, all.length);
            servers = new ArrayDeque<>(Arrays.asList(all).subList(0, count));
        }
        return servers;
    }

    public static synchronized boolean hasServers() {
        return !servers().isEmpty();
    }

    /** A socket connected to the first server still to try; that server is dropped when it fails. */
    public static Socket nextSocket(int connectTimeoutMs) throws IOException {
        String server;
        synchronized (SocketFactory.class) {
            server = servers().peek();
        }
        if (server == null) {
            throw new IOException("No Live1 server left to try");
        }
        int colon = server.lastIndexOf(':');
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1))), connectTimeoutMs);
            return socket;
        } catch (IOException e) {
            socket.close();
            synchronized (SocketFactory.class) {
                servers().remove(server);
            }
            throw e;
        }
    }
}
