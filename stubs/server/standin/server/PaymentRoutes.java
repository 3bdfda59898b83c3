// Stand-in for the app's server (not served here): its WeChat Pay / Alipay order endpoints and the
// provider's notify call.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;

import static standin.server.StandInServer.obj;

/**
 * wx/payment/pay and ali/payment/pay make an UNPAID order from all form fields (body 1..6, see
 * {@link Order#body}); ali/payment/notify {out_trade_no, trade_status=TRADE_SUCCESS} or, for a
 * WeChat order, wx/payment/notify {prepay_id, result_code=SUCCESS} marks it paid and runs the
 * onPaid hooks of its body. Nothing else makes an order paid.
 */
final class PaymentRoutes {
    static final String APP_ID = "2021000000000001";
    static final String WX_APP_ID = "wx0000000000000001";
    static final String WX_PARTNER_ID = "1900000001";

    private PaymentRoutes() {
    }

    static void register(StandInServer s) {
        // AliPayBean {orderInfo, order_id}; orderInfo is url-encoded and holds out_trade_no=<order_no>
        s.route("ali/payment/pay", req -> {
            Order o = newOrder(s, req, "ali");
            String subject = subject(o.body);
            // Alipay's app pay carries out_trade_no, total_amount and subject inside a biz_content
            // JSON parameter; this stub puts them in as top-level fields.
            String unsigned = "app_id=" + APP_ID
                    + "&method=alipay.trade.app.pay"
                    + "&charset=utf-8"
                    + "&version=1.0"
                    + "&timestamp=" + o.create_time
                    + "&notify_url=" + enc("http://consult.example/index.php/ali/payment/notify")
                    + "&out_trade_no=" + o.order_no
                    + "&total_amount=" + o.money
                    + "&subject=" + enc(subject);
            // Alipay's RSA2 sign is an RSA signature with SHA-256 made with the merchant's private
            // key and sent base64-encoded; this stub sends only a hex SHA-256 digest of the
            // unsigned string under sign_type=RSA2.
            String orderInfo = unsigned + "&sign_type=RSA2&sign=" + sha256(unsigned);
            return obj("orderInfo", orderInfo, "order_id", o.order_id);
        });

        // WxPayBean {appid, partnerid, prepayid, package, noncestr, timestamp, sign, order_id}
        s.route("wx/payment/pay", req -> {
            Order o = newOrder(s, req, "wx");
            // WeChat Pay issues the prepay id from its unified order call; this stub derives it
            // from the order number.
            String prepayid = "wx" + o.order_no; // wx/payment/notify finds the order by it
            String noncestr = UUID.randomUUID().toString().replace("-", "");
            String timestamp = String.valueOf(o.create_time);
            // WeChat Pay signs these fields with the merchant key appended before hashing; this
            // stub hashes them with no key and keeps 32 hex digits.
            String sign = sha256("appid=" + WX_APP_ID + "&noncestr=" + noncestr + "&package=Sign=WXPay&partnerid="
                    + WX_PARTNER_ID + "&prepayid=" + prepayid + "&timestamp=" + timestamp).substring(0, 32).toUpperCase();
            return obj("appid", WX_APP_ID,
                    "partnerid", WX_PARTNER_ID,
                    "prepayid", prepayid,
                    "package", "Sign=WXPay",
                    "noncestr", noncestr,
                    "timestamp", timestamp,
                    "sign", sign,
                    "order_id", o.order_id);
        });

        // the provider's notify: {out_trade_no, trade_status}; TRADE_SUCCESS marks the order paid once
        s.route("ali/payment/notify", req -> {
            // Alipay's notify carries a signature the merchant checks; this stub checks none.
            Order o = req.state().order(req.require("out_trade_no"));
            if (o == null) throw new ApiError(201, "订单不存在");
            String status = req.field("trade_status", "");
            if (("TRADE_SUCCESS".equals(status) || "TRADE_FINISHED".equals(status)) && !o.paid) {
                paid(s, o);
            }
            return "success";
        });

        // WeChat Pay's notify: {prepay_id, result_code}; SUCCESS marks the WeChat order of that prepay id paid once
        s.route("wx/payment/notify", req -> {
            String prepayid = req.require("prepay_id");
            Order o = null;
            for (Order x : req.state().orders()) if ("wx".equals(x.channel) && prepayid.equals("wx" + x.order_no)) o = x;
            if (o == null) throw new ApiError(201, "订单不存在");
            if ("SUCCESS".equals(req.field("result_code", "")) && !o.paid) {
                paid(s, o);
            }
            return "success";
        });
    }

    private static void paid(StandInServer s, Order o) {
        o.paid = true;
        o.pay_time = State.now();
        System.out.println("[standin] order " + o.order_no + " paid (body " + o.body + ", " + o.money + ")");
        s.paid(o);
    }

    private static Order newOrder(StandInServer s, Request req, String channel) {
        Account a = req.login();
        int body = req.intField("body", 0);
        if (body < 1 || body > 6) throw new ApiError(201, "支付类型错误");
        Map<String, String> fields = req.fields();
        Order o = req.state().newOrder(body, channel, a.user_id, fields);
        o.money = String.format("%.2f", amount(req.state(), body, fields));
        s.ordered(o);
        return o;
    }

    /** the amount to pay, from the fields the app sends per body (packages from packages.json) */
    static double amount(State st, int body, Map<String, String> f) {
        switch (body) {
            case 1: {
                if (!f.getOrDefault("order_no", "").isEmpty()) return num(f.get("seek_money")); // unlock
                double reward = num(f.get("cost_price")) > 0 ? num(f.get("cost_price")) : num(f.get("seek_money"));
                return reward + ("2".equals(f.get("is_urgent")) ? num(f.get("ur_price")) : 0);
            }
            case 2:
            case 4:
                return num(f.get("pay_money"));
            case 3:
                return num(f.get("tel_price"));
            case 5: {
                JsonArray vip = st.seed("packages").getAsJsonObject().getAsJsonArray("vip");
                JsonObject p = st.seedItem(vip, "tel_menu_id", (long) num(f.get("tel_menu_id")));
                if (p == null) throw new ApiError(201, "套餐不存在");
                return p.get("price").getAsDouble();
            }
            default: {
                JsonElement act = st.seed("packages").getAsJsonObject().get("activation");
                if ((long) num(f.get("tel_menu_id")) != act.getAsJsonObject().get("tel_menu_id").getAsLong()) {
                    throw new ApiError(201, "套餐不存在");
                }
                return act.getAsJsonObject().get("price").getAsDouble();
            }
        }
    }

    private static String subject(int body) {
        switch (body) {
            case 1: return "悬赏咨询";
            case 2: return "专项服务";
            case 3: return "电话咨询套餐";
            case 4: return "咨询费";
            case 5: return "律师会员";
            default: return "律师激活";
        }
    }

    private static double num(String s) {
        if (s == null || s.trim().isEmpty()) return 0;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(201, "金额错误");
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
