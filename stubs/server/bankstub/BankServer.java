package bankstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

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
    /** Endpoints the app calls before a session exists: a replaced token is not refused there. */
    private final Set<String> open = new HashSet<>();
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

    /** Registers an endpoint of the sign-in, which a replaced session may still call. */
    public void onOpen(String endpoint, Handler handler) {
        open.add(endpoint);
        on(endpoint, handler);
    }

    public BankServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().startsWith("/banking/v1/")) {
            serveFile(exchange);
            return;
        }
        int status = 200;
        JsonElement body;
        try {
            Req req = new Req(exchange);
            Handler handler = routes.get(req.endpoint);
            if (handler == null) {
                status = 404;
                body = fail("No such endpoint: " + req.endpoint);
            } else {
                if (!open.contains(req.endpoint)) store.checkToken(req.header("Authorization"));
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
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Outside the API: the terms and privacy pages, and the uploaded documents at their documentFilePath. */
    private void serveFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // the site's own pages that the login screen links
        String title = path.equals("/termsofuse.php") ? "Terms of Service" : path.equals("/privacypolicy.php") ? "Privacy Policy" : null;
        if (title != null) {
            send(exchange, 200, "text/html; charset=utf-8", ("<!DOCTYPE html>\n<!-- banking stand-in page: the society's own text is served by its real site -->\n"
                    + "<html><head><title>" + title + "</title></head>\n<body><p><i>Banking stand-in page</i></p><h1>" + title + "</h1></body></html>\n")
                    .getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject doc = store.find("kycDocs", "documentFilePath", path);
        if (doc != null && !Store.text(doc, "documentBytes").isEmpty()) {
            send(exchange, 200, Store.text(doc, "documentFileType"), Base64.getDecoder().decode(Store.text(doc, "documentBytes")));
        } else {
            send(exchange, 404, "application/json; charset=utf-8", fail("No such file: " + path).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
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
