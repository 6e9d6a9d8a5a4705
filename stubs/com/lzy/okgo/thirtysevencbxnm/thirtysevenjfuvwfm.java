/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo, not served), under the obfuscated name its caller uses.
 * thirtysevenseejmqet(context) readies the client with the application context, as OkGo's init does; requests made
 * before it fail. get(url) runs one GET through HttpURLConnection (so the JVM's proxy setting applies) and returns
 * the body, failing on any status but 200.
 */
package com.lzy.okgo.thirtysevencbxnm;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class thirtysevenjfuvwfm {
    private static volatile Context appContext;

    private thirtysevenjfuvwfm() {
    }

    public static void thirtysevenseejmqet(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String get(String url) throws IOException {
        if (appContext == null) {
            throw new IllegalStateException("the HTTP client is not initialised: call thirtysevenseejmqet(context) first");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
