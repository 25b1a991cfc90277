// Stand-in for the app's own API server (R.string.main_url + /provinces9/...), which can't be had here:
// a small server on the JDK's com.sun.net.httpserver that computes each answer from the request and
// from api-data.json beside this file. Started by the tests that need it and by the README's start.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
    private static final Path DIR = Paths.get("stubs", "server");
    public static final List<String> gcmIds = Collections.synchronizedList(new ArrayList<String>());
    private final Gson gson = new Gson();
    private final JsonObject data;

    private ApiServer() throws IOException {
        try (Reader reader = Files.newBufferedReader(DIR.resolve("api-data.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
    }

    public static HttpServer start(int port) throws IOException {
        ApiServer api = new ApiServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/provinces9/", api::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String resource = path.length > 2 ? path[2] : "";
        JsonElement answer = null;
        if (resource.equals("Api.php") && exchange.getRequestMethod().equals("POST")) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String id = params(form).get("gcm_id");
            if (id != null) {
                gcmIds.add(id);
                answer = gson.toJsonTree("Enregistré");
            }
        } else if (resource.equals("Api.php")) {
            Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
            String table = query.containsKey("departements") ? "departements" : query.containsKey("ethnies") ? "ethnies" : null;
            JsonElement rows = table == null ? null : data.getAsJsonObject(table).get(query.get("prov_id"));
            if (rows != null) {
                answer = table.equals("departements") ? departements(rows.getAsJsonArray(), query.get("prov_id")) : ethnies(rows.getAsJsonArray());
            }
        } else if (resource.equals("categories") && path.length == 4) {
            answer = data.get("categories");
        } else if (resource.equals("provinces") && path.length == 4) {
            JsonArray found = new JsonArray();
            for (JsonElement province : data.getAsJsonArray("provinces"))
                if (province.getAsJsonObject().get("code").getAsString().equals(path[3]))
                    found.add(province);
            answer = found;
        } else if (resource.equals("sources") && path.length == 4) {
            JsonArray sources = data.getAsJsonArray("sources").deepCopy();
            for (JsonElement source : sources)
                source.getAsJsonObject().addProperty("favicon", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/provinces9/favicon.png");
            answer = sources;
        } else if (resource.equals("favicon.png")) {
            send(exchange, 200, "image/png", Files.readAllBytes(DIR.resolve("favicon.png")));
            return;
        }
        if (answer == null) {
            send(exchange, 404, "application/json", "\"introuvable\"".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonArray departements(JsonArray names, String provId) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("id_dep", provId + "0" + (i + 1));
            row.addProperty("dnom", names.get(i).getAsString());
            row.addProperty("id_prov", provId);
            rows.add(row);
        }
        return rows;
    }

    private static JsonArray ethnies(JsonArray pairs) {
        JsonArray rows = new JsonArray();
        for (JsonElement pair : pairs) {
            JsonObject row = new JsonObject();
            row.addProperty("enom", pair.getAsJsonArray().get(0).getAsString());
            row.addProperty("localisation", pair.getAsJsonArray().get(1).getAsString());
            rows.add(row);
        }
        return rows;
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null)
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
