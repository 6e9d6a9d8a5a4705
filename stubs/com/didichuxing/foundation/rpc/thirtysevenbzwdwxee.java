/*
 * Stand-in for the foundation SDK's rpc factory (outside code, not served; obfuscated name kept). Its
 * thirtysevenishwmuyzt(service, baseUrl) builds a proxy of a service interface: each call is made on a background
 * thread to baseUrl + the interface's path + the method's path (annotation.thirtysevencbxnm), POSTing the first
 * argument as JSON; the JSON reply is parsed into the type argument of the callback, the second argument, and handed
 * to it on the main thread. An HTTP error status or an unreadable reply goes to onFailure like an I/O failure.
 * HttpURLConnection honours the JVM's proxy setting.
 */
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.rpc.annotation.thirtysevencbxnm;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class thirtysevenbzwdwxee {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "rpc");
        thread.setDaemon(true);
        return thread;
    });
    private static final Gson GSON = new Gson();

    public thirtysevenbzwdwxee(Context context) {
    }

    @SuppressWarnings("unchecked")
    public <S extends thirtysevenifaytbeam> S thirtysevenishwmuyzt(Class<S> service, String baseUrl) {
        String root = baseUrl + path(service.getAnnotation(thirtysevencbxnm.class));
        return (S) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service}, (proxy, method, args) -> {
            String url = root + path(method.getAnnotation(thirtysevencbxnm.class));
            EXECUTOR.execute(() -> call(url, method, args));
            return null;
        });
    }

    private static String path(thirtysevencbxnm annotation) {
        return annotation == null ? "" : annotation.thirtysevenishwmuyzt();
    }

    @SuppressWarnings("unchecked")
    private static void call(String url, Method method, Object[] args) {
        thirtysevenifaytbeam.thirtysevenishwmuyzt_2<Object> callback = (thirtysevenifaytbeam.thirtysevenishwmuyzt_2<Object>) args[1];
        Type type = ((ParameterizedType) method.getGenericParameterTypes()[1]).getActualTypeArguments()[0];
        Runnable delivery;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(GSON.toJson(args[0]).getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Object reply = GSON.fromJson(body, type);
            delivery = () -> callback.onSuccess(reply);
        } catch (IOException | JsonParseException e) {
            IOException failure = e instanceof IOException ? (IOException) e : new IOException(e);
            delivery = () -> callback.onFailure(failure);
        }
        new Handler(Looper.getMainLooper()).post(delivery);
    }
}
