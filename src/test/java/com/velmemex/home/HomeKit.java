package com.velmemex.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.HostApplication;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.main.activity.MainActivity;
import com.youth.banner.Banner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the home screens: open the app's main screen, tap labels, see what opens. */
final class HomeKit {
    private HomeKit() {
    }

    /** Runs the app as the variant build whose package name the home code checks. */
    public static class VariantApp extends HostApplication {
        private final String variant;
        private boolean created;

        VariantApp(String variant) {
            this.variant = variant;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            created = true;
        }

        /** The app's own code sees the variant's name; the Android runtime keeps the real one. */
        @Override
        public String getPackageName() {
            StackTraceElement[] stack = new Throwable().getStackTrace();
            boolean app = stack.length > 1 && stack[1].getClassName().startsWith("com.velmemex.");
            return created && app ? variant : super.getPackageName();
        }
    }

    public static class Fzzy extends VariantApp {
        public Fzzy() {
            super("com.fzzy.educationapp");
        }
    }

    public static class Bljy extends VariantApp {
        public Bljy() {
            super("com.bailong.educationapp");
        }
    }

    public static class Ydy extends VariantApp {
        public Ydy() {
            super("com.ydy.educationapp");
        }
    }

    /** The main screen as the app opens it, with its first tab (home) loaded from the backend. */
    static MainActivity openMain() {
        Host.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drainStarted();
        return main;
    }

    static <T extends Fragment> T homeTab(MainActivity main) {
        @SuppressWarnings("unchecked")
        T tab = (T) main.getSupportFragmentManager().findFragmentByTag("0");
        return tab;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(getMainLooper()).idle();
        return c.get();
    }

    static void awaitText(View root, String text) {
        Host.await("'" + text + "' on screen", () -> Screen.find(root, text) != null);
    }

    /** Taps the view showing the label (the row or button around it that takes the tap). */
    static void tap(View root, String label) {
        View v = Screen.find(root, label);
        assertNotNull("no visible " + label + " in " + Screen.texts(root), v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the "more" link in the header that carries this title. */
    static void tapMore(View root, String header) {
        View title = Screen.find(root, header);
        assertNotNull("no header " + header, title);
        View link = clickable((View) title.getParent());
        assertNotNull("no link beside " + header, link);
        link.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static View clickable(View v) {
        if (v.getVisibility() == View.VISIBLE && v.hasOnClickListeners() && !(v instanceof TextView && ((TextView) v).length() == 0)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the banner's page at this position. */
    static void tapBanner(Banner banner, int position) throws ReflectiveOperationException {
        pages(banner).get(position).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static List<android.widget.ImageView> pages(Banner banner) throws ReflectiveOperationException {
        Field f = Banner.class.getDeclaredField("mImageViews");
        f.setAccessible(true);
        return (List<android.widget.ImageView>) f.get(banner);
    }

    /** The next activity the app started; it must be of this class. */
    static Intent started(Class<?> cls) {
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    static void drainStarted() {
        shadowOf(getMainLooper()).idle();
        while (shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the start itself opened
        }
    }

    static String url(Intent intent) {
        return intent.getStringExtra("H5Url");
    }
}
