// Stand-in for the app's backend server (https://prd.service.example, /a.gif of the log host, and the
// QR images of http://api.example and http://share-host.example, reached as the JVM's http proxy):
// a small in-memory HTTP server on 127.0.0.1, seeded from stubs/backend/seed.json. It routes on the
// path only, answers with the {code, message, data} envelope the beans read and computes every answer
// from the request and its own state. SMS codes it issues are printed on the console.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class BackendServer {

    // ---- seed / state types (field names are the seed file's keys) ----
    static class Seed { Config config; List<Cat> categories; List<Group> nine_groups; List<Session> seckill;
        List<Key> hot_keys; Map<String, List<Map<String, String>>> modules; List<User> users; List<Goods> goods; }
    static class Config { String min_withdraw, new_user_reward, pupil_reward; int page_size = 20; Version version; }
    static class Version { int version_code; String version_name, content; }
    static class Cat { String c_id, title; int app_id; List<Cat> subs = new ArrayList<>(); }
    static class Group { String id, title, max; }
    static class Session { String seckill_id, title; int hour; }
    static class Key { String id, keys, color; int hits; }
    static class Profit { int days_ago; String amount, kind; long at, cents; }
    static class Draw { String alipay, status; long cents, at; }
    static class Sms { String code, type; long at; }
    static class User { long id, teacher, created; int days_ago; String mobile, code, nice_name, sex = "0", icon, token;
        boolean rewarded; Map<String, String> taobao; List<Profit> profits = new ArrayList<>(); List<Draw> draws = new ArrayList<>(); }
    static class Goods { String id, title, cat, sub, raw, zk, coupon, start_fee, rate, reason, desc, shop, seckill;
        int sales, post_free, tmall, coupon_total, coupon_remain, coupon_age_h, coupon_days, stock, order; long couponStart, couponEnd; }
    static class Raw { final String type; final byte[] bytes; final int status;
        Raw(String type, byte[] bytes, int status) { this.type = type; this.bytes = bytes; this.status = status; } }
    static class Req { String method, path, base, token; Map<String, String> p = new HashMap<>(); Map<String, byte[]> files = new HashMap<>();
        Map<String, String> headers = new HashMap<>(); String get(String k) { String v = p.get(k); return v == null ? "" : v.trim(); } }

    private static final long DAY = 86_400_000L;
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private Seed seed;
    private final Map<String, Goods> goodsById = new LinkedHashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, Map<String, String>> pushKeys = new HashMap<>();
    private final List<Map<String, String>> events = new ArrayList<>();
    private final List<Map<String, String>> deviceLogs = new ArrayList<>();
    private final List<Req> received = new ArrayList<>();
    private final Map<String, Map<String, String>> shares = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextUserId;
    private HttpServer http;
    private ExecutorService pool;

    public static BackendServer start() {
        BackendServer s = new BackendServer();
        try {
            s.load();
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
        s.pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public synchronized String lastSmsCode(String mobile) { Sms s = sms.get(mobile); return s == null ? null : s.code; }

    /** Publishes a release, as the operators do: /config/getVersion answers with it from then on. */
    public synchronized void release(int versionCode, String versionName, String content) {
        Version v = new Version();
        v.version_code = versionCode;
        v.version_name = versionName;
        v.content = content;
        seed.config.version = v;
    }

    /** The latest release: {version_code, version_name, content}. */
    public synchronized Object[] latestRelease() { Version v = seed.config.version; return new Object[]{v.version_code, v.version_name, v.content}; }

    /** The parameters of each request the app sent to this path so far, oldest first (what reached the server). */
    public synchronized List<Map<String, String>> received(String path) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Req q : received) if (q.path.equals(path)) out.add(new HashMap<>(q.p));
        return out;
    }

    /** The device logs stored so far, oldest first: the headers each one came with, and the user. */
    public synchronized List<Map<String, String>> deviceLogs() { return new ArrayList<>(deviceLogs); }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start();
        System.out.println("Backend stand-in listening at " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- loading ----
    private void load() throws IOException {
        try (Reader r = new InputStreamReader(openSeed(), StandardCharsets.UTF_8)) { seed = gson.fromJson(r, Seed.class); }
        long now = now();
        int i = 0;
        for (Goods g : seed.goods) {
            g.order = i++;
            g.couponStart = now / 1000 - g.coupon_age_h * 3600L;
            g.couponEnd = g.couponStart + g.coupon_days * 86400L;
            goodsById.put(g.id, g);
        }
        for (User u : seed.users) {
            u.created = now - u.days_ago * DAY;
            for (Profit p : u.profits) { p.at = now - p.days_ago * DAY; p.cents = cents(p.amount); }
            nextUserId = Math.max(nextUserId, u.id);
        }
    }

    private static InputStream openSeed() throws IOException {
        String path = System.getProperty("backend.seed");
        if (path != null) return new FileInputStream(path);
        InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
        if (in != null) return in;
        return new FileInputStream(new File("stubs/backend/seed.json"));
    }

    // ---- HTTP plumbing ----
    private void handle(HttpExchange ex) throws IOException {
        Object out;
        int code;
        try {
            Req q = read(ex);
            synchronized (this) { received.add(q); out = route(q); }
            code = out instanceof Map && ((Map<?, ?>) out).get("code") instanceof Integer ? (Integer) ((Map<?, ?>) out).get("code") : 0;
            System.out.println("[backend] " + q.method + " " + q.path + " -> " + (out instanceof Raw ? ((Raw) out).status : "code " + code));
        } catch (RuntimeException e) {
            out = m("code", 500, "message", String.valueOf(e));
            e.printStackTrace();
        }
        Raw raw = out instanceof Raw ? (Raw) out : new Raw("application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8), 200);
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(raw.bytes); }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req q = new Req();
        q.method = ex.getRequestMethod();
        q.path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        q.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        ex.getRequestHeaders().forEach((k, v) -> q.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
        q.token = q.headers.getOrDefault("token", "");
        parseQuery(ex.getRequestURI().getRawQuery(), q.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = q.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) parseQuery(new String(body, StandardCharsets.UTF_8), q.p);
        else if (type.startsWith("multipart/form-data")) parseMultipart(body, type, q);
        return q;
    }

    private static void parseQuery(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String type, Req q) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) q.files.put(name.group(1), bytes);
            else q.p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    // ---- routing ----
    private Object route(Req q) {
        String path = q.path;
        if (path.startsWith("/img/")) return new Raw("image/png", png(path), 200);
        if (path.startsWith("/avatar/")) { byte[] b = files.get(path); return b == null ? notFound() : new Raw("image/jpeg", b, 200); }
        if (path.startsWith("/download/") && path.endsWith(".apk")) return new Raw("application/vnd.android.package-archive", apk(path), 200);
        if (path.startsWith("/item/")) return itemPage(q, path.substring(6));
        switch (path) {
            case "/config/getVersion": return version(q);
            case "/category/tab": return homeTabs();
            case "/category/getsubcategory": return ok(subs(q, q.get("c_id"), g -> true));
            case "/category/ninepointninenav": return nineNav();
            case "/category/ninepointninesubnav": return ok(subs(q, q.get("c_id"), this::isNine));
            case "/category/classification": return classification(q);
            case "/choiceness/index": return choicenessIndex(q);
            case "/choiceness/coupon": return goodsPage(q, filter(g -> inCat(g, q.get("c_id"))), q.get("sort"));
            case "/goods/list": return goodsPage(q, filter(g -> inCat(g, q.get("c_id"))
                    && (!"nine_point_nine".equals(q.get("scenario")) || isNine(g))), q.get("sort"));
            case "/ninepointnine/list": return goodsPage(q, filter(g -> isNine(g) && inCat(g, q.get("c_id"))), q.get("sort"));
            case "/ninepointnine/index": return nineIndex(q);
            case "/ninepointnine/activitylist": return activityList(q);
            case "/coupon/index": return todayCoupons(q);
            case "/seckill/tab": return seckillTab();
            case "/seckill/list": return seckillList(q);
            case "/search/keys": return hotKeys();
            case "/search/index": return search(q);
            case "/detail/index": return detail(q);
            case "/detail/recommend": return recommend(q);
            case "/index/checkmobile": return checkMobile(q);
            case "/index/mobileVerify": return sendCode(q);
            case "/index/checkcode": return checkCode(q);
            case "/index/mobilelogin": return login(q);
            case "/index/register": return register(q);
            case "/index/getpupil": return inviter(q);
            case "/index/devicelog": return deviceLog(q);
            case "/push/key/update": return pushKey(q);
            case "/a.gif": return event(q);
            case "/share/tpwdCreate": return taoToken(q);
            case "/share/shareEwm": return goodsQr(q);
            case "/share/shareRegister": return registerQr(q);
            case "/activity/newUser": User v = user(q); return ok(m("status", v == null || !v.rewarded));
            default: return userRoute(q);
        }
    }

    /** Endpoints that need the user named by the token header. */
    private Object userRoute(Req q) {
        String path = q.path;
        boolean known = path.startsWith("/user/") || path.equals("/draw/withdraw") || path.equals("/activity/newUserReward");
        if (!known) return new Raw("application/json; charset=utf-8",
                gson.toJson(m("code", 404, "message", "no such endpoint: " + path)).getBytes(StandardCharsets.UTF_8), 404);
        User u = user(q);
        if (u == null) return fail(-301, "登录已过期，请重新登录");
        switch (path) {
            case "/user/edit": return editUser(q, u);
            case "/user/editIcon": return editIcon(q, u);
            case "/user/binding": return bindTaobao(q, u);
            case "/user/pupilList": return fans(q, u);
            case "/user/withdrawCash": return withdrawRecords(q, u);
            case "/user/userProfit": return profit(u);
            case "/draw/withdraw": return withdraw(q, u);
            case "/activity/newUserReward": return newUserReward(u);
            default: return fail(404, "no such endpoint: " + path);
        }
    }

    // ---- categories ----
    private Object homeTabs() {
        List<Object> tabs = new ArrayList<>();
        tabs.add(m("c_id", "0", "title", "精选"));
        for (Cat c : seed.categories) tabs.add(m("c_id", c.c_id, "title", c.title));
        return ok(tabs);
    }

    private Object nineNav() {
        List<Object> tabs = new ArrayList<>();
        tabs.add(m("c_id", "0", "title", "精选", "app_id", 1));
        for (Cat c : seed.categories) if (seed.goods.stream().anyMatch(g -> isNine(g) && inCat(g, c.c_id)))
            tabs.add(m("c_id", c.c_id, "title", c.title, "app_id", c.app_id));
        return ok(tabs);
    }

    /** Sub-categories of a category (by id or title) that hold at least one goods passing the test. */
    private Object subs(Req q, String cid, Predicate<Goods> test) {
        List<Object> out = new ArrayList<>();
        for (Cat c : seed.categories) if (c.c_id.equals(cid) || c.title.equals(cid))
            for (Cat s : c.subs) if (seed.goods.stream().anyMatch(g -> test.test(g) && s.c_id.equals(g.sub)))
                out.add(m("c_id", s.c_id, "title", s.title, "pic", q.base + "/img/cat_" + s.c_id + ".png"));
        return out;
    }

    private Object classification(Req q) {
        List<Object> out = new ArrayList<>();
        for (Cat c : seed.categories) {
            List<Object> children = new ArrayList<>();
            for (Cat s : c.subs) children.add(m("c_id", s.c_id, "pid", c.c_id, "title", s.title, "pic", q.base + "/img/cat_" + s.c_id + ".png"));
            out.add(m("c_id", c.c_id, "title", c.title, "children", children));
        }
        return ok(out);
    }

    private String catTitle(String id) {
        for (Cat c : seed.categories) {
            if (c.c_id.equals(id)) return c.title;
            for (Cat s : c.subs) if (s.c_id.equals(id)) return s.title;
        }
        return "";
    }

    // ---- goods lists ----
    private boolean inCat(Goods g, String cid) {
        return cid.isEmpty() || cid.equals("0") || cid.equals(g.cat) || cid.equals(g.sub)
                || cid.equals(catTitle(g.cat)) || cid.equals(catTitle(g.sub));
    }

    private boolean isNine(Goods g) { return buy(g) <= 990; }

    private List<Goods> filter(Predicate<Goods> p) { return seed.goods.stream().filter(p).collect(Collectors.toList()); }

    private Object goodsPage(Req q, List<Goods> list, String sort) {
        list.sort(sorter(sort));
        return goodsData(q, page(list, intOf(q.get("page"), 1), intOf(q.get("pageSize"), seed.config.page_size)), list.size(), null);
    }

    private Object goodsData(Req q, List<Goods> page, int total, Session session) {
        List<Object> items = new ArrayList<>();
        for (Goods g : page) items.add(goodsJson(q, g, session));
        return ok(m("count", total, "coupon_list", items));
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        if (page < 1) page = 1;
        if (size < 1) size = 20;
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** The names AppNavigator.getSortName sends; "default" (or none) keeps the seed order. */
    private static Comparator<Goods> sorter(String sort) {
        switch (sort == null ? "" : sort) {
            case "sales": return Comparator.comparingInt((Goods g) -> g.sales).reversed();
            case "new": return Comparator.comparingLong((Goods g) -> g.couponStart).reversed();
            case "price_desc": return Comparator.comparingLong(BackendServer::buy).reversed();
            case "price_asc": return Comparator.comparingLong(BackendServer::buy);
            default: return Comparator.comparingInt(g -> g.order);
        }
    }

    private Object nineIndex(Req q) {
        List<Object> out = new ArrayList<>();
        for (Group gr : seed.nine_groups) {
            List<Goods> list = groupGoods(gr);
            List<Object> items = new ArrayList<>();
            for (Goods g : page(list, 1, 6)) items.add(goodsJson(q, g, null));
            out.add(m("id", gr.id, "title", gr.title, "count", list.size(), "coupon_list", items));
        }
        return ok(out);
    }

    private List<Goods> groupGoods(Group gr) {
        List<Goods> list = filter(g -> buy(g) <= cents(gr.max));
        list.sort(Comparator.comparingInt((Goods g) -> g.sales).reversed());
        return list;
    }

    private Object activityList(Req q) {
        for (Group gr : seed.nine_groups) if (gr.id.equals(q.get("id"))) {
            List<Goods> list = groupGoods(gr);
            return goodsData(q, page(list, intOf(q.get("page"), 1), intOf(q.get("pageSize"), 20)), list.size(), null);
        }
        return fail(1, "活动不存在");
    }

    private Object todayCoupons(Req q) {
        long since = now() / 1000 - 86400;
        List<Goods> list = filter(g -> hasTicket(g) && g.couponStart >= since);
        list.sort(Comparator.comparingLong((Goods g) -> g.couponStart).reversed());
        return goodsData(q, page(list, intOf(q.get("page"), 1), intOf(q.get("pageSize"), 20)), list.size(), null);
    }

    private int currentSession() {
        int hour = LocalTime.now().getHour(), cur = -1;
        for (int i = 0; i < seed.seckill.size(); i++) if (seed.seckill.get(i).hour <= hour) cur = i;
        return cur;
    }

    private Object seckillTab() {
        List<Object> out = new ArrayList<>();
        int cur = currentSession();
        for (int i = 0; i < seed.seckill.size(); i++) {
            Session s = seed.seckill.get(i);
            out.add(m("seckill_id", s.seckill_id, "title", s.title,
                    "subtitle", i < cur ? "已开抢" : i == cur ? "抢购中" : "即将开始", "is_current", i == cur ? 1 : 0));
        }
        return ok(out);
    }

    private Object seckillList(Req q) {
        for (Session s : seed.seckill) if (s.seckill_id.equals(q.get("seckill_id"))) {
            List<Goods> list = filter(g -> s.seckill_id.equals(g.seckill));
            return goodsData(q, page(list, intOf(q.get("page"), 1), intOf(q.get("pageSize"), 20)), list.size(), s);
        }
        return fail(1, "场次不存在");
    }

    // ---- search ----
    private Object hotKeys() {
        List<Key> keys = new ArrayList<>(seed.hot_keys);
        keys.sort(Comparator.comparingInt((Key k) -> k.hits).reversed());
        List<Object> out = new ArrayList<>();
        for (Key k : keys) out.add(m("id", k.id, "keys", k.keys, "color", k.color));
        return ok(out);
    }

    private Object search(Req q) {
        String word = q.get("keys");
        for (Key k : seed.hot_keys) if (k.id.equals(q.get("id")) || k.keys.equals(word)) {
            if (word.isEmpty()) word = k.keys;
            k.hits++;
        }
        String w = word.toLowerCase(Locale.ROOT);
        List<Goods> list = w.isEmpty() ? new ArrayList<>() : filter(g -> g.title.toLowerCase(Locale.ROOT).contains(w)
                || g.desc.contains(w) || g.shop.contains(w) || catTitle(g.cat).contains(w) || catTitle(g.sub).contains(w));
        list.sort(sorter(q.get("sort")));
        return goodsData(q, page(list, intOf(q.get("page"), 1), seed.config.page_size), list.size(), null);
    }

    // ---- goods ----
    private static long buy(Goods g) { return cents(g.zk) - cents(g.coupon); }

    private static long commission(Goods g) { return Math.round(buy(g) * Double.parseDouble(g.rate)); }

    private static boolean hasTicket(Goods g) { return cents(g.coupon) > 0; }

    private Map<String, Object> goodsJson(Req q, Goods g, Session session) {
        return m("num_iid", g.id, "title", g.title, "url", "https://item.taobao.com/item.htm?id=" + g.id,
                "thumbnail_pic", q.base + "/img/goods_" + g.id + ".png", "detail_url", q.base + "/item/" + g.id,
                "month_sales", g.sales, "post_free", g.post_free, "platform_id", g.tmall, "total_num", g.stock,
                "buy_type", session == null || session.hour <= LocalTime.now().getHour() ? 1 : 0,
                "raw_price", yuan(cents(g.raw)), "zk_price", yuan(cents(g.zk)), "buy_price", yuan(buy(g)),
                "commission", yuan(commission(g)), "first_recommend", g.reason, "description", g.desc,
                "seckill_time", session == null ? "" : session.title, "ticket", ticket(g));
    }

    private Map<String, Object> ticket(Goods g) {
        if (!hasTicket(g)) return null;
        return m("coupon_price", yuan(cents(g.coupon)), "coupon_final_price", yuan(buy(g)), "start_fee", yuan(cents(g.start_fee)),
                "ticket_id", "T" + g.id, "coupon_start_time", g.couponStart, "coupon_end_time", g.couponEnd,
                "coupon_total_count", g.coupon_total, "coupon_remain_count", g.coupon_remain,
                "ticket_url", "https://uland.taobao.com/coupon/edetail?itemId=" + g.id + "&activityId=T" + g.id);
    }

    private Object detail(Req q) {
        Goods g = goodsById.get(q.get("num_iid"));
        if (g == null) return fail(1, "商品不存在");
        Map<String, Object> d = goodsJson(q, g, null);
        List<String> small = new ArrayList<>(), desc = new ArrayList<>();
        for (int i = 1; i <= 3; i++) small.add(q.base + "/img/goods_" + g.id + "_" + i + ".png");
        for (int i = 1; i <= 4; i++) desc.add(q.base + "/img/desc_" + g.id + "_" + i + ".png");
        d.put("month_sales", String.valueOf(g.sales));
        d.put("share_title", g.title + " 券后" + yuan(buy(g)) + "元");
        d.put("user_type", String.valueOf(g.tmall));
        d.put("share_url", q.base + "/item/" + g.id);
        d.put("volume", String.valueOf(g.sales));
        d.put("free_shipment", String.valueOf(g.post_free));
        d.put("small_images", small);
        d.put("desc_pics", desc);
        long shopId = Math.abs((long) g.shop.hashCode());
        if (!g.shop.isEmpty()) d.put("shop", m("pict_url", q.base + "/img/shop_" + shopId + ".png", "nick", g.shop,
                "shop_url", "https://shop" + shopId + ".taobao.com", "user_id", shopId));
        return ok(d);
    }

    private Object recommend(Req q) {
        Goods self = goodsById.get(q.get("num_iid"));
        List<Goods> list = self == null ? new ArrayList<>() : filter(g -> g != self && g.cat.equals(self.cat));
        list.sort(Comparator.comparingInt((Goods g) -> g.sales).reversed());
        return goodsData(q, page(list, 1, 10), list.size(), null);
    }

    private Object itemPage(Req q, String id) {
        Goods g = goodsById.get(id);
        if (g == null) return notFound();
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(g.title)
                .append("</title></head><body><h3>").append(g.title).append("</h3><p>").append(yuan(buy(g))).append("</p>");
        for (int i = 1; i <= 4; i++) html.append("<img src=\"/img/desc_").append(g.id).append('_').append(i).append(".png\"><br>");
        return new Raw("text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), 200);
    }

    private Object choicenessIndex(Req q) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : q.get("module_key").split(",")) {
            List<Map<String, String>> items = seed.modules.get(key.trim());
            if (items == null) continue;
            List<Object> out = new ArrayList<>();
            for (Map<String, String> it : items) {
                Map<String, Object> e = new LinkedHashMap<>(it);
                e.put("pic", q.base + it.get("pic"));
                if (it.get("url").startsWith("/")) e.put("url", q.base + it.get("url"));
                out.add(e);
            }
            data.put(key.trim(), out);
        }
        return ok(data);
    }

    // ---- users, codes, login ----
    private User user(Req q) {
        if (q.token.isEmpty()) return null;
        for (User u : seed.users) if (q.token.equals(u.token)) return u;
        return null;
    }

    private User byMobile(String mobile) {
        for (User u : seed.users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private User byId(String id) {
        for (User u : seed.users) if (String.valueOf(u.id).equals(id)) return u;
        return null;
    }

    private Map<String, Object> loginJson(Req q, User u) {
        return m("id", String.valueOf(u.id), "token", u.token, "code", u.code, "nice_name", u.nice_name,
                "icon", u.icon != null ? q.base + u.icon : q.base + "/img/avatar_" + u.id + ".png", "sex", u.sex, "mobile", u.mobile);
    }

    private Object checkMobile(Req q) {
        if (!MOBILE.matcher(q.get("mobile")).matches()) return fail(1, "手机号格式错误");
        return ok(m("status", byMobile(q.get("mobile")) != null));
    }

    private Object sendCode(Req q) {
        String mobile = q.get("mobile"), type = q.get("type");
        if (!MOBILE.matcher(mobile).matches()) return fail(1, "手机号格式错误");
        if (!type.equals("auth") && !type.equals("withdraw")) return fail(1, "验证码类型错误");
        if (type.equals("withdraw") && byMobile(mobile) == null) return fail(1, "手机号未注册");
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1_000_000));
        s.type = type;
        s.at = now();
        sms.put(mobile, s);
        System.out.println("[backend] SMS to " + mobile + " (" + type + "): code " + s.code);
        return m("code", 0, "message", "验证码已发送", "data", m("mobile", mobile));
    }

    private boolean codeOk(String mobile, String code, String type) {
        Sms s = sms.get(mobile);
        return s != null && s.type.equals(type) && s.code.equals(code) && now() - s.at < 10 * 60_000L;
    }

    private Object checkCode(Req q) {
        return codeOk(q.get("mobile"), q.get("code"), "auth") ? ok(m()) : fail(1, "验证码错误");
    }

    private Object login(Req q) {
        User u = byMobile(q.get("mobile"));
        if (u == null) return fail(-30, "手机号未注册");
        if (!codeOk(u.mobile, q.get("code"), "auth")) return fail(1, "验证码错误");
        sms.remove(u.mobile);
        u.token = newToken();
        return ok(loginJson(q, u));
    }

    private Object register(Req q) {
        String mobile = q.get("mobile");
        if (!MOBILE.matcher(mobile).matches()) return fail(1, "手机号格式错误");
        if (byMobile(mobile) != null) return fail(1, "手机号已注册");
        if (!codeOk(mobile, q.get("code"), "auth")) return fail(1, "验证码错误");
        User teacher = null;
        for (User t : seed.users) if (String.valueOf(t.id).equals(q.get("teacherid"))) teacher = t;
        if (teacher == null) return fail(1, "邀请人不存在");
        sms.remove(mobile);
        User u = new User();
        u.id = ++nextUserId;
        u.mobile = mobile;
        u.teacher = teacher.id;
        u.created = now();
        u.nice_name = "用户" + mobile.substring(7);
        u.code = "QS" + Long.toString(1_679_616 + u.id * 7919, 36).toUpperCase(Locale.ROOT);
        u.token = newToken();
        seed.users.add(u);
        addProfit(teacher, cents(seed.config.pupil_reward), "pupil");
        return ok(loginJson(q, u));
    }

    private Object inviter(Req q) {
        String code = q.get("code");
        for (User u : seed.users) if (code.equalsIgnoreCase(u.code) || code.equals(u.mobile))
            return ok(m("id", String.valueOf(u.id), "nice_name", u.nice_name, "icon", loginJson(q, u).get("icon")));
        return fail(1, "邀请码不存在");
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    // ---- user endpoints ----
    private Object editUser(Req q, User u) {
        String name = q.p.get("nice_name"), sex = q.p.get("sex");
        if (name == null && sex == null) return fail(1, "没有要修改的内容");
        if (name != null && name.trim().isEmpty()) return fail(1, "昵称不能为空");
        if (sex != null && !sex.matches("[012]")) return fail(1, "性别错误");
        if (name != null) u.nice_name = name.trim();
        if (sex != null) u.sex = sex;
        return ok(loginJson(q, u));
    }

    private Object editIcon(Req q, User u) {
        byte[] img = q.files.get("uploadFile");
        if (img == null || img.length == 0) return fail(1, "没有收到头像");
        String path = "/avatar/" + u.id + "_" + (files.size() + 1) + ".jpg";
        files.put(path, img);
        u.icon = path;
        return ok(loginJson(q, u));
    }

    private Object bindTaobao(Req q, User u) {
        if (q.get("access_id").isEmpty() || q.get("access_token").isEmpty()) return fail(1, "淘宝授权信息不完整");
        u.taobao = new LinkedHashMap<>();
        u.taobao.put("type", q.get("type"));
        u.taobao.put("access_id", q.get("access_id"));
        return m("code", 0, "message", "绑定成功", "data", Collections.singletonList(u.taobao));
    }

    private Object fans(Req q, User u) {
        List<User> list = seed.users.stream().filter(f -> f.teacher == u.id)
                .sorted(Comparator.comparingLong((User f) -> f.created).reversed()).collect(Collectors.toList());
        List<Object> out = new ArrayList<>();
        for (User f : page(list, intOf(q.get("page"), 1), intOf(q.get("pageSize"), 20)))
            out.add(m("id", String.valueOf(f.id), "nice_name", f.nice_name, "icon", loginJson(q, f).get("icon"),
                    "mobile", f.mobile.substring(0, 3) + "****" + f.mobile.substring(7), "created", date(f.created)));
        return ok(out);
    }

    private static long sum(User u, long from, long to, String kind) {
        return u.profits.stream().filter(p -> p.at >= from && p.at < to && (kind == null || kind.equals(p.kind))).mapToLong(p -> p.cents).sum();
    }

    private static long count(User u, long from, long to) {
        return u.profits.stream().filter(p -> p.at >= from && p.at < to && "order".equals(p.kind)).count();
    }

    private long balance(User u) {
        return sum(u, 0, Long.MAX_VALUE, null) - u.draws.stream().mapToLong(d -> d.cents).sum();
    }

    private Object profit(User u) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        long t0 = today.atStartOfDay(zone).toInstant().toEpochMilli(), y0 = today.minusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
        long m0 = today.withDayOfMonth(1).atStartOfDay(zone).toInstant().toEpochMilli();
        long lm0 = today.withDayOfMonth(1).minusMonths(1).atStartOfDay(zone).toInstant().toEpochMilli(), end = Long.MAX_VALUE;
        long pupilsToday = seed.users.stream().filter(f -> f.teacher == u.id && f.created >= t0).count();
        long pupilsYesterday = seed.users.stream().filter(f -> f.teacher == u.id && f.created >= y0 && f.created < t0).count();
        return ok(m("balance", yuan(balance(u)), "total_balance", yuan(sum(u, 0, end, null)),
                "month_profit_balance", yuan(sum(u, m0, end, null)), "last_month_profit_balance", yuan(sum(u, lm0, m0, null)),
                "today_profit_balance", yuan(sum(u, t0, end, null)), "today_count_orders", String.valueOf(count(u, t0, end)),
                "today_count_pupils", String.valueOf(pupilsToday), "yesterday_profit_balance", yuan(sum(u, y0, t0, null)),
                "yesterday_count_orders", String.valueOf(count(u, y0, t0)), "yesterday_count_pupils", String.valueOf(pupilsYesterday),
                "min_withdraw", seed.config.min_withdraw));
    }

    private Object withdraw(Req q, User u) {
        if (q.get("Alipay").isEmpty()) return fail(1, "请填写支付宝账号");
        long amount;
        try { amount = cents(q.get("amount")); } catch (NumberFormatException e) { return fail(1, "提现金额错误"); }
        if (amount <= 0) return fail(1, "提现金额错误");
        if (amount < cents(seed.config.min_withdraw)) return fail(1, "最低提现" + seed.config.min_withdraw + "元");
        if (amount > balance(u)) return fail(1, "余额不足");
        if (!codeOk(u.mobile, q.get("msg_code"), "withdraw")) return fail(1, "验证码错误");
        sms.remove(u.mobile);
        Draw d = new Draw();
        d.alipay = q.get("Alipay");
        d.cents = amount;
        d.at = now();
        d.status = "审核中";
        u.draws.add(d);
        return m("code", 0, "message", "提现申请已提交", "data", m("amount", yuan(amount), "balance", yuan(balance(u))));
    }

    private Object withdrawRecords(Req q, User u) {
        List<Draw> list = new ArrayList<>(u.draws);
        Collections.reverse(list);
        List<Object> out = new ArrayList<>();
        for (Draw d : page(list, intOf(q.get("page"), 1), intOf(q.get("pageSize"), 20)))
            out.add(m("alipay", d.alipay, "created", date(d.at), "status", d.status, "amount", yuan(d.cents)));
        return ok(out);
    }

    private Object newUserReward(User u) {
        if (u.rewarded) return fail(1, "新人奖励已领取");
        u.rewarded = true;
        addProfit(u, cents(seed.config.new_user_reward), "reward");
        return ok(m("amount", seed.config.new_user_reward));
    }

    private static void addProfit(User u, long cents, String kind) {
        Profit p = new Profit();
        p.at = now();
        p.cents = cents;
        p.kind = kind;
        u.profits.add(p);
    }

    // ---- share, push, logs, version ----
    private Object taoToken(Req q) {
        if (q.get("title").isEmpty() || q.get("url").isEmpty()) return fail(1, "商品信息不完整");
        String token = shortHash(q.get("url") + "|" + q.get("detail_url") + "|" + q.get("user_id"));
        String model = "￥" + token + "￥";
        StringBuilder txt = new StringBuilder(q.get("title")).append('\n');
        if (!q.get("coupon_price").isEmpty()) txt.append("【优惠券】").append(q.get("coupon_price")).append("元\n");
        txt.append("【券后价】").append(q.get("buy_price")).append("元\n复制这条信息").append(model).append("，打开手机淘宝即可领券购买");
        shares.put(token, new HashMap<>(q.p));
        return ok(m("model", model, "model_txt", txt.toString()));
    }

    /** The QR of a goods share: the goods' page with the sharing user's id. */
    private Object goodsQr(Req q) {
        Goods g = goodsById.get(q.get("num_iid"));
        User u = byId(q.get("id"));
        return g == null || u == null ? notFound() : qr(q, baseUrl() + "/item/" + g.id + "?user_id=" + u.id);
    }

    /** The QR of an invitation: the registration page with the user's invitation code, as the invitation share's titleUrl. */
    private Object registerQr(Req q) {
        User u = byId(q.get("id"));
        return u == null || !u.code.equals(q.get("code")) ? notFound()
                : qr(q, "https://prd.service.example/h5/register.html?teacher_code=" + u.code);
    }

    /** A PNG of the asked width and height holding a QR code of the link. */
    private static Raw qr(Req q, String link) {
        try {
            int w = intOf(q.get("width"), 150), h = intOf(q.get("height"), 150);
            BitMatrix bits = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, w, h);
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, bits.get(x, y) ? 0 : 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Raw("image/png", out.toByteArray(), 200);
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String shortHash(String s) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            String abc = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < 11; i++) out.append(abc.charAt((h[i] & 0xff) % abc.length()));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Object pushKey(Req q) {
        if (q.get("device").isEmpty() || q.get("key").isEmpty()) return fail(1, "参数不完整");
        pushKeys.computeIfAbsent(q.get("device"), k -> new HashMap<>()).put(q.get("type"), q.get("key"));
        return ok(m("device", q.get("device"), "keys", pushKeys.get(q.get("device")).size()));
    }

    private Object event(Req q) {
        events.add(new HashMap<>(q.p));
        return m("code", 0, "message", "ok", "data", m("count", events.size()));
    }

    private Object deviceLog(Req q) {
        Map<String, String> log = new LinkedHashMap<>();
        for (String h : new String[]{"device", "android-id", "mobile-brand", "mobile-model", "os-version", "version", "channel"})
            log.put(h, q.headers.getOrDefault(h, ""));
        User u = user(q);
        log.put("user", u == null ? "" : String.valueOf(u.id));
        deviceLogs.add(log);
        return ok(m("id", deviceLogs.size()));
    }

    private Object version(Req q) {
        Version v = seed.config.version;
        return ok(m("version_code", v.version_code, "version_name", v.version_name, "content", v.content,
                "url", q.base + "/download/app-" + v.version_name + ".apk"));
    }

    // ---- generated files ----
    private final Map<String, byte[]> pngCache = new HashMap<>();

    /** A placeholder picture: a checker of two shades of a colour picked from the file name. */
    private byte[] png(String path) {
        return pngCache.computeIfAbsent(path, p -> {
            boolean wide = p.startsWith("/img/banner") || p.startsWith("/img/timeline");
            int w = wide ? 720 : 300, h = 300;
            int[] palette = {0xFF6F61, 0xFFB347, 0x77DD77, 0x61A8FF, 0xB28DFF, 0xFF8FB1};
            int rgb = palette[Math.floorMod(p.hashCode(), palette.length)];
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int c = ((x / 30 + y / 30) % 2 == 0) ? rgb : (rgb >> 1) & 0x7F7F7F | 0x808080;
                    raw.write(c >> 16); raw.write(c >> 8 & 0xFF); raw.write(c & 0xFF);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
            byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        });
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }

    /** A placeholder package: a zip of a few KB naming the version it was asked for. */
    private byte[] apk(String path) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.setLevel(Deflater.NO_COMPRESSION);
            zip.putNextEntry(new ZipEntry("assets/placeholder.txt"));
            StringBuilder s = new StringBuilder("placeholder package " + path + "\n");
            while (s.length() < 4096) s.append("backend stand-in placeholder\n");
            zip.write(s.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    // ---- small helpers ----
    private static Raw notFound() { return new Raw("text/plain", "not found".getBytes(StandardCharsets.UTF_8), 404); }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static Map<String, Object> ok(Object data) { return m("code", 0, "message", "ok", "data", data); }

    private static Map<String, Object> fail(int code, String message) { return m("code", code, "message", message); }

    private static long cents(String yuan) {
        return yuan == null || yuan.trim().isEmpty() ? 0 : Math.round(Double.parseDouble(yuan.trim()) * 100);
    }

    private static String yuan(long cents) { return String.format(Locale.ROOT, "%.2f", cents / 100.0); }

    private static int intOf(String s, int dflt) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    /** Wall-clock time read through java.time, which Robolectric's sandbox leaves real. */
    private static long now() { return Instant.now().toEpochMilli(); }

    private static String date(long at) { return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(at)); }
}
