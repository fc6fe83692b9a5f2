package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.dorredor.baseframe.utils.StartActivityCallback;
import com.landatro.doctormrb.common.security.CryptoKeys;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for the app's backend (ApiEndpoints' base URL), which cannot be had: a small HTTP
 * server on the JDK's HttpServer that speaks the app's protocol. It reads the signed bizContent
 * (plain JSON text, or AES text for encrypted bodies), checks the RSA sign with the public half of
 * the development key pair (CryptoKeys holds the private half), takes the token and flat forms
 * from the query or the top-level keys, routes on the path only, keeps its data in memory in a
 * {@link Store} seeded from stubs/server/seed.json, and answers {errCode, errMsg, data} with data
 * encoded as the request's api-version asks: a Base64 string for 1.5.0/2.5.0, AES text for 4.x.y,
 * plain JSON otherwise.
 *
 * <p>Use: {@code Server s = Server.start(0)} (a free loopback port), then point the app at it with
 * {@code System.setProperty("doctorapi.base_url", s.url())}; {@code s.store()} reads and seeds the
 * data; {@code s.stop()}. {@code main} runs it by hand.
 */
public final class Server {

    /** Public half of the development RSA pair (X.509, Base64). */
    public static final String RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAq+CKnzT1r/8Oqs81OdxZaQrxRjf7JEXfq23J"
            + "34FZJXqUkawqERgQiBBjRkhFNh62ewMdO3k1JL1KOk+p8JkJdiGk7E3++m4Stk8OMmVpr4WYo6XW3IYL"
            + "88T8hB5REviD5hxISbqRO0cNR+6S0RD8zcSpjzW0UrAd96sRscqoZgUDpvdMop6JBIQkG1dT4v292SUA"
            + "3gI6zzgqesMW/pyuxD5O2bwZDZRL2uB1ZoLAmmxNDaWQeDyGmeWG+8esDozsQDBvmhFTbFrUaJY7q1oK"
            + "zbP1enOttBha/IB5GEB6iwhdbdD79BXgB5wvFdW7nsJgojV/m7ZwY3msX8r981nwpQIDAQAB";

    /** Path prefix the app's base URL carries. */
    public static final String BASE_PATH = "/doctorapi";
    /** Path of the hospital notice list (a plain GET of a bare JSON array). */
    public static final String NOTICE_PATH = "/weobt/491005905_2/spider/";
    /** Seed file used when none is given: system property "server.seed", else this path. */
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** Answers a request with its data, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Req req);
    }

    private static final class Route {
        final Handler handler;
        final boolean open;

        Route(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Store store;
    private HttpServer http;

    private Server(Store store) {
        this.store = store;
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        PatientRoutes.register(this);
        ConsultRoutes.register(this);
        DiscussionRoutes.register(this);
    }

    /** Starts on 127.0.0.1 with the default seed; port 0 picks a free port. */
    public static Server start(int port) {
        return start(port, defaultSeed());
    }

    /** Starts on 127.0.0.1 with the given seed file. */
    public static Server start(int port, Path seed) {
        Server server = new Server(Store.load(seed));
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("server cannot bind port " + port, e);
        }
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    /** The base URL to give the app (ApiEndpoints setting "doctorapi.base_url"). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE_PATH;
    }

    /** The URL of the hospital notice list. */
    public String noticeUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + NOTICE_PATH;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the server by hand: {@code main [port [seed.json]]}, default port 8080. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = args.length > 1 ? Paths.get(args[1]) : defaultSeed();
        Server server = start(port, seed);
        System.out.println("server listening at " + server.url() + " (set -Ddoctorapi.base_url=" + server.url() + ")");
    }

    private static Path defaultSeed() {
        return Paths.get(System.getProperty("server.seed", DEFAULT_SEED));
    }

    /** Registers a route that needs a live ticket (signed bodies) or token (token/flat forms). */
    void on(String path, Handler handler) {
        routes.put(path, new Route(handler, false));
    }

    /** Registers a route that anyone may call. */
    void open(String path, Handler handler) {
        routes.put(path, new Route(handler, true));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            if (path.startsWith(BASE_PATH + "/")) {
                path = path.substring(BASE_PATH.length());
            }
            byte[] raw = readAll(exchange.getRequestBody());
            if (path.equals(NOTICE_PATH) || path.equals(NOTICE_PATH.substring(0, NOTICE_PATH.length() - 1))) {
                synchronized (store) {
                    // Each notice's url is its detail (NOTICE_PATH + noticeId) on this server.
                    JSONArray notices = new JSONArray();
                    for (Object o : store.list("notices")) {
                        JSONObject notice = Store.copy((JSONObject) o);
                        notice.put("url", noticeUrl() + notice.getString("noticeId"));
                        notices.add(notice);
                    }
                    write(exchange, 200, json(notices));
                }
                return;
            }
            if (path.startsWith(NOTICE_PATH)) {
                JSONObject notice = store.find("notices", "noticeId", path.substring(NOTICE_PATH.length()));
                write(exchange, notice == null ? 404 : 200, notice == null ? "{}" : json(notice));
                return;
            }
            Route route = routes.get(path);
            if (route == null && path.indexOf('/', 1) > 0) {
                // Hospital-prefixed paths ("/furthconsult" + path) reach the same endpoint.
                route = routes.get(path.substring(path.indexOf('/', 1)));
            }
            if (route == null) {
                write(exchange, 404, "{\"errCode\":\"404\",\"errMsg\":\"no such endpoint: " + path + "\"}");
                return;
            }
            String version = exchange.getRequestHeaders().getFirst("api-version");
            String code = "0";
            String msg = "成功";
            Object data;
            synchronized (store) {
                try {
                    Req req = parse(exchange, path, version, raw);
                    authorise(req, route);
                    data = route.handler.handle(req);
                } catch (ApiError e) {
                    code = e.code;
                    msg = e.getMessage();
                    data = e.data;
                }
            }
            JSONObject reply = new JSONObject(new LinkedHashMap<>());
            reply.put("errCode", code);
            reply.put("errMsg", msg);
            reply.put("data", encode(data, version));
            write(exchange, 200, json(reply));
        } catch (RuntimeException e) {
            write(exchange, 500, "{\"errCode\":\"500\",\"errMsg\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    private Req parse(HttpExchange exchange, String path, String version, byte[] raw) {
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        JSONObject body;
        if (text.startsWith("{")) {
            body = JSON.parseObject(text, Feature.OrderedField);
        } else {
            body = new JSONObject(new LinkedHashMap<>());
            body.putAll(parseForm(text));
        }
        JSONObject params = new JSONObject(new LinkedHashMap<>());
        params.putAll(query);
        boolean signed = body.containsKey("bizContent");
        if (signed) {
            verifySign(body);
            String biz = body.getString("bizContent");
            String json = biz == null ? "" : biz.trim();
            if (!json.isEmpty() && !json.startsWith("{") && !json.startsWith("[")) {
                try {
                    json = StartActivityCallback.decrypt(CryptoKeys.AES_KEY, json).trim();
                } catch (IllegalStateException e) {
                    throw new ApiError("1", "bizContent 解密失败");
                }
            }
            Object content = json.isEmpty() ? new JSONObject() : JSON.parse(json, Feature.OrderedField);
            if (content instanceof JSONArray) {
                params.put("list", content);
            } else if (content instanceof JSONObject) {
                params.putAll((JSONObject) content);
            }
        } else {
            params.putAll(body);
        }
        String token = params.getString("token");
        if (token == null || token.isEmpty()) {
            token = exchange.getRequestHeaders().getFirst("token");
        }
        return new Req(store, path, version, params, signed, signed ? body.getString("ticket") : null, token);
    }

    private void authorise(Req req, Route route) {
        if (req.signed) {
            JSONObject session = store.find("sessions", "ticket", req.ticket);
            if (session != null && "live".equals(session.getString("state"))) {
                req.user = store.find("doctors", "userId", session.getString("userId"));
            }
            if (route.open) {
                return;
            }
            if (session == null) {
                throw new ApiError("43", "登录失效，请重新登录");
            } else if ("expired".equals(session.getString("state"))) {
                throw new ApiError("44", "登录已过期");
            } else if ("replaced".equals(session.getString("state"))) {
                throw new ApiError("58", "您的账号已在其他设备登录");
            }
        } else if (!route.open && store.find("tokens", "token", req.token) == null) {
            throw new ApiError("3", "token失效");
        }
    }

    private static void verifySign(JSONObject body) {
        String sign = body.getString("sign");
        if (sign == null) {
            throw new ApiError("1", "缺少签名");
        }
        List<String> keys = new ArrayList<>(body.keySet());
        keys.remove("sign");
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(key).append('=').append(body.get(key));
        }
        boolean ok;
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(RSA_PUBLIC_KEY)));
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(key);
            verifier.update(text.toString().getBytes(StandardCharsets.UTF_8));
            ok = verifier.verify(Base64.getMimeDecoder().decode(sign));
        } catch (Exception e) {
            ok = false;
        }
        if (!ok) {
            throw new ApiError("1", "签名校验失败");
        }
    }

    /** Encodes data as the api-version asks; null stays null. */
    static Object encode(Object data, String version) {
        if (data == null) {
            return null;
        }
        if ("1.5.0".equals(version) || "2.5.0".equals(version)) {
            return Base64.getEncoder().encodeToString(json(data).getBytes(StandardCharsets.UTF_8));
        }
        if (version != null && version.matches("^4.\\d.\\d$")) {
            return StartActivityCallback.encrypt(CryptoKeys.DECRYPT_KEY, json(data));
        }
        return data;
    }

    /** JSON text with every shared record written out in full (no "$ref"). */
    static String json(Object value) {
        return JSON.toJSONString(value, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                map.put(key, value);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void write(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
