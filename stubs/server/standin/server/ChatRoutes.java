// Stand-in for the app's server (not served here): chat messages of a talk (both sides), consult
// fees, phone packages, calls through a bound number, call records.
package standin.server;

import com.google.gson.JsonArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.obj;

/**
 * Talks and their messages, consult fees, phone packages and calls, for users and lawyers.
 * <p>
 * Stores (each a {@code List<Map<String,Object>>} in {@code state.store(key, ArrayList::new)}):
 * <ul>
 * <li>"talk_msgs": msg_id, talk_id, from_uid, to_uid (Long), content, content_type (txt | pic |
 * money), is_read (Boolean, by the recipient), create_time (Long, epoch seconds)</li>
 * <li>"talk_fees": consult fees paid (body 4): talk_id, order_no, pay_money, user_id, lawyer_id,
 * pay_time</li>
 * <li>"tels": phone packages (body 3), one per order: tel_id (String, the pay reply's order_id and
 * PaySuccessActivity's TEL_ID), order_no, user_id, lawyer_id, talk_id, tel_menu_id, tel_name,
 * tel_price, tel_time (Integer minutes bought), used_seconds (Long), user_mobile, paid (Boolean),
 * pay_time, is_bind (Integer 1 not dialled, 2 bound/in a call, 3 call ended), bind_time,
 * call_number (the bound number toCall gives), create_time</li>
 * </ul>
 * Rules: a user's first {@link #FREE_MESSAGES} txt/pic messages of a talk are free; after that
 * app/im/sendMsg answers 201 (consult fee unpaid) until a consult fee for that talk is paid. A talk
 * id that isn't the caller's answers 201 "您还未与该律师聊过天" (the chat screens drop that message).
 * A call needs a paid package with minutes left: app/im/telMenu says order_status "2" then, else
 * "1"; app/tell/callPage and app/tell/toCall answer 203 when the package's minutes are used up.
 * The minutes a call uses are the started minutes between toCall and untyingBind.
 */
final class ChatRoutes {
    /** txt/pic messages a user may send in a talk before a consult fee is due */
    static final int FREE_MESSAGES = 5;
    static final int PAGE_SIZE = 10;
    static final String NO_FEE = "您还未支付咨询费，请先支付咨询费后再与律师沟通";
    static final String NO_MINUTES = "您的通话时长已用完，请购买电话套餐后再与律师通话";
    /** what PaySuccessActivity retries on (package not paid yet, lawyer in another call) */
    static final String RETRY = "服务器信息返回有误";

    private ChatRoutes() {
    }

    static void register(StandInServer s) {
        // ---- user chat ----

        // {content, content_type txt|pic|money, to_uid, talk_id}: stored; data is the talk id
        s.route("app/im/sendMsg", req -> {
            Account a = req.login();
            Talk t = userTalk(req);
            State st = req.state();
            String type = req.field("content_type", "txt");
            String content = req.field("content", "");
            if (type.equals("money")) {
                if (num(content) <= 0) throw new ApiError(201, "金额错误");
            } else if (type.equals("txt") || type.equals("pic")) {
                if (content.trim().isEmpty()) throw new ApiError(201, "消息内容不能为空");
                if (!feePaid(st, t.talk_id) && sentCount(st, t.talk_id, a.user_id) >= FREE_MESSAGES) {
                    throw new ApiError(201, NO_FEE);
                }
            } else {
                throw new ApiError(201, "消息类型错误");
            }
            addMessage(st, t, a.user_id, t.lawyer_id, content, type);
            return t.talk_id;
        });

        // {talk_id}: marks the messages sent to the caller in that talk read; data {talk_id, read}
        s.route("app/im/readTalkLog", req -> {
            Account a = req.login();
            Talk t = ownTalk(req, a);
            int n = 0;
            for (Map<String, Object> m : messages(req.state())) {
                if (m.get("talk_id").equals(t.talk_id) && lng(m.get("to_uid")) == a.user_id
                        && !Boolean.TRUE.equals(m.get("is_read"))) {
                    m.put("is_read", true);
                    n++;
                }
            }
            return obj("talk_id", t.talk_id, "read", n);
        });

        // {page}: LawyerNewsBean, the user's talks that have messages, latest message first, each
        // with its lawyer, last message and the messages to the user not read yet
        s.route("app/im/msgList", req -> {
            Account a = req.login();
            State st = req.state();
            Map<String, Map<String, Object>> last = new LinkedHashMap<>();
            Map<String, Integer> unread = new LinkedHashMap<>();
            List<Map<String, Object>> msgs = messages(st);
            for (int i = msgs.size() - 1; i >= 0; i--) {
                Map<String, Object> m = msgs.get(i);
                Talk t = st.talk((String) m.get("talk_id"));
                if (t == null || t.user_id != a.user_id) continue;
                if (!last.containsKey(t.talk_id)) last.put(t.talk_id, m);
                int n = unread.getOrDefault(t.talk_id, 0);
                boolean toMe = lng(m.get("to_uid")) == a.user_id && !Boolean.TRUE.equals(m.get("is_read"));
                unread.put(t.talk_id, toMe ? n + 1 : n);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : last.entrySet()) {
                Account l = st.account(st.talk(e.getKey()).lawyer_id);
                rows.add(obj("talk_id", e.getKey(),
                        "lawyer_id", l.user_id,
                        "law_name", l.law_name,
                        "head_pic", l.head_pic,
                        "im_username", l.im_username,
                        "new_msg", e.getValue().get("content"),
                        "c_time", e.getValue().get("create_time"),
                        "not_read", unread.get(e.getKey())));
            }
            Map<String, Object> page = StandInServer.page(rows, req.intField("page", 1), PAGE_SIZE);
            if (page.get("data") == null) page.put("data", new ArrayList<>());
            return page;
        });

        // {talk_id, law_name, user_mobile}: PhonePackageBean {order_status "1" buy | "2" paid, tel_id, ...}
        s.route("app/im/telMenu", req -> {
            Account a = req.login();
            Talk t = userTalk(req);
            return telMenu(req.state(), a, t, req.field("user_mobile", a.mobile));
        });

        // no body: TelmenuTwoBean, the same for the platform lawyer (specials.json platform_lawyer_id)
        s.route("app/im/telMenu_two", req -> {
            Account a = req.login();
            State st = req.state();
            long lawId = st.seed("specials").getAsJsonObject().get("platform_lawyer_id").getAsLong();
            Account l = LawyerRoutes.lawyer(st, lawId);
            Map<String, Object> m = telMenu(st, a, st.openTalk(a.user_id, l.user_id), a.mobile);
            m.put("law_id", l.user_id);
            return m;
        });

        // ---- payments: body 3 phone package, body 4 consult fee ----

        // a phone package order names its tel record (new, or the unpaid one named by order_no)
        s.onOrder(3, o -> {
            State st = StandInServer.state();
            Account l = LawyerRoutes.lawyer(st, (long) num(o.field("law_id")));
            Map<String, Object> tel = tel(st, o.field("order_no"));
            if (tel == null || lng(tel.get("user_id")) != o.user_id || Boolean.TRUE.equals(tel.get("paid"))) {
                tel = new LinkedHashMap<>();
                tel.put("tel_id", String.valueOf(st.nextId()));
                tel.put("user_id", o.user_id);
                tel.put("used_seconds", 0L);
                tel.put("paid", false);
                tel.put("pay_time", 0L);
                tel.put("is_bind", 1);
                tel.put("bind_time", 0L);
                tel.put("call_number", "");
                tel.put("create_time", State.now());
                tels(st).add(tel);
            }
            Talk t = st.talk(o.field("talk_id") == null ? "" : o.field("talk_id"));
            if (t == null || t.user_id != o.user_id || t.lawyer_id != l.user_id) t = st.talk(o.user_id, l.user_id);
            int minutes = (int) num(o.field("tel_time"));
            if (minutes <= 0) throw new ApiError(201, "请选择电话套餐");
            tel.put("order_no", o.order_no);
            tel.put("lawyer_id", l.user_id);
            tel.put("talk_id", t == null ? "" : t.talk_id);
            tel.put("tel_menu_id", (long) num(o.field("tel_menu_id")));
            tel.put("tel_name", o.field("tel_name") == null ? "" : o.field("tel_name"));
            tel.put("tel_price", o.money);
            tel.put("tel_time", minutes);
            tel.put("user_mobile", o.field("user_mobile") == null ? "" : o.field("user_mobile"));
            o.order_id = (String) tel.get("tel_id");
        });

        s.onPaid(3, o -> {
            Map<String, Object> tel = tel(StandInServer.state(), o.order_id);
            if (tel == null) return;
            tel.put("paid", true);
            tel.put("pay_time", o.pay_time);
        });

        // a consult fee is for a talk of the payer, and more than 0
        s.onOrder(4, o -> {
            Talk t = StandInServer.state().talk(o.field("talk_id") == null ? "" : o.field("talk_id"));
            if (t == null || t.user_id != o.user_id) throw new ApiError(201, "请先与该律师咨询");
            if (num(o.money) <= 0) throw new ApiError(201, "请输入咨询费金额");
        });

        s.onPaid(4, o -> {
            State st = StandInServer.state();
            Talk t = st.talk(o.field("talk_id"));
            if (t == null) return;
            List<Map<String, Object>> fees = st.store("talk_fees", ArrayList::new);
            fees.add(obj("talk_id", t.talk_id,
                    "order_no", o.order_no,
                    "pay_money", o.money,
                    "user_id", t.user_id,
                    "lawyer_id", t.lawyer_id,
                    "pay_time", o.pay_time));
        });

        // ---- calls ----

        // {tel_id}: CallPageBean {tel_time (minutes left), user_mobile, lawyer_mobile}
        s.route("app/tell/callPage", req -> {
            Account a = req.login();
            State st = req.state();
            Map<String, Object> tel = tel(st, req.field("tel_id", ""));
            if (tel == null || lng(tel.get("user_id")) != a.user_id) throw new ApiError(201, "通话订单不存在");
            if (!Boolean.TRUE.equals(tel.get("paid")) || lawyerBusy(st, tel)) throw new ApiError(201, RETRY);
            long left = secondsLeft(tel);
            if (left <= 0) throw new ApiError(203, NO_MINUTES);
            return obj("tel_time", (int) ((left + 59) / 60),
                    "user_mobile", tel.get("user_mobile"),
                    "lawyer_mobile", st.account(lng(tel.get("lawyer_id"))).mobile);
        });

        // {user_mobile, lawyer_mobile, tel_time}: binds the user's number to the lawyer's through a
        // number of the platform and answers that number (the one the app dials)
        s.route("app/tell/toCall", req -> {
            Account a = req.login();
            State st = req.state();
            String userMobile = req.require("user_mobile");
            if (!userMobile.matches("1\\d{10}")) throw new ApiError(201, "请输入正确的手机号");
            String lawyerMobile = req.require("lawyer_mobile");
            Map<String, Object> use = null;
            boolean bought = false;
            List<Map<String, Object>> mine = tels(st);
            for (int i = mine.size() - 1; i >= 0 && use == null; i--) {
                Map<String, Object> tel = mine.get(i);
                if (lng(tel.get("user_id")) != a.user_id || !Boolean.TRUE.equals(tel.get("paid"))) continue;
                if (!st.account(lng(tel.get("lawyer_id"))).mobile.equals(lawyerMobile)) continue;
                bought = true;
                if (secondsLeft(tel) > 0) use = tel;
            }
            if (use == null) {
                if (bought) throw new ApiError(203, NO_MINUTES);
                throw new ApiError(201, "您还未购买电话套餐");
            }
            if (lawyerBusy(st, use)) throw new ApiError(201, "律师正忙，请您耐心等候");
            String number = String.format("171%08d", lng(use.get("tel_id")) % 100000000L);
            use.put("user_mobile", userMobile);
            use.put("is_bind", 2);
            use.put("bind_time", State.now());
            use.put("call_number", number);
            if (!a.bind_info.contains(number)) a.bind_info.add(number);
            return number;
        });

        // no body: ends the caller's bound calls (their started minutes are used up) and unbinds; data []
        s.route("app/tell/untyingBind", req -> {
            Account a = req.login();
            for (Map<String, Object> tel : tels(req.state())) {
                if (lng(tel.get("user_id")) != a.user_id || lng(tel.get("is_bind")) != 2) continue;
                long elapsed = Math.max(0, State.now() - lng(tel.get("bind_time")));
                long used = lng(tel.get("used_seconds")) + (elapsed + 59) / 60 * 60;
                tel.put("used_seconds", Math.min(used, lng(tel.get("tel_time")) * 60));
                tel.put("is_bind", 3);
            }
            a.bind_info.clear();
            return new ArrayList<String>();
        });

        // {page}: TelListBean, the caller's paid phone packages, newest first
        s.route("app/tell/telList", req -> {
            Account a = req.login();
            State st = req.state();
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> all = tels(st);
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> tel = all.get(i);
                if (lng(tel.get("user_id")) != a.user_id || !Boolean.TRUE.equals(tel.get("paid"))) continue;
                Account l = st.account(lng(tel.get("lawyer_id")));
                long when = lng(tel.get("bind_time")) > 0 ? lng(tel.get("bind_time")) : lng(tel.get("pay_time"));
                rows.add(obj("lawyer_id", l.user_id,
                        "law_name", l.law_name,
                        "head_pic", l.head_pic,
                        "talk_id", tel.get("talk_id"),
                        "is_bind", tel.get("is_bind"),
                        "to_order_time", time(when)));
            }
            return StandInServer.page(rows, req.intField("page", 1), PAGE_SIZE);
        });

        // ---- lawyer side ----

        // {content, content_type txt|pic, to_uid, talk_id}: stored; data is the talk id as a number
        s.route("home/im/sendMsg", req -> {
            Account a = req.login();
            Talk t = ownTalk(req, a);
            if (t.lawyer_id != a.user_id) throw new ApiError(201, LawyerRoutes.NO_TALK);
            String type = req.field("content_type", "txt");
            String content = req.field("content", "");
            if (!type.equals("txt") && !type.equals("pic")) throw new ApiError(201, "消息类型错误");
            if (content.trim().isEmpty()) throw new ApiError(201, "消息内容不能为空");
            addMessage(req.state(), t, a.user_id, t.user_id, content, type);
            return Long.parseLong(t.talk_id);
        });

        // {page}: MsgListBean, the lawyer's talks that have messages, latest message first
        s.route("home/im/msgList", req -> {
            Account a = req.login();
            State st = req.state();
            Map<String, Long> last = new LinkedHashMap<>();
            List<Map<String, Object>> msgs = messages(st);
            for (int i = msgs.size() - 1; i >= 0; i--) {
                Talk t = st.talk((String) msgs.get(i).get("talk_id"));
                if (t != null && t.lawyer_id == a.user_id && !last.containsKey(t.talk_id)) {
                    last.put(t.talk_id, t.user_id);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, Long> e : last.entrySet()) {
                Account c = st.account(e.getValue());
                rows.add(obj("user_id", c.user_id,
                        "username", c.username,
                        "head_pic", c.head_pic,
                        "im_username", c.im_username,
                        "talk_id", e.getKey()));
            }
            Map<String, Object> page = StandInServer.page(rows, req.intField("page", 1), PAGE_SIZE);
            if (page.get("data") == null) page.put("data", new ArrayList<>());
            return page;
        });

        // {page, maxSize}: AdvisorClientBean {data}, clients who paid the lawyer (a phone package or
        // a consult fee), latest payment first
        s.route("home/im/friends", req -> {
            Account a = req.login();
            State st = req.state();
            List<Order> orders = st.orders();
            List<String> talks = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (!o.paid || (o.body != 3 && o.body != 4)) continue;
                Talk t = st.talk(o.field("talk_id") == null ? "" : o.field("talk_id"));
                if (t != null && t.lawyer_id == a.user_id && !talks.contains(t.talk_id)) talks.add(t.talk_id);
            }
            int size = Math.max(1, req.intField("maxSize", 20));
            int from = (Math.max(1, req.intField("page", 1)) - 1) * size;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = from; i < Math.min(from + size, talks.size()); i++) {
                Talk t = st.talk(talks.get(i));
                Account c = st.account(t.user_id);
                rows.add(obj("username", c.username,
                        "head_pic", c.head_pic,
                        "im_username", c.im_username,
                        "talk_id", t.talk_id));
            }
            return obj("data", rows);
        });
    }

    // ---- helpers shared with LawyerRoutes ----

    /** the caller's (a user's) talk named by the talk_id field; else 201 "您还未与该律师聊过天" */
    static Talk userTalk(Request req) {
        Account a = req.login();
        Talk t = req.state().talk(req.field("talk_id", ""));
        if (t == null || t.user_id != a.user_id) throw new ApiError(201, LawyerRoutes.NO_TALK);
        return t;
    }

    /** the talk named by the talk_id field when the caller is either side of it */
    static Talk ownTalk(Request req, Account a) {
        Talk t = req.state().talk(req.field("talk_id", ""));
        if (t == null || (t.user_id != a.user_id && t.lawyer_id != a.user_id)) {
            throw new ApiError(201, LawyerRoutes.NO_TALK);
        }
        return t;
    }

    /** {order_no, body} of the talk's latest paid phone package or consult fee; {"", "0"} when none */
    static String[] lastPaidOrder(State st, Talk t) {
        Order last = null;
        for (Order o : st.orders()) {
            if (o.paid && (o.body == 3 || o.body == 4) && t.talk_id.equals(o.field("talk_id"))
                    && (last == null || o.pay_time >= last.pay_time)) {
                last = o;
            }
        }
        return last == null ? new String[]{"", "0"} : new String[]{last.order_no, String.valueOf(last.body)};
    }

    static List<Map<String, Object>> messages(State st) {
        return st.store("talk_msgs", ArrayList::new);
    }

    static List<Map<String, Object>> tels(State st) {
        return st.store("tels", ArrayList::new);
    }

    private static void addMessage(State st, Talk t, long from, long to, String content, String type) {
        messages(st).add(obj("msg_id", st.nextId(),
                "talk_id", t.talk_id,
                "from_uid", from,
                "to_uid", to,
                "content", content,
                "content_type", type,
                "is_read", false,
                "create_time", State.now()));
    }

    /** txt/pic messages the user sent in the talk */
    private static int sentCount(State st, String talkId, long userId) {
        int n = 0;
        for (Map<String, Object> m : messages(st)) {
            if (m.get("talk_id").equals(talkId) && lng(m.get("from_uid")) == userId
                    && !"money".equals(m.get("content_type"))) {
                n++;
            }
        }
        return n;
    }

    private static boolean feePaid(State st, String talkId) {
        List<Map<String, Object>> fees = st.store("talk_fees", ArrayList::new);
        for (Map<String, Object> f : fees) if (talkId.equals(f.get("talk_id"))) return true;
        return false;
    }

    /** PhonePackageBean / TelmenuTwoBean for the talk: a paid package with minutes left is "2" */
    private static Map<String, Object> telMenu(State st, Account a, Talk t, String userMobile) {
        Map<String, Object> paid = null;
        for (Map<String, Object> tel : tels(st)) {
            if (lng(tel.get("user_id")) == a.user_id && t.talk_id.equals(tel.get("talk_id"))
                    && Boolean.TRUE.equals(tel.get("paid")) && secondsLeft(tel) > 0) {
                paid = tel;
            }
        }
        JsonArray phone = st.seed("packages").getAsJsonObject().getAsJsonArray("phone");
        List<Map<String, Object>> menu = new ArrayList<>();
        for (int i = 0; i < phone.size(); i++) {
            com.google.gson.JsonObject p = phone.get(i).getAsJsonObject();
            menu.add(obj("tel_menu_id", p.get("tel_menu_id").getAsLong(),
                    "name", p.get("name").getAsString(),
                    "price", p.get("price").getAsString(),
                    "tel_time", p.get("tel_time").getAsInt()));
        }
        Map<String, Object> m = obj("tel_id", paid == null ? "" : paid.get("tel_id"),
                "order_status", paid == null ? "1" : "2",
                "user_mobile", userMobile.isEmpty() ? a.mobile : userMobile,
                "talk_id", t.talk_id,
                "law_name", st.account(t.lawyer_id).law_name,
                "tel_menu", menu);
        return m;
    }

    private static Map<String, Object> tel(State st, String telId) {
        if (telId == null) return null;
        for (Map<String, Object> tel : tels(st)) if (telId.equals(tel.get("tel_id"))) return tel;
        return null;
    }

    private static long secondsLeft(Map<String, Object> tel) {
        return lng(tel.get("tel_time")) * 60 - lng(tel.get("used_seconds"));
    }

    /** whether the tel's lawyer is in a bound call of another package */
    private static boolean lawyerBusy(State st, Map<String, Object> tel) {
        for (Map<String, Object> other : tels(st)) {
            if (other != tel && lng(other.get("lawyer_id")) == lng(tel.get("lawyer_id"))
                    && lng(other.get("is_bind")) == 2 && lng(other.get("user_id")) != lng(tel.get("user_id"))) {
                return true;
            }
        }
        return false;
    }

    /** a Number or numeric String as a long; 0 otherwise */
    static long lng(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        if (o instanceof String && !((String) o).trim().isEmpty()) {
            try {
                return (long) Double.parseDouble(((String) o).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    private static double num(String s) {
        if (s == null || s.trim().isEmpty()) return 0;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(201, "金额错误");
        }
    }

    /** "yyyy-MM-dd HH:mm" of epoch seconds */
    static String time(long epochSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(epochSeconds * 1000));
    }
}
