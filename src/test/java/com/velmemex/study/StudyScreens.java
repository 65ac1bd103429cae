package com.velmemex.study;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.main.activity.MainActivity;
import com.velmemex.study.fragment.StudyFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.velmemex.base.utils.RetrofitClient;

import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.bus.Messenger;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reaching the study screens as a user does: main screen, study tab, taps. */
final class StudyScreens {
    private StudyScreens() {
    }

    /** A fresh app: no view model of an earlier test still listens to the app's messages. */
    static void freshApp() {
        Messenger.reset();
        Host.backend();
    }

    /** Waits until no request of this test is still under way, so none answers into the next test. */
    static void quiet() {
        try {
            Field f = RetrofitClient.class.getDeclaredField("retrofit");
            f.setAccessible(true);
            OkHttpClient client = (OkHttpClient) ((Retrofit) f.get(RetrofitClient.getInstance())).callFactory();
            Host.await("requests to end", () -> client.dispatcher().runningCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /** Lets queued work and the next frames (data binding runs on frames) happen. */
    static void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Lets time pass a second at a time (players and heartbeats run on the clock) until the condition holds. */
    static void playUntil(String what, java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            long step = System.currentTimeMillis() + 40;
            Host.await(what, () -> condition.getAsBoolean() || System.currentTimeMillis() > step);
            if (!condition.getAsBoolean()) {
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }
        Host.await(what, condition);
    }

    /** The main screen with the study tab picked from the bottom bar. */
    static StudyFragment openStudyTab() {
        Host.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getWindow().getDecorView(), "学习");
        return (StudyFragment) main.getSupportFragmentManager().findFragmentByTag("1");
    }

    /**
     * Taps the view showing {@code label} where the screen lays it out (scrolled to, as a finger
     * would), or the nearest clickable view around it.
     */
    static void tap(View root, String label) {
        View shown = Screen.find(root, label);
        assertNotNull("no " + label + " on screen", shown);
        shown.requestRectangleOnScreen(new Rect(0, 0, shown.getWidth(), shown.getHeight()), true);
        settle();
        assertTrue(label + " is not laid out on the screen", shown.getGlobalVisibleRect(new Rect()));
        Screen.tap(root, label);
        settle();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The screen a started intent names: its fragment for the container, else its activity. */
    static String target(Intent intent) {
        assertNotNull("nothing was opened", intent);
        String cls = intent.getComponent().getClassName();
        return ContainerActivity.class.getName().equals(cls) ? intent.getStringExtra(ContainerActivity.FRAGMENT) : cls;
    }

    /** Starts the activity an intent names, as the system would. */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }
}
