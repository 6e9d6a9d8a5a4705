/*
 * Stand-in for the GreatWall (component flow) server: a route group of StubServer. Its scenes come from the JSON file
 * that the run gives: {"<scene>": {"code": 100001, "components": [{"componentId": "A1", "busiMsg": {"title": ["..."]},
 * "compParams": {"k": "v"}, "initCodes": [100002, 100000], "result": {"code": 100000, "msg": "..."}}]}}.
 * A start-scene request picks the scene that its "scene" entry names and answers the scene's code and component ids;
 * an init request answers the component's display lists (busiMsg) and params (compParams) under the business codes of
 * initCodes in turn (the last one repeats; 100000 when none); a sync is stored and answered with the component's
 * stored result (code 100000 when none); reports are recorded. Replies wrap their data as {"code": 200, "data": ...};
 * an unknown scene or component answers HTTP 404.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GreatWallRoutes {
    private final JsonObject scenes;
    private final Map<String, Integer> initCounts = new HashMap<>();
    /** The sync requests received, in order. */
    public final List<JsonObject> synced = new CopyOnWriteArrayList<>();
    /** The report requests received, in order. */
    public final List<JsonObject> reports = new CopyOnWriteArrayList<>();

    private GreatWallRoutes(JsonObject scenes) {
        this.scenes = scenes;
    }

    public static GreatWallRoutes register(StubServer server, Path sceneFile) throws IOException {
        GreatWallRoutes routes = new GreatWallRoutes(JsonParser.parseString(Files.readString(sceneFile)).getAsJsonObject());
        server.route("/greatwall/scene/start", routes::start)
                .route("/greatwall/component/init", routes::init)
                .route("/greatwall/component/sync", routes::sync)
                .route("/greatwall/report", routes::report);
        return routes;
    }

    private void start(HttpExchange exchange) throws IOException {
        JsonObject request = read(exchange);
        JsonObject scene = child(scenes, request.get("scene"));
        if (scene == null) {
            answer(exchange, 404, new JsonObject());
            return;
        }
        JsonArray components = new JsonArray();
        for (JsonElement component : scene.getAsJsonArray("components")) {
            JsonObject info = new JsonObject();
            info.add("componentId", component.getAsJsonObject().get("componentId"));
            components.add(info);
        }
        JsonObject data = new JsonObject();
        data.add("code", scene.get("code"));
        data.add("scene", request.get("scene"));
        data.add("components", components);
        answer(exchange, 200, wrap(data));
    }

    private void init(HttpExchange exchange) throws IOException {
        JsonObject request = read(exchange);
        JsonObject component = component(request);
        if (component == null) {
            answer(exchange, 404, new JsonObject());
            return;
        }
        JsonArray codes = component.getAsJsonArray("initCodes");
        int count = initCounts.merge(request.get("scene") + "/" + request.get("compId"), 1, Integer::sum) - 1;
        JsonObject data = new JsonObject();
        data.addProperty("code", codes == null ? 100000 : codes.get(Math.min(count, codes.size() - 1)).getAsInt());
        data.add("busiMsg", component.has("busiMsg") ? component.get("busiMsg") : new JsonObject());
        data.add("compParams", component.has("compParams") ? component.get("compParams") : new JsonObject());
        answer(exchange, 200, wrap(data));
    }

    private void sync(HttpExchange exchange) throws IOException {
        JsonObject request = read(exchange);
        JsonObject component = component(request);
        if (component == null) {
            answer(exchange, 404, new JsonObject());
            return;
        }
        synced.add(request);
        JsonObject result = component.getAsJsonObject("result");
        if (result == null) {
            result = new JsonObject();
            result.addProperty("code", 100000);
        }
        answer(exchange, 200, result);
    }

    private void report(HttpExchange exchange) throws IOException {
        reports.add(read(exchange));
        JsonObject result = new JsonObject();
        result.addProperty("code", 100000);
        answer(exchange, 200, result);
    }

    private JsonObject component(JsonObject request) {
        JsonObject scene = child(scenes, request.get("scene"));
        if (scene != null) {
            for (JsonElement component : scene.getAsJsonArray("components")) {
                if (component.getAsJsonObject().get("componentId").equals(request.get("compId"))) {
                    return component.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject child(JsonObject parent, JsonElement name) {
        return name == null || !parent.has(name.getAsString()) ? null : parent.getAsJsonObject(name.getAsString());
    }

    private static JsonObject wrap(JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.add("data", data);
        return reply;
    }

    private static JsonObject read(HttpExchange exchange) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static void answer(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
