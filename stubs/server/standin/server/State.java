// Stand-in for the app's server (not served here): its data, in memory, seeded from stubs/data.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * Accounts, SMS codes, talks and orders, plus the raw seed files and a place for each route area's
 * own collections ({@link #store}). Routes run one at a time while holding this object's lock, so a
 * route may use its collections freely; code outside routes (tests) goes through the synchronized
 * methods or synchronizes on the state.
 */
public class State {
    private final Path dataDir;
    private final Map<String, JsonElement> seeds = new HashMap<>();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Talk> talks = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Object> stores = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 1001;
    private long nextId = 1;

    State(Path dataDir) {
        this.dataDir = dataDir;
        for (JsonElement e : seed("lawyers").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Account a = new Account();
            a.user_id = o.get("user_id").getAsLong();
            a.mobile = o.get("mobile").getAsString();
            a.password = o.get("password").getAsString();
            a.is_lawyer = 1;
            a.username = o.get("law_name").getAsString();
            a.law_name = a.username;
            a.head_pic = o.get("head_pic").getAsString();
            a.email = o.get("email").getAsString();
            a.address = o.get("city").getAsString();
            a.city = a.address;
            a.law_status = o.get("law_status").getAsInt();
            a.company = o.get("company").getAsString();
            a.work_time = o.get("work_time").getAsInt();
            for (JsonElement g : o.get("good_at").getAsJsonArray()) a.good_at.add(g.getAsLong());
            a.personal_desc = o.get("personal_desc").getAsString();
            a.introduction = o.get("introduction").getAsString();
            a.post = o.get("post").getAsString();
            a.lawyer_activation_android = o.get("lawyer_activation_android").getAsInt();
            a.lawyer_members_android = o.get("lawyer_members_android").getAsInt();
            a.create_time = now();
            a.im_username = "x_" + a.user_id;
            a.token = newToken();
            accounts.put(a.user_id, a);
            nextUserId = Math.max(nextUserId, a.user_id + 1);
        }
    }

    /** epoch seconds */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** a fresh id for anything an area stores (questions, reviews, ...) */
    public synchronized long nextId() {
        return nextId++;
    }

    // ---- seed files ----

    /** a copy of stubs/data/NAME.json */
    public synchronized JsonElement seed(String name) {
        JsonElement e = seeds.get(name);
        if (e == null) {
            Path p = dataDir.resolve(name + ".json");
            try {
                e = JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
            } catch (IOException ex) {
                throw new IllegalStateException("seed file missing: " + p, ex);
            }
            seeds.put(name, e);
        }
        return e.deepCopy();
    }

    /** an element of a seed array (e.g. seed "packages", member "vip") whose key has that id, or null */
    public JsonObject seedItem(JsonArray array, String key, long id) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsLong() == id) return o;
        }
        return null;
    }

    /** an area's own collection, made by init on first use, e.g. store("questions", ArrayList::new) */
    @SuppressWarnings("unchecked")
    public synchronized <T> T store(String key, Supplier<T> init) {
        return (T) stores.computeIfAbsent(key, k -> init.get());
    }

    // ---- accounts ----

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    public synchronized List<Account> lawyers() {
        List<Account> l = new ArrayList<>();
        for (Account a : accounts.values()) if (a.is_lawyer == 1) l.add(a);
        return l;
    }

    public synchronized Account account(long userId) {
        return accounts.get(userId);
    }

    public synchronized Account accountByMobile(String mobile) {
        for (Account a : accounts.values()) if (a.mobile.equals(mobile)) return a;
        return null;
    }

    public synchronized Account accountByToken(String token) {
        for (Account a : accounts.values()) if (token.equals(a.token)) return a;
        return null;
    }

    public synchronized Account accountByOpenid(String openid) {
        for (Account a : accounts.values()) if (openid.equals(a.openid)) return a;
        return null;
    }

    /** a new user account (is_lawyer 0) with its token and im name */
    public synchronized Account newAccount(String mobile, String password) {
        Account a = new Account();
        a.user_id = nextUserId++;
        a.mobile = mobile;
        a.password = password;
        a.im_username = "x_" + a.user_id;
        a.username = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        a.head_pic = "/static/avatar/" + a.user_id + ".png";
        a.create_time = now();
        a.token = newToken();
        accounts.put(a.user_id, a);
        return a;
    }

    private String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- SMS ----

    /** makes a new code for the mobile and prints "SMS <mobile> <code>" */
    public synchronized String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("SMS " + mobile + " " + code);
        return code;
    }

    /** the last code sent to the mobile and not used yet, or null */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** checks and uses up the mobile's code; a wrong or missing code gives 201 */
    public synchronized void useSms(String mobile, String code) {
        String c = smsCodes.get(mobile);
        if (c == null || code == null || !c.equals(code.trim())) throw new ApiError(201, "验证码错误");
        smsCodes.remove(mobile);
    }

    // ---- talks ----

    public synchronized Talk talk(String talkId) {
        return talks.get(talkId);
    }

    /** the talk between a user and a lawyer, or null */
    public synchronized Talk talk(long userId, long lawyerId) {
        for (Talk t : talks.values()) if (t.user_id == userId && t.lawyer_id == lawyerId) return t;
        return null;
    }

    /** the talk between a user and a lawyer, made when there is none */
    public synchronized Talk openTalk(long userId, long lawyerId) {
        Talk t = talk(userId, lawyerId);
        if (t == null) {
            t = new Talk();
            t.talk_id = String.valueOf(nextId());
            t.user_id = userId;
            t.lawyer_id = lawyerId;
            t.create_time = now();
            talks.put(t.talk_id, t);
        }
        return t;
    }

    public synchronized List<Talk> talks() {
        return new ArrayList<>(talks.values());
    }

    // ---- orders ----

    synchronized Order newOrder(int body, String channel, long userId, Map<String, String> fields) {
        Order o = new Order();
        o.id = nextId();
        o.order_no = String.format("%d%06d", now(), o.id);
        o.order_id = String.valueOf(o.id);
        o.body = body;
        o.channel = channel;
        o.user_id = userId;
        o.fields.putAll(fields);
        o.create_time = now();
        orders.put(o.order_no, o);
        return o;
    }

    /** the order with that order number (out_trade_no), or null */
    public synchronized Order order(String orderNo) {
        return orders.get(orderNo);
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    /** the seed directory: -Dstandin.data, else stubs/data under the working or project directory */
    static Path findDataDir() {
        String prop = System.getProperty("standin.data");
        if (prop != null) return Paths.get(prop);
        Path p = Paths.get("stubs", "data").toAbsolutePath();
        if (Files.isDirectory(p)) return p;
        try {
            Path d = Paths.get(State.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; d != null; d = d.getParent()) {
                if (Files.isDirectory(d.resolve("stubs").resolve("data"))) return d.resolve("stubs").resolve("data");
            }
        } catch (URISyntaxException | RuntimeException ignored) {
        }
        return p;
    }
}
