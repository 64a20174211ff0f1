// Stands in for the app's REST backend (discovery, API v2/v3, OAuth pages, uploaded files) on a loopback port.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP side of the stand-in: parses requests (query, url-encoded and multipart forms, bearer token),
 * routes them to {@link Store} and writes its answers. Start with {@link #start(int, InputStream)}
 * (port 0 picks a free one); {@link #baseUrl()} is what the app's host setting must point at.
 */
public final class StandInServer {

    interface Handler {
        Resp handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    /** An uploaded file part. */
    static final class Part {
        final String filename;
        final String contentType;
        final byte[] bytes;

        Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static final class Req {
        final String method;
        final Matcher match;
        final Map<String, List<String>> query;
        final Map<String, List<String>> form;
        final Map<String, List<Part>> files;
        final String token;

        Req(String method, Matcher match, Map<String, List<String>> query, Map<String, List<String>> form,
            Map<String, List<Part>> files, String token) {
            this.method = method;
            this.match = match;
            this.query = query;
            this.form = form;
            this.files = files;
            this.token = token;
        }

        String path(int group) {
            return match.group(group);
        }

        int pathInt(int group) {
            return Integer.parseInt(match.group(group));
        }

        /** A form field, else a query parameter; null when absent. */
        String param(String name) {
            List<String> values = params(name);
            return values.isEmpty() ? null : values.get(0);
        }

        List<String> params(String name) {
            List<String> values = form.get(name);
            if (values == null) values = query.get(name);
            return values == null ? new ArrayList<>() : values;
        }
    }

    static final class Resp {
        final int code;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static Resp json(int code, JsonElement json) {
            return new Resp(code, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Resp empty(int code) {
            return new Resp(code, null, new byte[0]);
        }

        static Resp error(int code, String message) {
            JsonObject body = new JsonObject();
            body.add("errors", Store.errors("base", message));
            return json(code, body);
        }

        static Resp html(int code, String html) {
            return new Resp(code, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private StandInServer(HttpServer http, InputStream seed) throws IOException {
        this.http = http;
        this.store = new Store(seed, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        routes();
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed read from the given stream. */
    public static StandInServer start(int port, InputStream seed) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        return new StandInServer(http, seed);
    }

    /** Starts with seed.json from the class path (stubs/data). */
    public static StandInServer start(int port) throws IOException {
        try (InputStream seed = StandInServer.class.getResourceAsStream("/seed.json")) {
            if (seed == null) throw new IOException("seed.json is not on the class path");
            return start(port, seed);
        }
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return store.base;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The push tokens the app has registered. */
    public List<String> pushTokens() {
        synchronized (store) {
            return store.pushTokens();
        }
    }

    /** Stops serving; later calls do nothing. */
    public synchronized void stop() {
        if (executor.isShutdown()) return;
        http.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: [port [seed.json path]]; prints the base URL and serves until killed. */
    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = args.length > 1
                ? start(port, Files.newInputStream(Paths.get(args[1])))
                : start(port);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private void routes() {
        Store s = store;
        String issue = "/api/v2/issues/(\\d+)";
        route("GET", "/api/discovery", s::discovery);
        route("GET", "/api/v2", s::apiV2Discovery);
        route("GET", "/api/v2/strings/mobile", s::strings);
        route("GET", "/api/v2/mobile_app_config", s::mobileAppConfig);
        route("POST", "/api/v2/user_lifecycle/sign_out", s::signOut);
        route("POST", "/api/v2/push_endpoints", s::registerPush);
        route("GET", "/oauth/authorize", s::authorize);
        route("POST", "/oauth/logout", s::logout);
        route("GET", "/api/v2/issues", s::issues);
        route("POST", "/api/v2/issues", s::createIssue);
        route("GET", "/api/v2/issues/new\\.json", s::requestTypes);
        route("GET", issue, s::issue);
        route("GET", issue + "/organization", s::organizationIssue);
        route("POST", issue + "/vote", s::vote);
        route("DELETE", issue + "/vote", s::revoke);
        route("POST", issue + "/flag", s::flag);
        route("POST", issue + "/(close|open|acknowledge)", s::transition);
        route("GET", issue + "/comments", s::comments);
        route("POST", issue + "/comments", s::comment);
        route("POST", issue + "/internal_comments", s::internalComment);
        route("PUT", issue + "/assignment", s::assign);
        route("PATCH", issue + "/due_at", s::dueAt);
        route("POST", "/api/v2/comments/(\\d+)/flag", s::flagComment);
        route("GET", "/api/v2/organizations/(\\d+)/assignees", s::assignees);
        route("GET", "/api/v2/request_types/([\\w-]+)", s::requestType);
        route("GET", "/api/v2/request_types/([\\w-]+)/potential_duplicates", s::potentialDuplicates);
        route("POST", "/api/v2/transient_files", s::upload);
        route("GET", "/api/v2/profile", s::profile);
        route("GET", "/api/v2/profile/issues", s::profileIssues);
        route("GET", "/api/v2/profile/comments", s::profileComments);
        route("GET", "/api/v2/profile/notices", s::notices);
        route("GET", "/api/v3/bulletin_boards", s::boards);
        route("GET", "/files/(\\d+)", s::file);
        route("GET", "/images/([\\w-]+)\\.png", s::image);
        route("GET", "/issues/(\\d+)", s::issuePage);
        route("GET", "/crm/issues/(\\d+)", s::issuePage);
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Resp resp;
        try {
            resp = dispatch(exchange);
        } catch (Store.Invalid e) {
            JsonObject body = new JsonObject();
            body.add("errors", e.errors);
            resp = Resp.json(422, body);
        } catch (Store.NotFound e) {
            resp = Resp.error(404, "not found");
        } catch (Exception e) {
            resp = Resp.error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        if (resp.contentType != null) exchange.getResponseHeaders().set("Content-Type", resp.contentType);
        resp.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        boolean noBody = resp.body.length == 0 || resp.code == 204 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(resp.code, noBody ? -1 : resp.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(resp.body);
            }
        }
        exchange.close();
    }

    private Resp dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher match = route.path.matcher(path);
            if (!match.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;

            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            Map<String, List<String>> form = new LinkedHashMap<>();
            Map<String, List<Part>> files = new LinkedHashMap<>();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), form);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, form, files);
            }
            Map<String, List<String>> query = new LinkedHashMap<>();
            parseQuery(exchange.getRequestURI().getRawQuery(), query);

            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // "<token_type> <access_token>", as the app stores it
            String token = auth == null ? null : auth.substring(auth.lastIndexOf(' ') + 1).trim();

            Req req = new Req(method, match, query, form, files, token);
            synchronized (store) {
                return route.handler.handle(req);
            }
        }
        return pathKnown ? Resp.error(405, "method not allowed") : Resp.error(404, "no such endpoint: " + path);
    }

    private static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?im)^content-type:\\s*(.+)$");

    /** Text parts go to form, parts with a filename to files. */
    private static void parseMultipart(byte[] body, String contentType, Map<String, List<String>> form,
                                       Map<String, List<Part>> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) return;
        String boundary = "--" + b.group(1);
        // ISO-8859-1 maps bytes to chars one to one, so file bytes survive the split
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int pos = text.indexOf(boundary);
        while (pos >= 0 && !text.startsWith("--", pos + boundary.length())) {
            int start = text.indexOf("\r\n", pos) + 2;
            int end = text.indexOf("\r\n" + boundary, start);
            if (start < 2 || end < 0) break;
            String part = text.substring(start, end);
            int split = part.indexOf("\r\n\r\n");
            String headers = split < 0 ? part : part.substring(0, split);
            byte[] content = split < 0 ? new byte[0] : part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(headers);
            if (name.find()) {
                Matcher filename = FILENAME.matcher(headers);
                if (filename.find()) {
                    Matcher type = PART_TYPE.matcher(headers);
                    String partType = type.find() ? type.group(1).trim() : "application/octet-stream";
                    files.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(new Part(filename.group(1), partType, content));
                } else {
                    form.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2;
        }
    }
}
