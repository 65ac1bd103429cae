package com.velmemex.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import me.goldze.mvvmhabit.base.ContainerActivity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Reaching and touching the exam screens as a user does. */
final class ExamScreens {
    private ExamScreens() {
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Taps the view showing {@code label} (or the nearest ancestor that takes taps). */
    static void click(View root, String label) {
        if (!Screen.tap(root, label)) {
            throw new AssertionError("no '" + label + "' on screen");
        }
        settle();
    }

    /** Starts the container activity an app intent asks for; returns the fragment it shows. */
    static Fragment open(Intent intent) {
        ContainerActivity a = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        return a.getSupportFragmentManager().getFragments().get(0);
    }

    /** The main screen's study tab of the user with classes 101 and 102, once its menu and class are there. */
    static MainActivity studyTab() {
        Host.logIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(root(main), "学习");
        Host.await("study menu and class", () -> Screen.find(root(main), "Question bank") != null
                && UserClassInfoUtils.getUserSelectClassId() == 101);
        next();
        return main;
    }

    /** The question bank, opened from the study tab's menu. */
    static Fragment bank() {
        MainActivity main = studyTab();
        click(root(main), "Question bank");
        return open(next());
    }

    /** Taps one of the bank's entries and opens the screen it starts. */
    static Fragment fromBank(String entry) {
        Fragment bank = bank();
        click(root(bank.getActivity()), entry);
        return open(next());
    }

    /** Answers on the H5 exam page as its form does, e.g. {@code "paperId=801&q1=A"}. */
    static void answer(String query) throws java.io.IOException {
        new java.net.URL(com.velmemex.base.utils.BuildConfigHelper.getH5BaseUrl() + "submit?token="
                + com.velmemex.base.utils.UserInfoUtils.getToken() + "&" + query).openStream().close();
    }

    /** Lets a second pass on the main looper (indicators, delayed openings, page scrolls). */
    static void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** A finger drag on a refresh layout: down (dy > 0) refreshes, up (dy < 0) loads more. */
    static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = 600;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, y + dy, 0));
        settle();
    }
}
