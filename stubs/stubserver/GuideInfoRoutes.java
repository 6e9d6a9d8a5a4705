/*
 * Stand-in for the map service's guide-info call: a route of StubServer. The guide infos come from the JSON file that
 * the run gives: {"<poi id>": {"poiId": "<poi id>", "guideText": "..."}}. A request POSTs {"poi_id": "<poi id>"} and
 * is answered with that POI's entry; a POI that the file does not hold answers HTTP 404.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class GuideInfoRoutes {

    private GuideInfoRoutes() {
    }

    public static void register(StubServer server, Path guideInfoFile) throws IOException {
        JsonObject infos = JsonParser.parseString(Files.readString(guideInfoFile)).getAsJsonObject();
        server.route("/mapapi/poi/guideinfo", exchange -> {
            JsonObject request = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement info = infos.get(request.get("poi_id").getAsString());
            byte[] body = (info == null ? "{}" : info.toString()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(info == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }
}
