/*
 * Stand-in for the theme club's file server (see README): GET /theme/download/<file> serves
 * data/themeclub/<file> (a "Range: bytes=N-" header gets the rest from N), with its MD5 as the
 * ETag; an unknown file gets 404.
 */
package com.tallalix.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;

public class ThemeClubHandler implements HttpHandler {
    public static final String PATH = "/theme/download/";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        File file = StubServer.dataFile("themeclub/" + name);
        if (name.isEmpty() || name.contains("/") || name.contains("..") || !file.isFile()) {
            StubServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("ETag", "\"" + md5(Files.readAllBytes(file.toPath())) + "\"");
        StubServer.sendFile(exchange, file);
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
