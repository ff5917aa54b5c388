/**
 * Stand-in for the image-search web service that the gallery reads (the real one can't be had
 * here): the JDK's HTTP server on loopback over the catalogue in stubs/host/catalog. GET /api/?q=
 * words&safesearch=true|false&page=N[&per_page=N] answers the entries whose tags hold every word
 * (only those for all ages when safesearch is true), a page at a time, as
 * {"total": n, "hits": [{"url", "user", "pageURL"}]}; GET /images/NAME serves an entry's image.
 * Run it alone with: java -cp target/test-classes apphost.ImageService [port]
 */
package apphost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ImageService implements AutoCloseable {
    private static final Path CATALOG = Paths.get("stubs", "host", "catalog");
    private final HttpServer server;
    private final List<String[]> entries = new ArrayList<>();
    private final String root;

    private ImageService(int port) throws IOException {
        for (String line : Files.readAllLines(CATALOG.resolve("catalog.tsv"))) {
            if (!line.startsWith("#")) {
                entries.add(line.split("\t"));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/api/", this::search);
        server.createContext("/images/", this::image);
        server.start();
    }

    /** Starts the service on the port, or on a free one for 0. */
    public static ImageService start(int port) throws IOException {
        return new ImageService(port);
    }

    public static void main(String[] args) throws IOException {
        ImageService service = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Image service at " + service.apiUrl());
    }

    public String apiUrl() {
        return root + "api/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        List<String> words = Arrays.asList(query.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim().split("\\s+"));
        boolean safe = "true".equals(query.get("safesearch"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "6"));
        List<String[]> matches = new ArrayList<>();
        for (String[] entry : entries) {
            if (Arrays.asList(entry[1].split(" ")).containsAll(words) && (!safe || entry[4].equals("yes"))) {
                matches.add(entry);
            }
        }
        StringBuilder json = new StringBuilder("{\"total\":" + matches.size() + ",\"hits\":[");
        for (int i = (page - 1) * perPage; i >= 0 && i < Math.min(page * perPage, matches.size()); i++) {
            String[] entry = matches.get(i);
            json.append(json.charAt(json.length() - 1) == '[' ? "" : ",").append("{\"url\":\"").append(root).append("images/")
                    .append(entry[0]).append("\",\"user\":\"").append(entry[2]).append("\",\"pageURL\":\"").append(root)
                    .append(entry[3]).append("\"}");
        }
        send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        for (String[] entry : entries) {
            if (entry[0].equals(name)) {
                send(exchange, 200, "image/png", Files.readAllBytes(CATALOG.resolve("images").resolve(name)));
                return;
            }
        }
        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
