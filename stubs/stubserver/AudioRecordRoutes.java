/*
 * Stand-in for the trip recording upload server: a route group of StubServer. An upload POSTs the bytes of one
 * recorded file to /audio/upload?name=<file name>&source=<source>; the route stores them as <folder>/<source>/<name>
 * in the folder the run gives and answers {"errno": 0, "size": <bytes stored>}.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

public final class AudioRecordRoutes {
    private final Path folder;

    private AudioRecordRoutes(Path folder) {
        this.folder = folder;
    }

    public static void register(StubServer server, Path folder) {
        server.route("/audio/upload", new AudioRecordRoutes(folder)::upload);
    }

    private void upload(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            int eq = pair.indexOf('=');
            query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        Path dir = folder.resolve(query.get("source"));
        Files.createDirectories(dir);
        long size;
        try (InputStream in = exchange.getRequestBody()) {
            size = Files.copy(in, dir.resolve(query.get("name")), StandardCopyOption.REPLACE_EXISTING);
        }
        byte[] reply = ("{\"errno\": 0, \"size\": " + size + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
