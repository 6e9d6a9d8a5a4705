/*
 * Stand-in for the Apollo toggle SDK (outside code, not served). A fetch passes the request params through the
 * installed RequestHandler, then reads the toggles and their experiment params from the settings file that the run
 * names with the system property "apollo.settings": a JSON object of toggle name to {"allow": bool, "params": {...}}.
 * A toggle the file does not hold is off, or has the default that the caller gives.
 */
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.net.RequestHandler;
import com.didichuxing.apollo.sdk.net.RequestParams;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class Apollo {
    private static RequestHandler requestHandler;
    private static RequestParams lastRequestParams;
    private static JsonObject toggles;

    private Apollo() {
    }

    public static void setRequestHandler(RequestHandler handler) {
        requestHandler = handler;
    }

    /** The params that the last fetch sent. */
    public static RequestParams getLastRequestParams() {
        return lastRequestParams;
    }

    public static synchronized void fetch() {
        RequestParams params = new RequestParams();
        if (requestHandler != null) {
            requestHandler.handleRequestParams(params);
        }
        lastRequestParams = params;
        String settings = System.getProperty("apollo.settings");
        try {
            toggles = settings == null ? new JsonObject()
                    : JsonParser.parseString(new String(Files.readAllBytes(Paths.get(settings)), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            toggles = new JsonObject();
        }
    }

    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    public static synchronized IToggle getToggle(String name, boolean defaultAllow) {
        if (toggles == null) {
            fetch();
        }
        JsonObject toggle = toggles.has(name) ? toggles.getAsJsonObject(name) : null;
        if (toggle == null) {
            return new IToggle(defaultAllow, new IExperiment(new JsonObject()));
        }
        boolean allow = toggle.has("allow") && toggle.get("allow").getAsBoolean();
        return new IToggle(allow, new IExperiment(toggle.has("params") ? toggle.getAsJsonObject("params") : new JsonObject()));
    }
}
