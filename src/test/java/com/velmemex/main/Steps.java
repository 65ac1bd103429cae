package com.velmemex.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.velmemex.educationapp.SplashActivity;
import com.velmemex.educationapp.host.Host;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import me.goldze.mvvmhabit.utils.SPUtils;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Steps the tests of this module share: the app after its first start, started screens, toasts. */
final class Steps {
    private Steps() {
    }

    /**
     * A new process of an app whose privacy agreement was accepted and guide seen on an earlier
     * start (the statics a process would lose are cleared).
     */
    static void agreedBefore() {
        Host.backend();
        me.goldze.mvvmhabit.bus.Messenger.reset();
        com.velmemex.base.utils.UserInfoUtils.setClassList(null);
        SPUtils.getInstance().put("agree_agreement", true);
        SPUtils.getInstance().put("first_login", false);
    }

    static SplashActivity launchSplash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(getMainLooper()).idle();
        return splash;
    }

    /** Waits for the next activity the app starts and gives its class name. */
    static String awaitStarted() {
        Intent[] next = new Intent[1];
        Host.await("an activity to start", () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0].getComponent() == null ? next[0].getAction() : next[0].getComponent().getClassName();
    }

    static Intent nextStarted() {
        shadowOf(getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String toast() {
        shadowOf(getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    static void awaitToast(String text) {
        Host.await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    static boolean finishing(Activity activity) {
        shadowOf(getMainLooper()).idle();
        return activity.isFinishing();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Lets time pass as between two taps of a person, so throttled clicks count again. */
    static void pause() {
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /**
     * Taps the login screen's WeChat button with the agreement ticked and lets WeChat's answer reach
     * the entry activity WeChat starts (the screens live side by side here, as on a device).
     */
    static com.velmemex.educationapp.wxapi.WXEntryActivity signInWithWeChat(com.velmemex.main.activity.LoginActivity login) {
        android.view.View root = login.getWindow().getDecorView();
        ((android.widget.CheckBox) com.velmemex.educationapp.host.Screen.find(root, "cb")).setChecked(true);
        com.velmemex.educationapp.host.Screen.find(root, "activity_login_wechat").performClick();
        Intent[] answer = new Intent[1];
        Host.await("WeChat's answer", () -> (answer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        org.junit.Assert.assertEquals(com.velmemex.educationapp.wxapi.WXEntryActivity.class.getName(), answer[0].getComponent().getClassName());
        return Robolectric.buildActivity(com.velmemex.educationapp.wxapi.WXEntryActivity.class, answer[0]).setup().get();
    }

    /** Taps the bottom tab with this title on the main screen. */
    static void tab(com.velmemex.main.activity.MainActivity main, String title) {
        android.view.View item = com.velmemex.educationapp.host.Screen.find(main.getWindow().getDecorView(), title);
        while (!(item instanceof me.majiajie.pagerbottomtabstrip.item.BaseTabItem)) {
            item = (android.view.View) item.getParent();
        }
        item.performClick();
        idle();
    }
}
