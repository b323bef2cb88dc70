/*
 * Stand-in for the student portal's API server, which can't be had here: it answers every endpoint
 * of the app's ApiInterface from the data file stubs/data.json, checking the posted User against
 * its students, and keeps the ads posted to it while it runs. Not the real server.
 * Start: mvn test-compile exec:java (port 8080, or -Dport=N; data file -Ddata=PATH).
 */
package portal.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class PortalServer {

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Path folder;
    private final JsonArray ads;

    private PortalServer(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        folder = dataFile.toAbsolutePath().getParent();
        ads = data.getAsJsonArray("ads").deepCopy();
    }

    /** Starts the stand-in on localhost at the given port (0 for any free one). */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        PortalServer portal = new PortalServer(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        String[][] studentEndpoints = {{"login", null}, {"timetable", "timetable"}, {"courses/android", "courses"},
                {"proctor", "proctor"}, {"exam", "exam"}, {"attendance", "attendance"}, {"profile", "profile"}};
        for (String[] endpoint : studentEndpoints) {
            route(server, "POST", endpoint[0], exchange -> portal.student(exchange, endpoint[1]));
        }
        for (String list : new String[]{"faculty", "calendar"}) {
            route(server, "GET", list, exchange -> send(exchange, 200, portal.listing(list)));
        }
        route(server, "GET", "events", portal::events);
        route(server, "GET", "ads", exchange -> send(exchange, 200, portal.ads()));
        route(server, "POST", "adUpload", portal::upload);
        route(server, "GET", "images/", portal::image);
        server.start();
        return server;
    }

    private static void route(HttpServer server, String method, String path, HttpHandler handler) {
        server.createContext("/" + path, exchange -> {
            if (exchange.getRequestMethod().equals(method))
                handler.handle(exchange);
            else
                send(exchange, 405, result(405, "Use " + method));
        });
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("port", "8080"));
        HttpServer server = start(port, Paths.get(System.getProperty("data", "stubs/data.json")));
        System.out.println("Portal stand-in listening on http://localhost:" + server.getAddress().getPort() + "/");
    }

    private static JsonObject result(int code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("result", status);
        return reply;
    }

    /** A User endpoint: the posted regno and password must match a student; key picks the data. */
    private void student(HttpExchange exchange, String key) throws IOException {
        JsonObject user = read(exchange);
        String regno = user.has("regno") ? user.get("regno").getAsString() : "";
        String password = user.has("password") ? user.get("password").getAsString() : "";
        for (JsonElement element : data.getAsJsonArray("students")) {
            JsonObject student = element.getAsJsonObject();
            if (student.get("regno").getAsString().equalsIgnoreCase(regno)) {
                if (!student.get("password").getAsString().equals(password)) {
                    send(exchange, 200, result(401, "Wrong password"));
                    return;
                }
                JsonObject reply = result(200, key == null ? "Signed in" : "OK");
                if (key != null)
                    reply.add("info", student.get(key));
                send(exchange, 200, reply);
                return;
            }
        }
        send(exchange, 200, result(404, "No student with registration number " + regno));
    }

    private JsonObject listing(String key) {
        JsonObject reply = result(200, "OK");
        JsonElement value = data.get(key);
        if (value.isJsonObject()) {
            for (String name : value.getAsJsonObject().keySet())
                reply.add(name, value.getAsJsonObject().get(name));
        } else {
            reply.add("info", value);
        }
        return reply;
    }

    /** Events, their image paths made into URLs of this server. */
    private void events(HttpExchange exchange) throws IOException {
        JsonObject reply = listing("events");
        JsonArray events = reply.getAsJsonArray("info").deepCopy();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        for (JsonElement event : events) {
            JsonObject object = event.getAsJsonObject();
            object.addProperty("imageUrl", base + object.get("imageUrl").getAsString());
        }
        reply.add("info", events);
        send(exchange, 200, reply);
    }

    private synchronized JsonObject ads() {
        JsonObject reply = result(200, "OK");
        reply.add("info", ads.deepCopy());
        return reply;
    }

    private void upload(HttpExchange exchange) throws IOException {
        JsonObject ad = read(exchange);
        synchronized (this) {
            ads.add(ad);
        }
        JsonObject reply = ads();
        reply.add("result", result(200, "Ad published").get("result"));
        send(exchange, 200, reply);
    }

    private void image(HttpExchange exchange) throws IOException {
        Path file = folder.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (!file.toString().endsWith(".png") || !Files.isRegularFile(file)) {
            send(exchange, 404, result(404, "No such image"));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        byte[] bytes = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject read(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject body = gson.fromJson(reader, JsonObject.class);
            return body == null ? new JsonObject() : body;
        }
    }

    private static void send(HttpExchange exchange, int code, JsonObject reply) throws IOException {
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
