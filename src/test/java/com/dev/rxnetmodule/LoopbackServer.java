package com.dev.rxnetmodule;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * A server on 127.0.0.1 for the tests: it keeps the last request's path and body and answers
 * every request with {@link #answer} (and a "t" header when {@link #token} is set). Api is
 * pointed at it through the api.base.url setting while it runs; stop() restores the setting.
 */
public class LoopbackServer {
    public volatile String answer = "{\"code\":\"200\",\"msg\":\"\",\"data\":null}";
    public volatile String token;
    public volatile String path;
    public volatile String body;

    private final HttpServer server;
    private final String setting = System.getProperty("api.base.url");

    public LoopbackServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            if (token != null) {
                exchange.getResponseHeaders().set("t", token);
            }
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public void stop() {
        if (setting == null) {
            System.clearProperty("api.base.url");
        } else {
            System.setProperty("api.base.url", setting);
        }
        server.stop(0);
    }
}
