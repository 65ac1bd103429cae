/*
 * Checks the session around the main screen in Robolectric with the stub backend. YdyApplication
 * reports a different package name only to methods named isYDY. The tests cover the variant's
 * guide and home tab, logging out from the fourth tab, the button after a cancelled account,
 * re-login on the "continue_login_key" message with the stored password, and the agreement page's
 * title. Every test starts from Steps.agreedBefore, and the tests read results from started
 * intents, SPUtils, UserInfoUtils and toasts.
 */
package com.velmemex.main;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.educationapp.SplashActivity;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.HostApplication;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.home.fragment.HomeYdyFragment;
import com.velmemex.main.activity.GuideYdyActivity;
import com.velmemex.main.activity.LoginActivity;
import com.velmemex.main.activity.MainActivity;
import com.velmemex.user.viewmodel.CancelAccountViewModel;
import com.velmemex.user.viewmodel.UserViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The session around the main screen: the YDY variant, logout, account cancel, silent re-login. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /** The app installed under the YDY variant's package name. */
    public static class YdyApplication extends HostApplication {
        /**
         * started only becomes true after super.onCreate, so any lookups during the host
         * application's own setup get the real package name.
         */
        private boolean started;

        @Override
        public void onCreate() {
            super.onCreate();
            started = true;
        }

        /** Only the variant checks (isYDY) see the variant's name; the installed package stays. */
        @Override
        public String getPackageName() {
            // Element [1] of the new Throwable's stack trace is the direct caller of
            // getPackageName. Only a caller method named isYDY gets "com.ydy.educationapp", and
            // only once onCreate has finished.
            boolean askedByVariantCheck = started && "isYDY".equals(new Throwable().getStackTrace()[1].getMethodName());
            return askedByVariantCheck ? "com.ydy.educationapp" : super.getPackageName();
        }
    }

    @Before
    public void setUp() {
        Steps.agreedBefore();
    }

    @Test
    @Config(application = YdyApplication.class)
    public void theYdyVariantShowsItsOwnGuideAndHomeTab() {
        // agreedBefore stored first_login as false; setting it to true makes the splash open the
        // guide, which for this variant is GuideYdyActivity.
        SPUtils.getInstance().put("first_login", true);
        Steps.launchSplash();
        assertEquals(GuideYdyActivity.class.getName(), Steps.nextStarted().getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab fragments are found by their position as the tag: "0" is the home tab here and "3"
        // is the me tab below.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(home instanceof HomeYdyFragment);
    }

    @Test
    public void loggingOutFromTheMeTabReturnsToTheSplash() {
        Host.logIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes away the start that MainActivity made on creation, so the later nextStarted
        // returns the start caused by logout.
        Steps.nextStarted();
        Steps.tab(main, "我的");
        UserViewModel me = Host.viewModel(main.getSupportFragmentManager().findFragmentByTag("3"));

        me.logoutCommand.execute();
        // The confirm button is found by its string in the dialog that is showing.
        View sure = Screen.find(Screen.shownDialog().getWindow().getDecorView(), Steps.text(R.string.global_sure));
        sure.performClick();

        assertEquals(SplashActivity.class.getName(), Steps.nextStarted().getComponent().getClassName());
        // The default is true, so this passes only if false was actually stored.
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", true));
        assertEquals("", UserInfoUtils.getPhone());
        assertTrue(Steps.finishing(main));
    }

    @Test
    public void theButtonAfterACancelledAccountReturnsToTheSplash() {
        CancelAccountViewModel cancel = new CancelAccountViewModel(RuntimeEnvironment.getApplication());
        // The success flag is set directly, so the command takes its after-cancel path without a
        // call to the backend.
        cancel.cancelAccountSuccess.set(true);

        cancel.cancelAccountCommand.execute();

        assertEquals(SplashActivity.class.getName(), Steps.nextStarted().getComponent().getClassName());
    }

    @Test
    public void anExpiredSessionIsRenewedWithTheStoredPassword() {
        Host.logIn("13800000001", "123456");
        String expired = UserInfoUtils.getToken();
        Robolectric.buildActivity(MainActivity.class).setup();
        // A one-element array lets the lambda record the refresh.
        boolean[] refreshed = new boolean[1];
        Messenger.getDefault().register(this, "RELOGIN_FRESH_VIEW_KEY", () -> refreshed[0] = true);
        State st = Host.backend().state();
        synchronized (st) {
            // Removing the token from the backend makes the stored token invalid. The message
            // below must then log in again with the stored password and publish
            // RELOGIN_FRESH_VIEW_KEY.
            st.tokens.remove(expired);
        }

        Messenger.getDefault().sendNoMsg("continue_login_key");

        Host.await("renewed session", () -> refreshed[0]);
        assertNotEquals(expired, UserInfoUtils.getToken());
        assertEquals(Steps.text(R.string.login_success), Steps.toast());
    }

    @Test
    public void aRefusedRenewalLogsOutAndOpensTheLogin() {
        Host.logIn("13800000002", "654321");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.nextStarted();
        // The stored password no longer matches the backend, so the renewal is refused. The app
        // stores false for IS_LOGIN, sets the token to "-1", opens the login and finishes the main
        // screen.
        UserInfoUtils.savePassword("changed elsewhere");

        Messenger.getDefault().sendNoMsg("continue_login_key");

        Host.await("logged out", () -> !SPUtils.getInstance().getBoolean("IS_LOGIN", true));
        assertEquals(LoginActivity.class.getName(), Steps.nextStarted().getComponent().getClassName());
        assertEquals("-1", UserInfoUtils.getToken());
        assertTrue(main.isFinishing());
    }

    @Test
    public void theAgreePageShowsTheTitleItIsGiven() {
        android.app.Activity agree = Robolectric.buildActivity(com.velmemex.main.activity.AgreeActivity.class,
                new android.content.Intent().putExtra("title", "用户协议")).setup().get();

        assertTrue(Screen.texts(agree.getWindow().getDecorView()).contains("用户协议"));
        // Exactly one activity in the package resolves the explicit intent to this class.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(new android.content.Intent(agree, agree.getClass()), 0).size() == 1);
    }
}
