package com.bralevo.live.network;

import com.bralevo.live.network.callbacks.SocketCallbacks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens a socket to the next Live1 server and reads it, one message a line, until it closes.
 */
public class ReaderThread extends Thread {
    private final long connectTimeoutMs;
    private volatile SocketCallbacks callbacks;
    private final List<String> pending = new ArrayList<>();
    private Socket socket;
    private Writer writer;
    private boolean closed;

    public ReaderThread(long connectTimeoutMs, SocketCallbacks callbacks) {
        super("Live1Reader");
        this.connectTimeoutMs = connectTimeoutMs;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        Socket opened;
        try {
            opened = SocketFactory.nextSocket((int) connectTimeoutMs);
        } catch (IOException e) {
            SocketCallbacks cb = callbacks;
            if (cb != null) {
                cb.onConnectFailed(!SocketFactory.hasServers());
            }
            return;
        }
        try {
            if (open(opened)) {
                SocketCallbacks cb = callbacks;
                if (cb != null) {
                    cb.onSocketConnected(opened.getInetAddress().getHostName() + ":" + opened.getPort());
                }
                BufferedReader in = new BufferedReader(new InputStreamReader(opened.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = in.readLine()) != null) {
                    cb = callbacks;
                    if (cb != null) {
                        cb.onMessageReceived(line);
                    }
                }
            }
        } catch (IOException e) {
            // The socket was closed or lost: reported below.
        } finally {
            shutdown(false);
            SocketCallbacks cb = callbacks;
            if (cb != null) {
                cb.onSocketDisconnected();
            }
        }
    }

    /** Takes the socket and sends what was written before it opened; false when already shut down. */
    private synchronized boolean open(Socket opened) throws IOException {
        socket = opened;
        if (closed) {
            return false;
        }
        writer = new OutputStreamWriter(opened.getOutputStream(), StandardCharsets.UTF_8);
        for (String line : pending) {
            writer.write(line + "\n");
        }
        pending.clear();
        writer.flush();
        return true;
    }

    /** Sends one line, or keeps it until the socket opens. */
    public synchronized void write(String line) {
        if (writer == null) {
            pending.add(line);
            return;
        }
        try {
            writer.write(line + "\n");
            writer.flush();
        } catch (IOException e) {
            shutdown(false);
        }
    }

    public void shutdown() {
        shutdown(true);
    }

    public synchronized void shutdown(boolean interrupt) {
        closed = true;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                // Already closed.
            }
        }
        if (interrupt) {
            interrupt();
        }
    }

    /** Detaches the callbacks: a reader that has been replaced reports nothing more. */
    public void clearAll() {
        callbacks = null;
    }
}
