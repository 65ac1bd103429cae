/*
 * Checks the main screen's version check against a second stub backend. setUp reads the seed JSON,
 * changes the institution's Version to "2" with a note, starts a server on a free port and points
 * the base URL at it. MainActivity then shows an update dialog containing the note. With the
 * install permission granted, tapping update downloads the apk and starts a view intent on a
 * content URI. Without the permission, a settings notice comes first, and the offer appears once
 * the prompt is answered. tearDown stops the server and calls Host.backend().
 */
package com.velmemex.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Phone;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.BackendServer;
import stubserver.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The version check of the main screen: a newer version on the server offers the update. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private BackendServer newer;

    @Before
    public void setUp() throws Exception {
        Steps.agreedBefore();
        // The seed is parsed from the classpath as UTF-8 and edited only in memory, under
        // institution → Version.
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                State.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject version = seed.getAsJsonObject("institution").getAsJsonObject("Version");
        version.addProperty("Version", "2");
        version.addProperty("Note", "Faster login");
        // Port 0 lets the system choose a free port; baseUrl reports the resulting address.
        newer = BackendServer.start(0, State.load(seed));
        BuildConfigHelper.setBaseUrl(newer.baseUrl());
    }

    @After
    public void tearDown() {
        newer.stop();
        Host.backend();
    }

    /**
     * Polls until a shown dialog's texts, joined with "|", contain the text, then returns the
     * dialog shown at that moment.
     */
    private static Dialog awaitDialog(String text) {
        Host.await("dialog " + text, () -> Screen.shownDialog() != null
                && String.join("|", Screen.texts(Screen.shownDialog().getWindow().getDecorView())).contains(text));
        return Screen.shownDialog();
    }

    @Test
    public void aNewerVersionIsDownloadedFromTheServerAndHandedToTheInstaller() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Dialog offer = awaitDialog("Faster login");
        offer.getWindow().getDecorView().findViewById(R.id.update).performClick();

        // peek waits without taking the intent; getNextStartedActivity then takes it for the
        // checks.
        Host.await("the install intent", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.velmemex.educationapp.provider/update/education.apk", install.getDataString());
        // The read-grant flag lets the installer open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "update/education.apk");
        // The bytes read back through the content URI must equal the file saved under
        // update/education.apk in the app's external files directory.
        try (InputStream shared = main.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(Files.readAllBytes(apk.toPath()), shared.readAllBytes());
        }
    }

    @Test
    public void withoutTheInstallPermissionTheSettingIsAskedFirstThenTheUpdateIsOffered() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Dialog notice = awaitDialog("未知来源权限");
        View goSetting = Screen.find(notice.getWindow().getDecorView(), Steps.text(com.velmemex.res.R.string.go_setting));
        goSetting.performClick();
        // Answering the settings prompt with true grants the permission, which is checked before
        // the update offer is awaited.
        Phone.promptOf(main).answer(true);

        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().canRequestPackageInstalls());
        awaitDialog("Faster login");
    }
}
