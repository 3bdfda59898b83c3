// Stand-in for the app's server (not served here): the Consult tab's questions (paid and free), my
// questions, unlocking and adopting replies.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.obj;

/**
 * The users' questions of the Consult tab.
 * <p>
 * Questions live in {@code state.store("seeks", ArrayList::new)}, a {@code List<Map<String,Object>>}
 * in asking order; each map has:
 * <ul>
 * <li>seek_id (Long), user_id (Long, the asker), cate_id (Long), cate_name, seek_content,
 * create_time (Long, epoch seconds)</li>
 * <li>seek_type (Integer) 1 free queued question (app/seek/addSeek), 2 paid reward question (made
 * when its body-1 order is paid); seek_money (String "0.00", the reward; "0.00" for free ones);
 * is_urgent (Integer 2 yes / 1 no), ur_id (Integer), ur_price (String, "" when not urgent)</li>
 * <li>seek_status (Integer) 1 open, 2 closed (a reply was adopted)</li>
 * <li>seek_order_sn (String): the number its unlock payment names (order_no); a paid question's is its
 * pay order number</li>
 * <li>is_unlocked (Boolean): a free question is locked until its 20.00 unlock is paid; a paid one
 * is unlocked</li>
 * <li>answers (List of maps, oldest first): answer_id (Long), law_id (Long, the lawyer's user_id),
 * content, create_time (Long), is_adopt (Integer 2 adopted / 1 not)</li>
 * </ul>
 * Only asked questions are in the list: a paid question waits as its unpaid order (PaymentRoutes)
 * until paid. Lawyer names and avatars are read from the accounts when replying.
 */
final class ConsultRoutes {
    static final int PAGE_SIZE = 10;
    static final int MAX_COSTS = 6;
    static final int MAX_BROADCAST = 10;

    private ConsultRoutes() {
    }

    static void register(StandInServer s) {
        // no body: HomeConsultationBean {cate, cost (at most 6 preset amounts), urgent}
        s.route("app/seek/seekwrite", req -> {
            JsonObject c = req.state().seed("consult").getAsJsonObject();
            JsonArray cost = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("cost")) {
                if (cost.size() < MAX_COSTS) cost.add(e);
            }
            return obj("cate", c.get("cate"), "cost", cost, "urgent", c.get("urgent"));
        });

        // no body: List<LittleNewsBean {roll_id, username, pay_money}>: the latest paid rewards
        // (asker's name masked), then the seeded items
        s.route("app/rollbroadcast/index", req -> {
            State st = req.state();
            List<Object> rows = new ArrayList<>();
            List<Map<String, Object>> seeks = seeks(st);
            for (int i = seeks.size() - 1; i >= 0 && rows.size() < MAX_BROADCAST; i--) {
                Map<String, Object> q = seeks.get(i);
                if (lng(q.get("seek_type")) != 2) continue;
                Account a = st.account(lng(q.get("user_id")));
                String name = a == null || a.username.isEmpty() ? "*" : a.username.substring(0, 1);
                rows.add(obj("roll_id", q.get("seek_id"), "username", name + "**", "pay_money", q.get("seek_money")));
            }
            for (JsonElement e : st.seed("consult").getAsJsonObject().getAsJsonArray("broadcast")) {
                if (rows.size() < MAX_BROADCAST) rows.add(e);
            }
            return rows;
        });

        // no body: FreeZixunTipsBean {title, content, tips}
        s.route("app/freeproblem/freeindex", req -> req.state().seed("consult").getAsJsonObject().get("free_tips"));

        // {cate_id, cate_name, seek_content}: a free queued question (locked); data is its seek_id as text
        s.route("app/seek/addSeek", req -> {
            Account a = req.login();
            State st = req.state();
            JsonObject cate = cate(st, req.field("cate_id"));
            String content = req.field("seek_content", "").trim();
            if (content.isEmpty()) throw new ApiError(201, "请输入咨询内容");
            long id = st.nextId();
            Map<String, Object> q = newSeek(id, a.user_id, cate, content);
            q.put("seek_type", 1);
            q.put("seek_money", "0.00");
            q.put("is_urgent", 1);
            q.put("ur_id", 0);
            q.put("ur_price", "");
            q.put("seek_order_sn", String.format("%d%06d", State.now(), id));
            q.put("is_unlocked", false);
            seeks(st).add(q);
            return String.valueOf(id);
        });

        // body 1 without order_no: a new paid question (checked here, made when paid);
        // with order_no: the 20.00 unlock of the asker's locked question of that seek_order_sn
        s.onOrder(1, o -> {
            State st = StandInServer.state();
            String sn = o.field("order_no");
            if (sn == null || sn.isEmpty()) {
                cate(st, o.field("cate_id"));
                if (o.field("content") == null || o.field("content").trim().isEmpty()) {
                    throw new ApiError(201, "请输入咨询内容");
                }
                return;
            }
            Map<String, Object> q = seekBySn(st, sn);
            if (q == null || lng(q.get("user_id")) != o.user_id) throw new ApiError(201, "咨询不存在");
            if ((Boolean) q.get("is_unlocked")) throw new ApiError(201, "该咨询已解锁");
            o.order_id = String.valueOf(q.get("seek_id"));
        });
        s.onPaid(1, o -> {
            State st = StandInServer.state();
            String sn = o.field("order_no");
            if (sn != null && !sn.isEmpty()) {
                Map<String, Object> q = seekBySn(st, sn);
                if (q != null) q.put("is_unlocked", true);
                return;
            }
            Map<String, Object> q = newSeek(st.nextId(), o.user_id, cate(st, o.field("cate_id")),
                    o.field("content").trim());
            double reward = num(o.field("cost_price")) > 0 ? num(o.field("cost_price")) : num(o.field("seek_money"));
            boolean urgent = "2".equals(o.field("is_urgent"));
            q.put("seek_type", 2);
            q.put("seek_money", String.format("%.2f", reward));
            q.put("is_urgent", urgent ? 2 : 1);
            q.put("ur_id", urgent ? (int) num(o.field("ur_id")) : 0);
            q.put("ur_price", urgent ? o.field("ur_price") : "");
            q.put("seek_order_sn", o.order_no);
            q.put("is_unlocked", true);
            seeks(st).add(q);
        });

        // {page}: MyConsultationsBean, the asker's questions, newest first
        s.route("app/seek/myseek", req -> {
            Account a = req.login();
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> seeks = seeks(req.state());
            for (int i = seeks.size() - 1; i >= 0; i--) {
                Map<String, Object> q = seeks.get(i);
                if (lng(q.get("user_id")) != a.user_id) continue;
                rows.add(obj("seek_id", q.get("seek_id"),
                        "cate_name", q.get("cate_name"),
                        "seek_content", q.get("seek_content"),
                        "create_time", q.get("create_time"),
                        "seek_status", q.get("seek_status"),
                        "answer_num", answers(q).size(),
                        "username", a.username,
                        "head_pic", a.head_pic));
            }
            return StandInServer.page(rows, req.intField("page", 1), PAGE_SIZE);
        });

        // {seek_id, page}: ConsultationDetailsBean; a locked question gives data (what its unlock
        // payment sends) and no replies; an unlocked one gives data null, user and a page of lawyer
        // (null when there are no replies)
        s.route("app/seek/seekInfo", req -> {
            Account a = req.login();
            State st = req.state();
            Map<String, Object> q = ownSeek(st, a, req.longField("seek_id", 0));
            List<Map<String, Object>> answers = answers(q);
            Map<String, Object> reply = obj("data", null,
                    "user", obj("cate_name", q.get("cate_name"),
                            "create_time", q.get("create_time"),
                            "head_pic", a.head_pic,
                            "reply", answers.size(),
                            "seek_content", q.get("seek_content"),
                            "username", a.username));
            if (!(Boolean) q.get("is_unlocked")) {
                reply.put("data", obj("body", 1,
                        "cate_id", q.get("cate_id"),
                        "cate_name", q.get("cate_name"),
                        "is_urgent", q.get("is_urgent"),
                        "reply", answers.size(),
                        "seek_content", q.get("seek_content"),
                        "seek_order_sn", q.get("seek_order_sn"),
                        "ur_price", q.get("ur_price"),
                        "urgent_id", q.get("ur_id"),
                        "user_pic", a.head_pic,
                        "user_time", q.get("create_time"),
                        "username", a.username));
                reply.put("lawyer", null);
                reply.put("page", StandInServer.page(new ArrayList<>(), 1, PAGE_SIZE).get("page"));
                return reply;
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> ans : answers) {
                Account l = st.account(lng(ans.get("law_id")));
                rows.add(obj("answer_id", ans.get("answer_id"),
                        "law_id", ans.get("law_id"),
                        "law_name", l == null ? "" : l.law_name,
                        "law_pic", l == null ? "" : l.head_pic,
                        "law_time", ans.get("create_time"),
                        "content", ans.get("content"),
                        "is_take", adopted(ans) ? 2 : 1));
            }
            Map<String, Object> page = StandInServer.page(rows, req.intField("page", 1), PAGE_SIZE);
            reply.put("lawyer", page.get("data"));
            reply.put("page", page.get("page"));
            return reply;
        });

        // {answer_id, seek_id, law_id}: adopts that reply (one per question) and closes the question
        s.route("app/seek/useseek", req -> {
            Account a = req.login();
            Map<String, Object> q = ownSeek(req.state(), a, req.longField("seek_id", 0));
            if (!(Boolean) q.get("is_unlocked")) throw new ApiError(201, "请先解锁该咨询");
            long answerId = req.longField("answer_id", 0);
            Map<String, Object> answer = null;
            for (Map<String, Object> ans : answers(q)) {
                if (lng(ans.get("answer_id")) == answerId) answer = ans;
                else if (adopted(ans)) throw new ApiError(201, "已采纳其他律师的回复");
            }
            if (answer == null) throw new ApiError(201, "回复不存在");
            answer.put("is_adopt", 2);
            q.put("seek_status", 2);
            return new ArrayList<String>();
        });
    }

    /** the stored questions (see the class comment) */
    static List<Map<String, Object>> seeks(State st) {
        return st.store("seeks", ArrayList::new);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> answers(Map<String, Object> q) {
        return (List<Map<String, Object>>) q.get("answers");
    }

    private static boolean adopted(Map<String, Object> answer) {
        return lng(answer.get("is_adopt")) == 2;
    }

    /** a stored number (Long, Integer ...) as long; 0 when absent */
    static long lng(Object v) {
        return v instanceof Number ? ((Number) v).longValue() : 0;
    }

    private static Map<String, Object> newSeek(long id, long userId, JsonObject cate, String content) {
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("seek_id", id);
        q.put("user_id", userId);
        q.put("cate_id", cate.get("cate_id").getAsLong());
        q.put("cate_name", cate.get("cate_name").getAsString());
        q.put("seek_content", content);
        q.put("create_time", State.now());
        q.put("seek_status", 1);
        q.put("answers", new ArrayList<Map<String, Object>>());
        return q;
    }

    /** the seeded category of that id; else 201 */
    private static JsonObject cate(State st, String id) {
        long cateId;
        try {
            cateId = id == null ? 0 : Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            cateId = 0;
        }
        JsonObject c = st.seedItem(st.seed("consult").getAsJsonObject().getAsJsonArray("cate"), "cate_id", cateId);
        if (c == null) throw new ApiError(201, "请选择问题分类");
        return c;
    }

    private static Map<String, Object> seekBySn(State st, String sn) {
        for (Map<String, Object> q : seeks(st)) if (sn.equals(q.get("seek_order_sn"))) return q;
        return null;
    }

    /** the account's own question; else 201 */
    private static Map<String, Object> ownSeek(State st, Account a, long seekId) {
        for (Map<String, Object> q : seeks(st)) {
            if (lng(q.get("seek_id")) == seekId && lng(q.get("user_id")) == a.user_id) return q;
        }
        throw new ApiError(201, "咨询不存在");
    }

    private static double num(String s) {
        if (s == null || s.trim().isEmpty()) return 0;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
