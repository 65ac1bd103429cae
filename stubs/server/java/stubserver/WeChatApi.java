/* Stands in for WeChat's sign-in web API (the open platform's OAuth calls sns/oauth2/access_token and sns/userinfo)
 * and for the step inside WeChat in which the WeChat app gets a sign-in code from its own server (sdk/authorize,
 * called by the WeChat SDK stand-in, stubs/java/com/tencent/mm/sdk); written from the app's callers
 * (educationapp.wxapi.WXEntryActivity and the SDK stand-in's sendReq). Served by the backend stand-in under /wechat/,
 * from the seed's "weChat" apps and accounts. Sign-in is not rebuilt: the phone's WeChat is signed in to one account
 * of the seed. Codes are made here (random, one use, five minutes) for that account, so the SDK stand-in and this API
 * agree on a code only because the SDK stand-in asked this API for it; an unknown, used or expired code is refused. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static stubserver.State.objects;
import static stubserver.State.str;

/** WeChat's answers are plain JSON objects; a refusal is {"errcode": n, "errmsg": "..."}. */
public class WeChatApi {
    static final String PATH = "wechat/";
    private static final long CODE_LIFETIME_MILLIS = 5 * 60_000L;
    private static final int TOKEN_LIFETIME_SECONDS = 7200;

    private final State state;
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, Grant> tokens = new HashMap<>();
    private String signedIn;

    /** What a code or an access token stands for: one app, one account, one scope, until a time. */
    private static final class Grant {
        String appId;
        JsonObject account;
        String scope;
        long expiresAt;
    }

    WeChatApi(State state) {
        this.state = state;
        this.signedIn = str(state.weChat, "SignedIn");
    }

    /** Signs the phone's WeChat in to another account of the seed, by its open id. */
    public void signIn(String openId) {
        synchronized (state) {
            signedIn = openId;
        }
    }

    NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session, String path) {
        Map<String, String> q = session.getParms();
        JsonObject answer;
        synchronized (state) {
            switch (path) {
                case "sdk/authorize":
                    answer = authorize(q);
                    break;
                case "sns/oauth2/access_token":
                    answer = accessToken(q);
                    break;
                case "sns/userinfo":
                    answer = userInfo(q);
                    break;
                default:
                    answer = error(40066, "invalid url");
            }
        }
        BackendServer.log("wechat " + path + ": " + (answer.has("errcode") ? answer : "ok"));
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json; charset=utf-8",
                answer.toString());
    }

    /** The WeChat app asks for a code for this app and scope, for the account signed in on the phone. */
    private JsonObject authorize(Map<String, String> q) {
        if (app(q.get("appid")) == null) {
            return error(40013, "invalid appid");
        }
        JsonObject account = account(signedIn);
        if (account == null) {
            return error(40003, "no WeChat account is signed in");
        }
        Grant g = new Grant();
        g.appId = q.get("appid");
        g.account = account;
        g.scope = q.getOrDefault("scope", "");
        g.expiresAt = state.now() + CODE_LIFETIME_MILLIS;
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, g);
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    /** Code → access token, open id and union id; the code is used up. */
    private JsonObject accessToken(Map<String, String> q) {
        JsonObject app = app(q.get("appid"));
        if (app == null) {
            return error(40013, "invalid appid");
        }
        if (!str(app, "AppSecret").equals(q.get("secret"))) {
            return error(40125, "invalid appsecret");
        }
        if (!"authorization_code".equals(q.get("grant_type"))) {
            return error(40002, "invalid grant_type");
        }
        Grant code = codes.remove(q.getOrDefault("code", ""));
        if (code == null || !code.appId.equals(q.get("appid")) || code.expiresAt < state.now()) {
            return error(40029, "invalid code");
        }
        Grant token = new Grant();
        token.appId = code.appId;
        token.account = code.account;
        token.scope = code.scope;
        token.expiresAt = state.now() + TOKEN_LIFETIME_SECONDS * 1000L;
        String accessToken = UUID.randomUUID().toString().replace("-", "");
        tokens.put(accessToken, token);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", accessToken);
        o.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
        o.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("openid", str(code.account, "OpenId"));
        o.addProperty("scope", code.scope);
        o.addProperty("unionid", str(code.account, "UnionId"));
        return o;
    }

    /** Access token + open id → the account's profile (needs the snsapi_userinfo scope). */
    private JsonObject userInfo(Map<String, String> q) {
        Grant token = tokens.get(q.getOrDefault("access_token", ""));
        if (token == null) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        if (token.expiresAt < state.now()) {
            return error(42001, "access_token expired");
        }
        if (!str(token.account, "OpenId").equals(q.get("openid"))) {
            return error(40003, "invalid openid");
        }
        if (!token.scope.contains("snsapi_userinfo")) {
            return error(48001, "api unauthorized");
        }
        JsonObject a = token.account;
        JsonObject o = new JsonObject();
        o.addProperty("openid", str(a, "OpenId"));
        o.addProperty("nickname", str(a, "NickName"));
        o.addProperty("sex", State.num(a, "Sex"));
        o.addProperty("province", str(a, "Province"));
        o.addProperty("city", str(a, "City"));
        o.addProperty("country", str(a, "Country"));
        o.addProperty("headimgurl", state.url(str(a, "HeadImg")));
        o.add("privilege", new JsonArray());
        o.addProperty("unionid", str(a, "UnionId"));
        return o;
    }

    private JsonObject app(String appId) {
        for (JsonObject app : objects(state.weChat, "Apps")) {
            if (str(app, "AppId").equals(appId)) {
                return app;
            }
        }
        return null;
    }

    private JsonObject account(String openId) {
        for (JsonObject account : objects(state.weChat, "Accounts")) {
            if (str(account, "OpenId").equals(openId)) {
                return account;
            }
        }
        return null;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        return o;
    }
}
