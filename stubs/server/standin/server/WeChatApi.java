// Stand-in for WeChat's servers (not reachable here): WeChat accounts, the sign-in the WeChat app
// asks for on an app's behalf, and the sign-in web API apps call on api.weixin.qq.com (reached
// through the https proxy, TlsProxy).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static standin.server.StandInServer.obj;

/**
 * A WeChat account is made the first time a device's WeChat app signs in (one per device key): a
 * stable openid, a nickname and a head image. Apps registered on WeChat's open platform (appid,
 * secret) come from stubs/data/wechat.json. Replies are WeChat's plain JSON; errors are
 * {errcode, errmsg}.
 * <ul>
 * <li>POST /standin/authorize {device, appid, scope}: the WeChat app's own request when its user
 * approves an app's sign-in: {code}, good once for 5 minutes, for that account and app.</li>
 * <li>GET /sns/oauth2/access_token {appid, secret, code, grant_type=authorization_code}:
 * {access_token, expires_in, refresh_token, openid, scope}; uses up the code.</li>
 * <li>GET /sns/userinfo {access_token, openid}: {openid, nickname, headimgurl}; needs a token of
 * scope snsapi_userinfo.</li>
 * </ul>
 */
final class WeChatApi {
    static final String HOST = "api.weixin.qq.com";

    private static final SecureRandom RANDOM = new SecureRandom();

    /** a WeChat account */
    static final class WxAccount {
        String openid;
        String nickname;
        String headimgurl;
    }

    /** what a code or an access token stands for */
    private static final class Grant {
        WxAccount account;
        String appid;
        String scope;
        long expires;
    }

    private WeChatApi() {
    }

    /** the reply to a request on api.weixin.qq.com (the server holds the state's lock) */
    static Object handle(Request req) {
        State st = req.state();
        Map<String, WxAccount> accounts = st.store("wechat.accounts", HashMap::new);
        Map<String, Grant> codes = st.store("wechat.codes", HashMap::new);
        Map<String, Grant> tokens = st.store("wechat.tokens", HashMap::new);
        switch (req.path) {
            case "/standin/authorize": {
                String device = req.field("device", "");
                String appid = req.field("appid", "");
                if (device.isEmpty()) return error(41001, "missing device");
                if (secret(st, appid) == null) return error(40013, "invalid appid");
                WxAccount a = accounts.computeIfAbsent(device, d -> newAccount(accounts.size() + 1));
                String code = random(24);
                codes.put(code, grant(a, appid, req.field("scope", "snsapi_base"), 300));
                return obj("code", code);
            }
            case "/sns/oauth2/access_token": {
                String appid = req.field("appid", "");
                String secret = secret(st, appid);
                if (secret == null) return error(40013, "invalid appid");
                if (!secret.equals(req.field("secret"))) return error(40125, "invalid appsecret");
                if (!"authorization_code".equals(req.field("grant_type"))) return error(40002, "invalid grant_type");
                Grant g = codes.remove(req.field("code", ""));
                if (g == null || !g.appid.equals(appid) || g.expires < State.now()) return error(40029, "invalid code");
                String token = random(32);
                tokens.put(token, grant(g.account, appid, g.scope, 7200));
                return obj("access_token", token, "expires_in", 7200, "refresh_token", random(32),
                        "openid", g.account.openid, "scope", g.scope);
            }
            case "/sns/userinfo": {
                Grant g = tokens.get(req.field("access_token", ""));
                if (g == null) return error(40001, "invalid credential, access_token is invalid or not latest");
                if (g.expires < State.now()) return error(42001, "access_token expired");
                if (!g.account.openid.equals(req.field("openid"))) return error(40003, "invalid openid");
                if (!g.scope.contains("snsapi_userinfo")) return error(48001, "api unauthorized");
                return obj("openid", g.account.openid, "nickname", g.account.nickname,
                        "headimgurl", g.account.headimgurl);
            }
            default:
                return error(40066, "invalid url");
        }
    }

    /** the secret of a registered app, or null */
    private static String secret(State st, String appid) {
        for (JsonElement e : st.seed("wechat").getAsJsonObject().getAsJsonArray("apps")) {
            JsonObject app = e.getAsJsonObject();
            if (app.get("appid").getAsString().equals(appid)) return app.get("secret").getAsString();
        }
        return null;
    }

    private static WxAccount newAccount(int n) {
        WxAccount a = new WxAccount();
        a.openid = "o" + random(27);
        a.nickname = String.format("微信用户%03d", n);
        a.headimgurl = "http://thirdwx.qlogo.cn/mmopen/" + a.openid + "/132";
        return a;
    }

    private static Grant grant(WxAccount account, String appid, String scope, long seconds) {
        Grant g = new Grant();
        g.account = account;
        g.appid = appid;
        g.scope = scope;
        g.expires = State.now() + seconds;
        return g;
    }

    private static String random(int chars) {
        byte[] bytes = new byte[chars];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes).substring(0, chars);
    }

    private static Map<String, Object> error(int code, String msg) {
        return obj("errcode", code, "errmsg", msg);
    }
}
