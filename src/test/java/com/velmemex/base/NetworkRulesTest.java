/*
 * Checks the rules that every backend call shares. The first test takes the app's OkHttpClient
 * from RetrofitClient's private retrofit field and adds a network interceptor that records each
 * request. It then recomputes SignsValue from the token string, the TimeStamp header and the
 * lower-cased endpoint name. The second test sends a WeChatPayMark call to three base URLs and
 * compares the toast that BaseObserver shows each time. The third plants an expired token, starts
 * MainActivity and follows the re-login dialog through to the login page.
 */
package com.velmemex.base;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.request.WeChatPayMarkRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rules every request rests on: signing, error mapping and re-login on an invalid token. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    @Test
    public void everyRequestIsSignedWithTheSortedKeyTimeAndEndpoint() throws Exception {
        Host.backend();
        Field field = RetrofitClient.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        // The copy built below starts from the app's own client, because newBuilder keeps its
        // interceptors. That way the recorded request carries the headers the app adds.
        OkHttpClient app = (OkHttpClient) ((Retrofit) field.get(RetrofitClient.getInstance())).callFactory();
        List<Request> sent = new ArrayList<>();
        // A network interceptor runs after the application interceptors, so it records the request
        // with its final headers.
        OkHttpClient client = app.newBuilder().addNetworkInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        }).build();
        client.newCall(new Request.Builder().url(BuildConfigHelper.getBaseUrl() + "Training/GetTrainingLogo")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"Token\":\"-1\"}")).build()).execute().close();

        Request request = sent.get(0);
        // The three strings are sorted as plain Java strings, joined with no separator, hashed
        // with MD5 over UTF-8 and printed as hex. For example, the parts b, a and c join to abc
        // before hashing.
        String[] parts = {BuildConfigHelper.getHttpTokenStr(), request.header("TimeStamp"), "gettraininglogo"};
        Arrays.sort(parts);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(String.join("", parts).getBytes("UTF-8"));
        // The %032x format keeps leading zeros that BigInteger's own hex form drops, so a digest
        // starting with a zero byte still prints as 32 characters.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), request.header("SignsValue"));
        assertEquals("TYPE_ANDROID", request.header("deviceType"));
        assertNotNull(request.header("deviceId"));
    }

    /**
     * Points the client at baseUrl, sends one WeChatPayMark call and returns the text of the toast
     * that follows. The toast shadow is reset first, so a toast from an earlier call cannot
     * satisfy the wait.
     */
    private static String failureToast(String baseUrl) {
        BuildConfigHelper.setBaseUrl(baseUrl);
        WeChatPayMarkRequest request = new WeChatPayMarkRequest();
        request.setOutTradeNo("VM-none");
        ShadowToast.reset();
        // The onSuccess handler does nothing, so any toast comes from BaseObserver itself.
        RetrofitClient.getInstance().create(MineBaseService.class).WeChatPayMark(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<Integer>(null) {
                    @Override
                    public void onSuccess(Integer data) {
                    }
                });
        Host.await("toast", () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void failuresAreShownAsTheServerMessageOrTheKindOfNetworkError() {
        String base = Host.backend().baseUrl();
        // The backend knows no order VM-none and answers with its own message, which is shown as
        // it stands.
        assertEquals("No such order", failureToast(base));
        assertEquals("资源不存在", failureToast(base + "missing/"));
        // Nothing normally listens on port 1 of the loopback address, so the call fails to
        // connect.
        assertEquals("连接失败", failureToast("http://127.0.0.1:1/"));
        Host.backend();
    }

    @Test
    public void anInvalidTokenAsksToLogInAgainAndLeavingOpensTheLoginPage() {
        Host.logIn("13800000001", "123456");
        // Overwriting the saved token after login makes the next request from the main screen
        // carry a token the backend rejects.
        SPUtils.getInstance().put("UserToken", "expired-token");
        List<String> told = new ArrayList<>();
        // The listener is registered on the shared default Messenger under the invalid-account
        // key. It is removed in finally so it does not reach later tests.
        Messenger.getDefault().register(this, "ACCOUNT_INVALIDATION_KEY", () -> told.add("invalid"));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Host.await("re-login dialog", () -> Screen.shownDialog() instanceof MaterialDialog);
            assertTrue(told.contains("invalid"));

            ((MaterialDialog) Screen.shownDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
            // The always-true wait only gives pending main-thread work a turn. After it runs, the
            // token must be empty and MainActivity must be finishing.
            Host.await("login page", () -> true);
            assertEquals("", SPUtils.getInstance().getString("UserToken"));
            assertTrue(main.isFinishing());
            // Each call to H5ActivityTest.next yields a later started intent, or null. Intents
            // started earlier are skipped until one targets a LoginActivity, and null means none
            // did.
            Intent next = H5ActivityTest.next();
            while (next != null && !next.getComponent().getClassName().endsWith("LoginActivity")) {
                next = H5ActivityTest.next();
            }
            assertNotNull("login page opened", next);
        } finally {
            Messenger.getDefault().unregister(this);
        }
    }
}
