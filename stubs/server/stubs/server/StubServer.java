// Stand-in for the app's backend (../shared/SERVER.md): in-memory accounts, codes, tokens, credits, orders and history.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    /** PKCS8 private key pairing with src/main/assets/pems/public.pem (made once for this stand-in). */
    private static final String PRIVATE_KEY_B64 = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQCNnhIvO2rjvoL5raebXE/jMT7BXQQeU8++aFBUodhq00qfCu3BrWrwV4UolajK5KZVaD3O9kzv1do/DzY0xGGCFa+ftGk5Xn8ffVTOfVPeqdFSkHd+JF4xA+9gLPHRaSDoJEXi/52eWKhjMeQhVbjVyzR2prXH4WbhZkUwnXR0dnhrDkQHf6d3+sMUrYHJ0j+VKLDMWnTD8TVti36ThNbeYRWVk0y1BPmbIQuiBjOX+gIcyP+3JCrka6VGQ2wNZN+Oyk3rsp6J71q+FkkkrE6EOfgIBmv1koaGQ6xSqDD44iBEUbBsBGi8mv6i6tj3J9KNG3OsgiPwTpizmqX7nXt/BkNMBLFMplMAWineoQlB5GYn1UOupo3nRt1nUdsKUsRt9d0OnX/6MHnqA8tUjD3+MhfHGujqbjGGuzODnjQRNqsLo1sR3bqy7XKRwl6SLYZZC1+RV5cuJ4nxnD0whjrFeP8/ZBuvNys6WDJfdxCpDlpTUVMBrGXr4xO+gAXjw23Po7Ki2DiLUG6xaWGwftz6yJuebzAbjJwXg/2lY6SojXE60HHNo4oQcqY+VAI+ognPnIUd1EU1/utj60rZy3K2IL3Hx66SePcQQbM5BCnXdpO3MJjaAD+KzV6OAItZthk6ejW6uUuuDibFCSGnGevFdi5UWT25ddyNCkOrdj1RvTTlPVVb52AG2RZHoGBENpddftXxsaVPTfnAkLbH6xoerLu+I6hm0zsLALn02hgNu27DahrhoPBd4Vr+rv6tvPvsvsrdhATDCDsac7UmH3aiLt5qUG76osv06QVarIwGP30RfBklPf/q9ghSnD2aPobmM8ADlPBh4DOBM/xXoZDga4ba6VU/2e5VIDlpcgVWyTI8vRK+rJp388Uf3X62IZxWMnp+wBxYAHUbXKdLCEUWe5oBydxu9E8D7p6eW32VDSv9lGDpYw9066AN6bckr9kLCImjRDhJDFAtfAHTnuh15zWfNctk5gMBP861m+uPkcnZv4TS+UKshSIcLM9BPqU+McIS0x+FhELe+PEc8WEyTDNDoUAhSXbgckdfOOKv5T3eXbDEKI19iyEOPzY6ENDWTOwO3H1sPfRpQXzQEhIKWB0N2c5/+OOoX7bt+y568ItxCnVLZblfix7n/rET3C8JPGFELTO0r3xyC/ge2n/HHyDxvom4Gh7M7G5hNJ/EBiD3yQbNeho9CzGMUlUHwmMqbNzR7BPQlUoMs8xo0csWwez3x0gs6Wjd9EKud6PXBd2HwqADJ8hHLhZGiD2hVyPMrBaAKkf59FupV0DMsUEEWu2V2sYhKPXnHLrdp7EQvYHqfc5SN6nBktLyaem1WhwdC6/cRB4FaIeJ2vcY4ie0MhAWWdaaCnoF4yjPKQbQGI7fSEszsTkMEtOZVNd8uQp4OzGw4YpOH9BSMIyj0jC++2MuvT1cNgzdqzsKMb3d64OR2kgT4/bI9e+xcCvU/a2g3maaj3jX9PXMJLxRcJ8CUSz432motFWbkXt+73bsylJdpPOAkYt2GQsgu0V2fCmhHB4q3Z5U24fbhOzrlIQWHyuQd0WZaOFrr7C=";
    private static final Map<String, String> TEMPLATE_KEYS = Map.ofEntries(
            Map.entry("tone_convert", "tone_convert"), Map.entry("blog_post", "gen_blog_post"),
            Map.entry("social_media", "social_media"), Map.entry("command", "command_generate"),
            Map.entry("video_script", "video_script"), Map.entry("video_title", "video_title"),
            Map.entry("facebook", "gen_facebook"), Map.entry("video_description", "video_description"),
            Map.entry("aida", "gen_aida"), Map.entry("xiaohongshu_title", "xiaohongshu_title"),
            Map.entry("taobao", "gen_taobao"), Map.entry("xiaohongshu_content", "xiaohongshu_content"));
    private static final Set<String> NOT_CONTENT = Set.of("result_count", "src_lang", "tgt_lang", "user_name", "user_id");

    public volatile long tokenLifetimeMillis = 2 * 3600_000L;
    public volatile long refreshLifetimeMillis = 30 * 24 * 3600_000L;
    public volatile int versionCode = 2;
    public volatile boolean forceUpdate = false;
    public volatile int initialCredits = 10;
    public volatile int inviteGiftLimit = 50;
    public volatile int vipMonthLimit = 500;

    public static class Account {
        public final long id;
        public final String account;
        public final String inviteCode;
        public final long createdAt = System.currentTimeMillis();
        boolean vip;
        long vipStart, vipEnd;
        public boolean vip() { return vip; }
        /** Plan credits (left) and bonus credits (gift); resource_info's total is their sum. */
        public int gift, left;
        final List<Map<String, Object>> subscriptions = new ArrayList<>();
        final Map<String, List<Map<String, Object>>> history = new HashMap<>();

        Account(long id, String account, int credits) {
            this.id = id;
            this.account = account;
            this.inviteCode = Long.toString(id * 7919 + 100000, 36).toUpperCase();
            this.left = credits;
        }
    }

    public record Request(String method, Map<String, String> query, Headers headers, JsonElement body) {}

    private record Token(String account, long issued, boolean refresh) {
        boolean expired(long lifetime) {
            return issued + lifetime < System.currentTimeMillis();
        }
    }

    private static final class Order {
        String no, account, tmpPayId;
        JsonObject pkg;
        boolean paid;
    }

    private static final class ApiError extends RuntimeException {
        final int status, code;

        ApiError(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final PrivateKey privateKey;
    private final JsonArray packages;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Set<String> serverKeys = new HashSet<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Request> requests = new HashMap<>();
    private long nextId = 1001;
    private String lastOrderNo;

    private StubServer(int port) throws IOException {
        try {
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY_B64)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        packages = JsonParser.parseString(Files.readString(Path.of(System.getProperty("user.dir"), "stubs/server/stubs/server/vip_packages.json"))).getAsJsonArray();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::handle);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer listening at " + server.baseUrl());
    }

    public String baseUrl() {
        InetSocketAddress a = http.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- calls for tests ----

    public synchronized String lastCode(String account) {
        return codes.get(account);
    }

    public synchronized Request lastRequest(String path) {
        return requests.get(path);
    }

    public synchronized JsonElement lastBody(String path) {
        Request r = requests.get(path);
        return r == null ? null : r.body();
    }

    public synchronized Account account(String account) {
        return accounts.get(account);
    }

    public synchronized String lastOrderNo() {
        return lastOrderNo;
    }

    /** The only way an order becomes paid: the account turns VIP for the package's useful_time days and gets a month's plan credits. */
    public synchronized void markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || o.paid) return;
        o.paid = true;
        Account a = accounts.get(o.account);
        if (a == null) return;
        long now = System.currentTimeMillis();
        if (!a.vip || a.vipEnd < now) a.vipStart = a.vipEnd = now;
        a.vip = true;
        a.vipEnd += o.pkg.get("useful_time").getAsLong() * 24 * 3600_000L;
        a.left += vipMonthLimit;
    }

    public synchronized String addSubscription(String account, String product, String subscriptionType) {
        Account a = accounts.get(account);
        String sid = "sub_" + hex(8);
        a.subscriptions.add(map("is_accept_discount", false, "product", product, "renew_left_time", 30, "sid", sid,
                "time", date(System.currentTimeMillis()), "uid", a.id, "useful_time", 30,
                "subscription_type", subscriptionType, "period", 1));
        return sid;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> query = new HashMap<>();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) for (String p : rawQuery.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(p.substring(0, eq), UTF_8), URLDecoder.decode(p.substring(eq + 1), UTF_8));
        }
        String raw = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        JsonElement body = null;
        try {
            if (!raw.isBlank()) body = JsonParser.parseString(raw);
        } catch (RuntimeException ignored) {
        }
        int status = 200;
        Object out;
        synchronized (this) {
            requests.put(path, new Request(ex.getRequestMethod(), query, ex.getRequestHeaders(), body));
            try {
                out = route(ex.getRequestMethod() + " " + path, query, body, ex.getRequestHeaders().getFirst("Authorization"));
            } catch (RuntimeException e) {
                ApiError err = e instanceof ApiError ae ? ae : new ApiError(400, 1000, "bad request: " + e.getMessage());
                status = err.status;
                out = map("detail", err.getMessage(), "type", "about:blank",
                        "title", status == 401 ? "Unauthorized" : status == 404 ? "Not Found" : "Bad Request",
                        "status", status, "code", err.code,
                        "extension", map("msg", err.getMessage(), "instance", ex.getRequestURI().getPath(), "source", "stub-server"));
            }
        }
        byte[] bytes = gson.toJson(out).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object route(String call, Map<String, String> q, JsonElement body, String authorization) {
        switch (call) {
            case "GET serverkey": {
                String key = hex(16);
                serverKeys.add(key);
                return key;
            }
            case "POST verifycode": return sendCode(need(obj(body), "account"), obj(body));
            case "POST email/verifycode": return sendCode(need(obj(body), "email"), obj(body));
            case "POST login": return login(obj(body));
            case "POST refresh": {
                JsonObject o = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                String refresh = str(o, "refresh_token");
                Token t = refresh == null ? null : tokens.get(refresh);
                if (t == null || !t.refresh() || t.expired(refreshLifetimeMillis) || !accounts.containsKey(t.account()))
                    throw new ApiError(401, 2001, "refresh token invalid or expired");
                tokens.remove(refresh);
                return issueTokens(t.account());
            }
            case "GET pkg/mobile/info":
                return map("description", "Version " + versionCode + " of the app", "downloadUrl", baseUrl() + "pkg/mobile/app.apk",
                        "forceUpdate", forceUpdate, "version", "1." + versionCode, "versionCode", versionCode);
            case "GET vip/packages": return packages;
            case "GET credits_limit": return map("invite_gift_limit", inviteGiftLimit, "vip_month_limit", vipMonthLimit);
        }
        Account a = auth(authorization);
        switch (call) {
            case "GET userInfo": {
                boolean phone = a.account.startsWith("+");
                boolean vip = a.vip && a.vipEnd > System.currentTimeMillis();
                return map("id", a.id, "phone", phone ? a.account : null, "email", phone ? null : a.account,
                        "is_vip", vip, "start", vip ? date(a.vipStart) : null, "end", vip ? date(a.vipEnd) : null,
                        "end_unix", vip ? a.vipEnd / 1000 : 0, "create_at", date(a.createdAt));
            }
            case "GET vip/subscriptions": return a.subscriptions;
            case "DELETE vip/subscription": {
                String sid = need(obj(body), "sid");
                if (!a.subscriptions.removeIf(s -> sid.equals(s.get("sid")))) throw new ApiError(400, 1004, "no such subscription");
                return ok();
            }
            case "GET resource_info": return map("gift", a.gift, "left", a.left, "total", a.left + a.gift);
            case "GET invite_info": return map("invite_code", a.inviteCode);
            case "DELETE user_account": {
                accounts.remove(a.account);
                codes.remove(a.account);
                tokens.values().removeIf(t -> t.account().equals(a.account));
                return ok();
            }
            case "POST vip/Purchase": {
                JsonObject o = obj(body);
                String id = need(o, "package");
                Order order = new Order();
                for (JsonElement p : packages) if (id.equals(str(p.getAsJsonObject(), "identifier"))) order.pkg = p.getAsJsonObject();
                if (order.pkg == null) throw new ApiError(400, 1005, "no such package: " + id);
                order.no = "SO" + System.currentTimeMillis() + hex(3);
                order.account = a.account;
                order.tmpPayId = str(o, "tmp_pay_id") != null ? str(o, "tmp_pay_id") : hex(8);
                orders.put(order.no, order);
                lastOrderNo = order.no;
                return map("OrderNo", order.no, "CodeUrl", "out_trade_no=" + order.no + "&total_amount=" + order.pkg.get("price").getAsString()
                        + "&subject=" + order.pkg.get("identifier").getAsString(), "MwebUrl", baseUrl() + "vip/pay?order_no=" + order.no, "TmpPayID", order.tmpPayId);
            }
            case "GET vip/payStatus": {
                Order o = orders.get(q.get("order_no"));
                if (o == null || !o.account.equals(a.account)) throw new ApiError(400, 1006, "no such order");
                return map("paid", o.paid, "order_no", o.no, "account", o.account, "total", o.pkg.get("price").getAsFloat());
            }
            case "GET generate/history": {
                List<Map<String, Object>> list = a.history.getOrDefault(needQuery(q, "type"), List.of());
                int limit = Integer.parseInt(q.getOrDefault("limit", "10")), start = Integer.parseInt(q.getOrDefault("start", "1"));
                if (limit < 1 || start < 1) throw new ApiError(400, 1000, "start and limit must be at least 1");
                int from = Math.min(list.size(), (start - 1) * limit);
                return map("histories", list.subList(from, Math.min(list.size(), from + limit)), "total", list.size());
            }
            case "DELETE generate/history":
                a.history.remove(needQuery(q, "type"));
                return ok();
        }
        String endpoint = call.startsWith("POST generate/") ? call.substring("POST generate/".length()) : "";
        if (!TEMPLATE_KEYS.containsKey(endpoint)) throw new ApiError(404, 1404, "no such endpoint: " + call);
        return generate(a, endpoint, obj(body));
    }

    private Object sendCode(String account, JsonObject o) {
        if (!account.matches("\\+\\d{6,15}") && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw new ApiError(400, 1002, "invalid account: " + account);
        long time = o.get("time").getAsLong();
        if (Math.abs(System.currentTimeMillis() / 1000 - time) > 300) throw new ApiError(400, 1007, "request time out of range");
        char c = account.charAt(0);
        int offset = Math.max(0, Character.isDigit(c) ? Character.digit(c, 10) % 5 : (c - 48) % 5);
        String sign = need(o, "sign"), salt = str(o, "salt");
        boolean signed = false;
        for (String key : serverKeys) signed |= sign.equals(md5((account + key + time + salt).substring(offset)));
        if (!signed) throw new ApiError(400, 1008, "invalid sign");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account, code);
        // No message is sent: the code is only printed and kept for lastCode, while the backend's
        // code calls deliver it to the phone or mailbox.
        System.out.println("[StubServer SMS] verification code for " + account + ": " + code);
        return ok();
    }

    private Object login(JsonObject o) {
        String account = o.has("account") ? need(o, "account") : need(o, "email");
        String code = decrypt(need(o, "verify_code"));
        if (!code.equals(codes.get(account))) throw new ApiError(400, 1003, "wrong verification code");
        codes.remove(account);
        accounts.computeIfAbsent(account, k -> new Account(nextId++, k, initialCredits));
        return issueTokens(account);
    }

    private Object generate(Account a, String endpoint, JsonObject o) {
        List<String> parts = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (NOT_CONTENT.contains(e.getKey()) || e.getValue().isJsonNull()) continue;
            List<String> values = new ArrayList<>();
            for (JsonElement v : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : List.of(e.getValue()))
                if (!v.isJsonNull() && !v.getAsString().isBlank()) values.add(v.getAsString().trim());
            if (!values.isEmpty()) parts.add(e.getKey().replace('_', ' ') + ": " + String.join(", ", values));
        }
        if (parts.isEmpty()) throw new ApiError(400, 1009, "nothing to generate from");
        if (a.left <= 0) throw new ApiError(400, 1001, "no credits left");
        a.left--;
        int count = endpoint.equals("command") ? 1 : Math.max(1, Math.min(10, o.has("result_count") && !o.get("result_count").isJsonNull() ? o.get("result_count").getAsInt() : 3));
        String src = str(o, "src_lang") != null ? str(o, "src_lang") : "zh", tgt = str(o, "tgt_lang") != null ? str(o, "tgt_lang") : src;
        List<Map<String, Object>> results = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            StringBuilder text = new StringBuilder(endpoint.replace('_', ' ') + " draft " + (i + 1) + " of " + count + " —");
            for (int j = 0; j < parts.size(); j++) text.append(' ').append(parts.get((i + j) % parts.size())).append(j < parts.size() - 1 ? ";" : ".");
            results.add(map("result_text", text.toString()));
        }
        Map<String, Object> nlp = map("results", results, "src_lang", src, "tgt_lang", tgt, "version", "stub-1");
        a.history.computeIfAbsent(TEMPLATE_KEYS.get(endpoint), k -> new ArrayList<>())
                .add(0, map("timestamp", System.currentTimeMillis() / 1000, "nlp_rsp", nlp));
        return endpoint.equals("command") ? map("result", results.get(0).get("result_text"), "src_lang", src, "tgt_lang", tgt, "version", "stub-1") : nlp;
    }

    private Account auth(String token) {
        Token t = token == null ? null : tokens.get(token);
        if (t == null || t.refresh() || !accounts.containsKey(t.account())) throw new ApiError(401, 2001, "not logged in");
        if (t.expired(tokenLifetimeMillis)) throw new ApiError(401, 2001, "token expired");
        return accounts.get(t.account());
    }

    private Object issueTokens(String account) {
        long now = System.currentTimeMillis();
        String access = "at_" + hex(16), refresh = "rt_" + hex(16);
        tokens.put(access, new Token(account, now, false));
        tokens.put(refresh, new Token(account, now, true));
        return map("token", access, "refresh_token", refresh);
    }

    private String decrypt(String value) {
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(value);
        } catch (IllegalArgumentException e) {
            return value.trim();
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey, new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
            return new String(cipher.doFinal(data), UTF_8);
        } catch (GeneralSecurityException e) {
            return value.trim();
        }
    }

    // ---- helpers ----

    private static JsonObject obj(JsonElement body) {
        if (body == null || !body.isJsonObject()) throw new ApiError(400, 1000, "a JSON object body is required");
        return body.getAsJsonObject();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String need(JsonObject o, String name) {
        String s = str(o, name);
        if (s == null || s.isBlank()) throw new ApiError(400, 1000, name + " is required");
        return s.trim();
    }

    private static String needQuery(Map<String, String> q, String name) {
        String s = q.get(name);
        if (s == null || s.isBlank()) throw new ApiError(400, 1000, name + " is required");
        return s;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok() {
        return map("msg", "ok");
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
