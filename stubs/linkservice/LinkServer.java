// Stand-in for the promoted-apps link service (its real server can't be had here): a small HTTP
// server on 127.0.0.1 that serves the files of a data folder and records each app name posted to
// it. What it serves is what the folder holds; in a .json file, {base} stands for the server's own
// address.
package linkservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class LinkServer {
    private final HttpServer server;
    private final File folder;

    /** Starts serving folder on the port, or on a free one when port is 0. */
    public LinkServer(int port, File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The server's address, http://127.0.0.1:port. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                record(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                answer(exchange, 200, "application/json", "{\"status\":true}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (file.isDirectory()) {
                file = new File(file, "index.json");
            }
            if (!file.isFile()) {
                answer(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            String name = file.getName();
            if (name.endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", base())
                        .getBytes(StandardCharsets.UTF_8);
            }
            answer(exchange, 200, name.endsWith(".json") ? "application/json"
                    : name.endsWith(".png") ? "image/png" : "text/html", body);
        } finally {
            exchange.close();
        }
    }

    /** Prints each app_name of a form post and appends it to posted_names.txt in the folder. */
    private synchronized void record(String form) throws IOException {
        for (String field : form.split("&")) {
            if (field.startsWith("app_name=")) {
                String name = URLDecoder.decode(field.substring("app_name=".length()), StandardCharsets.UTF_8);
                System.out.println("link service: app name posted: " + name);
                try (FileWriter names = new FileWriter(new File(folder, "posted_names.txt"), true)) {
                    names.write(name + "\n");
                }
            }
        }
    }

    private static void answer(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
