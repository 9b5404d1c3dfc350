/*
 * Runs a loopback HTTP server whose one root context hands every request to serve, which reads the
 * body and lets dispatch pick the first route whose segment pattern and method both match. Routes
 * are added by the Api classes' register calls in constructor order, and each handler runs inside
 * a lock on the shared in-memory Store, after authorise has checked X-Access-Token for non-NONE
 * routes and required a live X-Session-ID for SESSION ones. A path that matches only under another
 * method answers 405 and an unmatched path 404; an ApiError keeps its own status, and any other
 * exception becomes a 500.
 */
package com.solrimex.backendstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the REST API under the root URL, its GraphQL endpoint and the
 * OAuth2 authorise/token calls): a small HTTP server on 127.0.0.1 that keeps members, sessions,
 * pods, vehicles, bookings and the rest in memory, seeded from seed.json, and answers each call the
 * app's layernetwork / layergraphql code makes from that state and the request.
 * The app's Retrofit paths are absolute ("/pods"), so everything is served from the root: point the
 * app's root URL at http://127.0.0.1:PORT (no path prefix).
 */
public final class BackendStub {
    enum Auth { NONE, TOKEN, SESSION }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Route(String method, String[] segments, Auth auth, Handler handler) {
    }

    /** The route table; the first route whose method and segments match answers. */
    static final class Routes {
        final List<Route> list = new ArrayList<>();

        void add(String method, String pattern, Auth auth, Handler handler) {
            list.add(new Route(method, pattern.substring(1).split("/"), auth, handler));
        }
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store;
    private final Routes routes = new Routes();
    private final boolean log;

    private BackendStub(HttpServer server, Store store, boolean log) {
        this.server = server;
        this.store = store;
        this.log = log;
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        AuthApi.register(routes, store);
        CatalogApi.register(routes, store);
        BookingApi.register(routes, store);
        AccountApi.register(routes, store);
        TripApi.register(routes, store);
        GraphQlApi.register(routes, store);
        server.createContext("/", this::serve);
        server.setExecutor(pool);
    }

    /**
     * Starts a server on 127.0.0.1 (port 0 = any free port), seeded from seed.json; with `log`, each request is
     * printed with its answer's status.
     */
    public static BackendStub start(int port, boolean log) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendStub stub = new BackendStub(server, new Store(loadSeed()), log);
        server.start();
        return stub;
    }

    private static Map<String, Object> loadSeed() throws IOException {
        try (InputStream in = BackendStub.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json is not on the class path");
            return Store.map(Http.parseJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, true);
        System.out.println("listening on " + stub.url());
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        Http.Resp resp;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            resp = dispatch(method, path, ex, body);
        } catch (Http.ApiError e) {
            resp = new Http.Resp(e.status, e.body());
        } catch (Exception e) {
            e.printStackTrace();
            resp = new Http.Resp(500, Http.m("userMessage", "Something went wrong on our side.", "developerMessage",
                    String.valueOf(e), "errorCode", 500, "moreInfo", ""));
        }
        if (log) System.out.println(method + " " + path + " -> " + resp.status);
        byte[] out = resp.body == null ? new byte[0]
                : (resp.body instanceof String text ? text : Http.toJson(resp.body)).getBytes(StandardCharsets.UTF_8);
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        if (!ex.getResponseHeaders().containsKey("Content-Type")) {
            ex.getResponseHeaders().add("Content-Type",
                    resp.body instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(resp.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Http.Resp dispatch(String method, String rawPath, HttpExchange ex, byte[] body) throws Exception {
        String[] segs = (rawPath.length() > 1 && rawPath.endsWith("/") ? rawPath.substring(1, rawPath.length() - 1)
                : rawPath.substring(1)).split("/");
        boolean pathKnown = false;
        for (Route route : routes.list) {
            Map<String, String> params = match(route.segments(), segs);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method().equals(method)) continue;
            Req req = new Req(method, rawPath, params, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
            synchronized (store) {
                authorise(req, route.auth());
                Object result = route.handler().handle(req);
                return result instanceof Http.Resp r ? r : new Http.Resp(200, result);
            }
        }
        if (pathKnown) throw new Http.ApiError(405, 405, "This action is not allowed here.", method + " not allowed on " + rawPath);
        throw new Http.ApiError(404, 404, "The page could not be found.", "No resource at " + rawPath);
    }

    private static Map<String, String> match(String[] pattern, String[] segs) {
        if (pattern.length != segs.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            String value = java.net.URLDecoder.decode(segs[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            if (p.startsWith("{") && p.endsWith("}")) params.put(p.substring(1, p.length() - 1), value);
            else if (!p.equals(value)) return null;
        }
        return params;
    }

    /**
     * Checks the credentials a route needs. Access-token failures carry errorCode 403.13 (unknown)
     * or 403.17 (expired), which makes AutoRetryInterceptor fetch a new token; session failures are
     * a 401 whose body mentions the session, which makes it log in again with the stored login.
     */
    private void authorise(Req r, Auth auth) {
        if (auth == Auth.NONE) return;
        Instant now = Instant.now();
        String hash = r.header("X-Access-Token");
        Store.Token token = hash == null ? null : store.tokens.get(hash);
        if (token == null) {
            throw new Http.ApiError(403, 403.13, "Your app needs a new access token. Please try again.",
                    "Unknown or missing X-Access-Token");
        }
        if (token.expires.isBefore(now)) {
            store.tokens.remove(hash);
            throw new Http.ApiError(403, 403.17, "Your access token has expired. Please try again.",
                    "X-Access-Token has expired");
        }
        r.token = token;
        String sid = r.header("X-Session-ID");
        Store.Sess session = sid == null ? null : store.sessions.get(sid);
        if (session != null && session.expires.isBefore(now)) {
            store.sessions.remove(sid);
            session = null;
        }
        r.session = session;
        if (auth == Auth.SESSION && session == null) {
            throw new Http.ApiError(401, 401, "Your session has expired. Please log in again.",
                    "Missing, unknown or expired session (X-Session-ID)");
        }
    }
}
