/*
 * Robolectric tests of the exam web page, opened by its route with a fixed query. The first test
 * posts a reLogin message and confirms the dialog. It then waits for the reply script carrying the
 * callback id that H5ActivityTest.post uses, and checks that reply holds the fresh token. The
 * second test checks that a different user's getUserData answer still carries their token.
 */
package com.velmemex.base;

import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.activity.ExamH5Activity;
import com.velmemex.base.databinding.ActivityExamH5Binding;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exam web page: opened by route, and a page whose session expired gets the user logged in again. */
@RunWith(RobolectricTestRunner.class)
public class ExamH5Test {
    /** Read when used: the base address points at each test's backend. */
    private static String examUrl() {
        return BuildConfigHelper.getH5BaseUrl() + "appTestIndex?tryCount=3";
    }

    /** The exam page opened by its route. */
    private static ExamH5Activity openExamPage() {
        ARouter.getInstance().build("/base/ExamH5").withString("H5Url", examUrl()).navigation();
        // The Activity is built from the intent the router started, so it receives the H5Url
        // extra.
        return Robolectric.buildActivity(ExamH5Activity.class, H5ActivityTest.next()).setup().get();
    }

    @Test
    public void thePageAsksForReLoginAndGetsTheNewUserData() {
        Host.logIn("13800000001", "123456");
        ExamH5Activity page = openExamPage();
        ActivityExamH5Binding binding = Host.binding(page);
        // The binding's view wraps the real WebView as its first child; the shadow of that child
        // records loads and scripts.
        WebView web = (WebView) binding.webView.getChildAt(0);
        assertEquals(examUrl(), shadowOf(web).getLastLoadedUrl());

        // Saved before re-login so the test can prove a new token was issued.
        String oldToken = UserInfoUtils.getToken();
        H5ActivityTest.post(binding.webView, "reLogin", "null");
        Host.await("re-login dialog", () -> Screen.shownDialog() instanceof MaterialDialog);
        ((MaterialDialog) Screen.shownDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // "cb_9" is the callback id H5ActivityTest.post sends, so its appearance marks the reply
        // to the reLogin message.
        Host.await("new user data for the page", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("cb_9"));

        assertNotEquals(oldToken, UserInfoUtils.getToken());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains(UserInfoUtils.getToken()));
    }

    @Test
    public void aUserWithoutBirthdayGetsTheirTokenWhenThePageAsksForUserData() {
        // This account is the one without a birthday, per the test name.
        Host.logIn("13800000003", "111111");
        ExamH5Activity page = openExamPage();
        ActivityExamH5Binding binding = Host.binding(page);

        String answer = H5ActivityTest.post(binding.webView, "getUserData", "null");
        assertTrue(answer, answer.contains(UserInfoUtils.getToken()));
    }
}
