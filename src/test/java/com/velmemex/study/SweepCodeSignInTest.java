/*
 * Runs QR sign-in end to end under Robolectric. openScanner reaches the scanner through the study
 * tab's menu, and scan feeds it a code through Phone.scan. Each screen the app asks for is then
 * built from the intent it recorded, because a started intent is only recorded and never launched
 * on its own. Every test begins from StudyScreens.freshApp with camera and coarse-location
 * permissions granted, and StudyScreens.quiet runs after it. A code is read as accepted when an
 * activity is started and as refused when a toast appears.
 */
package com.velmemex.study;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Phone;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.study.activity.SweepCodeActivity;
import com.velmemex.study.activity.SweepCodeAlertActivity;
import com.velmemex.study.activity.SweepCodeResultActivity;
import com.velmemex.study.fragment.StudyFragment;
import com.velmemex.study.viewmodel.SweepCodeAlterViewModel;
import com.velmemex.study.viewmodel.SweepCodeResultViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QR sign-in: scanner, confirm dialog with the lesson and location, result. */
@RunWith(RobolectricTestRunner.class)
public class SweepCodeSignInTest {

    @Before
    public void freshApp() {
        StudyScreens.freshApp();
        // Both permissions are granted up front, so the scanner and the location request do not
        // wait on a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
    }

    @After
    public void quiet() {
        StudyScreens.quiet();
    }

    /** The scanner opened from the study tab's menu, as the user does. */
    private static SweepCodeActivity openScanner() {
        Host.logIn("13800000001", "123456");
        StudyFragment tab = StudyScreens.openStudyTab();
        // The menu fills in after the tab opens, so the entry is awaited before it is tapped.
        Host.await("menu", () -> Screen.find(tab.getView(), "QR sign-in") != null);
        StudyScreens.tap(tab.getView(), "QR sign-in");
        // The tap only records an intent, and start builds the scanner from that intent.
        return StudyScreens.start(SweepCodeActivity.class, StudyScreens.nextStarted());
    }

    /** Holds a QR code with the text before the phone's camera until the scanner has answered it. */
    private static void scan(Activity scanner, String text) {
        // The toast count is taken before scanning, so that only a toast shown for this code
        // counts as the scanner's answer.
        int toasts = ShadowToast.shownToastCount();
        Phone.scan(text);
        Host.await("the scanner's answer", () -> {
            // Surfaces are shown again on each poll of the wait, not once before it.
            Phone.showSurfaces(scanner);
            return ShadowToast.shownToastCount() > toasts
                    || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        StudyScreens.settle();
    }

    @Test
    public void scanConfirmAndSubmitSignsIntoTodaysLesson() throws Exception {
        SweepCodeActivity scanner = openScanner();
        // Both ids are non-zero, so the scanner accepts this code and asks for the confirm dialog.
        scan(scanner, "{\"ClassId\":101,\"CourseId\":201}");
        Intent confirm = StudyScreens.nextStarted();
        assertEquals(SweepCodeAlertActivity.class.getName(), confirm.getComponent().getClassName());

        SweepCodeAlertActivity alert = StudyScreens.start(SweepCodeAlertActivity.class, confirm);
        SweepCodeAlterViewModel vm = Host.viewModel(alert);
        // The lesson info arrives from the backend after the dialog opens, so the test waits for
        // it before reading the address.
        Host.await("lesson info", () -> vm.info.get() != null);
        StudyScreens.settle();
        assertEquals("Room 301", vm.info.get().getCourseAddress());
        // The tip stays hidden because this account belongs to class 101.
        assertFalse(vm.tipsVisible.get());

        // The first submit comes before any location fix, so it only shows the location_not_ready
        // toast and leaves the dialog open.
        vm.submitSign.execute();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.location_not_ready), ShadowToast.getTextOfLatestToast());
        Phone.locate();
        StudyScreens.settle();
        assertTrue("no location fix reached the dialog", vm.gaoDeEntity != null);
        // The second submit has a fix, so it sends the sign-in; the dialog finishing marks that
        // the answer came back.
        vm.submitSign.execute();
        Host.await("result screen", () -> alert.isFinishing());
        Intent result = StudyScreens.nextStarted();
        assertEquals(SweepCodeResultActivity.class.getName(), result.getComponent().getClassName());
        // The scanner is closed as well, so going back from the result does not land on it.
        assertTrue(scanner.isFinishing());

        SweepCodeResultActivity done = StudyScreens.start(SweepCodeResultActivity.class, result);
        SweepCodeResultViewModel rvm = Host.viewModel(done);
        assertTrue(rvm.isSucceeded.get());
        assertTrue(Screen.texts(Screen.root(done)).contains(done.getString(R.string.sign_success_message_first_line)));
    }

    @Test
    public void codesThatAreNotALessonKeepTheScannerRunning() throws Exception {
        SweepCodeActivity scanner = openScanner();
        String bad = scanner.getString(R.string.error_qr_code);

        // Two refusals are checked: text that is not JSON, and JSON whose ClassId is 0. Each must
        // show error_qr_code, start nothing and leave the scanner open for another try.
        for (String text : new String[]{"hello", "{\"ClassId\":0,\"CourseId\":201}"}) {
            scan(scanner, text);
            assertEquals(text, bad, ShadowToast.getTextOfLatestToast());
            assertNull(text, StudyScreens.nextStarted());
            assertFalse(scanner.isFinishing());
        }
        // The left icon is the only way out that is checked, and it finishes the scanner.
        scanner.findViewById(R.id.sweep_code_activity_left_icon).performClick();
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aClassTheUserIsNotInShowsTheTipInsteadOfTheLesson() throws Exception {
        // This account is not in class 101, so the backend answers with the tip instead of lesson
        // info.
        Host.logIn("13800000003", "111111");
        // The confirm dialog is started directly with a SweepCodeInfo parsed by fastjson under the
        // sweep_code_info extra, which skips the scanner.
        Intent confirm = new Intent(RuntimeEnvironment.getApplication(), SweepCodeAlertActivity.class)
                .putExtra("sweep_code_info", com.alibaba.fastjson.JSON.parseObject("{\"ClassId\":101,\"CourseId\":201}",
                        com.velmemex.study.entity.SweepCodeInfo.class));
        SweepCodeAlertActivity alert = StudyScreens.start(SweepCodeAlertActivity.class, confirm);
        SweepCodeAlterViewModel vm = Host.viewModel(alert);

        Host.await("tips", () -> vm.tipsVisible.get());
        assertEquals(alert.getString(R.string.you_are_not_a_student_of_this_class), vm.tips.get());
        // When the tip is shown, info stays null, so no lesson or address is displayed.
        assertNull(vm.info.get());
    }
}
