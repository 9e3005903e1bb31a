// Stand-in for the app's backend server (not available): a small JDK HTTP server that answers
// each endpoint the app calls from the JSON data files in stubs/standin/data, looking records up
// by the request's fields and keeping writes in memory.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    public static final int DEFAULT_PORT = 8360;

    /** Answers one endpoint: the request's JSON body in, the answer's result out. */
    public interface Route {
        Object handle(JsonObject request) throws Reply;
    }

    /** Thrown by a route to answer with an error code and message instead of a result. */
    public static class Reply extends Exception {
        final String code;

        public Reply(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final JsonObject data = new JsonObject();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final HttpServer server;

    public BackendServer(int port, List<File> dataFiles) throws Exception {
        for (File file : dataFiles) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    data.add(e.getKey(), e.getValue());
                }
            }
        }
        CoreRoutes.register(this);
        TopicRoutes.register(this);
        MuseumRoutes.register(this);
        DestinationRoutes.register(this);
        MainRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        server.start();
    }

    /** The data files that ship beside the server. */
    public static List<File> defaultDataFiles() {
        File[] files = new File("stubs/standin/data").listFiles((dir, name) -> name.endsWith(".json"));
        List<File> list = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        list.sort(null);
        return list;
    }

    public static void main(String[] args) throws Exception {
        List<File> files = new ArrayList<>();
        for (String arg : args) {
            files.add(new File(arg));
        }
        int port = Integer.getInteger("port", DEFAULT_PORT);
        new BackendServer(port, files.isEmpty() ? defaultDataFiles() : files);
        System.out.println("stand-in backend on http://localhost:" + port + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A table of the data files, created empty when a write comes first. */
    public synchronized JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The records of a table whose fields equal the given field/value pairs. */
    public synchronized List<JsonObject> where(String table, Object... fieldsAndValues) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject record = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                JsonElement v = record.get((String) fieldsAndValues[i]);
                match &= v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(fieldsAndValues[i + 1]));
            }
            if (match) {
                found.add(record);
            }
        }
        return found;
    }

    public JsonObject first(String table, Object... fieldsAndValues) throws Reply {
        List<JsonObject> found = where(table, fieldsAndValues);
        if (found.isEmpty()) {
            throw new Reply("404", "not found");
        }
        return found.get(0);
    }

    public synchronized String login(String uid) {
        String token = "tk" + uid + "x" + Long.toHexString(System.nanoTime());
        tokens.put(token, uid);
        return token;
    }

    /** The uid whose access token the request carries; a request without one is refused. */
    public String uid(JsonObject request) throws Reply {
        String uid = uidOrNone(request);
        if (uid.isEmpty()) {
            throw new Reply("401", "please login first");
        }
        return uid;
    }

    /** The uid of the request's access token, or "" for a signed-out request. */
    public synchronized String uidOrNone(JsonObject request) {
        String uid = tokens.get(str(request, "access_token"));
        return uid == null ? "" : uid;
    }

    public static String str(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    public static int num(JsonObject o, String field, int otherwise) {
        String v = str(o, field);
        return v.isEmpty() ? otherwise : Integer.parseInt(v);
    }

    /** Rows page..page+rows of a list, pages counted from 1. */
    public static JsonArray page(List<JsonObject> list, int page, int rows) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * rows; i >= 0 && i < list.size() && i < page * rows; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    /** A record of the given field/value pairs. */
    public static JsonObject record(String... fieldsAndValues) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            record.addProperty(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return record;
    }

    public static JsonObject items(JsonArray items) {
        JsonObject result = new JsonObject();
        result.add("items", items);
        return result;
    }

    private void serve(HttpExchange exchange) {
        JsonObject answer = new JsonObject();
        int status = 200;
        try {
            Route route = routes.get(exchange.getRequestURI().getPath().substring(1));
            if (route == null) {
                status = 404;
                throw new Reply("404", "no such endpoint");
            }
            String body = read(exchange.getRequestBody());
            JsonObject request = body.trim().isEmpty() || body.trim().equals("null")
                    ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            Object result = route.handle(request);
            answer.addProperty("errorCode", "1");
            answer.addProperty("errorMsg", "");
            answer.add("result", result instanceof JsonElement ? (JsonElement) result : new Gson().toJsonTree(result));
        } catch (Reply reply) {
            answer.addProperty("errorCode", reply.code);
            answer.addProperty("errorMsg", reply.getMessage());
        } catch (Exception e) {
            status = 500;
            answer.addProperty("errorCode", "500");
            answer.addProperty("errorMsg", String.valueOf(e));
        }
        try {
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception ignored) {
            exchange.close();
        }
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
