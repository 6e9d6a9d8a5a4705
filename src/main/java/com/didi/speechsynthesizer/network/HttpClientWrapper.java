/*
 * Builds one Apache HttpClient for stats uploads in the constructor; the instance exposes only
 * execute and shutdown.
 */
package com.didi.speechsynthesizer.network;

import android.content.Context;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;

import java.io.IOException;

/**
 * 统计上报用的 HTTP 客户端；按系统属性建立，所以遵从 JVM 的代理设置（http.proxyHost/http.proxyPort）。
 * 只注册 http：系统自带的旧版 org.apache.http.conn.ssl 类与 HttpClient 4.5 的 SSL 连接工厂不兼容。
 */
public class HttpClientWrapper {
    /**
     * This value is in milliseconds and serves as both the connect and the read timeout, so a
     * stalled server fails after 15 seconds.
     */
    private static final int TIMEOUT = 15000;
    private final CloseableHttpClient client;

    public HttpClientWrapper(Context ctx) {
        RequestConfig config = RequestConfig.custom().setConnectTimeout(TIMEOUT).setSocketTimeout(TIMEOUT).build();
        // BasicHttpClientConnectionManager keeps a single connection. One wrapper therefore serves
        // one request at a time, and each response must be consumed or closed before the next
        // execute.
        BasicHttpClientConnectionManager connections = new BasicHttpClientConnectionManager(
                RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory()).build());
        client = HttpClientBuilder.create().useSystemProperties().setConnectionManager(connections)
                .setDefaultRequestConfig(config).build();
    }

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        return client.execute(request);
    }

    /**
     * Closing the client also shuts down its connection manager, so the wrapper cannot be used
     * afterwards. An IOException here is only printed.
     */
    public void shutdown() {
        try {
            client.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
