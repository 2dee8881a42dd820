// Stand-in for the speed-test download server that Mavi reads, which no machine here reaches:
// an HTTP server on 127.0.0.1 that serves the 1 MiB test file as the JVM's HTTP proxy.
package speedtest;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class SpeedTestServer {

    static final String TEST_FILE = "/files/test1Mb.db";
    static final int TEST_FILE_SIZE = 1048576;

    /**
     * Starts the server on a free port of 127.0.0.1 and points the JVM's HTTP proxy setting at it,
     * so the app's download of http://speedtest.ftp.otenet.gr/files/test1Mb.db arrives here.
     */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Through a proxy the request names the whole URL; only its path is matched.
            if (!"GET".equals(exchange.getRequestMethod())
                    || !TEST_FILE.equals(exchange.getRequestURI().getPath())) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, TEST_FILE_SIZE);
            try (OutputStream body = exchange.getResponseBody()) {
                byte[] chunk = new byte[8192];
                for (int sent = 0; sent < TEST_FILE_SIZE; sent += chunk.length) {
                    body.write(chunk);
                }
            }
        });
        server.start();
        // These properties stay set after the server stops, so every later plain-HTTP connection
        // in this JVM goes to this port, unlike with the real server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }
}
