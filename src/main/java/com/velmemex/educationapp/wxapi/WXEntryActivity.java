/*
 * Screen that the WeChat SDK opens with the result of an authorization request. onCreate reads the
 * app id from manifest metadata and lets the SDK dispatch the intent to onResp. A successful login
 * response leads to two asynchronous OkHttp calls: one exchanges the code for a token, the next
 * fetches the user profile. The profile is then posted to the login screen through Messenger on
 * the main thread. The screen finishes right after dispatching, so the requests and any failure
 * toast complete after it has closed.
 */
package com.velmemex.educationapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.educationapp.R;
import com.velmemex.main.entity.WeChatUserEntity;
import com.velmemex.main.viewmodel.LoginViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信授权登录回调：微信把授权结果（SendAuth.Resp）交给本页。授权成功时用 code 向微信换取 access_token、
 * openid 和 unionid，再取微信用户信息，交给等待中的登录页（LoginViewModel.WeChatLogin）；拒绝、取消或换取
 * 失败时提示微信登录失败，登录页不变。本页随即关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in rgToWx and reused by onNewIntent.
     */
    IWXAPI api;
    String weChatAppKey;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rgToWx();
    }

    /**
     * 注册微信，处理微信传来的结果
     */
    private void rgToWx() {
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // The app id comes from the manifest's WECHAT_APPKEY metadata and is also sent as
            // appid in the token request.
            weChatAppKey = appInfo.metaData.getString("WECHAT_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        api = WXAPIFactory.createWXAPI(this, weChatAppKey, true);
        // The screen closes at once when the SDK cannot handle the intent.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it, then lets the SDK dispatch it
        // to onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        KLog.d("微信授权结果码：" + resp.errCode);
        // Only login responses are acted on; other response types just close the screen.
        if (resp instanceof SendAuth.Resp) {//微信授权登录
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                getAccessToken(((SendAuth.Resp) resp).code);
            } else {//拒绝或取消
                ToastUtils.showShort(R.string.main_login_wechat_login_failed);
            }
        }
        // Runs for every response, even while the token request is still pending; the later
        // callbacks do not use this screen's views.
        finish();
    }

    /**
     * 用 code 换取 access_token、openid 和 unionid
     */
    private void getAccessToken(String code) {
        HttpUrl url = HttpUrl.get(BuildConfigHelper.getWeChatApiUrl() + "sns/oauth2/access_token").newBuilder()
                .addQueryParameter("appid", weChatAppKey)
                .addQueryParameter("secret", BuildConfigHelper.getWeChatAppSecret())
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code")
                .build();
        get(url, new WeChatAnswer() {
            @Override
            public void onAnswer(JSONObject token) throws JSONException {
                // getString throws if either field is missing, and get() turns that into the
                // failure toast.
                getUserInfo(token.getString("access_token"), token.getString("openid"));
            }
        });
    }

    /**
     * 用 access_token 取微信用户信息，交给登录页
     */
    private void getUserInfo(String accessToken, String openId) {
        HttpUrl url = HttpUrl.get(BuildConfigHelper.getWeChatApiUrl() + "sns/userinfo").newBuilder()
                .addQueryParameter("access_token", accessToken)
                .addQueryParameter("openid", openId)
                .build();
        get(url, new WeChatAnswer() {
            @Override
            public void onAnswer(JSONObject user) throws JSONException {
                // openid and unionid are required and throw JSONException if absent, while
                // nickname and head image fall back to empty strings.
                final WeChatUserEntity weChatUser = new WeChatUserEntity(user.getString("openid"),
                        user.getString("unionid"), user.optString("nickname"), user.optString("headimgurl"));
                // OkHttp delivers enqueue callbacks off the main thread, so the Messenger send is
                // posted to the main looper.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Messenger.getDefault().send(weChatUser, LoginViewModel.TOKEN_WECHAT_USER);
                    }
                });
            }
        });
    }

    private interface WeChatAnswer {
        void onAnswer(JSONObject answer) throws JSONException;
    }

    /**
     * 请求微信接口；出错或微信返回 errcode 时提示微信登录失败
     */
    private void get(HttpUrl url, final WeChatAnswer answer) {
        // Each request builds its own client, with 10-second connect and read timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).get().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                KLog.e("微信接口请求失败：" + e);
                failed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    // A non-zero errcode counts as failure; a reply without errcode is read as 0
                    // and passed on.
                    if (json.optInt("errcode", 0) != 0) {
                        KLog.e("微信接口返回错误：" + json);
                        failed();
                    } else {
                        // A JSONException thrown by the answer callback is caught below as well,
                        // so missing fields also end in the failure toast.
                        answer.onAnswer(json);
                    }
                } catch (JSONException e) {
                    KLog.e("微信接口返回无法解析：" + e);
                    failed();
                }
            }
        });
    }

    private void failed() {
        // Posted to the main looper because it is called from OkHttp's callback threads.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(R.string.main_login_wechat_login_failed);
            }
        });
    }
}
