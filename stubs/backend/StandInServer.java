/*
 * Stand-in for the app's backend server (not the real one, which is not available): a small HTTP server on the
 * JDK's com.sun.net.httpserver serving every app.ApiService path from in-memory state, seeded from seed.json
 * beside this file. It checks the request sign as BaseReq computes it (placeholder key "YOUR_SIGN_KEY"), answers
 * 102 to a missing or wrong token where one is needed, and never marks a payment order paid (only a test's
 * markPaidForTest does).
 * Run on its own: java backend.StandInServer PORT (0 = a free port); it prints its URL.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

public class StandInServer {
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final JsonObject db;
    private final Random random = new Random();
    /** user (or imei) + scene of each ad answered and not yet let through: the next check passes. */
    private final Set<String> watchedAds = new HashSet<>();

    /** A refusal: the code and message go back in the response body. */
    static class Refused extends RuntimeException {
        final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    private StandInServer(int port) throws IOException {
        db = loadSeed();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.createContext("/download/", this::download);
        // Any other path: an empty page that is always there, for the update check's address (update.url).
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
    }

    /** Serves a stand-in file for any /download/ path (an ad app's apk): a few bytes, not an app. */
    private void download(HttpExchange ex) throws IOException {
        byte[] body = ("stand-in file " + ex.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** For tests only: what the payment provider's notice would do, marking the account's orders paid. */
    public synchronized void markPaidForTest(String mobile) {
        String user = str(find("accounts", "mobile", mobile), "id");
        for (JsonObject o : where("orders", o -> str(o, "user").equals(user))) o.addProperty("paid", true);
    }

    /** The code last texted to mobile and not used yet (what that phone would receive), or null. */
    public synchronized String smsCode(String mobile) {
        JsonObject codes = db.getAsJsonObject("sms_codes");
        return codes.has(mobile) ? codes.get(mobile).getAsString() : null;
    }

    /** seed.json: -Dbackend.seed, else stubs/backend/seed.json under the working directory, else the classpath. */
    private static JsonObject loadSeed() throws IOException {
        File f = new File(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        try (InputStream in = f.isFile() ? Files.newInputStream(f.toPath())
                : StandInServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not found: " + f.getAbsolutePath());
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r).getAsJsonObject();
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject body = new JsonObject();
        try {
            Map<String, String> p = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (ex.getRequestURI().getRawQuery() != null) p.putAll(form(ex.getRequestURI().getRawQuery()));
            checkSign(p);
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            JsonElement result;
            synchronized (this) {
                result = route(path, p, account(ex.getRequestHeaders().getFirst("token")));
            }
            body.addProperty("code", "200");
            body.addProperty("msg", "ok");
            body.add("result", result);
        } catch (Refused r) {
            body.addProperty("code", r.code);
            body.addProperty("msg", r.getMessage());
        } catch (RuntimeException e) {
            body.addProperty("code", "500");
            body.addProperty("msg", String.valueOf(e));
        }
        byte[] out = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new TreeMap<>();
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** BaseReq: sorted key+value pairs, then the key, MD5 in hex; getSign hashes GBK bytes, getSignUtf8 the default (UTF-8). */
    static void checkSign(Map<String, String> p) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getKey().equals("sign")) sb.append(e.getKey()).append(e.getValue());
        }
        String plain = sb + SIGN_KEY, sign = p.get("sign");
        if (sign == null || !(sign.equals(md5(plain, Charset.forName("GBK"))) || sign.equals(md5(plain, StandardCharsets.UTF_8)))) {
            throw new Refused("103", "sign error");
        }
    }

    static String md5(String s, Charset cs) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(cs))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- state helpers ----

    private JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : arr(table)) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> keep) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(table)) if (keep.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject account(String token) {
        return token == null || token.isEmpty() ? null : find("accounts", "token", token);
    }

    private static JsonObject need(JsonObject me) {
        if (me == null) throw new Refused("102", "login expired, please log in again");
        return me;
    }

    private static String param(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty()) throw new Refused("101", "missing " + k);
        return v.trim();
    }

    private boolean follows(String from, String to) {
        return !where("follows", f -> str(f, "from").equals(from) && str(f, "to").equals(to)).isEmpty();
    }

    private static JsonObject page(List<JsonObject> all, Map<String, String> p) {
        int page = p.containsKey("page") ? Math.max(1, Integer.parseInt(p.get("page"))) : 1;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) data.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("data", data);
        return o;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        return o;
    }

    /** A user as another (viewer, may be null) sees it: profile, counts, level group and follow state. */
    private JsonObject profile(JsonObject u, JsonObject viewer) {
        String id = str(u, "id");
        JsonObject o = u.deepCopy();
        for (String secret : new String[]{"password", "token", "balance", "energy", "real"}) o.remove(secret);
        o.addProperty("fans_count", where("follows", f -> str(f, "to").equals(id)).size());
        o.addProperty("concern_count", where("follows", f -> str(f, "from").equals(id)).size());
        o.addProperty("friend_count", friends(id).size());
        o.addProperty("concern_status", viewer != null && follows(str(viewer, "id"), id) ? 1 : 0);
        JsonObject level = null;
        for (JsonElement l : arr("levels")) {
            if (u.get("empirical_value").getAsInt() >= l.getAsJsonObject().get("empirical_value").getAsInt()) level = l.getAsJsonObject();
        }
        o.add("group", obj("name", level == null ? "" : str(level, "name")));
        return o;
    }

    private List<JsonObject> friends(String id) {
        return where("accounts", a -> follows(id, str(a, "id")) && follows(str(a, "id"), id));
    }

    private JsonObject person(JsonObject u, String status) {
        return obj("id", str(u, "id"), "nickname", str(u, "nickname"), "avatar", str(u, "avatar"), "number", str(u, "number"), "status", status);
    }

    private List<JsonObject> people(List<JsonObject> users, String me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : users) l.add(person(u, follows(me, str(u, "id")) ? "1" : "0"));
        return l;
    }

    private JsonObject video(JsonObject v, JsonObject viewer) {
        JsonObject o = v.deepCopy();
        String vid = str(v, "video_id"), me = viewer == null ? "" : str(viewer, "id");
        JsonObject author = find("accounts", "id", str(v, "id"));
        o.addProperty("avatar", author == null ? "" : str(author, "avatar"));
        o.addProperty("nickname", author == null ? "" : str(author, "nickname"));
        o.addProperty("like_count", where("likes", l -> str(l, "video_id").equals(vid)).size());
        o.addProperty("comment_count", where("comments", c -> str(c, "video_id").equals(vid)).size());
        o.addProperty("like_status", where("likes", l -> str(l, "video_id").equals(vid) && str(l, "user").equals(me)).isEmpty() ? 0 : 1);
        o.addProperty("concern_status", viewer != null && follows(me, str(v, "id")) ? 1 : 0);
        return o;
    }

    private List<JsonObject> videos(Predicate<JsonObject> keep, JsonObject viewer) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : where("videos", keep)) l.add(0, video(v, viewer));
        return l;
    }

    /** Adds or removes the row {key1: v1, key2: v2} in table; returns 1 if it is there afterwards. */
    private int toggle(String table, String k1, String v1, String k2, String v2) {
        List<JsonObject> hit = where(table, o -> str(o, k1).equals(v1) && str(o, k2).equals(v2));
        if (!hit.isEmpty()) {
            arr(table).remove(hit.get(0));
            return 0;
        }
        arr(table).add(obj(k1, v1, k2, v2, "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
        return 1;
    }

    private JsonObject paidOrder(JsonObject me) {
        for (JsonObject o : where("orders", o -> str(o, "user").equals(str(me, "id")))) {
            if (o.get("paid").getAsBoolean()) return o;
        }
        throw new Refused("101", "real-name verification is not paid");
    }

    private String nextId(String table, String key) {
        int max = 0;
        for (JsonElement e : arr(table)) max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), key)));
        return String.valueOf(max + 1);
    }

    private JsonElement route(String path, Map<String, String> p, JsonObject me) {
        String myId = me == null ? "" : str(me, "id");
        switch (path) {
            case "user/login": {
                JsonObject a = find("accounts", "mobile", param(p, "mobile"));
                if (a == null || !str(a, "password").equals(p.getOrDefault("password", ""))) {
                    throw new Refused("101", "wrong mobile number or password");
                }
                a.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                return obj("token", str(a, "token"));
            }
            case "user/info": {
                if (!p.containsKey("id")) return profile(need(me), me);
                JsonObject u = find("accounts", "id", p.get("id"));
                if (u == null) throw new Refused("101", "no such user");
                return profile(u, me);
            }
            case "user/edit":
                for (String k : new String[]{"avatar", "nickname", "bio", "birthday"}) {
                    if (p.containsKey(k)) need(me).addProperty(k, p.get(k));
                }
                if (p.containsKey("gender")) need(me).addProperty("gender", Integer.parseInt(p.get("gender")));
                return profile(need(me), me);
            case "user/search": {
                String q = param(p, "username");
                List<JsonObject> hit = where("accounts", a -> q.equals(str(a, "number")) || q.equals(str(a, "username")) || q.equals(str(a, "nickname")));
                if (hit.isEmpty()) return JsonNull.INSTANCE;
                return profile(hit.get(0), need(me));
            }
            case "user/follow": {
                String to = param(p, "id");
                need(me);
                if (to.equals(myId) || find("accounts", "id", to) == null) throw new Refused("101", "cannot follow this user");
                if (follows(myId, to) != "1".equals(p.get("status"))) toggle("follows", "from", myId, "to", to);
                return profile(find("accounts", "id", to), me);
            }
            case "user/focus":
                return page(people(where("accounts", a -> follows(str(need(me), "id"), str(a, "id"))), myId), p);
            case "user/friends":
                return page(people(friends(str(need(me), "id")), myId), p);
            case "user/fans":
                return page(people(where("accounts", a -> follows(str(a, "id"), str(need(me), "id"))), myId), p);
            case "user/likes": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject like : where("likes", x -> true)) {
                    JsonObject v = find("videos", "video_id", str(like, "video_id"));
                    JsonObject u = find("accounts", "id", str(like, "user"));
                    if (v != null && u != null && str(v, "id").equals(str(need(me), "id"))) {
                        JsonObject o = person(u, follows(myId, str(u, "id")) ? "1" : "0");
                        o.addProperty("video_id", str(v, "video_id"));
                        o.addProperty("video_image", str(v, "video_image"));
                        o.addProperty("create_time", str(like, "create_time"));
                        l.add(0, o);
                    }
                }
                return page(l, p);
            }
            case "user/levels":
                need(me);
                return arr("levels");
            case "user/juniors":
                return page(people(where("accounts", a -> str(a, "pid").equals(str(need(me), "id"))
                        && (!p.containsKey("is_real") || str(a, "is_real").equals(p.get("is_real")))), myId), p);
            case "sms/send": {
                String code = String.format("%06d", random.nextInt(1000000));
                db.getAsJsonObject("sms_codes").addProperty(param(p, "mobile"), code);
                // No text message is sent here: the code is only printed to standard output and
                // stored in sms_codes, where smsCode reads it for tests.
                System.out.println("stand-in SMS to " + p.get("mobile") + " (" + p.get("event") + "): " + code);
                return obj("sent", true);
            }
            case "user/register": {
                String mobile = param(p, "mobile");
                checkCode(mobile, p.get("code"));
                String password = param(p, "password");
                JsonObject a = find("accounts", "mobile", mobile);
                if (a == null) {
                    String id = nextId("accounts", "id");
                    a = obj("id", id, "mobile", mobile, "username", mobile, "nickname", "user" + id, "avatar", "", "number",
                            String.valueOf(100000 + Integer.parseInt(id)), "bio", "", "birthday", "", "gender", 0,
                            "empirical_value", 0, "pid", "", "is_real", "0", "expert_name", null, "p_avatar", "",
                            "invitation_url", "", "shop_url", db.getAsJsonObject("config").get("shop_link_url"),
                            "balance", obj("money", "0", "day_money", "0"),
                            "energy", obj("user_energy", "0", "user_junior_energy", "0", "team_rich_energy", "0", "number", "0",
                                    "millionaire_energy", "0", "small_rich_energy", "0"),
                            "real", obj("need_check", true, "step", 1, "sms_need_check", true));
                    arr("accounts").add(a);
                }
                a.addProperty("password", password);
                return obj("id", str(a, "id"));
            }
            case "video/categories":
                return arr("categories");
            case "video/list": {
                // without id, the token's user's own works (WorkFragment("")); without either, every video
                String author = p.getOrDefault("id", myId);
                return page(videos(v -> author.isEmpty() || str(v, "id").equals(author), me), p);
            }
            case "video/cate": {
                String cate = p.getOrDefault("cate_id", "");
                return page(videos(v -> cate.isEmpty() || str(v, "cate_id").equals(cate), me), p);
            }
            case "video/like": {
                String vid = param(p, "video_id");
                need(me);
                if (find("videos", "video_id", vid) == null) throw new Refused("101", "no such video");
                toggle("likes", "user", myId, "video_id", vid);
                return video(find("videos", "video_id", vid), me);
            }
            case "comment/list": {
                String vid = param(p, "video_id");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : where("comments", c -> str(c, "video_id").equals(vid))) {
                    JsonObject o = c.deepCopy(), u = find("accounts", "id", str(c, "user"));
                    String cid = str(c, "comment_id");
                    o.addProperty("avatar", u == null ? "" : str(u, "avatar"));
                    o.addProperty("nickname", u == null ? "" : str(u, "nickname"));
                    o.addProperty("like_count", where("comment_likes", x -> str(x, "comment_id").equals(cid)).size());
                    o.addProperty("like_status", where("comment_likes", x -> str(x, "comment_id").equals(cid) && str(x, "user").equals(myId)).isEmpty() ? 0 : 1);
                    l.add(0, o);
                }
                return page(l, p);
            }
            case "comment/add": {
                need(me);
                String vid = param(p, "video_id"), content = param(p, "content");
                if (find("videos", "video_id", vid) == null) throw new Refused("101", "no such video");
                JsonObject c = obj("comment_id", nextId("comments", "comment_id"), "video_id", vid, "user", myId,
                        "reply_to", p.getOrDefault("comment_id", "0"), "comment_content", content);
                arr("comments").add(c);
                return c;
            }
            case "comment/like": {
                String cid = param(p, "comment_id");
                need(me);
                if (find("comments", "comment_id", cid) == null) throw new Refused("101", "no such comment");
                return obj("like_status", toggle("comment_likes", "user", myId, "comment_id", cid));
            }
            case "notice/list":
                need(me);
                return page(where("notices", n -> true), p);
            case "task/status": {
                JsonObject t = dayTask(need(me));
                return obj("status", 1, "tasktime", t.get("tasktime").getAsInt(), "time", t.get("time").getAsInt());
            }
            case "task/perform": {
                // time is the watch time still left, as the app reports it; it only counts down.
                JsonObject t = dayTask(need(me));
                t.addProperty("time", Math.max(0, Math.min(t.get("time").getAsInt(), Integer.parseInt(param(p, "time")))));
                return obj("complete", t.get("time").getAsInt() == 0);
            }
            case "task/mine": {
                String type = p.getOrDefault("type", "1");
                return page(where("my_tasks", t -> str(t, "user").equals(str(need(me), "id")) && str(t, "status").equals(type)), p);
            }
            case "task/exchange/list":
                need(me);
                return page(where("tasks", t -> true), p);
            case "task/exchange": {
                JsonObject task = find("tasks", "task_id", param(p, "task_id"));
                if (task == null) throw new Refused("101", "no such task");
                if (!"1".equals(str(need(me), "is_real"))) throw new Refused("105", "real-name check needed");
                JsonObject balance = need(me).getAsJsonObject("balance");
                double money = Double.parseDouble(str(balance, "money")), price = Double.parseDouble(str(task, "task_price"));
                if (money < price) throw new Refused("101", "not enough seeds");
                balance.addProperty("money", String.format("%.2f", money - price));
                JsonObject mine = task.deepCopy();
                mine.addProperty("user", myId);
                mine.addProperty("status", "1");
                arr("my_tasks").add(mine);
                arr("seed_list").add(obj("user", myId, "amount", "-" + str(task, "task_price"), "remark", "exchange task " + str(task, "task_id")));
                return mine;
            }
            case "wallet/info":
                return obj("balance", need(me).get("balance"), "energy", me.get("energy"));
            case "wallet/seeds":
                return page(where("seed_list", s -> str(s, "user").equals(str(need(me), "id"))), p);
            case "wallet/energy":
                return page(where("energy_list", s -> str(s, "user").equals(str(need(me), "id"))), p);
            case "app/config":
                return db.get("config");
            case "app/agreement":
                return obj("content", db.getAsJsonObject("agreements").get("user"));
            case "app/privacy":
                return obj("content", db.getAsJsonObject("agreements").get("privacy"));
            case "app/ad": {
                JsonObject ads = db.getAsJsonObject("ads");
                String scene = p.getOrDefault("scene", "");
                // a served ad counts as watched: the same user's next check of that scene answers no ad
                String seen = (me == null ? "imei:" + p.getOrDefault("imei", "") : myId) + "/" + scene;
                if (!ads.has(scene) || watchedAds.remove(seen)) return obj("has_ad", false);
                JsonObject ad = ads.getAsJsonObject(scene).deepCopy();
                if (ad.get("has_ad").getAsBoolean()) watchedAds.add(seen);
                // an apk this server hosts is named by its path: answer its full address
                if (str(ad, "apk_url").startsWith("/")) ad.addProperty("apk_url", url() + str(ad, "apk_url").substring(1));
                return ad;
            }
            case "app/update": {
                JsonObject u = db.getAsJsonObject("update").deepCopy();
                u.addProperty("updated", u.get("version_code").getAsInt() > Integer.parseInt(param(p, "version_code")));
                return u;
            }
            case "real/info": {
                JsonObject r = need(me).getAsJsonObject("real").deepCopy();
                r.add("price", db.get("real_price"));
                r.add("pay_type_arr", db.get("pay_types"));
                return r;
            }
            case "real/pay": {
                String type = param(p, "pay_type");
                need(me);
                if (find("pay_types", "id", type) == null) throw new Refused("101", "no such payment type");
                String no = "SI" + System.currentTimeMillis() + arr("orders").size();
                arr("orders").add(obj("order_no", no, "user", myId, "pay_type", type, "amount", db.get("real_price"), "paid", false));
                // The payment fields come back with an empty appid, partnerid and sign, and
                // prepayid is only this server's own order number, so a real payment SDK handed
                // them cannot start a payment.
                return obj("alipay_str", "out_trade_no=" + no + "&total_amount=" + db.get("real_price").getAsString(),
                        "appid", "", "partnerid", "", "prepayid", no, "package", "Sign=WXPay", "noncestr",
                        UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
            }
            case "real/sms":
                checkCode(param(p, "mobile"), p.get("code"));
                need(me).getAsJsonObject("real").addProperty("sms_need_check", false);
                return obj("checked", true);
            case "real/ocr":
                // wbappid and sign come back empty and the nonce is random, so a real
                // face-verification SDK given these values cannot open a session.
                return obj("orderNo", str(paidOrder(need(me)), "order_no"), "wbappid", "", "version", "1.0.0",
                        "nonce", UUID.randomUUID().toString().replace("-", ""), "userId", myId, "sign", "");
            case "real/face": {
                JsonObject order = paidOrder(need(me));
                order.addProperty("name", param(p, "name"));
                order.addProperty("idcard", param(p, "idcard"));
                return obj("faceId", UUID.randomUUID().toString(), "agreementNo", str(order, "order_no"), "wbappid", "",
                        "version", "1.0.0", "nonce", UUID.randomUUID().toString().replace("-", ""), "userId", myId, "sign", "");
            }
            case "real/done":
                if (!paidOrder(need(me)).has("idcard")) throw new Refused("101", "face check missing");
                // The face provider (a stand-in here) verifies no one, so the check is never passed.
                throw new Refused("101", "face verification not passed");
            default:
                throw new Refused("404", "no such call: " + path);
        }
    }

    private void checkCode(String mobile, String code) {
        JsonObject codes = db.getAsJsonObject("sms_codes");
        if (code == null || !codes.has(mobile) || !codes.get(mobile).getAsString().equals(code)) {
            throw new Refused("101", "wrong verification code");
        }
        codes.remove(mobile);
    }

    private JsonObject dayTask(JsonObject me) {
        if (!me.has("day_task")) me.add("day_task", obj("tasktime", db.get("day_task_seconds").getAsInt(), "time", db.get("day_task_seconds").getAsInt()));
        return me.getAsJsonObject("day_task");
    }
}
