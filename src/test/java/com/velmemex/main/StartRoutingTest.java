/*
 * Checks what the splash opens on later starts after the agreement was accepted. A guest, with no
 * stored phone or WeChat id, gets the main screen without a login. A stored phone and password, or
 * a stored WeChat open id, leads to a new login whose token replaces the old one. A wrong
 * password, an unknown open id or an unreachable server still ends on the main screen without a
 * login. Because logins run in the background, Steps.awaitStarted and Host.await poll for the
 * outcome.
 */
package com.velmemex.main;

import android.content.Intent;

import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.EncryptUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.educationapp.SplashActivity;
import com.velmemex.educationapp.host.Host;
import com.velmemex.main.activity.LoginActivity;
import com.velmemex.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** What the splash opens on later starts: guest, re-login by phone or WeChat, failures. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    @Before
    public void setUp() {
        Host.backend();
        Steps.agreedBefore();
    }

    @Test
    public void aGuestStartOpensTheMainScreenWithoutLoggingIn() {
        // With no stored credentials, the main screen's start is already recorded when setup
        // returns, so nextStarted is enough here.
        SplashActivity splash = Steps.launchSplash();

        assertEquals(MainActivity.class.getName(), Steps.nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", false));
    }

    @Test
    public void storedPhoneCredentialsAreUsedToLogInAgain() {
        // awaitStarted is used because the main screen opens only after the login request answers.
        storeCredentials("13800000003", "111111");

        SplashActivity splash = Steps.launchSplash();

        assertEquals(MainActivity.class.getName(), Steps.awaitStarted());
        assertTrue(SPUtils.getInstance().getBoolean("IS_LOGIN", false));
        assertEquals("13800000003", UserInfoUtils.getPhone());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aUserWhoLoggedInByPhoneGetsAFreshSessionOnTheNextStart() {
        Host.logIn("13800000001", "123456");
        String oldToken = UserInfoUtils.getToken();

        Steps.launchSplash();

        assertEquals(MainActivity.class.getName(), Steps.awaitStarted());
        // The new token can be stored after the main screen has started, so the test waits for it
        // to change.
        Host.await("a new token", () -> !oldToken.equals(UserInfoUtils.getToken()));
        assertNotEquals(oldToken, UserInfoUtils.getToken());
    }

    @Test
    public void aUserWhoSignedInWithWeChatIsLoggedInAgainByWeChatOnTheNextStart() {
        // The stub WeChat service is primed with this open id before the login screen's WeChat
        // button is tapped.
        Host.backend().weChat().signIn("wx-open-1001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("enterRegisterPage", false).putExtra("toLastPage", true)).setup().get();
        Steps.signInWithWeChat(login);
        Host.await("WeChat login", () -> login.isFinishing());
        assertEquals("wx-open-1001", UserInfoUtils.getUserWxOpenId());
        String oldToken = UserInfoUtils.getToken();

        Steps.launchSplash();

        assertEquals(MainActivity.class.getName(), Steps.awaitStarted());
        Host.await("a new token", () -> !oldToken.equals(UserInfoUtils.getToken()));
        // The backend maps this open id to user 1001.
        assertEquals(1001, UserInfoUtils.getUserId());
    }

    @Test
    public void refusedOrFailedReLoginsStillOpenTheMainScreen() {
        // Three failures in a row, each followed by a new splash: a wrong password, an open id the
        // backend does not know, and port 9 on loopback, where nothing answers the request.
        storeCredentials("13800000003", "wrong");
        Steps.launchSplash();
        assertEquals(MainActivity.class.getName(), Steps.awaitStarted());
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", false));

        SPUtils.getInstance().put("user_wx_open_id", "wx-open-unknown");
        Steps.launchSplash();
        assertEquals(MainActivity.class.getName(), Steps.awaitStarted());
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", false));

        BuildConfigHelper.setBaseUrl("http://127.0.0.1:9/");
        try {
            Steps.launchSplash();
            assertEquals(MainActivity.class.getName(), Steps.awaitStarted());
            Steps.awaitToast("登录失败");
        } finally {
            Host.backend();
        }
    }

    /**
     * The password is stored as the MD5 string of the plain text, so "wrong" stores the hash of a
     * password the backend rejects.
     */
    private static void storeCredentials(String phone, String password) {
        UserInfoUtils.setPhone(phone);
        UserInfoUtils.savePassword(EncryptUtils.encryptMD5ToString(password));
    }
}
