package net.priladex.jhnjtk.util;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

// An HTTP server on 127.0.0.1 for the tests: /dot.png, /text and /data.json answer, all else is 404.
final class LocalServer {
    static final String TEXT = "plain body";
    static final String JSON = "{\"name\":\"dot\",\"size\":4}";

    final HttpServer server;

    LocalServer() throws Exception {
        final byte[] png = Files.readAllBytes(Paths.get("src/test/assets/dot.png"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.equals("/dot.png") ? png : path.equals("/text") ? TEXT.getBytes("UTF-8")
                    : path.equals("/data.json") ? JSON.getBytes("UTF-8") : null;
            exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    void stop() {
        server.stop(0);
    }

    // A URL on a port where nothing listens.
    static String refusedUrl() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/text";
        }
    }

    // Runs the main looper until done holds, for ten seconds at most.
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
