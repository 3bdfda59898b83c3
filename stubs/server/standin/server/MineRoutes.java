// Stand-in for the app's server (not served here): the user's Mine tab (profile, notices, reviews
// given, certification, feedback, hotline, lawyer ranking, advisor lawyers).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.server.StandInServer.obj;

/**
 * The user's 我的 tab. Reviews are read from {@code store("retings")} (maps with reting_id,
 * user_id, law_id, law_name, username, re_content, is_anon, reting_type 1 good/2 medium/3 bad,
 * create_time, talk_id) and complaints from {@code store("complaints")} (maps with lawyer_id,
 * content, create_time ...), both written by other areas. This area keeps the notices read
 * ({@code "sysmsg_read"}: user_id -> sys_ids), certification applications ({@code "confirms"}) and
 * feedback ({@code "suggestions"}).
 */
final class MineRoutes {
    static final int PAGE_SIZE = 10;
    /** the rankings count reviews and complaints of the last 30 days */
    static final long RANK_WINDOW = 30L * 24 * 3600;

    private MineRoutes() {
    }

    static void register(StandInServer s) {
        // no body: MineBean {head_pic, is_lawyer ("0"/"1"), user_id, username}
        s.route("app/personal/index", req -> {
            Account a = req.login();
            return obj("head_pic", a.head_pic,
                    "is_lawyer", String.valueOf(a.is_lawyer),
                    "user_id", a.user_id,
                    "username", a.username);
        });

        // {page}: BellMsgListBean page of messages.json "user", newest first; is_read per account
        s.route("app/personal/sysmsg", req -> {
            Account a = req.account();
            Set<Long> read = a == null ? new HashSet<>() : readSet(req.state(), a.user_id);
            List<JsonObject> msgs = userMessages(req.state());
            msgs.sort(Comparator.comparingLong((JsonObject o) -> o.get("create_time").getAsLong()).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject o : msgs) {
                long id = o.get("sys_id").getAsLong();
                rows.add(obj("sys_id", id,
                        "title", o.get("title").getAsString(),
                        "create_time", o.get("create_time").getAsLong(),
                        "is_read", read.contains(id) ? 1 : 0));
            }
            return StandInServer.page(rows, req.intField("page", 1), PAGE_SIZE);
        });

        // {sys_id}: marks it read for the account; BellMsgBean {sys_msg_id, c_time, title, content}
        s.route("app/personal/msgread", req -> {
            Account a = req.login();
            req.require("sys_id");
            long id = req.longField("sys_id", 0);
            for (JsonObject o : userMessages(req.state())) {
                if (o.get("sys_id").getAsLong() == id) {
                    readSet(req.state(), a.user_id).add(id);
                    return obj("sys_msg_id", id,
                            "c_time", o.get("create_time").getAsLong(),
                            "title", o.get("title").getAsString(),
                            "content", o.get("content").getAsString());
                }
            }
            throw new ApiError(201, "消息不存在");
        });

        // no body: UserInfoBean {address (null when unset), bind_wx 1 unbound / 2 bound, email, head_pic, mobile, username}
        s.route("app/personal/userData", req -> {
            Account a = req.login();
            return obj("address", a.address == null || a.address.isEmpty() ? null : a.address,
                    "bind_wx", a.openid == null ? 1 : 2,
                    "email", a.email,
                    "head_pic", a.head_pic,
                    "mobile", a.mobile,
                    "username", a.username);
        });

        // {type 1 head_pic | 2 email | 3 username | 4 address, and that field}: data []
        s.route("app/personal/userDataEdit", req -> {
            Account a = req.login();
            switch (req.intField("type", 0)) {
                case 1:
                    a.head_pic = req.require("head_pic");
                    break;
                case 2: {
                    String email = req.require("email");
                    if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(201, "邮箱格式不正确");
                    a.email = email;
                    break;
                }
                case 3:
                    a.username = req.require("username");
                    if (a.is_lawyer == 1) a.law_name = a.username;
                    break;
                case 4:
                    a.address = req.require("address");
                    break;
                default:
                    throw new ApiError(201, "修改类型错误");
            }
            return new ArrayList<String>();
        });

        // {openid}: binds the WeChat openid to the account (app/user/login type 3 then finds it); data []
        s.route("app/personal/bingwechat", req -> {
            Account a = req.login();
            String openid = req.require("openid");
            Account bound = req.state().accountByOpenid(openid);
            if (bound != null && bound != a) throw new ApiError(201, "该微信已绑定其他账号");
            if (a.openid != null && !a.openid.equals(openid)) throw new ApiError(201, "该账号已绑定其他微信");
            a.openid = openid;
            return new ArrayList<String>();
        });

        // no body: EvaluateCountBean {data: {all, good, medi, bad}} of the reviews the account gave
        s.route("app/personal/countreting", req -> {
            Account a = req.login();
            int[] n = new int[4];
            for (Map<String, Object> r : retings(req.state())) {
                if (num(r.get("user_id")) != a.user_id) continue;
                int t = (int) num(r.get("reting_type"));
                if (t >= 1 && t <= 3) n[t]++;
            }
            return obj("data", obj("all", n[1] + n[2] + n[3], "good", n[1], "medi", n[2], "bad", n[3]));
        });

        // {reting_type 4 all | 1 | 2 | 3, page}: MyEvaluatesBean page, newest first
        s.route("app/personal/myreting", req -> {
            Account a = req.login();
            State st = req.state();
            int type = req.intField("reting_type", 4);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> r : retings(st)) {
                if (num(r.get("user_id")) != a.user_id) continue;
                if (type != 4 && num(r.get("reting_type")) != type) continue;
                mine.add(r);
            }
            mine.sort(Comparator.comparingLong((Map<String, Object> r) -> num(r.get("create_time")))
                    .thenComparingLong(r -> num(r.get("reting_id"))).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : mine) {
                Account l = st.account(num(r.get("law_id")));
                rows.add(obj("reting_id", num(r.get("reting_id")),
                        "law_name", r.get("law_name") != null ? String.valueOf(r.get("law_name")) : l == null ? "" : l.law_name,
                        "law_pic", l == null ? "" : l.head_pic,
                        "re_content", String.valueOf(r.get("re_content")),
                        "reting_type", (int) num(r.get("reting_type")),
                        "create_time", num(r.get("create_time"))));
            }
            return StandInServer.page(rows, req.intField("page", 1), PAGE_SIZE);
        });

        // {content, images_one .. images_nine}: stored feedback; data []
        s.route("app/personal/addSug", req -> {
            Account a = req.login();
            String content = req.field("content", "").trim();
            if (content.isEmpty()) throw new ApiError(201, "请输入反馈内容");
            if (content.length() > 200) throw new ApiError(201, "反馈内容不能超过200字");
            List<String> images = new ArrayList<>();
            for (String k : IMAGE_FIELDS) {
                String v = req.field(k, "");
                if (!v.isEmpty()) images.add(v);
            }
            List<Map<String, Object>> sugs = req.state().store("suggestions", ArrayList::new);
            sugs.add(obj("sug_id", req.state().nextId(),
                    "user_id", a.user_id,
                    "content", content,
                    "images", images,
                    "create_time", State.now()));
            return new ArrayList<String>();
        });

        // no body: the cities of certification step 1, [AddressBean {provincial_id, addr}] (北京市 is 1)
        s.route("app/personal/addresssel", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : req.state().seed("cities").getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                rows.add(obj("provincial_id", o.get("provincial_id").getAsLong(), "addr", o.get("addr").getAsString()));
            }
            return rows;
        });

        // no body: the specialties, [GoodAtAreaBean {cate_id, cate_name}] from consult.json "cate"
        s.route("app/consult/consultindex", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : req.state().seed("consult").getAsJsonObject().getAsJsonArray("cate")) {
                JsonObject o = e.getAsJsonObject();
                rows.add(obj("cate_id", o.get("cate_id").getAsLong(), "cate_name", o.get("cate_name").getAsString()));
            }
            return rows;
        });

        // {company, realname, mobile, email, address (city id), good_at "id,id,id", idcard_top_img,
        // idcard_down_img, law_img, law_hand_img, law_annual_img, post}: a pending application; data []
        s.route("app/lawconfirm/goconfirm", req -> {
            Account a = req.login();
            State st = req.state();
            if (a.is_lawyer == 1) throw new ApiError(201, "您已通过律师认证");
            List<Map<String, Object>> confirms = st.store("confirms", ArrayList::new);
            for (Map<String, Object> c : confirms) {
                if (num(c.get("user_id")) == a.user_id && num(c.get("status")) == 1) {
                    throw new ApiError(201, "认证申请已提交，请等待审核");
                }
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("confirm_id", st.nextId());
            c.put("user_id", a.user_id);
            for (String k : new String[]{"realname", "mobile", "company", "address", "good_at", "idcard_top_img",
                    "idcard_down_img", "law_img", "law_hand_img", "law_annual_img"}) {
                if (req.field(k, "").trim().isEmpty()) throw new ApiError(201, "请完善认证信息");
                c.put(k, req.field(k).trim());
            }
            if (!String.valueOf(c.get("mobile")).matches("1\\d{10}")) throw new ApiError(201, "请输入正确的手机号");
            c.put("email", req.field("email", ""));
            c.put("post", req.field("post", ""));
            JsonObject city = st.seedItem(st.seed("cities").getAsJsonArray(), "provincial_id", num(c.get("address")));
            if (city == null) throw new ApiError(201, "请选择所在城市");
            c.put("city", city.get("addr").getAsString());
            List<Long> goodAt = new ArrayList<>();
            for (String id : String.valueOf(c.get("good_at")).split(",")) {
                long g = num(id.trim());
                if (goodAt.contains(g) || HomeRoutes.specialtyNames(st, List.of(g)).isEmpty()) {
                    throw new ApiError(201, "擅长领域选择有误");
                }
                goodAt.add(g);
            }
            if (goodAt.size() > 3) throw new ApiError(201, "擅长领域最多选择3项");
            c.put("good_at_ids", goodAt);
            c.put("status", 1);
            c.put("create_time", State.now());
            confirms.add(c);
            return new ArrayList<String>();
        });

        // {law_status 1 good reviews | 2 featured (users consulting) | 3 complaints (only lawyers with one), page},
        // counted over the last 30 days, ties by years of practice: LawyerRankBean page
        s.route("app/Lawyerlisttwo/features", req -> {
            State st = req.state();
            int status = req.intField("law_status", 1);
            if (status < 1 || status > 3) throw new ApiError(201, "排行类型错误");
            long since = State.now() - RANK_WINDOW;
            Map<Long, Integer> good = new HashMap<>();
            Map<Long, Integer> bad = new HashMap<>();
            for (Map<String, Object> r : retings(st)) {
                if (r.get("create_time") != null && num(r.get("create_time")) < since) continue;
                long law = num(r.get("law_id"));
                long t = num(r.get("reting_type"));
                if (t == 1) good.merge(law, 1, Integer::sum);
                if (t == 3) bad.merge(law, 1, Integer::sum);
            }
            Map<Long, Integer> complaints = new HashMap<>();
            List<Map<String, Object>> comps = st.store("complaints", ArrayList::new);
            for (Map<String, Object> c : comps) {
                if (c.get("create_time") != null && num(c.get("create_time")) < since) continue;
                complaints.merge(num(c.get("lawyer_id")), 1, Integer::sum);
            }
            Map<Long, Set<Long>> clients = new HashMap<>();
            for (Talk t : st.talks()) {
                if (t.create_time >= since) clients.computeIfAbsent(t.lawyer_id, k -> new HashSet<>()).add(t.user_id);
            }

            List<Account> lawyers = st.lawyers();
            Comparator<Account> byYears = Comparator.comparingInt((Account l) -> -l.work_time)
                    .thenComparingLong(l -> l.user_id);
            Comparator<Account> order;
            if (status == 1) {
                order = Comparator.comparingInt((Account l) -> -good.getOrDefault(l.user_id, 0))
                        .thenComparingInt(l -> bad.getOrDefault(l.user_id, 0))
                        .thenComparing(byYears);
            } else if (status == 2) {
                order = Comparator.comparingInt((Account l) -> -clients.getOrDefault(l.user_id, Set.of()).size())
                        .thenComparingInt(l -> -good.getOrDefault(l.user_id, 0))
                        .thenComparing(byYears);
            } else {
                lawyers.removeIf(l -> !complaints.containsKey(l.user_id));
                order = Comparator.comparingInt((Account l) -> -complaints.get(l.user_id)).thenComparing(byYears);
            }
            lawyers.sort(order);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Account l : lawyers) {
                rows.add(obj("law_id", l.user_id,
                        "law_name", l.law_name,
                        "head_pic", l.head_pic,
                        "company", l.company,
                        "introduction", l.introduction));
            }
            return StandInServer.page(rows, req.intField("page", 1), PAGE_SIZE);
        });

        // no body: RankRulesBean {content} (HTML) from articles.json
        s.route("app/Lawyerlisttwo/articleDetail", req ->
                obj("content", req.state().seed("articles").getAsJsonObject().get("articleDetail").getAsString()));

        // {page}: OfficeLawyerBean page of the lawyers the account has a talk with and paid for in
        // it (a consult fee, body 4, or a phone package, body 3); latest payment first
        s.route("app/friendlist/frilist", req -> {
            Account a = req.login();
            State st = req.state();
            Map<Long, Long> lastPaid = new HashMap<>();
            for (Order o : st.orders()) {
                if (!o.paid || o.user_id != a.user_id || (o.body != 3 && o.body != 4)) continue;
                Talk t = o.field("talk_id") == null ? null : st.talk(o.field("talk_id"));
                if (t == null && o.body == 3 && o.field("law_id") != null) {
                    t = st.talk(a.user_id, num(o.field("law_id")));
                }
                if (t == null || t.user_id != a.user_id) continue;
                lastPaid.merge(t.lawyer_id, o.pay_time * 1000000 + o.id, Math::max);
            }
            List<Long> ids = new ArrayList<>(lastPaid.keySet());
            ids.sort(Comparator.comparingLong((Long id) -> lastPaid.get(id)).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Long id : ids) {
                Account l = st.account(id);
                if (l != null && l.is_lawyer == 1) rows.add(HomeRoutes.lawyerCard(st, l, a.user_id));
            }
            return StandInServer.page(rows, req.intField("page", 1), PAGE_SIZE);
        });
    }

    private static final String[] IMAGE_FIELDS = {"images_one", "images_two", "images_three", "images_four",
            "images_five", "images_six", "images_seven", "images_eight", "images_nine"};

    private static List<JsonObject> userMessages(State st) {
        List<JsonObject> l = new ArrayList<>();
        JsonArray arr = st.seed("messages").getAsJsonObject().getAsJsonArray("user");
        for (JsonElement e : arr) l.add(e.getAsJsonObject());
        return l;
    }

    private static Set<Long> readSet(State st, long userId) {
        Map<Long, Set<Long>> read = st.store("sysmsg_read", HashMap::new);
        return read.computeIfAbsent(userId, k -> new HashSet<>());
    }

    private static List<Map<String, Object>> retings(State st) {
        return st.store("retings", ArrayList::new);
    }

    /** a stored number (Number or numeric string) as a long; 0 when absent or not a number */
    static long num(Object v) {
        if (v instanceof Number) return ((Number) v).longValue();
        if (v == null) return 0;
        try {
            return (long) Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
