// A stand-in for the Live1 game server, which is not rebuilt here. It speaks the app's plain Live1
// lines on a localhost port, greets each connection with one line and answers each request from the
// request and its users. Run: java stubs/live1/Live1Server.java PORT user:password ...
package live1;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Live1Server implements Closeable {
    private final ServerSocket serverSocket;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();

    /** Listens on the port (0 for a free one) for the users given as "user:password". */
    public Live1Server(int port, String... users) throws IOException {
        for (String user : users) {
            int colon = user.indexOf(':');
            passwords.put(user.substring(0, colon), user.substring(colon + 1));
        }
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptConnections, "Live1Server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }

    private void acceptConnections() {
        try {
            while (true) {
                Socket socket = serverSocket.accept();
                Thread session = new Thread(() -> serve(socket), "Live1Session");
                session.setDaemon(true);
                session.start();
            }
        } catch (IOException e) {
            // Closed.
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket;
             BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
             PrintWriter out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true)) {
            out.println("hello live1");
            String[] user = {null};
            String line;
            while ((line = in.readLine()) != null) {
                out.println(answer(line.split(" "), user));
            }
        } catch (IOException e) {
            // The client went away.
        }
    }

    /** The answer to one request; user[0] is who is logged in on this connection. */
    private String answer(String[] w, String[] user) {
        String name = w[0];
        boolean loggedIn = user[0] != null;
        switch (name) {
            case "login":
                if (w.length == 3 && w[2].equals(passwords.get(w[1]))) {
                    user[0] = w[1];
                    return "login ok " + w[1];
                }
                return "login failed";
            case "logout":
                user[0] = null;
                return "logout ok " + w[1];
            case "change_password":
                if (loggedIn && w.length == 3 && passwords.replace(user[0], w[1], w[2])) {
                    return "change_password ok";
                }
                return "change_password failed";
            case "token":
            case "temp_token":
                return loggedIn ? name + " ok " + w[1] + "-" + UUID.randomUUID() : name + " failed";
            case "urls":
                if (!loggedIn) {
                    return "urls failed";
                }
                StringBuilder urls = new StringBuilder("urls ok");
                for (String key : Arrays.copyOfRange(w, 2, w.length)) {
                    urls.append(' ').append(key).append("=http://localhost:").append(getPort()).append('/').append(key).append('?').append(w[1]);
                }
                return urls.toString();
            case "ums_logout":
                user[0] = null;
                return loggedIn ? "ums_logout ok" : "ums_logout failed";
            case "terms":
                return "terms ok " + w[1];
            default:
                return name + " failed";
        }
    }

    public static void main(String[] args) throws Exception {
        Live1Server server = new Live1Server(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
        System.out.println("Live1 stand-in listening on localhost:" + server.getPort());
        Thread.currentThread().join();
    }
}
