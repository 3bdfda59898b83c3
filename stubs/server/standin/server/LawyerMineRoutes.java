// Stand-in for the app's server (not served here): the lawyer's mine tab: profile, hotline,
// announcements, reviews received, activation and VIP packages and agreements, wallet, account
// bindings and withdrawals.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.obj;

/**
 * The lawyer's 我的 tab.
 * <ul>
 * <li>Activation (body 6) and VIP (body 5) take effect when their order is paid: the lawyer's
 * lawyer_activation_android / lawyer_members_android become 1 (VIP for the package's months).</li>
 * <li>Wallet income is computed from the paid orders and questions: consult fees (body 4, the
 * order's talk is with the lawyer), phone packages (body 3 with the lawyer's law_id) and adopted
 * replies to reward questions; withdrawals are kept in {@code store("withdrawals")} maps
 * {law_purse_id, law_id, type 1 bank | 2 Alipay, money (String), create_time (epoch seconds),
 * purse_desc}. Balance = income - withdrawals; at most {@link #CASH_PER_MONTH} withdrawals a
 * calendar month.</li>
 * <li>Bindings: {@code store("lawyer_bindings")} law_id → map of BindingDataBean's keys.</li>
 * <li>Reviews received are read from {@code store("retings")} (made by the user side): maps
 * reting_id, user_id, law_id, username, re_content, is_anon (2 anonymous), reting_type 1 good | 2
 * medium | 3 bad, create_time.</li>
 * <li>Read announcements: {@code store("lawyer_msg_read")} user_id → list of sys_id.</li>
 * </ul>
 */
final class LawyerMineRoutes {
    static final int PAGE_SIZE = 10;
    static final int CASH_PER_MONTH = 3;

    private LawyerMineRoutes() {
    }

    static void register(StandInServer s) {
        // no body: LawTopBean {law_id, law_name, head_pic, lawyer_activation_android, lawyer_members_android}
        s.route("home/lawyer/lawTop", req -> {
            Account me = lawyer(req);
            return obj("law_id", me.user_id,
                    "law_name", me.law_name,
                    "head_pic", me.head_pic,
                    "lawyer_activation_android", me.lawyer_activation_android,
                    "lawyer_members_android", me.lawyer_members_android);
        });

        // {page}: SysMsgLawyerBean {data: [{sys_id, title, create_time, is_read 2 read | 1 not}]},
        // newest first; data [] past the end
        s.route("app/personals/sysMsglawyer", req -> {
            Account me = req.login();
            List<Long> read = read(req.state(), me);
            List<Map<String, Object>> rows = new ArrayList<>();
            JsonArray msgs = req.state().seed("messages").getAsJsonObject().getAsJsonArray("lawyer");
            for (int i = msgs.size() - 1; i >= 0; i--) {
                JsonObject m = msgs.get(i).getAsJsonObject();
                long id = m.get("sys_id").getAsLong();
                rows.add(obj("sys_id", id,
                        "title", m.get("title").getAsString(),
                        "create_time", m.get("create_time").getAsLong(),
                        "is_read", read.contains(id) ? 2 : 1));
            }
            rows.sort((a, b) -> Long.compare((Long) b.get("create_time"), (Long) a.get("create_time")));
            return obj("data", LawyerQuestionRoutes.part(rows, req));
        });

        // {sys_id}: marks the announcement read; AnnouncementDetailsBean {sys_msg_id, title, content,
        // c_time, type 2 (lawyer announcement)}
        s.route("app/personals/msgRead", req -> {
            Account me = req.login();
            long id = req.longField("sys_id", 0);
            JsonArray msgs = req.state().seed("messages").getAsJsonObject().getAsJsonArray("lawyer");
            JsonObject m = req.state().seedItem(msgs, "sys_id", id);
            if (m == null) throw new ApiError(201, "公告不存在");
            List<Long> read = read(req.state(), me);
            if (!read.contains(id)) read.add(id);
            return obj("sys_msg_id", id,
                    "title", m.get("title").getAsString(),
                    "content", m.get("content").getAsString(),
                    "c_time", m.get("create_time").getAsLong(),
                    "type", 2);
        });

        // {lawyer_id}: CountretingCountBean {data: {all, good, medi, bad}} of the reviews the lawyer received
        s.route("app/personals/countreting", req -> {
            long lawId = req.longField("lawyer_id", req.login().user_id);
            int all = 0, good = 0, medi = 0, bad = 0;
            for (Map<String, Object> r : retings(req.state())) {
                if (lng(r.get("law_id")) != lawId) continue;
                all++;
                long t = lng(r.get("reting_type"));
                if (t == 1) good++;
                else if (t == 2) medi++;
                else if (t == 3) bad++;
            }
            return obj("data", obj("all", all, "good", good, "medi", medi, "bad", bad));
        });

        // {type 1 all | 2 good | 3 medium | 4 bad, maxSize, page}: the logged-in lawyer's reviews,
        // newest first, as MyRetingItemBean rows (anonymous ones as "匿名用户")
        s.route("home/lawyer/myReting", req -> {
            Account me = lawyer(req);
            State st = req.state();
            int type = req.intField("type", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> retings = retings(st);
            for (int i = retings.size() - 1; i >= 0; i--) {
                Map<String, Object> r = retings.get(i);
                if (lng(r.get("law_id")) != me.user_id) continue;
                if (type > 1 && lng(r.get("reting_type")) != type - 1) continue;
                boolean anon = lng(r.get("is_anon")) == 2;
                Account u = st.account(lng(r.get("user_id")));
                String name = r.get("username") == null || "".equals(r.get("username"))
                        ? (u == null ? "" : u.username) : String.valueOf(r.get("username"));
                rows.add(obj("reting_id", lng(r.get("reting_id")),
                        "user_id", lng(r.get("user_id")),
                        "username", anon ? "匿名用户" : name,
                        "user_pic", anon || u == null ? "" : u.head_pic,
                        "re_content", r.get("re_content"),
                        "law_id", me.user_id,
                        "is_anon", anon ? 2 : 1,
                        "reting_type", (int) lng(r.get("reting_type")),
                        "create_time", time(r.get("create_time"))));
            }
            return LawyerQuestionRoutes.part(rows, req);
        });

        // packages (packages.json): ActivationPackageBean, List<VipPackageBean>
        s.route("app/Lawyerlisttwo/activation_package",
                req -> req.state().seed("packages").getAsJsonObject().get("activation"));
        s.route("app/Lawyerlisttwo/vip_package",
                req -> req.state().seed("packages").getAsJsonObject().get("vip"));

        // agreements and rules (articles.json): DetailsBean {content}
        for (String name : new String[]{"activationDetail", "vipDetail", "PurserulesDetail",
                "instructionsDetail", "scoringDetail"}) {
            s.route("app/Lawyerlisttwo/" + name,
                    req -> obj("content", req.state().seed("articles").getAsJsonObject().get(name).getAsString()));
        }

        // activation and VIP orders: only for lawyers; take effect when paid
        s.onOrder(5, o -> requireLawyer(o));
        s.onOrder(6, o -> requireLawyer(o));
        s.onPaid(6, o -> StandInServer.state().account(o.user_id).lawyer_activation_android = 1);
        s.onPaid(5, o -> {
            State st = StandInServer.state();
            Account a = st.account(o.user_id);
            JsonArray vip = st.seed("packages").getAsJsonObject().getAsJsonArray("vip");
            JsonObject p = st.seedItem(vip, "tel_menu_id", Long.parseLong(o.field("tel_menu_id").trim()));
            long months = p.get("tel_time").getAsLong();
            a.vip_end = Math.max(a.vip_end, State.now()) + months * 30 * 86400L;
            a.lawyer_members_android = 1;
        });

        // no body: MyPurselawyerBean {law_id, money (balance), cash_moon (withdrawals allowed a
        // month), alr_cash (withdrawals left this month, as the screen reads it), is_bank_acc,
        // is_ali_acc (2 bound, 1 not)}
        s.route("home/lawyer/myPurselawyer", req -> {
            Account me = lawyer(req);
            State st = req.state();
            Map<String, Object> b = binding(st, me);
            return obj("law_id", me.user_id,
                    "money", money(balance(st, me)),
                    "cash_moon", CASH_PER_MONTH,
                    "alr_cash", Math.max(0, CASH_PER_MONTH - cashesThisMonth(st, me)),
                    "is_bank_acc", "".equals(b.get("bank_card")) ? 1 : 2,
                    "is_ali_acc", "".equals(b.get("ali_pay")) ? 1 : 2);
        });

        // {maxSize, page, purse_type 1 withdrawals | 2 income}: IncomeLawyerItemBean rows, newest first
        s.route("home/lawyer/inComelawyer", req -> {
            Account me = lawyer(req);
            int type = req.intField("purse_type", 2);
            List<Map<String, Object>> items = type == 1 ? withdrawals(req.state(), me) : income(req.state(), me);
            Collections.reverse(items);
            items.sort((x, y) -> Long.compare(lng(y.get("create_time")), lng(x.get("create_time"))));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> it : items) {
                rows.add(obj("law_purse_id", it.get("law_purse_id"),
                        "purse_type", type == 1 ? 1 : 2,
                        "money", it.get("money"),
                        "purse_desc", it.get("purse_desc"),
                        "create_time", time(it.get("create_time"))));
            }
            return LawyerQuestionRoutes.part(rows, req);
        });

        // no body: BindingDataBean {law_id, bank_name, bank_card, bank_addr, realname, ali_pay,
        // ali_pay_name} ("" where not bound)
        s.route("home/lawyer/bindingData", req -> binding(req.state(), lawyer(req)));

        // {type 1, bank_name, bank_card, bank_addr, realname} | {type 2, ali_pay, ali_pay_name}
        s.route("home/lawyer/toBinding", req -> {
            Map<String, Object> b = binding(req.state(), lawyer(req));
            int type = req.intField("type", 0);
            String[] keys;
            if (type == 1) keys = new String[]{"bank_name", "bank_card", "bank_addr", "realname"};
            else if (type == 2) keys = new String[]{"ali_pay", "ali_pay_name"};
            else throw new ApiError(201, "绑定类型错误");
            Map<String, String> values = new LinkedHashMap<>();
            for (String k : keys) values.put(k, req.require(k));
            b.putAll(values);
            return new ArrayList<String>();
        });

        // {type 1 bank | 2 Alipay, cash_money}: a withdrawal to the bound account. 201 when that
        // account is not bound, the amount is not above 0 or beyond the balance, or this month's
        // withdrawals are used up
        s.route("home/lawyer/toCash", req -> {
            Account me = lawyer(req);
            State st = req.state();
            int type = req.intField("type", 0);
            Map<String, Object> b = binding(st, me);
            String desc;
            if (type == 1) {
                String card = String.valueOf(b.get("bank_card"));
                if (card.isEmpty()) throw new ApiError(201, "您暂未绑定银行卡");
                desc = "提现到" + b.get("bank_name") + "(尾号" + card.substring(Math.max(0, card.length() - 4)) + ")";
            } else if (type == 2) {
                if ("".equals(b.get("ali_pay"))) throw new ApiError(201, "您暂未绑定支付宝");
                desc = "提现到支付宝(" + b.get("ali_pay") + ")";
            } else {
                throw new ApiError(201, "提现方式错误");
            }
            long cents;
            try {
                cents = Math.round(Double.parseDouble(req.require("cash_money")) * 100);
            } catch (NumberFormatException e) {
                throw new ApiError(201, "金额输入有误");
            }
            if (cents <= 0) throw new ApiError(201, "提现金额必须大于0");
            if (cents > balance(st, me)) throw new ApiError(201, "提现金额超出可提现余额");
            if (cashesThisMonth(st, me) >= CASH_PER_MONTH) {
                throw new ApiError(201, "本月提现次数已用完，每月最多提现" + CASH_PER_MONTH + "次");
            }
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("law_purse_id", st.nextId());
            w.put("law_id", me.user_id);
            w.put("type", type);
            w.put("money", money(cents));
            w.put("create_time", State.now());
            w.put("purse_desc", desc);
            st.<List<Map<String, Object>>>store("withdrawals", ArrayList::new).add(w);
            return new ArrayList<String>();
        });
    }

    // ---- helpers shared by the lawyer areas ----

    /** the logged-in account, which must be a certified lawyer; else 201 */
    static Account lawyer(Request req) {
        Account a = req.login();
        if (a.is_lawyer != 1) throw new ApiError(201, "您还不是认证律师");
        return a;
    }

    /** a stored time (epoch seconds, or already text) as "yyyy-MM-dd HH:mm" */
    static String time(Object v) {
        if (v instanceof Number) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(((Number) v).longValue() * 1000L));
        }
        return v == null ? "" : String.valueOf(v);
    }

    /** a stored number (Long, Integer, numeric text ...) as long; 0 when absent */
    static long lng(Object v) {
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof String) {
            try {
                return (long) Double.parseDouble(((String) v).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    private static void requireLawyer(Order o) {
        Account a = StandInServer.state().account(o.user_id);
        if (a == null || a.is_lawyer != 1) throw new ApiError(201, "您还不是认证律师");
    }

    private static List<Map<String, Object>> retings(State st) {
        return st.store("retings", ArrayList::new);
    }

    private static List<Long> read(State st, Account a) {
        Map<Long, List<Long>> m = st.store("lawyer_msg_read", LinkedHashMap::new);
        return m.computeIfAbsent(a.user_id, k -> new ArrayList<>());
    }

    private static Map<String, Object> binding(State st, Account a) {
        Map<Long, Map<String, Object>> m = st.store("lawyer_bindings", LinkedHashMap::new);
        return m.computeIfAbsent(a.user_id, k -> obj("law_id", a.user_id, "bank_name", "", "bank_card", "",
                "bank_addr", "", "realname", "", "ali_pay", "", "ali_pay_name", ""));
    }

    // ---- wallet ----

    /** the lawyer's income items {law_purse_id, money, purse_desc, create_time, cents} */
    private static List<Map<String, Object>> income(State st, Account me) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Order o : st.orders()) {
            if (!o.paid || (o.body != 3 && o.body != 4)) continue;
            long lawId = lng(o.field("law_id"));
            if (lawId == 0 && o.field("talk_id") != null) {
                Talk t = st.talk(o.field("talk_id"));
                if (t != null) lawId = t.lawyer_id;
            }
            if (lawId != me.user_id) continue;
            Account payer = st.account(o.user_id);
            String who = payer == null ? "" : "-" + payer.username;
            l.add(item(o.id, cents(o.money), (o.body == 4 ? "咨询费" : "电话咨询") + who, o.pay_time));
        }
        for (Map<String, Object> q : st.<List<Map<String, Object>>>store("seeks", ArrayList::new)) {
            if (lng(q.get("seek_type")) != 2) continue;
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> answers = (List<Map<String, Object>>) q.get("answers");
            if (answers == null) continue;
            for (Map<String, Object> ans : answers) {
                if (lng(ans.get("is_adopt")) == 2 && lng(ans.get("law_id")) == me.user_id) {
                    l.add(item(lng(ans.get("answer_id")), cents(String.valueOf(q.get("seek_money"))),
                            "悬赏回答被采纳", lng(ans.get("create_time"))));
                }
            }
        }
        return l;
    }

    private static Map<String, Object> item(long id, long cents, String desc, long time) {
        return obj("law_purse_id", id, "money", money(cents), "purse_desc", desc, "create_time", time,
                "cents", cents);
    }

    private static List<Map<String, Object>> withdrawals(State st, Account me) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> w : st.<List<Map<String, Object>>>store("withdrawals", ArrayList::new)) {
            if (lng(w.get("law_id")) == me.user_id) l.add(w);
        }
        return l;
    }

    /** income minus withdrawals, in cents */
    private static long balance(State st, Account me) {
        long c = 0;
        for (Map<String, Object> it : income(st, me)) c += (Long) it.get("cents");
        for (Map<String, Object> w : withdrawals(st, me)) c -= cents(String.valueOf(w.get("money")));
        return c;
    }

    private static int cashesThisMonth(State st, Account me) {
        Calendar now = Calendar.getInstance();
        int n = 0;
        for (Map<String, Object> w : withdrawals(st, me)) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(lng(w.get("create_time")) * 1000L);
            if (c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(Calendar.MONTH) == now.get(Calendar.MONTH)) n++;
        }
        return n;
    }

    private static long cents(String money) {
        try {
            return Math.round(Double.parseDouble(money.trim()) * 100);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(long cents) {
        return String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
    }
}
