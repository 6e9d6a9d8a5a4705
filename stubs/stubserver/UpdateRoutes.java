/*
 * Stand-in for the app-update service (it can't be had here): a route group on StubServer.
 * CHECK compares the versionCode the app sends with the newest version in the data file the run gives and answers
 * with it as JSON (needUpdate, versionCode, versionName, title, message, downloadUrl); DOWNLOAD/<versionCode> serves
 * that version's package file whole (no ranges). The data file is read on every request:
 * [{"versionCode": 1200, "versionName": "1.12.0", "title": "...", "message": "...", "file": "app.apk"}, ...],
 * with each "file" relative to the data file's folder.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class UpdateRoutes {
    public static final String CHECK = "/driver/nAppUpdate";
    public static final String DOWNLOAD = "/driver/nAppUpdate/download/";

    private UpdateRoutes() {
    }

    public static StubServer register(StubServer server, File dataFile) {
        return server.route(CHECK, exchange -> check(exchange, dataFile))
                .route(DOWNLOAD, exchange -> download(exchange, dataFile));
    }

    private static void check(HttpExchange exchange, File dataFile) throws IOException {
        int versionCode = 0;
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            if (pair.startsWith("versionCode=")) {
                versionCode = Integer.parseInt(pair.substring("versionCode=".length()));
            }
        }
        JsonObject newest = null;
        for (JsonElement version : versions(dataFile)) {
            JsonObject v = version.getAsJsonObject();
            if (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                newest = v;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 0);
        answer.addProperty("errmsg", "ok");
        boolean needUpdate = newest != null && newest.get("versionCode").getAsInt() > versionCode;
        answer.addProperty("needUpdate", needUpdate);
        if (needUpdate) {
            for (String key : new String[] {"versionCode", "versionName", "title", "message"}) {
                answer.add(key, newest.get(key));
            }
            answer.addProperty("downloadUrl", "http://" + exchange.getRequestHeaders().getFirst("Host") + DOWNLOAD
                    + newest.get("versionCode").getAsInt());
        }
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void download(HttpExchange exchange, File dataFile) throws IOException {
        String versionCode = exchange.getRequestURI().getPath().substring(DOWNLOAD.length());
        for (JsonElement version : versions(dataFile)) {
            JsonObject v = version.getAsJsonObject();
            File file = new File(dataFile.getParentFile(), v.get("file").getAsString());
            if (v.get("versionCode").getAsString().equals(versionCode) && file.isFile()) {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
                return;
            }
        }
        send(exchange, 404, new byte[0]);
    }

    private static JsonArray versions(File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonArray.class);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
