/*
 * Stands in for the remote hosts the app talks to: the remote-config host, the firmware (OTA) host
 * with its upgrade info, image and release-notes files, the saveRating cloud function and the
 * support desk's ticket API. The app reaches it when the system property "melomania.server" holds
 * the URL start() returns (read by util.HttpUtil).
 *
 * GET serves a file from stubs/server/data (relative to the project directory) by path; a query
 * name=value adds the folders name/value and ".json", so "/?model=p100" reads data/model/p100.json.
 * POST keeps the path and body in "posted" and answers with the number it was kept under and the
 * JSON it received.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StubServer {

    public static final class Post {
        public final String path;
        public final String body;

        Post(String path, String body) {
            this.path = path;
            this.body = body;
        }

        @Override
        public String toString() {
            return "POST " + path + " " + body;
        }
    }

    /** Everything posted so far, oldest first. */
    public final List<Post> posted = Collections.synchronizedList(new ArrayList<>());

    private final Path data = Paths.get("stubs/server/data");
    private HttpServer server;

    /** Listens on 127.0.0.1; port 0 takes a free port. Returns the base URL, e.g. http://127.0.0.1:41234 */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int id;
            synchronized (posted) {
                posted.add(new Post(uri.getPath(), body));
                id = posted.size();
            }
            String reply = "{\"id\":" + id + ",\"path\":\"" + uri.getPath() + "\",\"received\":" + body + "}";
            send(exchange, 201, "application/json", reply.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = uri.getPath();
        if (uri.getQuery() != null) {
            name += "/" + uri.getQuery().replace('=', '/').replace('&', '/') + ".json";
        }
        Path file = data.resolve(name.replaceFirst("^/+", ""));
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", ("not found: " + uri).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String fileName = file.getFileName().toString();
        String type = fileName.endsWith(".json") ? "application/json"
                : fileName.endsWith(".html") ? "text/html"
                : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
