/*
 * Robolectric tests of the in-app web page and helpers the other page tests share. next() turns a
 * router navigation into the intent that starts the page. post() drives the JavaScript bridge the
 * way the page's own script does and returns the script sent back. fetch() reads a served page
 * over HTTP. The test loads a page, then posts each handler in turn and checks the activity, view
 * or reply each one produces.
 */
package com.velmemex.base;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.activity.H5Activity;
import com.velmemex.base.activity.PayActivity;
import com.velmemex.base.databinding.ActivityH5Binding;
import com.velmemex.base.jsBridge.BridgeWebView;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.educationapp.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app web page: it loads under its title, and its JavaScript handlers answer the page through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    /**
     * Each call consumes one started intent, so calls must follow the navigations in order.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Delivers a page message to the bridge as the page's script does, once the page has loaded; returns the script sent back. */
    static String post(BridgeWebView web, String handler, String data) {
        // The bridge wraps the real WebView as its first child; its shadow holds the registered
        // interface and the scripts run on it.
        android.webkit.WebView page = (android.webkit.WebView) web.getChildAt(0);
        // Waits until the page content has been loaded, since messages are only sent once it has.
        Host.await("the page", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        BridgeWebView.NativeInterface bridge = (BridgeWebView.NativeInterface)
                shadowOf(page).getJavascriptInterface("VelmemexNativeBridge");
        // The data is spliced in as raw JSON, so callers pass "null" or an object literal; the
        // fixed callback id "cb_9" lets tests find the reply.
        bridge.postMessage("{\"handlerName\":\"" + handler + "\",\"callbackId\":\"cb_9\",\"data\":" + data + "}");
        Host.await(handler, () -> true);
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    /** The page the stand-in serves at this address, as a web view loads it; fails unless it answers 200. */
    public static String fetch(String url) {
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, r.code());
            return r.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pageLoadsUnderItsTitleAndItsHandlersAnswerThroughTheBridge() {
        Host.logIn("13800000001", "123456");
        ARouter.getInstance().build("/base/H5").withString("H5Url", BuildConfigHelper.getH5BaseUrl() + "news")
                .withInt("H5Extra", 101).navigation();
        H5Activity page = Robolectric.buildActivity(H5Activity.class, next()).setup().get();
        ActivityH5Binding binding = Host.binding(page);
        android.webkit.WebView web = (android.webkit.WebView) binding.webView.getChildAt(0);
        assertEquals(BuildConfigHelper.getH5BaseUrl() + "news", shadowOf(web).getLastLoadedUrl());
        // The title comes from the loaded page's heading, so the test waits for it.
        Host.await("the page's title", () -> "News".equals(binding.titleView.getTitleName()));
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h1>News</h1>"));
        // The injected bridge script shows the page can send messages back.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("window.WebViewJavascriptBridge="));

        String answer = post(binding.webView, "getUserData", "null");
        assertTrue(answer, answer.contains("cb_9") && answer.contains(UserInfoUtils.getToken()));

        post(binding.webView, "classDetail", "{\"ShareUrl\":\"http://s\",\"IsBuy\":false}");
        // IsBuy false shows the sign-up button.
        assertEquals(View.VISIBLE, binding.immediatelySignUp.getVisibility());

        post(binding.webView, "goInUrl", "{\"url\":\"college\"}");
        // A bare path is joined to the H5 base address and given the fixed query the app adds to
        // opened pages.
        assertEquals(BuildConfigHelper.getH5BaseUrl() + "college?fromApp=TopEdu&noNavbar=1", next().getStringExtra("H5Url"));

        post(binding.webView, "h52h5", "{\"query\":{\"id\":101,\"title\":\"Software Testing Basics\"}}");
        Intent college = next();
        assertEquals(101, college.getIntExtra("H5Extra", 0));
        // The new page's id comes through as H5Extra, and its URL serves a page headed with the
        // posted title.
        assertTrue(fetch(college.getStringExtra("H5Url")).contains("<h1>Software Testing Basics</h1>"));

        post(binding.webView, "toPay", "{\"classIds\":\"101\"}");
        Intent pay = next();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The class ids string is passed to the pay screen unchanged as "goodIds".
        assertEquals("101", pay.getStringExtra("goodIds"));
    }
}
