/*
 * The stand-in for the app's servers (they can't be had here): one HTTP server on 127.0.0.1, port chosen when it
 * starts, that serves the routes each part registers (see README). start() points the JVM's proxy setting at it, so
 * the app's own URLs reach it with no code naming its address.
 */
package stubserver;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class StubServer {
    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    public static StubServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return new StubServer(server);
    }

    /** Serves requests whose path starts with the given one (the host of the app's URL is not looked at). */
    public StubServer route(String path, HttpHandler handler) {
        server.createContext(path, handler);
        return this;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }
}
