/*
 * Stand-in for the app's backend (its PHP endpoints), which cannot be had here. A small HTTP server
 * on loopback, built on the JDK's own server, that keeps its state in memory and answers each
 * endpoint from the request and that state. Start: StandInServer <port> [current app version].
 */
package standin.server;

import com.google.gson.Gson;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class StandInServer {

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Function<Map<String, String>, Object>> endpoints = new ConcurrentHashMap<>();

    public final Rides rides;

    /** The app version that is current; an older one is told to update. */
    public volatile String currentVersion;

    /** Sign-in: OTPs, users, referrals and consent. */
    public final SignIn signIn;
    /** The wallet area: passbooks, bank transfers, payments, ratings. */
    public final Wallets wallets;

    /** Coupons: the offers, who used which, fares after a coupon. */
    public final Coupons coupons;

    /** Ride requests and rides: their drivers, acceptance, destination and cancels. */
    public final Bookings bookings;

    /** Fares of ended rides. */
    public final Fares fares;
    /** Ride history: past bookings of each kind with their fares; rides the driver ends. */
    public final History history;
    /** The details of the bookings that pushes name. */
    public final Notifications notifications;
    /** Profiles: saved profiles, email verification links, photos, the complete wallet balance. */
    public final Profiles profiles;

    public StandInServer(int port, String currentVersion) throws IOException {
        this.currentVersion = currentVersion;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        on("/cab_services/check_app_version_user.php",
                p -> response(compareVersions(p.getOrDefault("version", ""), this.currentVersion) >= 0 ? "True" : "False"));
        rides = new Rides(this);
        signIn = new SignIn(this);
        wallets = new Wallets(this);
        coupons = new Coupons(this);
        bookings = new Bookings(this);
        fares = new Fares(this);
        history = new History(this);
        notifications = new Notifications(this);
        profiles = new Profiles(this);
        http.start();
        log("listening on " + url());
    }

    /** The base address the app is pointed at (its system property wheels.server). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Answers requests to this path (the part after the host) with what the function makes of the
     * request's form fields and query parameters: a String as it is, anything else as JSON. Calls
     * are serialised, so the endpoints may share plain collections.
     */
    public void on(String path, Function<Map<String, String>, Object> endpoint) {
        endpoints.put(path, endpoint);
    }

    public void stop() {
        http.stop(0);
    }

    static Map<String, Object> response(String response) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Response", response);
        return answer;
    }

    /** Compares dotted version numbers ("1.10" is after "1.9"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void log(String line) {
        System.out.println("[stand-in server] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Function<Map<String, String>, Object> endpoint = endpoints.get(path);
        log(exchange.getRequestMethod() + " " + path + " " + params);
        byte[] body;
        int status;
        if (endpoint == null) {
            status = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
        } else {
            Object answer;
            synchronized (this) {
                answer = endpoint.apply(Collections.unmodifiableMap(params));
            }
            status = 200;
            body = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        new StandInServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "1.0");
    }
}
