/*
 * The stand-in for the TTS statistics server (it can't be had here): a route of StubServer at /ttsrec. It keeps each
 * posted "record" form field (a JSON array of daily reports) and answers {"err_no":"0"}; a form with no record field
 * answers err_no "1", one whose record does not parse as a JSON array answers err_no "2".
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TtsStatsRoutes {
    /** The record arrays posted so far, in order. */
    public final List<JSONArray> records = new CopyOnWriteArrayList<>();

    private TtsStatsRoutes() {
    }

    public static TtsStatsRoutes register(StubServer server) {
        TtsStatsRoutes routes = new TtsStatsRoutes();
        server.route("/ttsrec", routes::handle);
        return routes;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String errNo = "1";
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && "record".equals(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8))) {
                try {
                    records.add(new JSONArray(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8)));
                    errNo = "0";
                } catch (JSONException e) {
                    errNo = "2";
                }
            }
        }
        byte[] answer = ("{\"err_no\":\"" + errNo + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
