/*
 * Stand-in for the app's backend, written for this project: the real server can't be had here.
 * A local HTTP server (com.sun.net.httpserver + gson) that answers the app's Retrofit endpoints
 * under /api/classpal/app/v1/ in the app's envelope {"code":"200","msg":..,"data":..}, serves the
 * agreement pages under /web/ and small media files under /media/. What it answers comes from
 * seed.json (collections, objects and a route table: path -> operation) and from its own
 * in-memory state: users, tokens, SMS codes, per-user collections (names starting with "my"),
 * orders. Calls without a valid "Authorization: Bearer <token>" get code 10005/10006, which the
 * app handles as signed out. Orders stay unpaid; only markPaid(), called by a test, pays one.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final String BASE = "/api/classpal/app/v1/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final JsonObject seed;
    private final JsonObject routes;
    private final Map<String, JsonArray> shared = new HashMap<>();
    private final Map<Integer, Map<String, JsonArray>> mine = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastLogin = new HashMap<>();
    private final Map<String, String> tokenDevice = new HashMap<>();
    /** How many devices (X-Device-SN) an account may be signed in on at once. */
    private static final int DEVICE_LIMIT = 3;
    private final JsonArray users;
    private final SecureRandom random = new SecureRandom();
    private int seq = 100000;
    private static BackendServer sharedServer;

    private BackendServer(int port) throws IOException {
        seed = JsonParser.parseString(new String(read("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        routes = seed.getAsJsonObject("routes");
        users = seed.getAsJsonArray("users").deepCopy();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("collections").entrySet()) {
            if (!e.getKey().startsWith("my")) shared.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port) and returns it running. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /**
     * One server per JVM on the port env_config.json names (18080), started on first use. Each
     * Robolectric sandbox (e.g. another GraphicsMode) loads its own copy of this class; the copy
     * that runs now stops the other copy's server (its stop action is kept in the JVM-wide system
     * properties) and serves from its own.
     */
    public static synchronized BackendServer shared() throws IOException {
        Object owner = System.getProperties().get(OWNER_KEY);
        if (sharedServer == null || owner != sharedServer.stopAction) {
            if (owner instanceof Runnable) ((Runnable) owner).run();
            // Test runs of other worktrees on this machine may hold the port for a while: wait for it.
            for (int i = 0; ; i++) {
                try {
                    sharedServer = start(18080);
                    break;
                } catch (java.net.BindException e) {
                    if (i >= 600) throw e;
                    try { Thread.sleep(500); } catch (InterruptedException ie) { throw e; }
                }
            }
            System.getProperties().put(OWNER_KEY, sharedServer.stopAction);
        }
        OssServer.shared(); // the object store the app uploads to, beside the backend
        return sharedServer;
    }

    private static final String OWNER_KEY = "backend.stand-in.stop";
    private final Runnable stopAction = this::stop;

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The SMS code last sent to this phone number (what the user would read on the phone). */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /**
     * For tests only (no HTTP route reaches it): marks an order paid, as the payment provider's
     * callback would, and grants what it bought: VIP rights, coins or the goods themselves.
     */
    public synchronized void markPaid(int orderId) {
        for (Map.Entry<Integer, Map<String, JsonArray>> e : mine.entrySet()) {
            JsonObject order = find(e.getValue().getOrDefault("myOrders", new JsonArray()), "id", String.valueOf(orderId));
            if (order == null || num(order, "payStatus") == 2) continue;
            order.addProperty("payStatus", 2);
            order.addProperty("orderStatus", 4);
            order.addProperty("payTime", now());
            order.addProperty("completeTime", now());
            JsonObject user = user(e.getKey());
            for (JsonElement g : order.getAsJsonArray("orderDetailPageDTOList")) grant(user, g.getAsJsonObject());
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + s.port() + BASE);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            JsonObject q = params(ex);
            if (path.startsWith("/media/")) {
                String name = new File(path).getName();
                send(ex, 200, read("media/" + name), type(name));
            } else if (path.startsWith("/web/")) {
                String t = q.has("type") ? q.get("type").getAsString() : "";
                // A video's interactive question page (/web/question?businessId=..) asks that question.
                JsonElement asked = seed.getAsJsonObject("objects").getAsJsonObject("questions").get(String.valueOf(str(q.get("businessId"))));
                String title = path.equals("/web/question") && asked != null ? asked.getAsString() : agreementTitle(t);
                String html = "<html><head><meta charset=\"utf-8\"></head><body><h3>"
                        + title + "</h3><p>" + title + "</p></body></html>";
                send(ex, 200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            } else if (path.startsWith(BASE)) {
                String p = path.substring(BASE.length()).trim();
                JsonObject reply;
                synchronized (this) {
                    reply = dispatch(p, q, ex.getRequestHeaders());
                    if (!"200".equals(str(reply.get("code"))) && reply.get("data").isJsonNull()) reply.add("data", blank(p));
                }
                String host = "http://127.0.0.1:" + port();
                String body = GSON.toJson(reply).replace("{host}", host);
                send(ex, 200, body.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            } else {
                send(ex, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, GSON.toJson(envelope("500", String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8),
                    "application/json");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static String type(String name) {
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    /** Query parameters and a JSON body merged into one object; a JSON array body goes in "list". */
    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject q = new JsonObject();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.addProperty(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                q.add(e.getKey(), e.getValue());
            }
        } else if (body.startsWith("[")) {
            q.add("list", JsonParser.parseString(body));
        }
        return q;
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            if (in != null) return in.readAllBytes();
        }
        return Files.readAllBytes(new File("stubs/backend/" + name).toPath());
    }

    // ---- dispatch ----

    private JsonObject dispatch(String path, JsonObject q, Headers h) {
        JsonElement route = routes.get(path);
        if (route == null) return envelope("404", "no such endpoint: " + path, null);
        String spec = route.getAsString();
        Integer uid = null;
        String auth = h.getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) uid = tokens.get(auth.substring(7));
        if (uid == null && !isOpen(path)) {
            return auth == null ? envelope("10005", "请先登录", null) : envelope("10006", "登录已过期，请重新登录", null);
        }
        String[] s = spec.split(" ");
        String op = s[0];
        if (op.equals("val")) return ok(JsonParser.parseString(spec.substring(4)));
        if (op.equals("err")) return envelope(s[1], spec.substring(5 + s[1].length()), null);
        if (op.equals("obj")) return ok(expand(seed.getAsJsonObject("objects").get(s[1]), uid, 0));
        if (op.equals("fn")) return fn(s[1], s, q, uid, h);
        JsonArray coll = coll(s[1], uid);
        if (spec.contains(" own=") && uid != null) coll = marked(coll, spec.substring(spec.indexOf(" own=") + 5), user(uid));
        if (spec.contains(" done=") && uid != null) coll = done(coll, coll(spec.substring(spec.indexOf(" done=") + 6), uid));
        switch (op) {
            case "list":
                return ok(expand(filter(coll, s, q), uid, 0));
            case "page":
                return ok(expand(page(filter(coll, s, q), q), uid, 0));
            case "get":
            case "opt": {
                // The last match; "opt" answers null where "get" answers not found.
                JsonArray hits = filter(coll, s, q);
                if (hits.isEmpty()) return op.equals("opt") ? ok(null) : envelope("404", "数据不存在", null);
                return ok(expand(hits.get(hits.size() - 1), uid, 0));
            }
            case "has":
                return ok(new JsonPrimitive(!filter(coll, s, q).isEmpty()));
            case "find": {
                // Items whose field k contains the request's value p (a search box).
                JsonArray out = new JsonArray();
                String[] kp = s[2].split("=");
                String want = Objects.toString(str(q.get(kp.length > 1 ? kp[1] : kp[0])), "");
                for (JsonElement e : coll) if (String.valueOf(str(e.getAsJsonObject().get(kp[0]))).contains(want)) out.add(e);
                return ok(expand(out, uid, 0));
            }
            case "add": {
                JsonObject rec = add(coll, q, uid);
                return ok(spec.endsWith(" ret") ? rec : new JsonPrimitive(true));
            }
            case "pick": {
                // Copies the items of collection s[1] named by the request (one id or a list) into s[2].
                JsonArray to = coll(s[2], uid);
                String[] kp = s[3].split("=");
                JsonElement v = dig(q, kp[1]);
                JsonArray ids = v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
                if (v != null && !v.isJsonArray()) ids.add(v);
                boolean missing = ids.isEmpty();
                for (JsonElement id : ids) {
                    JsonObject item = find(coll, kp[0], str(id));
                    missing |= item == null;
                    if (item == null || find(to, kp[0], str(id)) != null) continue;
                    JsonObject copy = item.deepCopy();
                    for (String k : q.keySet()) if (!copy.has(k)) copy.add(k, q.get(k));
                    copy.addProperty("createTime", now());
                    to.add(copy);
                }
                return missing ? envelope("404", "数据不存在", null) : ok(new JsonPrimitive(true));
            }
            case "del": {
                JsonObject fq = q.deepCopy();
                if (uid != null) fq.addProperty("_uid", uid);
                JsonArray hits = filter(coll, s, fq);
                JsonElement ids = q.get("ids");
                if (ids != null && ids.isJsonArray()) {
                    hits = new JsonArray();
                    for (JsonElement e : coll) {
                        for (JsonElement id : ids.getAsJsonArray()) if (Objects.equals(str(id), str(e.getAsJsonObject().get("id")))) hits.add(e);
                    }
                }
                for (JsonElement e : hits) coll.remove(e);
                return ok(new JsonPrimitive(!hits.isEmpty()));
            }
            case "clear":
                while (coll.size() > 0) coll.remove(0);
                return ok(new JsonPrimitive(true));
            default:
                return envelope("500", "bad route " + spec, null);
        }
    }

    /**
     * An error reply's data: the empty form of what the route's success reply carries (an empty
     * list, page or object, false, 0 or ""). The app's older net layer (Moshi, non-null data) reads
     * every reply's data as the endpoint's model before it looks at the code.
     */
    private JsonElement blank(String path) {
        JsonElement route = routes.get(path);
        if (route == null) return JsonNull.INSTANCE;
        String spec = route.getAsString();
        String[] s = spec.split(" ");
        JsonElement like;
        switch (s[0]) {
            case "list": case "find": return new JsonArray();
            case "page": return page(new JsonArray(), new JsonObject());
            case "get": case "opt": return new JsonObject();
            case "add": return spec.endsWith(" ret") ? new JsonObject() : new JsonPrimitive(false);
            case "val": like = JsonParser.parseString(spec.substring(4)); break;
            case "obj": like = seed.getAsJsonObject("objects").get(s[1]); break;
            case "fn": {
                String f = s[1] + (s.length > 2 ? " " + s[2] : "");
                if (f.matches("weeks|planNum|vipCards|rights|typeCount")) return new JsonArray();
                if (f.matches("orders|bought|ownedMaterials")) return page(new JsonArray(), new JsonObject());
                if (f.matches("(verifyMobile|logout|cancel|setUser|bindMobile|cancelOrder|afterSale|revoke|offline|owns|changeMobile"
                        + "|resetPassword|claimWeek|receive|studyLog|answers|freeReceive|post|footprints|recite|exchange (checked|redeem))( .*)?")) {
                    return new JsonPrimitive(false);
                }
                return new JsonObject();
            }
            default: return new JsonPrimitive(false);
        }
        if (like == null || like.isJsonNull() || like.isJsonObject()) return new JsonObject();
        if (like.isJsonArray()) return new JsonArray();
        JsonPrimitive v = like.getAsJsonPrimitive();
        return v.isBoolean() ? new JsonPrimitive(false) : v.isNumber() ? new JsonPrimitive(0) : new JsonPrimitive("");
    }

    /** A copy of coll where the items the user bought (goods type t) read as owned. */
    private static JsonArray marked(JsonArray coll, String t, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : coll) {
            if (owned(u).contains(new JsonPrimitive(t + ":" + str(e.getAsJsonObject().get("id"))))) {
                e = e.deepCopy();
                e.getAsJsonObject().addProperty("isHave", 1);
                e.getAsJsonObject().addProperty("hasOwned", 1);
            }
            out.add(e);
        }
        return out;
    }

    /** A copy of coll where the items also found (by id) in the user's record list read as complete. */
    private static JsonArray done(JsonArray coll, JsonArray record) {
        JsonArray out = new JsonArray();
        for (JsonElement e : coll) {
            if (find(record, "id", str(e.getAsJsonObject().get("id"))) != null) {
                e = e.deepCopy();
                e.getAsJsonObject().addProperty("isComplete", true);
                e.getAsJsonObject().addProperty("completeNum", 1);
                e.getAsJsonObject().addProperty("completeTime", str(find(record, "id", str(e.getAsJsonObject().get("id"))).get("createTime")));
            }
            out.add(e);
        }
        return out;
    }

    private JsonObject add(JsonArray coll, JsonObject q, Integer uid) {
        JsonObject rec = q.deepCopy();
        rec.addProperty("id", ++seq);
        rec.addProperty("createTime", now());
        if (uid != null) {
            JsonObject u = user(uid);
            rec.addProperty("appUserId", uid);
            rec.addProperty("userId", uid);
            for (String k : new String[] {"appUserName", "userName"}) rec.add(k, u.get("nickname"));
            rec.add("avatar", u.get("avatar"));
        }
        coll.add(rec);
        return rec;
    }

    /** A copy in which each "@coll k=v ..." string is replaced by those items of coll (nested up to 4 deep). */
    private JsonElement expand(JsonElement e, Integer uid, int depth) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@") && depth < 4) {
            String[] s = ("- " + e.getAsString().substring(1)).split(" ");
            JsonObject lit = new JsonObject();
            for (int i = 2; i < s.length; i++) {
                String[] kv = s[i].split("=");
                lit.addProperty(kv[0], kv[1]);
                s[i] = kv[0];
            }
            return expand(filter(coll(s[1], uid), s, lit), uid, depth + 1);
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(expand(x, uid, depth));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), expand(x.getValue(), uid, depth));
            JsonElement by = o.remove("unlockBy");
            if (by != null) {
                // Paid content stays locked unless the user is VIP or bought one of the goods named.
                boolean open = uid != null && isVip(user(uid));
                for (JsonElement g : by.getAsJsonArray()) open |= uid != null && owned(user(uid)).contains(g);
                o.addProperty("isLock", !open);
            }
            JsonElement sale = o.remove("dialogBy");
            if (sale != null) {
                // The buy bar for goods on sale with VIP rights: owned (1), a VIP's free claim (5), else buy or VIP (7).
                boolean have = false;
                for (JsonElement g : sale.getAsJsonArray()) have |= uid != null && owned(user(uid)).contains(g);
                o.addProperty("dialogStatus", have ? 1 : uid != null && isVip(user(uid)) ? 5 : 7);
            }
            return o;
        }
        return e;
    }

    private boolean isOpen(String path) {
        for (JsonElement e : seed.getAsJsonArray("open")) if (path.startsWith(e.getAsString())) return true;
        return false;
    }

    private JsonArray coll(String name, Integer uid) {
        if (!name.startsWith("my")) return shared.computeIfAbsent(name, k -> new JsonArray());
        if (uid == null) return new JsonArray();
        return mine.computeIfAbsent(uid, k -> new HashMap<>()).computeIfAbsent(name, k -> {
            JsonElement init = seed.getAsJsonObject("collections").get(k);
            return init == null ? new JsonArray() : init.getAsJsonArray().deepCopy();
        });
    }

    /** Items whose field k equals request value p, for each "k=p" (or "k") argument given. */
    private static JsonArray filter(JsonArray coll, String[] s, JsonObject q) {
        JsonArray out = new JsonArray();
        outer:
        for (JsonElement e : coll) {
            for (int i = 2; i < s.length; i++) {
                if (s[i].equals("ret") || s[i].startsWith("own=") || s[i].startsWith("done=")) continue;
                // "k=p" takes the value of request field p (dotted path), "k=:v" the literal v; "k~p": k contains it.
                boolean part = s[i].contains("~");
                String[] kp = s[i].split(part ? "~" : "=");
                String p = kp.length > 1 ? kp[1] : kp[0];
                JsonElement asked = p.startsWith(":") ? null : dig(q, p);
                String want = p.startsWith(":") ? p.substring(1) : str(asked);
                if (want == null || want.isEmpty()) continue;
                JsonElement have = e.getAsJsonObject().get(kp[0]);
                boolean hit = part ? String.valueOf(str(have)).contains(want) : want.equals(str(have));
                if (have != null && have.isJsonArray()) for (JsonElement x : have.getAsJsonArray()) hit |= want.equals(str(x));
                // A list in the request (ids) matches any of its items.
                if (asked != null && asked.isJsonArray()) for (JsonElement x : asked.getAsJsonArray()) hit |= str(x).equals(str(have));
                if (!hit) continue outer;
            }
            out.add(e);
        }
        return out;
    }

    private static JsonObject page(JsonArray all, JsonObject q) {
        int num = Math.max(1, (int) num(q, "pageNum", num(q, "current", 1)));
        int size = Math.max(1, (int) num(q, "pageSize", num(q, "size", 20)));
        JsonArray part = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) part.add(all.get(i));
        JsonObject p = new JsonObject();
        p.add("data", part);
        p.add("records", part);
        p.addProperty("total", all.size());
        p.addProperty("pageNum", num);
        p.addProperty("pageSize", size);
        p.addProperty("current", num);
        p.addProperty("size", size);
        p.addProperty("pages", (all.size() + size - 1) / size);
        return p;
    }

    // ---- the special rules ----

    private JsonObject fn(String name, String[] s, JsonObject q, Integer uid, Headers h) {
        JsonObject u = uid == null ? null : user(uid);
        switch (name) {
            case "verifyMobile": {
                // Binding a phone: it must not belong to another account (the app then asks for a code).
                JsonObject other = find(users, "mobile", str(q.get("mobile")));
                if (other != null && other != u) return envelope("400", "该手机号已绑定其他账号", null);
                return ok(new JsonPrimitive(true));
            }
            case "sms": {
                String mobile = str(q.get("mobile"));
                if (mobile == null || !mobile.matches("1\\d{10}")) return envelope("400", "手机号格式不正确", null);
                String code = String.format("%04d", random.nextInt(10000));
                smsCodes.put(mobile, code);
                System.out.println("[backend] SMS code for " + mobile + ": " + code);
                JsonObject r = new JsonObject();
                r.addProperty("success", true);
                r.addProperty("status", "SUCCESS");
                r.addProperty("expireIn", 300);
                r.addProperty("cooldown", 60);
                r.addProperty("allowInput", true);
                return ok(r);
            }
            case "login":
                return login(s[2], q, h);
            case "lastLogin": {
                // How this device (deviceSn) last signed in, or null if it never did.
                String type = lastLogin.get(str(q.get("deviceSn")));
                JsonObject r = new JsonObject();
                r.addProperty("authType", type);
                return ok(type == null ? null : r);
            }
            case "resources": {
                JsonObject r = new JsonObject();
                r.addProperty("appUserId", uid);
                r.addProperty("resourceCount", owned(u).size() + coll("myShelf", uid).size());
                return ok(r);
            }
            case "weeks": {
                JsonArray weeks = seed.getAsJsonObject("objects").getAsJsonArray("weeks").deepCopy();
                boolean claimed = Objects.equals(str(u.get("weekClaimed")), weekKey());
                java.time.LocalDate monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY);
                for (JsonElement w : weeks) {
                    w.getAsJsonObject().addProperty("weekStartDate", monday.toString());
                    w.getAsJsonObject().addProperty("weekEndDate", monday.plusDays(6).toString());
                    w.getAsJsonObject().addProperty("weekNumber", monday.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR));
                    w.getAsJsonObject().addProperty("claimStatus", claimed ? 2 : 1);
                    w.getAsJsonObject().addProperty("claimStatusDesc", claimed ? "已领取" : isVip(u) ? "可领取" : "会员可领取");
                }
                return ok(weeks);
            }
            case "planNum": {
                JsonArray nums = seed.getAsJsonObject("objects").getAsJsonArray("learnPlanNum").deepCopy();
                for (JsonElement n : nums) {
                    JsonObject o = n.getAsJsonObject();
                    o.addProperty("statusNum", myPlans(uid, str(o.get("learnStatus"))).size());
                }
                return ok(nums);
            }
            case "myPlans":
                return ok(page(myPlans(uid, str(dig(q, "data.learnStatus"))), q));
            case "saleDetail": {
                // The plan on sale; once the user has joined it, its button reads joined (7).
                JsonObject p = find(coll("plans", uid), "id", str(q.get("clockPlanId")));
                if (p == null) return envelope("404", "数据不存在", null);
                JsonObject r = expand(p, uid, 0).getAsJsonObject();
                if (find(coll("myPlans", uid), "id", str(p.get("id"))) != null) r.addProperty("btnStatus", 7);
                return ok(r);
            }
            case "reply": {
                JsonObject d = find(coll("dynamics", uid), "id", str(q.get("topicId")));
                if (d == null) return envelope("404", "数据不存在", null);
                d.addProperty("replyCount", (int) num(d, "replyCount") + 1);
                d.addProperty("lastReplyTime", now());
                JsonObject rec = add(coll("replies", uid), q, uid);
                // An app user writes as a 学员 (1); a reply names the one it answers.
                rec.addProperty("userType", 1);
                JsonObject to = find(coll("replies", uid), "id", str(q.get("parentId")));
                if (to != null) {
                    for (String k : new String[] {"Type", "Id", "Name"}) rec.add("replyUser" + k, to.get("user" + k));
                    rec.add("replyAvatar", to.get("avatar"));
                }
                return ok(rec);
            }
            case "calendar":
            case "stat":
            case "poster": {
                // Clock-in days of the plan: the days on which the user completed one of its tasks.
                String plan = str(q.get("clockPlanId"));
                java.util.Set<String> days = new java.util.TreeSet<>();
                int doneTasks = 0;
                for (JsonElement e : coll("myTaskDone", uid)) {
                    if (plan != null && !plan.equals(str(e.getAsJsonObject().get("clockPlanId")))) continue;
                    days.add(str(e.getAsJsonObject().get("createTime")).substring(0, 10));
                    doneTasks++;
                }
                java.time.LocalDate today = java.time.LocalDate.now();
                if (name.equals("poster")) {
                    // The plan's poster; its card names the plan and says on how many days the user has clocked in.
                    JsonObject r = expand(seed.getAsJsonObject("objects").get("poster"), uid, 0).getAsJsonObject();
                    JsonObject p = find(coll("plans", uid), "id", plan);
                    if (p != null) r.getAsJsonObject("previewData").add("planName", p.get("planName"));
                    r.getAsJsonObject("previewData").addProperty("persistDays", days.size());
                    return ok(r);
                }
                if (name.equals("stat")) {
                    JsonObject r = new JsonObject();
                    r.addProperty("completeTaskNum", doneTasks);
                    r.addProperty("totalDaysNum", days.size());
                    r.addProperty("currContinuityDays", days.contains(today.toString()) ? 1 : 0);
                    r.addProperty("maxContinuityDays", days.isEmpty() ? 0 : 1);
                    r.addProperty("totalTaskNum", filter(coll("tasks", uid), new String[] {"", "", "clockPlanId"}, q).size());
                    return ok(r);
                }
                JsonObject cal = new JsonObject();
                cal.addProperty("clockPlanId", plan == null ? 0 : Integer.parseInt(plan));
                cal.addProperty("mode", 1);
                cal.addProperty("modeDesc", "按天");
                JsonArray list = new JsonArray();
                for (int i = 6; i >= 0; i--) {
                    String d = today.minusDays(i).toString();
                    JsonObject day = new JsonObject();
                    day.addProperty("date", d);
                    day.addProperty("mode", 1);
                    day.addProperty("selectable", true);
                    day.addProperty("statusCode", days.contains(d) ? 1 : 0);
                    day.addProperty("statusDesc", days.contains(d) ? "已打卡" : "未打卡");
                    day.addProperty("isSelected", i == 0);
                    day.addProperty("isToday", i == 0);
                    list.add(day);
                }
                cal.add("dayStatList", list);
                return ok(cal);
            }
            case "link": {
                // Where a business (type + id) leads: the app function of that type, if there is one.
                JsonObject r = new JsonObject();
                r.add("businessType", q.get("businessType"));
                r.add("businessId", q.get("businessId"));
                for (JsonElement e : coll("funcs", uid)) {
                    JsonObject f = e.getAsJsonObject();
                    if (!Objects.equals(str(dig(f, "functionConfig.dictCode")), str(q.get("businessType")))) continue;
                    r.add("refName", f.get("functionsName"));
                    JsonObject l = f.getAsJsonObject("functionConfig").deepCopy();
                    l.add("id", f.get("functionsId"));
                    l.add("name", f.get("functionsName"));
                    l.add("functionsType", f.get("functionsType"));
                    l.addProperty("isEnable", 1);
                    r.add("functionsLink", l);
                }
                return ok(r);
            }
            case "pendingOrder": {
                // An unpaid order for the same goods already exists: the app offers to pay that one.
                for (JsonElement e : coll("myOrders", uid)) {
                    JsonObject o = e.getAsJsonObject();
                    if (num(o, "orderStatus") != 1) continue;
                    for (JsonElement l : o.getAsJsonArray("orderDetailPageDTOList")) {
                        if (Objects.equals(str(l.getAsJsonObject().get("goodsId")), str(q.get("goodsId")))) {
                            JsonObject r = new JsonObject();
                            r.addProperty("code", "ORDER_NORMAL_CODE_10000040");
                            return ok(r);
                        }
                    }
                }
                return ok(null);
            }
            case "logout":
                tokens.values().removeIf(v -> v.equals(uid));
                return ok(new JsonPrimitive(true));
            case "cancel":
                tokens.values().removeIf(v -> v.equals(uid));
                users.remove(u);
                mine.remove(uid);
                return ok(new JsonPrimitive(true));
            case "user": {
                JsonObject me = u.deepCopy();
                me.remove("password");
                me.remove("mobileChangeToken");
                // The family member signed in (the parent): their relation and sign-in ways.
                JsonObject m = new JsonObject();
                m.addProperty("id", uid);
                m.addProperty("appUserId", uid);
                m.addProperty("isPrimary", 1);
                if (u.has("relationType")) m.addProperty("relationType", (int) num(u, "relationType"));
                JsonArray auths = new JsonArray();
                String account = Objects.toString(str(u.get("account")), "");
                for (String[] a : new String[][] {{"MOBILE", Objects.toString(str(u.get("mobile")), "")},
                        {"WECHAT_OPEN", account.startsWith("oauth:") ? account : ""}}) {
                    if (a[1].isEmpty()) continue;
                    JsonObject auth = new JsonObject();
                    auth.addProperty("appUserId", uid);
                    auth.addProperty("memberId", uid);
                    auth.addProperty("authType", a[0]);
                    auth.addProperty("authAccount", a[1]);
                    auth.addProperty("authStatus", 1);
                    auths.add(auth);
                }
                m.add("auths", auths);
                JsonArray members = new JsonArray();
                members.add(m);
                me.add("memberVOList", members);
                return ok(me);
            }
            case "setUser":
                for (String k : q.keySet()) {
                    if (!k.equals("id") && !k.equals("password") && !k.startsWith("vip") && !k.equals("coins")) u.add(k, q.get(k));
                }
                if (q.has("pushStatus")) u.addProperty("pushStatus", num(q, "pushStatus") == 1);
                if (q.has("idCard")) u.addProperty("isIdentification", 1);
                if (s.length > 2) {
                    // A user-guide step (GuideType id) answered: kept in "guide", comma-separated.
                    String g = Objects.toString(str(u.get("guide")), "");
                    if (!("," + g + ",").contains("," + s[2] + ",")) u.addProperty("guide", g.isEmpty() ? s[2] : g + "," + s[2]);
                }
                return ok(new JsonPrimitive(true));
            case "bindMobile":
                // The app's LoginParam sends the code as "code" with an empty "smsCode".
                String bindCode = Objects.toString(str(q.get("smsCode")), "").isEmpty() ? str(q.get("code")) : str(q.get("smsCode"));
                if (!codeOk(str(q.get("mobile")), bindCode)) return envelope("400", "验证码错误", null);
                if (find(users, "mobile", str(q.get("mobile"))) != null && find(users, "mobile", str(q.get("mobile"))) != u) return envelope("400", "该手机号已绑定其他账号", null);
                u.add("mobile", q.get("mobile"));
                return ok(new JsonPrimitive(true));
            case "vip":
                return ok(vip(u, false));
            case "vipData":
                return ok(vip(u, true));
            case "vipCards": {
                // The user's member cards (MemberVipLevelBean: isUpSVip is 0/1 here).
                JsonArray a = new JsonArray();
                if (isVip(u)) {
                    JsonObject v = vip(u, false);
                    JsonObject card = new JsonObject();
                    for (String k : new String[] {"memberCardCode", "displayStyle", "displayName", "name", "vipStatus", "endTime"}) card.add(k, v.get(k));
                    card.add("memberCardType", v.get("memberCardCode"));
                    // The card's look, as the app's CardType names it (golden: VIP, purple: SVIP).
                    card.addProperty("displayStyle", "svip".equals(str(v.get("memberCardCode"))) ? "purple" : "golden");
                    card.addProperty("isUpSVip", v.get("isUpSVip").getAsBoolean() ? 1 : 0);
                    card.addProperty("iconUrl", "{host}/media/p.png");
                    a.add(card);
                }
                return ok(a);
            }
            case "wallet": {
                JsonObject w = new JsonObject();
                w.addProperty("id", uid);
                w.addProperty("balance", num(u, "coins"));
                w.addProperty("frozenBalance", 0);
                return ok(w);
            }
            case "devices": {
                JsonObject d = new JsonObject();
                JsonArray list = coll("myDevices", uid);
                d.addProperty("canLoginDeviceNum", DEVICE_LIMIT);
                d.addProperty("currentLoginDeviceNum", filter(list, new String[] {"", "", "onlineStatus=:1"}, new JsonObject()).size());
                d.add("vipOrSvipRightsApiDTO", vip(u, false));
                d.add("deviceList", list);
                return ok(d);
            }
            case "order":
                return order(uid, q, false);
            case "coinOrder":
                return order(uid, q, true);
            case "orders": {
                JsonArray all = new JsonArray();
                JsonElement want = dig(q, "data.orderStatusList");
                String one = str(dig(q, "data.orderStatus"));
                JsonArray orders = coll("myOrders", uid);
                for (int i = orders.size() - 1; i >= 0; i--) {
                    JsonObject o = orders.get(i).getAsJsonObject();
                    String st = str(o.get("orderStatus"));
                    boolean listed = want == null || !want.isJsonArray() || want.getAsJsonArray().isEmpty()
                            || want.getAsJsonArray().contains(new JsonPrimitive(Integer.parseInt(st)));
                    if (listed && (one == null || one.isEmpty() || one.equals(st))) all.add(o);
                }
                return ok(page(all, q));
            }
            case "cancelOrder":
            case "payAgain":
            case "payStatus": {
                String id = firstOf(q, "id", "orderId");
                String no = firstOf(q, "orderNo");
                JsonObject o = find(coll("myOrders", uid), "id", id);
                if (o == null) o = find(coll("myOrders", uid), "orderNo", no);
                if (o == null) return envelope("404", "订单不存在", null);
                if (name.equals("payStatus")) return ok(o.deepCopy());
                if (num(o, "orderStatus") != 1) return envelope("400", "订单状态已变更", null);
                if (name.equals("payAgain")) return ok(payInfo(o));
                o.addProperty("orderStatus", 8);
                o.addProperty("payStatus", 3);
                return ok(new JsonPrimitive(true));
            }
            case "afterSale": {
                // A refund request on a paid order: kept as pending (status 1) and the order shows it.
                JsonObject o = find(coll("myOrders", uid), "id", str(q.get("orderId")));
                if (o == null) return envelope("404", "订单不存在", null);
                if (num(o, "payStatus") != 2) return envelope("400", "订单未支付", null);
                // The order lines the request names (orderDetailId), with the quantity asked back.
                JsonArray back = new JsonArray();
                JsonElement asked = q.remove("orderReturnDetailSaveBO");
                for (JsonElement a : asked != null && asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray()) {
                    JsonObject line = find(o.getAsJsonArray("orderDetailPageDTOList"), "id", str(a.getAsJsonObject().get("orderDetailId")));
                    if (line == null) continue;
                    line = line.deepCopy();
                    line.add("goodsNum", a.getAsJsonObject().get("goodsNum"));
                    back.add(line);
                }
                if (back.isEmpty()) return envelope("400", "请选择售后商品", null);
                JsonObject r = add(coll("myAfterSales", uid), q, uid);
                r.addProperty("orderReturnNo", "R" + str(r.get("id")));
                r.add("orderNo", o.get("orderNo"));
                r.add("totalAmount", o.get("totalAmount"));
                r.addProperty("currency", "CNY");
                r.addProperty("orderReturnStatus", 1);
                r.addProperty("payReturnStatus", 1);
                r.add("orderReturnDetailDTOList", back);
                o.addProperty("orderStatus", 7);
                o.addProperty("isHaveAftermarket", 1);
                return ok(new JsonPrimitive(true));
            }
            case "revoke": {
                JsonObject r = find(coll("myAfterSales", uid), "id", str(q.get("id")));
                if (r == null) return envelope("404", "数据不存在", null);
                if (num(r, "orderReturnStatus") != 1) return envelope("400", "售后状态已变更", null);
                // The record stays, revoked (status 2), as the after-sale list shows it.
                r.addProperty("orderReturnStatus", 2);
                r.addProperty("returnRevokeTime", now());
                JsonObject o = find(coll("myOrders", uid), "id", str(r.get("orderId")));
                if (o != null) o.addProperty("orderStatus", 4);
                return ok(new JsonPrimitive(true));
            }
            case "offline": {
                // A device signed out from another one: listed as offline, and its session ends.
                JsonObject d = find(coll("myDevices", uid), "id", str(q.get("id")));
                if (d == null) return envelope("404", "数据不存在", null);
                offline(d);
                return ok(new JsonPrimitive(true));
            }
            case "owns":
                return ok(new JsonPrimitive(owned(u).contains(new JsonPrimitive(s[2] + ":" + str(dig(q, s[3]))))));
            case "dictAll": {
                // Every dictionary item grouped by its dictCode.
                JsonObject all = new JsonObject();
                for (JsonElement e : coll("dictItems", uid)) {
                    String code = str(e.getAsJsonObject().get("dictCode"));
                    if (!all.has(code)) all.add(code, new JsonArray());
                    all.getAsJsonArray(code).add(e);
                }
                return ok(expand(all, uid, 0));
            }
            case "checkOld": {
                if (!codeOk(str(q.get("oldMobile")), str(q.get("oldSmsCode")))) return envelope("400", "验证码错误", null);
                JsonObject r = new JsonObject();
                r.addProperty("expireIn", 600);
                r.addProperty("oldMobileVerifyToken", Long.toHexString(random.nextLong()));
                u.addProperty("mobileChangeToken", str(r.get("oldMobileVerifyToken")));
                return ok(r);
            }
            case "changeMobile": {
                if (!Objects.equals(str(u.get("mobileChangeToken")), str(q.get("oldMobileVerifyToken")))
                        || !codeOk(str(q.get("newMobile")), str(q.get("newSmsCode")))) return envelope("400", "验证码错误", null);
                u.add("mobile", q.get("newMobile"));
                u.remove("mobileChangeToken");
                return ok(new JsonPrimitive(true));
            }
            case "resetPassword": {
                JsonObject who = find(users, "mobile", str(q.get("mobile")));
                if (who == null || !codeOk(str(q.get("mobile")), str(q.get("smsCode")))) return envelope("400", "验证码错误", null);
                who.add("password", q.get("newPassword"));
                return ok(new JsonPrimitive(true));
            }
            case "claimWeek": {
                if (!isVip(u)) return envelope("400", "开通会员后可领取", null);
                if (Objects.equals(str(u.get("weekClaimed")), weekKey())) return envelope("400", "本周已领取", null);
                u.addProperty("weekClaimed", weekKey());
                coinLog(u, 10, "会员周领取", "每周章鱼币");
                return ok(new JsonPrimitive(true));
            }
            case "rights":
            case "right": {
                JsonArray out = new JsonArray();
                JsonElement codes = q.get("dictCodes");
                for (JsonElement e : coll("funcSkus", uid)) {
                    JsonObject f = e.getAsJsonObject().deepCopy();
                    boolean wanted = codes == null || codes.isJsonArray() && codes.getAsJsonArray().contains(f.get("dictCode"))
                            || Objects.equals(str(codes), str(f.get("dictCode")));
                    if (!wanted) continue;
                    f.add("appUserVipRightsApiDTO", vip(u, false));
                    f.add("skuVipRightsApiDTO", vip(u, false));
                    out.add(f);
                }
                return ok(name.equals("rights") ? out : out.isEmpty() ? JsonNull.INSTANCE : out.get(0));
            }
            case "bought": {
                // The user's goods under the app's product types; the request's data.productType picks one.
                JsonArray out = new JsonArray();
                String want = str(dig(q, "data.productType"));
                for (JsonElement o : owned(u)) {
                    String[] tid = o.getAsString().split(":");
                    String from = tid[0].equals("book") ? "books" : tid[0].equals("album") ? "albums" : tid[0].equals("course") ? "courses" : "materials";
                    JsonObject src = find(coll(from, uid), "id", tid[1]);
                    String type = tid[0].equals("book") ? "books"
                            : tid[0].equals("album") ? (src != null && num(src, "albumType") == 2 ? "video" : "audio") : tid[0];
                    if (want != null && !want.isEmpty() && !want.equals(type)) continue;
                    JsonObject p = new JsonObject();
                    p.addProperty("productId", Integer.parseInt(tid[1]));
                    p.addProperty("productType", type);
                    p.addProperty("productName", src == null ? tid[0] + tid[1] : firstOf(src, "bookName", "albumTitle", "courseName", "libraryName"));
                    p.addProperty("coverUrl", "{host}/media/p.png");
                    out.add(p);
                }
                return ok(page(out, q));
            }
            case "buyStatus": {
                String id = firstOf(q, "id", "bookId");
                JsonObject book = find(coll("books", uid), "id", id);
                JsonObject r = new JsonObject();
                r.addProperty("bookId", id == null ? null : Integer.valueOf(id));
                boolean own = owned(u).contains(new JsonPrimitive("book:" + id));
                boolean free = book != null && !book.get("salesModeStatus").getAsBoolean();
                r.addProperty("status", own ? 0 : free ? 1 : 2);
                r.addProperty("desc", own ? "已拥有" : free ? "免费领取" : "购买后可学习全部内容");
                // dialogStatus 1: owned (the app reads it before status).
                if (own) r.addProperty("dialogStatus", 1);
                r.add("appUserVipRightsRemoteApiDTO", vip(u, false));
                return ok(r);
            }
            case "receive": {
                JsonObject book = find(coll("books", uid), "id", str(q.get("id")));
                if (book == null) return envelope("404", "数据不存在", null);
                if (book.get("salesModeStatus").getAsBoolean()) return envelope("400", "该书需购买后学习", null);
                owned(u).add("book:" + str(q.get("id")));
                return ok(new JsonPrimitive(true));
            }
            case "lastStudy": {
                // The book last studied (by its code contents), else the last one put on the shelf.
                JsonArray shelf = coll("myShelf", uid);
                JsonArray logs = coll("myContentLogs", uid);
                JsonObject c = logs.isEmpty() ? null
                        : find(coll("contents", uid), "id", str(logs.get(logs.size() - 1).getAsJsonObject().get("contentsId")));
                if (shelf.isEmpty() && c == null) return ok(null);
                JsonObject b = c != null ? find(coll("books", uid), "id", str(c.get("booksId"))) : shelf.get(shelf.size() - 1).getAsJsonObject();
                JsonObject r = new JsonObject();
                r.add("booksId", b.get("id"));
                r.addProperty("rankId", c != null ? (int) num(c, "rankId") : (int) num(b, "id") * 10 + 1);
                r.add("rankName", c != null ? c.get("rankName") : b.get("bookName"));
                r.addProperty("booksNum", shelf.size());
                r.add("picUrl", b.get("picUrl"));
                // The seconds studied in the book: the study times the app reported for its code contents.
                long studied = 0;
                for (JsonElement rep : coll("myStudyTime", uid)) {
                    JsonElement list = rep.getAsJsonObject().get("list");
                    for (JsonElement t : list == null ? new JsonArray() : list.getAsJsonArray()) {
                        JsonObject in = find(coll("contents", uid), "id", str(t.getAsJsonObject().get("inCodesContentsId")));
                        if (in != null && str(in.get("booksId")).equals(str(b.get("id")))) studied += (long) num(t.getAsJsonObject(), "studyTime");
                    }
                }
                r.addProperty("lastStudyTime", studied);
                // 0: the book is taken down (its resources are gone).
                r.addProperty("status", (int) num(b, "launchStatus", 1));
                return ok(r);
            }
            case "lastStudyLog": {
                // The book's last studied page; a book not studied yet starts at its first page.
                String book = str(q.get("pointReadingBookId"));
                JsonObject log = find(coll("myStudyLogs", uid), "pointReadingBookId", book);
                if (log != null) return ok(log);
                JsonObject first = null;
                for (JsonElement e : filter(coll("chapters", uid), new String[]{"", "", "bookId=:" + book}, q))
                    if (first == null || num(e.getAsJsonObject(), "sortNum") < num(first, "sortNum")) first = e.getAsJsonObject();
                if (first == null) return envelope("404", "数据不存在", null);
                JsonObject l = new JsonObject();
                l.add("pointReadingBookId", first.get("bookId"));
                l.add("pointReadingChapterId", first.get("id"));
                l.add("pointReadingMenuId", first.get("menuId"));
                l.add("setId", first.get("bookId"));
                l.addProperty("lastStudyTime", "");
                return ok(l);
            }
            case "studyLog": {
                JsonObject ch = find(coll("chapters", uid), "id", str(q.get("pointReadingChapterId")));
                if (ch == null) return envelope("404", "数据不存在", null);
                JsonArray logs = coll("myStudyLogs", uid);
                JsonObject old = find(logs, "pointReadingBookId", str(ch.get("bookId")));
                if (old != null) logs.remove(old);
                JsonObject l = new JsonObject();
                l.add("pointReadingBookId", ch.get("bookId"));
                l.add("pointReadingChapterId", ch.get("id"));
                l.add("pointReadingMenuId", ch.get("menuId"));
                l.add("setId", ch.get("bookId"));
                l.addProperty("lastStudyTime", now());
                logs.add(l);
                return ok(new JsonPrimitive(true));
            }
            case "answers": {
                JsonElement list = q.get("answerList");
                JsonArray items = list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
                if (list == null) items.add(q);
                for (JsonElement a : items) add(coll("myAnswers", uid), a.getAsJsonObject(), uid);
                return ok(new JsonPrimitive(true));
            }
            case "ownsAlbum": {
                String id = str(q.get("albumElementsId"));
                JsonObject r = new JsonObject();
                r.addProperty("isHave", isVip(u) || owned(u).contains(new JsonPrimitive("audio:" + id))
                        || owned(u).contains(new JsonPrimitive("video:" + id)) || owned(u).contains(new JsonPrimitive("album:" + id)));
                return ok(r);
            }
            case "albumBuyType": {
                // How the album can be had: 0 owned (or free to a VIP), 1 buy or VIP free, 3 free to claim, 4 buy.
                String id = str(q.get("albumElementsId"));
                JsonObject a = find(coll("albums", uid), "appAlbumId", id);
                if (a == null) return envelope("404", "数据不存在", null);
                boolean vipFree = num(a, "vipStatus") == 1;
                boolean have = owned(u).contains(new JsonPrimitive("audio:" + id)) || owned(u).contains(new JsonPrimitive("video:" + id))
                        || owned(u).contains(new JsonPrimitive("album:" + id)) || (vipFree && isVip(u));
                JsonObject r = new JsonObject();
                r.addProperty("type", have ? 0 : !a.get("salesModeStatus").getAsBoolean() ? 3 : vipFree ? 1 : 4);
                return ok(r);
            }
            case "freeReceive": {
                JsonObject a = find(coll("albums", uid), "id", str(q.get("id")));
                if (a == null) return envelope("404", "数据不存在", null);
                if (a.get("salesModeStatus").getAsBoolean()) return envelope("400", "该专辑需购买", null);
                owned(u).add("album:" + str(q.get("id")));
                return ok(new JsonPrimitive(true));
            }
            case "exchange": {
                // An exchange code (seed exchangeCodes) offers goods; redeeming it once grants up to its quantity of them.
                JsonObject c = find(coll("exchangeCodes", null), "code", str(q.get("code")));
                boolean valid = c != null && !c.has("usedBy");
                if (s[2].equals("checked")) return ok(new JsonPrimitive(valid));
                if (!valid) return envelope("400", "兑换码无效或已使用", null);
                JsonArray offered = c.getAsJsonArray("goodsList");
                if (s[2].equals("detail")) {
                    JsonObject r = c.deepCopy();
                    for (JsonElement g : r.getAsJsonArray("goodsList")) {
                        JsonObject x = g.getAsJsonObject();
                        x.addProperty("isHave", owned(u).contains(new JsonPrimitive(str(x.get("goodsType")) + ":" + str(x.get("goodsId")))));
                    }
                    return ok(r);
                }
                JsonElement picked = q.get("goodsList");
                if (picked == null || !picked.isJsonArray() || picked.getAsJsonArray().isEmpty()
                        || picked.getAsJsonArray().size() > num(c, "quantity")) return envelope("400", "请选择兑换的商品", null);
                for (JsonElement g : picked.getAsJsonArray()) {
                    if (find(offered, "goodsId", str(g.getAsJsonObject().get("goodsId"))) == null) return envelope("400", "商品不在兑换范围内", null);
                }
                for (JsonElement g : picked.getAsJsonArray()) {
                    owned(u).add(str(g.getAsJsonObject().get("goodsType")) + ":" + str(g.getAsJsonObject().get("goodsId")));
                }
                c.addProperty("usedBy", uid);
                return ok(new JsonPrimitive(true));
            }
            case "ownedMaterials": {
                JsonArray out = new JsonArray();
                for (JsonElement m : coll("materials", uid)) {
                    if (owned(u).contains(new JsonPrimitive("documentLibrary:" + str(m.getAsJsonObject().get("id"))))) out.add(m);
                }
                return ok(page(out, q));
            }
            case "planDetail": {
                // The plan with the user's progress: a clock-in today makes the streak 1 day, a task
                // done makes the plan 在学 (2), all of them 已完成 (3).
                JsonObject p = find(coll("plans", uid), "id", str(q.get("clockPlanId")));
                if (p == null) return envelope("404", "数据不存在", null);
                return ok(progress(expand(p, uid, 0).getAsJsonObject(), uid));
            }
            case "planStat": {
                String plan = firstOf(q, "clockPlanId", "themeTopicsId");
                JsonObject p = find(coll("plans", uid), "id", plan);
                JsonObject d = p == null ? find(coll("dynamics", uid), "id", plan) : null;
                if (p == null) p = d == null ? null : find(coll("plans", uid), "id", str(d.get("businessId")));
                if (p == null) return envelope("404", "数据不存在", null);
                int done = filter(coll("myTaskDone", uid), new String[] {"", "", "clockPlanId"}, p).size();
                int total = filter(coll("tasks", uid), new String[] {"", "", "clockPlanId"}, p).size();
                JsonObject r = new JsonObject();
                r.add("clockPlanId", p.get("id"));
                r.add("clockPlanName", p.get("planName"));
                r.addProperty("appUserId", uid);
                r.add("appUserName", u.get("nickname"));
                for (String k : new String[] {"todayCompleteNum", "totalCompleteNum", "totalClockInNum", "todayCompleteTaskNum"}) r.addProperty(k, done);
                r.addProperty("totalTaskNum", total);
                r.addProperty("taskNum", total);
                r.addProperty("unlockTaskNum", total);
                r.addProperty("hasRemainingTasks", done < total);
                r.addProperty("isTodayTaskCompleted", done > 0);
                r.addProperty("totalDaysNum", done);
                r.addProperty("currContinuityDays", done > 0 ? 1 : 0);
                r.addProperty("joinUserNum", mine.size());
                r.addProperty("themeTopicsId", plan);
                // a dynamic's share card: its own day and task of the plan
                if (d != null) for (String k : new String[] {"themeClockDay", "themeClockTaskNum"}) r.add(k, d.get(k));
                r.addProperty("qrcodeLinkUrl", "{host}/web/agreement?type=9");
                return ok(r);
            }
            case "post": {
                JsonObject rec = add(coll("dynamics", uid), q, uid);
                rec.add("themeTopicsContentList", q.has("themeTopicsContent") ? q.get("themeTopicsContent") : new JsonArray());
                rec.addProperty("businessId", str(q.get("businessId")));
                // the day and task of the clock-in it tells of
                JsonObject task = find(coll("tasks", uid), "id", str(q.get("taskRefId")));
                if (task != null) for (String k : new String[] {"themeClockDay", "themeClockTaskNum"}) rec.add(k, task.get(k));
                for (String k : new String[] {"likeNum", "replyCount", "viewCount"}) rec.addProperty(k, 0);
                rec.addProperty("reviewStatus", 1);
                rec.addProperty("isOutside", 1);
                rec.addProperty("themeTopicsRepliesList", "@replies topicId=" + str(rec.get("id")));
                return ok(new JsonPrimitive(true));
            }
            case "footprints": {
                JsonArray fp = coll("myFootprints", uid);
                JsonElement list = q.get("list");
                for (JsonElement e : list == null ? new JsonArray() : list.getAsJsonArray()) {
                    JsonObject f = e.getAsJsonObject();
                    for (JsonElement old : filter(fp, new String[] {"", "", "businessId", "businessType"}, f)) fp.remove(old);
                    add(fp, f, uid);
                }
                return ok(new JsonPrimitive(true));
            }
            case "poem": {
                JsonObject p = find(coll("poems", uid), "id", str(q.get("poemId")));
                if (p == null) return envelope("404", "数据不存在", null);
                JsonObject r = p.deepCopy();
                JsonObject score = find(coll("myPoemScores", uid), "poemId", str(q.get("poemId")));
                r.addProperty("isAssessment", score == null ? 0 : 1);
                if (score != null) {
                    for (String k : new String[] {"totalScore", "fluencyScore", "completenessScore", "rhythmScore", "toneScore", "pronunciationScore", "content"}) r.add(k, score.get(k));
                }
                return ok(r);
            }
            case "recite": {
                JsonObject p = find(coll("poems", uid), "id", str(q.get("poemId")));
                if (p == null) return envelope("404", "数据不存在", null);
                JsonArray scores = coll("myPoemScores", uid);
                JsonObject old = find(scores, "poemId", str(q.get("poemId")));
                if (old != null) scores.remove(old);
                JsonObject rec = p.deepCopy();
                merge(rec, q);
                rec.addProperty("assessmentTime", now());
                scores.add(rec);
                return ok(new JsonPrimitive(true));
            }
            case "assessment": {
                // The task's saved read-along score, else one with no lines yet: the grades screen reads an object.
                JsonArray hits = filter(coll("myAssessments", uid), new String[] {"", "", "businessId", "businessType"}, q);
                if (!hits.isEmpty()) return ok(hits.get(hits.size() - 1));
                JsonObject r = new JsonObject();
                r.addProperty("businessId", (int) num(q, "businessId"));
                r.add("businessType", q.get("businessType"));
                for (String k : new String[] {"totalScore", "fluencyScore", "completenessScore", "rhythmScore", "toneScore", "pronunciationScore"}) r.addProperty(k, 0);
                r.addProperty("content", "[]");
                return ok(r);
            }
            case "typeCount": {
                // The business's material refs (as refBusinessList lists them) counted by material type.
                JsonArray out = new JsonArray();
                for (JsonElement e : filter(coll("tracks", uid), new String[] {"", "", "businessId=id"}, q)) {
                    JsonObject t = e.getAsJsonObject();
                    JsonObject c = find(out, "appMaterialType", str(t.get("appMaterialType")));
                    if (c == null) {
                        c = new JsonObject();
                        c.add("appMaterialType", t.get("appMaterialType"));
                        c.add("appMaterialTypeStr", t.get("appMaterialTypeStr"));
                        out.add(c);
                    }
                    c.addProperty("appMaterialTypeRefCount", (int) num(c, "appMaterialTypeRefCount") + 1);
                }
                return ok(out);
            }
            case "defaultTextbook": {
                // The grade's textbook of the subject; with none, an empty answer (no default: the app takes the first listed).
                JsonArray hits = filter(coll("textbooks", uid), new String[] {"", "", "gradeCode", "subjectCode"}, q);
                return ok(hits.isEmpty() ? new JsonObject() : hits.get(0));
            }
            case "reciteCount": {
                JsonObject r = new JsonObject();
                int n = coll("myPoemScores", uid).size();
                r.addProperty("totalNum", n);
                r.addProperty("comment", "已背诵" + n + "首古诗");
                return ok(r);
            }
            default:
                return envelope("500", "unknown rule " + name, null);
        }
    }

    private boolean codeOk(String mobile, String code) {
        boolean good = code != null && code.equals(smsCodes.get(mobile));
        if (good) smsCodes.remove(mobile);
        return good;
    }

    private static JsonArray owned(JsonObject u) {
        if (!u.has("owned")) u.add("owned", new JsonArray());
        return u.getAsJsonArray("owned");
    }

    private static String weekKey() {
        return new SimpleDateFormat("YYYY-ww").format(new Date());
    }

    private JsonObject login(String kind, JsonObject q, Headers h) {
        JsonObject u = null;
        String mobile = str(q.get("mobile"));
        switch (kind) {
            case "mobile": {
                if (!codeOk(mobile, str(q.get("smsCode")))) return envelope("400", "验证码错误", null);
                u = find(users, "mobile", mobile);
                if (u == null) u = newUser(mobile);
                break;
            }
            case "account": {
                String account = firstOf(q, "account", "mobile");
                u = find(users, "mobile", account);
                if (u == null) u = find(users, "account", account);
                if (u == null || !Objects.equals(str(u.get("password")), str(q.get("password")))) {
                    return envelope("400", "账号或密码错误", null);
                }
                break;
            }
            case "continue":
                u = find(users, "loginId", str(q.get("loginId")));
                if (u == null) return envelope("400", "登录已失效", null);
                break;
            default: {
                // One-click (carrier number check) and WeChat sign-in go through stand-ins of
                // those services; the account is the one their token or code names.
                String key = kind + ":" + firstOf(q, "token", "code", "accessToken", "authCode");
                u = find(users, "account", key);
                if (u == null) {
                    u = newUser(mobile == null ? "" : mobile);
                    u.addProperty("account", key);
                }
            }
        }
        int uid = num(u, "id") > 0 ? (int) num(u, "id") : ++seq;
        String type = Map.of("mobile", "MOBILE", "account", "ACCOUNT", "oauth", "WECHAT_OPEN", "one", "ONE_CLICK_MOBILE").get(kind);
        JsonArray devices = coll("myDevices", uid);
        String sn = h.getFirst("X-Device-SN");
        // Continuing a sign-in refused for the limit: the device the user chose goes offline first.
        JsonObject chosen = kind.equals("continue") ? find(devices, "id", str(q.get("deviceId"))) : null;
        if (chosen != null) offline(chosen);
        // Past the limit a device gets no session: the devices signed in, and a loginId to continue with.
        JsonArray others = new JsonArray();
        for (JsonElement e : devices) {
            if (num(e.getAsJsonObject(), "onlineStatus") == 1 && !Objects.equals(sn, str(e.getAsJsonObject().get("deviceSn")))) others.add(e.deepCopy());
        }
        if (sn != null && others.size() >= DEVICE_LIMIT) {
            u.addProperty("loginId", Long.toHexString(random.nextLong()));
            JsonObject over = vip(u, false);
            over.add("loginId", u.get("loginId"));
            over.addProperty("deviceLimitNum", DEVICE_LIMIT);
            over.add("memberDeviceVOList", others);
            return ok(over);
        }
        if (sn != null) lastLogin.put(sn, type != null ? type : str(q.get("authType")));
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, uid);
        u.addProperty("loginId", token.substring(0, 12));
        if (sn != null) tokenDevice.put(token, sn);
        if (sn != null && find(devices, "deviceSn", sn) != null) find(devices, "deviceSn", sn).addProperty("onlineStatus", 1);
        if (sn != null && find(devices, "deviceSn", sn) == null) {
            JsonObject d = new JsonObject();
            d.addProperty("id", ++seq);
            d.addProperty("appUserId", uid);
            d.addProperty("deviceSn", sn);
            d.addProperty("deviceName", String.valueOf(h.getFirst("X-Device-Name")));
            d.addProperty("deviceModel", h.getFirst("X-Device-Model"));
            d.addProperty("deviceType", "phone");
            d.addProperty("appVersion", h.getFirst("X-App-Version"));
            d.addProperty("onlineStatus", 1);
            d.addProperty("loginTime", now());
            d.addProperty("lastActiveTime", now());
            devices.add(d);
        }
        JsonObject info = u.deepCopy();
        info.remove("password");
        JsonObject t = new JsonObject();
        t.addProperty("accessToken", token);
        t.addProperty("tokenType", "Bearer");
        t.addProperty("expireIn", 7 * 24 * 3600);
        t.addProperty("userId", String.valueOf(uid));
        info.add("token", t);
        info.add("user", u.deepCopy());
        info.getAsJsonObject("user").remove("password");
        for (Map.Entry<String, JsonElement> e : vip(u, false).entrySet()) info.add(e.getKey(), e.getValue());
        info.addProperty("needBindMobile", str(u.get("mobile")) == null || str(u.get("mobile")).isEmpty());
        info.addProperty("needCompleteInfo", u.get("gradeId") == null);
        info.addProperty("needSetPassword", false);
        info.addProperty("deviceLimitNum", DEVICE_LIMIT);
        return ok(info);
    }

    /** A device signed out from another one: listed as offline, and its sessions end. */
    private void offline(JsonObject d) {
        d.addProperty("onlineStatus", 0);
        String sn = str(d.get("deviceSn"));
        tokens.keySet().removeIf(t -> Objects.equals(sn, tokenDevice.get(t)));
    }

    private JsonObject newUser(String mobile) {
        JsonObject u = new JsonObject();
        u.addProperty("id", ++seq);
        u.addProperty("uid", String.valueOf(seq));
        u.addProperty("mobile", mobile);
        u.addProperty("account", mobile);
        u.addProperty("nickname", "用户" + (mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : seq));
        u.addProperty("avatar", "{host}/media/p.png");
        u.addProperty("registerTime", now());
        u.addProperty("vipStatus", 1);
        u.addProperty("coins", 0);
        users.add(u);
        return u;
    }

    private JsonObject user(int uid) {
        JsonObject u = find(users, "id", String.valueOf(uid));
        return u == null ? new JsonObject() : u;
    }

    private static boolean isVip(JsonObject u) {
        return num(u, "vipStatus") == 2;
    }

    /** The user's rights; asInt gives the UserVipData form (isVip 0/1), else the UserVipInfo form. */
    private static JsonObject vip(JsonObject u, boolean asInt) {
        JsonObject v = new JsonObject();
        boolean on = isVip(u);
        String code = on ? str(u.get("memberCardCode")) : null;
        v.addProperty("appUserId", (int) num(u, "id"));
        if (asInt) v.addProperty("isVip", on ? 1 : 0); else v.addProperty("isVip", on);
        v.addProperty("isRights", on);
        v.addProperty("vipStatus", (int) num(u, "vipStatus", 1));
        v.addProperty("memberCardCode", code);
        v.addProperty("vipType", code);
        v.addProperty("isUpSVip", on && "vip".equals(code));
        v.addProperty("displayStyle", on ? code : null);
        v.addProperty("displayName", on ? ("svip".equals(code) ? "超级会员" : "会员") : null);
        v.addProperty("name", on ? ("svip".equals(code) ? "超级会员" : "会员") : null);
        v.addProperty("vipTime", str(u.get("vipTime")));
        v.addProperty("endTime", str(u.get("vipTime")));
        v.addProperty("svipTime", "svip".equals(code) ? str(u.get("vipTime")) : null);
        return v;
    }

    private JsonObject order(int uid, JsonObject q, boolean coins) {
        JsonObject o = new JsonObject();
        o.addProperty("id", ++seq);
        o.addProperty("orderNo", "NO" + System.currentTimeMillis() + seq);
        o.addProperty("orderType", str(q.get("orderType")));
        o.addProperty("totalAmount", num(q, "totalAmount"));
        o.addProperty("currency", "CNY");
        o.addProperty("appUserId", uid);
        o.addProperty("payMethod", coins ? "iOctopusCoin" : firstOf(q, "payMethod"));
        o.addProperty("payStatus", 1);
        o.addProperty("orderStatus", 1);
        o.addProperty("remark", str(q.get("remark")));
        o.addProperty("returnDuration", 7);
        // Once paid, the order may be refunded ("2": refund only) within its return duration.
        o.addProperty("isEnabledAftermarket", 1);
        o.addProperty("visibleAftermarketTypes", "2");
        o.addProperty("createTime", now());
        JsonArray lines = new JsonArray();
        JsonElement goods = q.get("orderDetailSaveBOList");
        if (goods != null && goods.isJsonArray()) {
            for (JsonElement g : goods.getAsJsonArray()) {
                JsonObject l = g.getAsJsonObject().deepCopy();
                l.addProperty("id", ++seq);
                l.addProperty("orderId", num(o, "id"));
                l.addProperty("totalAmount", num(l, "unitPrice") * num(l, "goodsNum", 1));
                lines.add(l);
            }
        }
        o.add("orderDetailPageDTOList", lines);
        o.add("orderDetailList", lines);
        if (coins) {
            JsonObject u = user(uid);
            if (num(u, "coins") < num(o, "totalAmount")) return envelope("OCTOPUS_COIN_INSUFFICIENT_BALANCE_10000023", "余额不足", null);
            coinLog(u, -num(o, "totalAmount"), "消费", str(lines.isEmpty() ? null : lines.get(0).getAsJsonObject().get("goodsName")));
            o.addProperty("payStatus", 2);
            o.addProperty("orderStatus", 4);
            o.addProperty("payTime", now());
            for (JsonElement l : lines) grant(u, l.getAsJsonObject());
        }
        coll("myOrders", uid).add(o);
        return ok(payInfo(o));
    }

    /** Changes the user's coin balance and writes the wallet's transaction record. */
    private void coinLog(JsonObject u, double amount, String kind, String what) {
        double before = num(u, "coins");
        u.addProperty("coins", before + amount);
        JsonObject t = new JsonObject();
        t.addProperty("id", ++seq);
        t.addProperty("transactionNo", "T" + seq);
        t.addProperty("transactionType", amount >= 0 ? 1 : 2);
        t.addProperty("transactionTypeDesc", kind);
        // Unsigned: the transaction type says income (1) or expense (2), the app adds the sign.
        t.addProperty("amount", String.valueOf((long) Math.abs(amount)));
        t.addProperty("balanceBefore", before);
        t.addProperty("balanceAfter", before + amount);
        t.addProperty("businessName", what);
        t.addProperty("description", kind + " " + what);
        t.addProperty("status", 1);
        t.addProperty("statusDesc", "成功");
        t.addProperty("transactionTime", now());
        t.addProperty("createTime", now());
        coll("myTransactions", (int) num(u, "id")).add(t);
    }

    private static JsonObject payInfo(JsonObject o) {
        JsonObject d = new JsonObject();
        d.add("orderId", o.get("id"));
        d.addProperty("appid", "");
        d.addProperty("partnerId", "");
        d.addProperty("prepayId", "prepay" + o.get("id"));
        d.addProperty("packageValue", "Sign=WXPay");
        d.addProperty("noncestr", Long.toHexString(o.get("id").getAsLong()));
        d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.addProperty("signType", "MD5");
        d.addProperty("sign", "");
        JsonObject p = new JsonObject();
        p.add("orderId", o.get("id"));
        p.add("data", d);
        return p;
    }

    /** What a paid order line gives: VIP days, coins, or ownership of the goods. */
    private void grant(JsonObject u, JsonObject line) {
        String type = String.valueOf(str(line.get("goodsType")));
        String id = str(line.get("goodsId"));
        JsonObject vipSku = type.contains("vip") ? find(coll("vipSkus", null), "id", id) : null;
        JsonObject coinSku = type.equals("iOctopusCoin") ? find(coll("coinSkus", null), "id", id) : null;
        if (vipSku != null) {
            long days = (long) num(vipSku, "vipDays", 30);
            u.addProperty("vipStatus", 2);
            u.addProperty("memberCardCode", str(vipSku.get("memberCardCode")));
            u.addProperty("vipTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date(System.currentTimeMillis() + days * 86400000L)));
        } else if (coinSku != null) {
            coinLog(u, num(coinSku, "coinAmount") + num(coinSku, "bonusAmount"), "充值", str(coinSku.get("skuName")));
        } else {
            owned(u).add(type + ":" + id);
        }
    }

    /**
     * A copy of plan p with the user's progress: a clock-in today makes the streak 1 day, a task
     * done makes the plan 在学 (2), all of them 已完成 (3).
     */
    private JsonObject progress(JsonObject p, Integer uid) {
        JsonObject r = p.deepCopy();
        JsonArray done = filter(coll("myTaskDone", uid), new String[] {"", "", "clockPlanId"}, p);
        int total = filter(coll("tasks", uid), new String[] {"", "", "clockPlanId"}, p).size();
        String last = null;
        boolean today = false;
        for (JsonElement e : done) {
            last = str(e.getAsJsonObject().get("createTime"));
            today |= last.startsWith(java.time.LocalDate.now().toString());
        }
        r.addProperty("currContinuityDays", today ? 1 : 0);
        r.addProperty("completeNum", done.size());
        r.addProperty("totalNum", total);
        if (last != null) {
            r.addProperty("learnStatus", done.size() < total ? 2 : 3);
            r.addProperty("lastTaskFinishTime", last);
        }
        return r;
    }

    /** The user's plans with their progress, under the my-plans tab: 进行中 (1) or 已完成 (2, a plan all done). */
    private JsonArray myPlans(Integer uid, String tab) {
        JsonArray out = new JsonArray();
        for (JsonElement e : coll("myPlans", uid)) {
            JsonObject r = progress(e.getAsJsonObject(), uid);
            boolean finished = num(r, "learnStatus") == 3;
            if ("1".equals(tab) && finished || "2".equals(tab) && !finished) continue;
            out.add(r);
        }
        return out;
    }

    // ---- helpers ----

    private static JsonObject ok(JsonElement data) {
        return envelope("200", "success", data);
    }

    private static JsonObject envelope(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject find(JsonArray a, String k, String v) {
        if (v == null) return null;
        for (JsonElement e : a) if (v.equals(str(e.getAsJsonObject().get(k)))) return e.getAsJsonObject();
        return null;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
    }

    private static JsonElement dig(JsonObject o, String dotted) {
        JsonElement e = o;
        for (String k : dotted.split("\\.")) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(k);
        }
        return e;
    }

    private static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String k) {
        return num(o, k, 0);
    }

    private static double num(JsonObject o, String k, double dflt) {
        try {
            return Double.parseDouble(str(o.get(k)));
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static String firstOf(JsonObject q, String... keys) {
        for (String k : keys) if (str(q.get(k)) != null) return str(q.get(k));
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String agreementTitle(String type) {
        JsonElement t = seed.getAsJsonObject("objects").getAsJsonObject("agreements").get(type);
        return t == null ? "协议" : t.getAsString();
    }
}
