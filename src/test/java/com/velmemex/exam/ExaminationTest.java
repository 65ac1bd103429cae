/*
 * Checks the examination page as the face check starts it, through the ARouter path with paper,
 * type and name extras. It checks the URL the page loads and the HTML the backend serves there. It
 * then sends two bridge messages the way the page's script does: getUserData must call back with
 * the token, and goBack must finish the activity. The post helper finds the inner WebView, waits
 * for its page and calls the registered script interface directly.
 */
package com.velmemex.exam;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.jsBridge.BridgeWebView;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.educationapp.host.Host;
import com.velmemex.exam.activity.ExaminationActivity;
import com.velmemex.exam.databinding.ActivityExaminationaBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.velmemex.exam.ExamScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The examination page: the H5 exam its callers ask for, its bridge handlers, back. */
@RunWith(RobolectricTestRunner.class)
public class ExaminationTest {

    /** Delivers a page message to the bridge as the page's script does, once the page has loaded; returns the script sent back. */
    private static String post(BridgeWebView web, String handler) {
        // The bridge view's first child is the platform WebView, which Robolectric's shadow can
        // inspect.
        android.webkit.WebView page = (android.webkit.WebView) web.getChildAt(0);
        // A message sent before the page has loaded would reach nothing, so this waits for
        // loadDataWithBaseURL to have been called.
        Host.await("the page", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        BridgeWebView.NativeInterface bridge = (BridgeWebView.NativeInterface)
                shadowOf(page).getJavascriptInterface("VelmemexNativeBridge");
        // The message carries the handler's name, the callback id cb_7 that the reply must echo,
        // and no data.
        bridge.postMessage("{\"handlerName\":\"" + handler + "\",\"callbackId\":\"cb_7\",\"data\":null}");
        Host.await(handler, () -> true);
        // The handler answers by evaluating script, so the last evaluated script is its reply.
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    @Test
    public void onlineExamPageLoadsAnswersTheUserAndGoesBack() throws Exception {
        Host.logIn("13800000001", "123456");
        // as the face check sends a passed user on
        Bundle extras = new Bundle();
        extras.putInt("PaperId", 701);
        extras.putInt("QuestionType", 0);
        extras.putInt("ShowType", 5);
        extras.putInt("showAnswer", 0);
        extras.putString("PaperName", "Monthly test");
        // Under Robolectric, navigation records the started intent instead of opening a screen, so
        // next() below returns it with these extras.
        ARouter.getInstance().build("/exam/examination").with(extras).navigation();
        ExaminationActivity exam = Robolectric.buildActivity(ExaminationActivity.class, next()).setup().get();
        ActivityExaminationaBinding binding = Host.binding(exam);

        String url = shadowOf((android.webkit.WebView) binding.examinationWebView.getChildAt(0)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(BuildConfigHelper.getH5BaseUrl() + "exam?"));
        Uri uri = Uri.parse(url);
        // The PaperId extra reaches the page as onlinePaperId, and the token comes from the
        // logged-in user.
        assertEquals("701", uri.getQueryParameter("onlinePaperId"));
        assertEquals(UserInfoUtils.getToken(), uri.getQueryParameter("token"));
        // Fetching the URL over the network proves the backend serves that exam page with the
        // paper's name and a submit button.
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("Monthly test") && html.contains("Submit"));
        }

        String answer = post(binding.examinationWebView, "getUserData");
        // The reply script must carry the callback id it was sent and the user's token.
        assertTrue(answer, answer.contains("cb_7") && answer.contains(UserInfoUtils.getToken()));
        post(binding.examinationWebView, "goBack");
        // The goBack handler only marks the activity finishing; no lifecycle step runs here.
        assertTrue(exam.isFinishing());
    }
}
