/*
 * Follows the app's launch path under Robolectric: the launcher activity resolved from the
 * manifest, the privacy dialog on first start, the flags and guide screen that agreeing produces,
 * and the main screen the guide leads to. Each step is checked through the activity it starts,
 * read from the application's started-activity queue, and the shared preferences it writes.
 */
package com.velmemex.educationapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.velmemex.educationapp.host.Screen;
import com.velmemex.main.activity.GuideActivity;
import com.velmemex.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.goldze.mvvmhabit.utils.SPUtils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start path, from the launcher as the manifest declares it. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * Resolves the launcher activity as a launcher would, from the package manager's launch
     * intent, and starts it with that intent; idling the main looper runs work the start posted
     * before any check.
     */
    private Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstStartShowsThePrivacyDialogAndNothingElse() throws Exception {
        Activity splash = launch();

        // Until the user agrees, the splash shows only the dialog over the app name: no next
        // activity is queued and the agreement flag stays at its false default.
        assertTrue(splash instanceof SplashActivity);
        assertNotNull("privacy dialog", Screen.shownDialog());
        String appName = splash.getString(R.string.application_name);
        assertTrue(String.join("|", Screen.texts(Screen.root(splash))).contains(appName));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(SPUtils.getInstance().getBoolean("agree_agreement", false));
    }

    @Test
    public void agreeingStoresTheFlagAndOpensTheGuideOnce() throws Exception {
        Activity splash = launch();
        // The agree button is found by its id inside the splash's own view tree.
        View agree = Screen.root(splash).findViewById(com.velmemex.main.R.id.agreement_agree);

        agree.performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(SPUtils.getInstance().getBoolean("agree_agreement", false));
        // first_login defaults to true, so reading false proves agreeing wrote it.
        assertFalse(SPUtils.getInstance().getBoolean("first_login", true));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theGuidesDoneOpensTheMainScreen() {
        // The guide is built directly, without the splash; onDonePressed is called with null as
        // its argument.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();

        guide.onDonePressed(null);
        shadowOf(getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Like the splash, the guide finishes when it hands over to the next screen.
        assertTrue(guide.isFinishing());
    }
}
