// Stand-in for the WeChat SDK in its old package (com.tencent.mm.sdk), which is not served. Only what the project uses.
// WeChat itself is not rebuilt: this plays an installed WeChat app signed in to one WeChat account.
// Sign-in: sendReq(SendAuth.Req) gets a fresh code for that account from WeChat's server (the sign-in
// web API stand-in, stubs/server WeChatApi, at BuildConfigHelper.getWeChatApiUrl(); "sdk/authorize"
// stands for WeChat's own app-to-server step) and sends a SendAuth.Resp (errCode 0, the code, the
// request's state) to <package>.wxapi.WXEntryActivity, as WeChat does. Pay is not rebuilt and never
// pays: a PayReq is answered with a failed PayResp (errCode -1) to <package>.wxapi.WXPayEntryActivity.
// The answers (a response in an intent's extras) are read back by handleIntent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.velmemex.base.utils.BuildConfigHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context, appId);
    }

    private static final class Api implements IWXAPI {
        private static final String TAG = "WXApi";
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (appId != null && !appId.isEmpty()) {
                this.appId = appId;
            }
            return isWXAppInstalled() && this.appId != null && !this.appId.isEmpty();
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !req.checkArgs()) {
                Log.w(TAG, "sendReq: invalid request");
                return false;
            }
            if (req instanceof SendAuth.Req) {
                signIn((SendAuth.Req) req);
                return true;
            }
            if (req instanceof PayReq) {
                PayResp resp = new PayResp();
                resp.errCode = BaseResp.ErrCode.ERR_COMM;
                resp.errStr = "WeChat Pay is not rebuilt here: nothing was paid";
                resp.transaction = req.transaction;
                resp.prepayId = ((PayReq) req).prepayId;
                resp.extData = ((PayReq) req).extData;
                deliver(resp, "WXPayEntryActivity");
                return true;
            }
            Log.w(TAG, "sendReq type " + req.getType() + ": not handled by this stand-in");
            return false;
        }

        /** Asks WeChat's server for a code for the signed-in account (off the main thread) and answers. */
        private void signIn(final SendAuth.Req req) {
            final String url = BuildConfigHelper.getWeChatApiUrl() + "sdk/authorize?appid=" + encode(appId)
                    + "&scope=" + encode(req.scope);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SendAuth.Resp resp = new SendAuth.Resp();
                    resp.transaction = req.transaction;
                    resp.state = req.state;
                    try {
                        JSONObject answer = get(url);
                        if (answer.has("code")) {
                            resp.errCode = BaseResp.ErrCode.ERR_OK;
                            resp.code = answer.getString("code");
                            resp.lang = "zh_CN";
                            resp.country = "CN";
                        } else {
                            resp.errCode = BaseResp.ErrCode.ERR_COMM;
                            resp.errStr = answer.optString("errmsg");
                        }
                    } catch (IOException | JSONException e) {
                        resp.errCode = BaseResp.ErrCode.ERR_COMM;
                        resp.errStr = e.toString();
                    }
                    deliver(resp, "WXEntryActivity");
                }
            }, "WXApi-sendAuth").start();
        }

        /** Starts the app's entry activity with the response, as WeChat does when it switches back. */
        private void deliver(BaseResp resp, String entryActivity) {
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            final Intent intent = new Intent()
                    .setClassName(context.getPackageName(), context.getPackageName() + ".wxapi." + entryActivity)
                    .putExtras(bundle)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                }
            });
        }

        private static JSONObject get(String url) throws IOException, JSONException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return new JSONObject(out.toString("UTF-8"));
            } finally {
                connection.disconnect();
            }
        }

        private static String encode(String s) {
            try {
                return URLEncoder.encode(s == null ? "" : s, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || intent.getExtras() == null) {
                return false;
            }
            Bundle extras = intent.getExtras();
            BaseResp resp;
            switch (extras.getInt("_wxapi_command_type", 0)) {
                case 1:
                    resp = new SendAuth.Resp(extras);
                    break;
                case 5:
                    resp = new PayResp(extras);
                    break;
                default:
                    return false;
            }
            handler.onResp(resp);
            return true;
        }
    }
}
