// Stand-in for the app's server (not served here): the Specials tab's services, special orders and
// the customer-service hotlines.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.ConsultRoutes.lng;
import static standin.server.StandInServer.obj;

/**
 * Special services and their orders.
 * <p>
 * Special orders live in {@code state.store("specials", ArrayList::new)}, a
 * {@code List<Map<String,Object>>} in ordering order; each map has: sp_id (Long), user_id (Long),
 * sp_order_sn (String, the number a later payment names as order_no), pro_id (Long), pro_name,
 * pro_img, cate_id (Long), cate_name, client_id (Long), client_name, sp_content, pay_money (String
 * "0.00"), sp_status (Integer 1 unpaid, 2 in progress (paid), 3 done, 4 cancelled), to_order_time
 * (Long, epoch seconds).
 */
final class SpecialRoutes {
    static final int PAGE_SIZE = 10;

    private SpecialRoutes() {
    }

    static void register(StandInServer s) {
        // no body: List<SpecialMenuBean {pro_id, pro_name, pro_desc, pro_img, pro_type}>
        s.route("app/prolist/proMenu", req -> req.state().seed("specials").getAsJsonObject().get("menu"));

        // {pro_id, pro_name}: CliMenuBean {data {body, pay_money, client, consult}} of an order-form service
        s.route("app/prolist/climenu", req -> {
            service(req.state(), req.field("pro_id"));
            return obj("data", req.state().seed("specials").getAsJsonObject().get("climenu"));
        });

        // body 2 without order_no: a new unpaid special order, its sp_id answered as order_id;
        // with order_no: paying the asker's unpaid order of that sp_order_sn
        s.onOrder(2, o -> {
            State st = StandInServer.state();
            String sn = o.field("order_no");
            if (sn != null && !sn.isEmpty()) {
                Map<String, Object> sp = bySn(st, sn);
                if (sp == null || lng(sp.get("user_id")) != o.user_id) throw new ApiError(201, "订单不存在");
                if (lng(sp.get("sp_status")) != 1) throw new ApiError(201, "该订单不是待支付订单");
                o.order_id = String.valueOf(sp.get("sp_id"));
                return;
            }
            JsonObject service = service(st, o.field("good_id"));
            JsonObject climenu = st.seed("specials").getAsJsonObject().getAsJsonObject("climenu");
            JsonObject client = st.seedItem(climenu.getAsJsonArray("client"), "client_id", id(o.field("client_id")));
            if (client == null) throw new ApiError(201, "请选择委托方");
            JsonObject cate = st.seedItem(climenu.getAsJsonArray("consult"), "cate_id", id(o.field("cate_id")));
            if (cate == null) throw new ApiError(201, "请选择问题分类");
            String content = o.field("content") == null ? "" : o.field("content").trim();
            if (content.isEmpty()) throw new ApiError(201, "请输入需求描述");
            long id = st.nextId();
            Map<String, Object> sp = new LinkedHashMap<>();
            sp.put("sp_id", id);
            sp.put("user_id", o.user_id);
            sp.put("sp_order_sn", o.order_no);
            sp.put("pro_id", service.get("pro_id").getAsLong());
            sp.put("pro_name", service.get("pro_name").getAsString());
            sp.put("pro_img", service.get("pro_img").getAsString());
            sp.put("cate_id", cate.get("cate_id").getAsLong());
            sp.put("cate_name", cate.get("cate_name").getAsString());
            sp.put("client_id", client.get("client_id").getAsLong());
            sp.put("client_name", client.get("client_name").getAsString());
            sp.put("sp_content", content);
            sp.put("pay_money", o.money);
            sp.put("sp_status", 1);
            sp.put("to_order_time", State.now());
            specials(st).add(sp);
            o.order_id = String.valueOf(id);
        });
        s.onPaid(2, o -> {
            State st = StandInServer.state();
            String sn = o.field("order_no");
            Map<String, Object> sp = bySn(st, sn == null || sn.isEmpty() ? o.order_no : sn);
            if (sp != null && lng(sp.get("sp_status")) == 1) sp.put("sp_status", 2);
        });

        // {sp_status 4 all | 1 unpaid | 2 in progress | 3 done, page}: SpecialOrdersBean, newest first
        s.route("app/prolist/specialList", req -> {
            Account a = req.login();
            int status = req.intField("sp_status", 4);
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> all = specials(req.state());
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> sp = all.get(i);
                if (lng(sp.get("user_id")) != a.user_id) continue;
                if (status != 4 && lng(sp.get("sp_status")) != status) continue;
                rows.add(obj("sp_id", sp.get("sp_id"),
                        "pro_name", sp.get("pro_name"),
                        "pro_img", sp.get("pro_img"),
                        "sp_status", sp.get("sp_status"),
                        "to_order_time", sp.get("to_order_time")));
            }
            return StandInServer.page(rows, req.intField("page", 1), PAGE_SIZE);
        });

        // {sp_id}: OrderDetailsBean {data {...}}
        s.route("app/prolist/specialListinfo", req -> {
            Map<String, Object> sp = own(req.state(), req.login(), req.longField("sp_id", 0));
            return obj("data", obj("pro_id", sp.get("pro_id"),
                    "pro_name", sp.get("pro_name"),
                    "cate_id", sp.get("cate_id"),
                    "cate_name", sp.get("cate_name"),
                    "client_id", sp.get("client_id"),
                    "client_name", sp.get("client_name"),
                    "sp_content", sp.get("sp_content"),
                    "pay_money", sp.get("pay_money"),
                    "sp_order_sn", sp.get("sp_order_sn"),
                    "sp_status", sp.get("sp_status"),
                    "to_order_time", sp.get("to_order_time")));
        });

        // {sp_id}: cancels an unpaid order (sp_status 4); data []
        s.route("app/prolist/cancelOrder", req -> {
            Map<String, Object> sp = own(req.state(), req.login(), req.longField("sp_id", 0));
            if (lng(sp.get("sp_status")) != 1) throw new ApiError(201, "只能取消未支付的订单");
            sp.put("sp_status", 4);
            return new ArrayList<String>();
        });

        // no body: KefuBean / SerTelBean {ser_tel, work_time [{week, time}]}, for users and lawyers
        s.route("app/personal/serTel", req -> req.state().seed("sertel"));
        s.route("app/personals/serTel", req -> req.state().seed("sertel"));
    }

    /** the stored special orders (see the class comment) */
    static List<Map<String, Object>> specials(State st) {
        return st.store("specials", ArrayList::new);
    }

    /** the seeded order-form service (pro_type 1) of that pro_id; else 201 */
    private static JsonObject service(State st, String proId) {
        JsonArray menu = st.seed("specials").getAsJsonObject().getAsJsonArray("menu");
        JsonObject p = st.seedItem(menu, "pro_id", id(proId));
        if (p == null || p.get("pro_type").getAsInt() != 1) throw new ApiError(201, "服务不存在");
        return p;
    }

    private static Map<String, Object> bySn(State st, String sn) {
        for (Map<String, Object> sp : specials(st)) if (sn.equals(sp.get("sp_order_sn"))) return sp;
        return null;
    }

    /** the account's own order; else 201 */
    private static Map<String, Object> own(State st, Account a, long spId) {
        for (Map<String, Object> sp : specials(st)) {
            if (lng(sp.get("sp_id")) == spId && lng(sp.get("user_id")) == a.user_id) return sp;
        }
        throw new ApiError(201, "订单不存在");
    }

    private static long id(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
