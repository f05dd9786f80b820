package bankstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the society's core-banking REST API (the real server cannot be had here).
 * A small HTTP server on 127.0.0.1 over an in-memory {@link Store} seeded from seed/*.json;
 * every answer is computed from the store and the request. Each area of the app registers its
 * endpoints in its own *Routes class. Run alone: mvn -q test-compile exec:java
 */
public class BankServer {

    public static final int DEFAULT_PORT = 8089;

    /** Handles one endpoint: returns the whole JSON envelope. */
    public interface Handler {
        JsonObject handle(Req req) throws Exception;
    }

    /** Thrown by a handler for an HTTP status other than 200. */
    public static class HttpError extends RuntimeException {
        final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    public BankServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        SignInRoutes.register(this);
        HomeRoutes.register(this);
        AccountOpenRoutes.register(this);
        MemberRoutes.register(this);
        PayViewRoutes.register(this);
        DepositRoutes.register(this);
        TransferRoutes.register(this);
        ReportRoutes.register(this);
    }

    /** Registers the endpoint named by the first path segment after /banking/v1/. */
    public void on(String endpoint, Handler handler) {
        routes.put(endpoint, handler);
    }

    public BankServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            Req req = new Req(exchange);
            Handler handler = routes.get(req.endpoint);
            if (handler == null) {
                status = 404;
                body = fail("No such endpoint: " + req.endpoint);
            } else {
                store.checkToken(req.header("Authorization"));
                synchronized (store) {
                    body = handler.handle(req);
                }
            }
        } catch (HttpError e) {
            status = e.status;
            body = fail(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = fail(String.valueOf(e));
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** {"success":true,"message":..,"response":..} */
    public static JsonObject ok(JsonElement response, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        if (response != null) o.add("response", response);
        return o;
    }

    public static JsonObject ok(JsonElement response) {
        return ok(response, "SUCCESS");
    }

    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return o;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new BankServer(port).start();
        System.out.println("Banking stand-in listening on http://127.0.0.1:" + port + "/banking/v1/");
    }
}
