// Stand-in for the app's server (not served here): SMS codes, registration, login, password change.
package standin.server;

import java.util.ArrayList;
import java.util.Map;

import static standin.server.StandInServer.obj;

/** Accounts. Logins and registrations answer the app's LoginBean {token, userinfo{...}}. */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StandInServer s) {
        // {mobile, type}; the code is printed "SMS <mobile> <code>"; data: a list of strings
        s.route("app/user/send_validate_code_backup", req -> {
            req.state().sendSms(mobile(req));
            return new ArrayList<String>();
        });

        // type 1 {mobile, password, code, phonemodels}; type 3 {..., openid, headimg, nickname}
        s.route("app/user/register", req -> {
            State st = req.state();
            String mobile = mobile(req);
            String password = req.require("password");
            int type = req.intField("type", 1);
            if (type != 1 && type != 3) throw new ApiError(201, "注册类型错误");
            String openid = type == 3 ? req.require("openid") : null;
            Account a = st.accountByMobile(mobile);
            if (type == 1) {
                if (a != null) throw new ApiError(201, "该手机号已注册");
            } else {
                Account bound = st.accountByOpenid(openid);
                if (bound != null && bound != a) throw new ApiError(201, "该微信已绑定其他手机号");
                if (a != null && a.openid != null && !a.openid.equals(openid)) {
                    throw new ApiError(201, "该手机号已绑定其他微信");
                }
            }
            st.useSms(mobile, req.field("code"));
            if (a == null) {
                a = st.newAccount(mobile, password);
                if (type == 3) {
                    a.username = req.field("nickname", a.username);
                    a.head_pic = req.field("headimg", a.head_pic);
                }
            }
            if (type == 3) a.openid = openid;
            a.phonemodels = req.field("phonemodels", a.phonemodels);
            return loginBean(a);
        });

        // type 1 {mobile, password}; type 2 {mobile, code}; type 3 {openid, headimg, nickname}
        s.route("app/user/login", req -> {
            State st = req.state();
            int type = req.intField("type", 1);
            Account a;
            if (type == 3) {
                a = st.accountByOpenid(req.require("openid"));
                if (a == null) throw new ApiError(205, "该微信尚未绑定手机号");
            } else if (type == 1) {
                a = st.accountByMobile(mobile(req));
                if (a == null) throw new ApiError(201, "该手机号尚未注册");
                if (!a.password.equals(req.field("password"))) throw new ApiError(201, "密码错误");
            } else if (type == 2) {
                String mobile = mobile(req);
                a = st.accountByMobile(mobile);
                if (a == null) throw new ApiError(201, "该手机号尚未注册");
                st.useSms(mobile, req.field("code"));
            } else {
                throw new ApiError(201, "登录类型错误");
            }
            return loginBean(a);
        });

        // {mobile, code, password}: sets a new password (forgotten or changed); data: a list of strings
        s.route("app/user/forgetPassword", req -> {
            State st = req.state();
            String mobile = mobile(req);
            String password = req.require("password");
            Account a = st.accountByMobile(mobile);
            if (a == null) throw new ApiError(201, "该手机号尚未注册");
            st.useSms(mobile, req.field("code"));
            a.password = password;
            return new ArrayList<String>();
        });
    }

    private static String mobile(Request req) {
        String m = req.field("mobile", "").trim();
        if (!m.matches("1\\d{10}")) throw new ApiError(201, "请输入正确的手机号");
        return m;
    }

    /** LoginBean: {token, userinfo{user_id, mobile, im_username, is_lawyer, username, head_pic, email, address}} */
    static Map<String, Object> loginBean(Account a) {
        return obj("token", a.token, "userinfo", obj(
                "user_id", a.user_id,
                "mobile", a.mobile,
                "im_username", a.im_username,
                "is_lawyer", a.is_lawyer,
                "username", a.username,
                "head_pic", a.head_pic,
                "email", a.email,
                "address", a.address));
    }
}
