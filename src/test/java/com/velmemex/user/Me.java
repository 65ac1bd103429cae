package com.velmemex.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.main.activity.MainActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import me.goldze.mvvmhabit.utils.LoadingDialog;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import stubserver.State;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reaching the "me" tab and the screens under it as a person would (not a test). */
final class Me {
    private Me() {
    }

    /** The main screen with the "me" tab chosen. */
    static MainActivity tab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, "我的");
        return main;
    }

    /** Clicks the visible view with that text or id name (or the clickable view around it). */
    static void click(Activity screen, String label) {
        long end = System.currentTimeMillis() + 3000;
        do {
            Host.await("a moment", () -> true);
            settle();
        } while (Screen.shownDialog() instanceof LoadingDialog && System.currentTimeMillis() < end);
        // a loading dialog another tab left open (see the report) does not hide this screen
        View root = Screen.shownDialog() instanceof LoadingDialog ? screen.getWindow().getDecorView() : Screen.root(screen);
        View view = Screen.find(root, label);
        assertNotNull("no visible " + label + " in\n" + Screen.describe(screen), view);
        while (!view.isClickable() && !view.hasOnClickListeners() && !(view instanceof BaseTabItem) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.await("click " + label, () -> true);
    }

    /** The intent the app started last. */
    static Intent started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        return next;
    }

    /** Opens the activity the app started last. */
    static FragmentActivity follow() {
        Intent next = started();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends FragmentActivity> cls = (Class<? extends FragmentActivity>) Class.forName(next.getComponent().getClassName());
            FragmentActivity activity = Robolectric.buildActivity(cls, next).setup().get();
            Host.await("open " + cls.getSimpleName(), () -> true);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment a ContainerActivity holds. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity container) {
        return (T) container.getSupportFragmentManager().findFragmentByTag("content_fragment_tag");
    }

    /** Lets the app's short delays pass (the loading dialog closes 500 ms after an answer). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static boolean shows(Activity screen, String text) {
        settle();
        View root = Screen.shownDialog() instanceof LoadingDialog ? screen.getWindow().getDecorView() : Screen.root(screen);
        return String.join("\n", Screen.texts(root)).contains(text);
    }

    static void awaitShown(Activity screen, String text) {
        Host.await(text + " shown", () -> shows(screen, text));
    }

    /** A new account on the backend stand-in, logged in on the app; returns its server record. */
    static State.User newUser(String password) {
        State st = Host.backend().state();
        State.User u = new State.User();
        synchronized (st) {
            u.userId = st.users.keySet().stream().max(Integer::compare).orElse(0) + 1;
            u.phone = String.format("139%08d", u.userId);
            u.passwordMd5 = State.md5(password).toUpperCase();
            u.sex = "";
            st.users.put(u.userId, u);
        }
        Host.logIn(u.phone, password);
        return u;
    }

    /** The profile screen, opened from the "me" tab. */
    static FragmentActivity profile(State.User user) {
        MainActivity main = tab();
        awaitShown(main, "已连续签到");
        click(main, user.realName.isEmpty() ? user.phone.substring(0, 3) + " " + user.phone.substring(3, 7) + " " + user.phone.substring(7) : user.realName);
        return follow();
    }

    static void assertShown(Activity screen, String text) {
        assertTrue(text + " not in\n" + Screen.describe(screen), shows(screen, text));
    }
}
