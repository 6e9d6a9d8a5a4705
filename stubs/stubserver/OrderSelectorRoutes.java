/*
 * Stand-in for the order service of the order selector (it can't be had here): GET /orderselector/list answers the
 * order list that the run's data file holds (read on each request, less the orders grabbed since; a disable_info there
 * is a time fence of count_down seconds from the first request that meets it, answered with the seconds left, then
 * dropped), and POST /orderselector/grab takes a grab of order_id, answering errno 0 with the order while it is still
 * free, else errno 1.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

public final class OrderSelectorRoutes {
    private final Path dataFile;
    private final Set<String> grabbed = new HashSet<>();
    private int listRequests;
    private long disallowedUntil;

    private OrderSelectorRoutes(Path dataFile) {
        this.dataFile = dataFile;
    }

    public static OrderSelectorRoutes register(StubServer server, Path dataFile) {
        OrderSelectorRoutes routes = new OrderSelectorRoutes(dataFile);
        server.route("/orderselector/list", routes::list).route("/orderselector/grab", routes::grab);
        return routes;
    }

    public synchronized int listRequests() {
        return listRequests;
    }

    private synchronized void list(HttpExchange exchange) throws IOException {
        listRequests++;
        JsonObject answer = read();
        JsonArray orders = orders(answer);
        if (orders != null) {
            orders.asList().removeIf(order -> grabbed.contains(orderId(order)));
        }
        JsonObject data = answer.getAsJsonObject("data");
        JsonObject disableInfo = data != null && data.has("disable_info") ? data.getAsJsonObject("disable_info") : null;
        if (disableInfo == null) {
            disallowedUntil = 0;
        } else {
            long now = System.currentTimeMillis();
            if (disallowedUntil == 0) {
                disallowedUntil = now + disableInfo.get("count_down").getAsLong() * 1000;
            }
            if (now < disallowedUntil) {
                disableInfo.addProperty("count_down", (disallowedUntil - now + 999) / 1000);
            } else {
                data.remove("disable_info");
            }
        }
        send(exchange, answer);
    }

    private synchronized void grab(HttpExchange exchange) throws IOException {
        String orderId = "";
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            if (pair.startsWith("order_id=")) {
                orderId = URLDecoder.decode(pair.substring("order_id=".length()), StandardCharsets.UTF_8);
            }
        }
        String id = orderId;
        JsonArray orders = orders(read());
        boolean free = orders != null && !grabbed.contains(id)
                && orders.asList().stream().anyMatch(order -> orderId(order).equals(id));
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", free ? 0 : 1);
        if (free) {
            grabbed.add(id);
            JsonObject order = new JsonObject();
            order.addProperty("order_id", id);
            answer.add("data", order);
        } else {
            answer.addProperty("errmsg", "order is no longer free");
        }
        send(exchange, answer);
    }

    private JsonObject read() throws IOException {
        return JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
    }

    private static JsonArray orders(JsonObject answer) {
        JsonObject data = answer.getAsJsonObject("data");
        return data != null && data.has("orders") ? data.getAsJsonArray("orders") : null;
    }

    private static String orderId(JsonElement order) {
        return order.getAsJsonObject().get("order_id").getAsString();
    }

    private static void send(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
