/*
 * Stand-in for the app's backend server, which cannot be had. It listens on 127.0.0.1 only, takes
 * each call as a POST to /<Name> with a JSON body and answers with the JSON of the app's own model
 * classes. Everything is held in memory; mail goes to text files in an outbox folder.
 */
package server;

import com.dalnelin.model.ResponseInfo;
import com.dalnelin.model.User;
import com.dalnelin.model.WweResponse;
import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter MDY = DateTimeFormatter.ofPattern("M/d/yyyy");

    /** A call the server turns down; its message is shown to the user. */
    static class Refused extends RuntimeException {
        Refused(String message) { super(message); }
    }

    interface Call { Object answer(User user, JsonObject body); }

    private final HttpServer http;
    private final Path outbox;
    private final AtomicInteger mailCount = new AtomicInteger();
    private final Map<String, Call> calls = new HashMap<>();
    final Accounts accounts;

    private BackendServer(HttpServer http, Path outbox) {
        this.http = http;
        this.outbox = outbox;
        accounts = new Accounts(this, "http://127.0.0.1:" + http.getAddress().getPort());
        Measures measures = new Measures(accounts.settings);
        Diaries diaries = new Diaries(this, measures);
        accounts.register(calls);
        diaries.register(calls);
        measures.register(calls, diaries);
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        Path outbox = Paths.get(System.getProperty("outbox", "target/outbox"));
        Files.createDirectories(outbox);
        // The default executor runs the calls one at a time, so the stores need no locking.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer server = new BackendServer(http, outbox);
        http.start();
        return server;
    }

    public void stop() { http.stop(0); }

    public Path getOutbox() { return outbox; }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8095);
        System.out.println("Backend stand-in listening on http://127.0.0.1:"
                + server.http.getAddress().getPort() + "/ (outbox: " + server.outbox.toAbsolutePath() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().substring(1);
            if (name.equals("FitbitAuthorize")) {
                String query = ex.getRequestURI().getRawQuery();
                String token = query != null && query.startsWith("UserToken=")
                        ? URLDecoder.decode(query.substring(10), StandardCharsets.UTF_8) : null;
                User user = accounts.connectFitbit(token);
                String text = user == null
                        ? "No account is known for this link. Please open it again from the app."
                        : "This page stands in for Fitbit's sign-in. Your account is now connected.";
                send(ex, user == null ? 404 : 200, "text/html",
                        "<html><body><h1>Fitbit</h1><p>" + text + "</p></body></html>");
                return;
            }
            Call call = calls.get(name);
            if (call == null || !ex.getRequestMethod().equals("POST")) {
                send(ex, 404, "text/plain", "No such call: " + name);
                return;
            }
            String text;
            try (InputStream in = ex.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JsonElement parsed = JsonParser.parseString(text);
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            Object answer;
            try {
                User user = null;
                if (!name.equals("Lookup") && !name.equals("SignUp") && !name.equals("LogIn")) {
                    user = accounts.byToken(str(body, "UserToken"));
                    if (user == null) throw new Refused("Your session has ended. Please log in again.");
                }
                answer = call.answer(user, body);
            } catch (Refused r) {
                WweResponse refused = new WweResponse();
                refused.setResponseInfo(info(false, r.getMessage()));
                answer = refused;
            }
            send(ex, 200, "application/json", GSON.toJson(answer));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Writes one outbox message as a text file. */
    void mail(String header, String body) {
        Path file = outbox.resolve("message-" + System.currentTimeMillis() + "-"
                + mailCount.incrementAndGet() + ".txt");
        try {
            Files.writeString(file, header + "\n\n" + body + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static ResponseInfo info(boolean success, String message) {
        ResponseInfo info = new ResponseInfo();
        info.setSuccess(success);
        info.setResponseMessage(message);
        return info;
    }

    static ResponseInfo ok() { return info(true, null); }

    static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    static String today() { return LocalDate.now().format(MDY); }

    /** The "/Date(millis-0000)/" form the app reads, at 12:00 UTC of the day. */
    static String wireDate(LocalDate day) {
        return "/Date(" + day.atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli() + "-0000)/";
    }
}
