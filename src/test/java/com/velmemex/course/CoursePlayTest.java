/*
 * Exercises CoursePlayActivity end to end against the test backend. openSection logs in with a
 * chosen class, opens the course tab's fragment, waits for its rows, runs one row's start-play
 * command and returns the player that was started. The static helpers, also used by
 * CourseDownloadAndOldPlayerTest, read the player's private fields by name and query the backend's
 * sessions, progress and checks. Changes to the backend state are made under its lock. Tests
 * advance playback with Start.playUntil, then check toasts, dialogs, the seek bar, speed,
 * orientation and study records. After each test, restore removes the temporary class 103
 * membership.
 */
package com.velmemex.course;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.SeekBar;

import com.tencent.rtmp.TXVodPlayer;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.course.activity.CoursePlayActivity;
import com.velmemex.base.share.ShareActivity;
import com.velmemex.course.databinding.ActivityCoursePlayBinding;
import com.velmemex.course.viewModel.course.CourseLectureViewModel;
import com.velmemex.course.viewModel.course.CoursePlayActivityViewModel;
import com.velmemex.course.viewModel.CourseSectionViewModel;
import com.velmemex.course.viewModel.CourseViewModel;
import com.velmemex.educationapp.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course player, opened from a section row of the course tab. */
@RunWith(RobolectricTestRunner.class)
public class CoursePlayTest {
    /**
     * The user that every test here and in CourseDownloadAndOldPlayerTest plays as.
     */
    static final String PHONE = "13800000001";

    /** Logs in with the class, opens the course tab and starts the section in row {@code row}. */
    static CoursePlayActivity openSection(int classId, int row) {
        Start.asUser(PHONE, "123456", classId);
        CourseViewModel tab = Host.viewModel(Start.fragmentOf(Start.container("/CourseFragment/Course", null)));
        // The wait needs more than row rows so that get(row) is in range. Row 1 leads to section
        // 401 in these tests.
        Host.await("chapters", () -> tab.observableCapterList.size() > row);
        ((CourseSectionViewModel<?>) tab.observableCapterList.get(row)).startPlayCommand.execute();
        return Start.started(CoursePlayActivity.class);
    }

    static boolean playing(CoursePlayActivity player) {
        return Start.<TXVodPlayer>field(player, "vodPlayer").isPlaying();
    }

    static int sectionOf(CoursePlayActivity player) {
        CourseWareBean.CourseSection s = Start.field(player, "currentSection");
        // Returns 0 while no section is set, so comparing it with a real id such as 401 fails
        // quietly instead of throwing.
        return s == null ? 0 : s.getSectionId();
    }

    /** The server opened a study record and the player holds its key (so pause/back can close it). */
    static boolean entered(CoursePlayActivity player) {
        // Both sides must agree: the backend holds an open session for the current section, and
        // the player keeps a non-empty heartbeat key.
        return open(sectionOf(player)) && !android.text.TextUtils.isEmpty(Start.field(player, "mHeartBeatKeyId"));
    }

    static boolean open(int sectionId) {
        // True if any session for the section is open; earlier closed sessions do not count.
        return Start.sessions(PHONE, sectionId).stream().anyMatch(s -> s.open);
    }

    /** Class 103 lets the user drag the bar and has no checks; the user joins it on the server for one test. */
    static CoursePlayActivity openDragClassSection() {
        State st = Host.backend().state();
        synchronized (st) {
            // Gives the user a class 103 membership that expires one day (86,400,000 ms) from now;
            // restore() removes it after the test.
            st.userByPhone(PHONE).classExpiry.put(103, System.currentTimeMillis() + 86_400_000L);
        }
        return openSection(103, 1);
    }

    static int at(CoursePlayActivity player) {
        // The player's current position, which these tests treat as seconds.
        return Start.<Integer>field(player, "currentProgress");
    }

    static void drag(SeekBar bar, int target) {
        // The listener's start and stop calls wrap setProgress, so the player sees a whole finger
        // drag rather than a bare change of progress.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(target);
        drag.onStopTrackingTouch(bar);
    }

    /** Taps the play/pause button, which a person can only tap while the controls show it. */
    static void tapPlayPause(CoursePlayActivity player) {
        android.view.View button = Host.<ActivityCoursePlayBinding>binding(player).videoPlayPauseImage;
        assertTrue("the play/pause button is not shown", button.isShown());
        button.performClick();
    }

    @After
    public void restore() {
        Start.restore();
        State st = Host.backend().state();
        synchronized (st) {
            // The removal happens under the state's lock, because restore() runs after every test
            // whether or not class 103 was added.
            st.userByPhone(PHONE).classExpiry.remove(103);
        }
    }

    @Test
    public void aSectionPlaysToItsEndItsProgressIsSavedAndAnUnpassedPracticeHoldsTheNext() {
        CoursePlayActivity player = openSection(0, 1);
        // Both conditions must hold before the test watches for the end of the section.
        Start.playUntil("playing with an open study record", () -> playing(player) && open(401));
        Host.await("the watermark over the video", () -> Host.<ActivityCoursePlayBinding>binding(player).videoCourseLogo.getDrawable() != null);

        // The end of the section is recognised by the toast the player shows when the next section
        // is held back by an unpassed practice.
        Start.playUntil("the end", () -> ShadowToast.showedToast("当前小节练习还未达标,请先将练习达标"));

        Host.await("progress saved", () -> Start.progress(PHONE, 401).finished);
        // Reaching the end saves a last study time of 120, which is where the section ends in this
        // data.
        assertEquals(120, Start.progress(PHONE, 401).lastStudyTime);
        assertFalse(open(401));
        assertEquals("the practice must pass before the next section", 401, sectionOf(player));
    }

    @Test
    public void pauseClosesTheStudyRecordAndPlayOpensANewOne() {
        CoursePlayActivity player = openSection(0, 1);
        Start.playUntil("playing", () -> playing(player) && entered(player));

        // Pausing must close the backend session, and only then is playback checked as stopped.
        tapPlayPause(player);
        Host.await("record closed", () -> !open(401));
        assertFalse(playing(player));
        // The second tap waits until the player's isForbidClick lock has cleared.
        Start.playUntil("click lock over", () -> !Start.<Boolean>field(player, "isForbidClick"));
        tapPlayPause(player);

        Start.playUntil("record open again", () -> open(401) && playing(player));
        // There are two sessions for 401: the one closed by the pause and the one opened by play.
        assertEquals(2, Start.sessions(PHONE, 401).size());
    }

    @Test
    public void withoutDragPermissionTheBarNeitherGoesBackNorPastTheFurthestPointAndSpeedStays() {
        CoursePlayActivity player = openSection(0, 1);
        ActivityCoursePlayBinding binding = Host.binding(player);
        SeekBar bar = binding.videoProgressSeekBar;
        Start.playUntil("at 70 s", () -> Start.<Integer>field(player, "currentProgress") >= 70);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();

        // Starting from about 70 s, a drag back to 20 and a drag forward to 110 are both refused.
        // A second later, the position has moved past its old value by at most 3 rather than to
        // the target.
        for (int target : new int[]{20, 110}) {
            int before = Start.field(player, "currentProgress");
            drag.onStartTrackingTouch(bar);
            bar.setProgress(target);
            drag.onStopTrackingTouch(bar);
            Start.playUntil("a second", () -> Start.<Integer>field(player, "currentProgress") > before);
            int now = Start.field(player, "currentProgress");
            assertTrue("dragged to " + target + ": " + before + " -> " + now, now > before && now <= before + 3);
        }
        // Without the permission, tapping the speed label leaves it at 1.0X.
        binding.videoSpeedTv.performClick();
        assertEquals("1.0X", binding.videoSpeedTv.getText().toString());
    }

    @Test
    public void theClassWindowCheckPausesPlaybackUntilItIsConfirmed() {
        // The check window's confirm button carries the global_sure text.
        CoursePlayActivity player = openSection(102, 1);
        String sure = player.getString(R.string.global_sure);
        Start.playUntil("the check window", () -> Start.dialogWith(sure));
        assertFalse(playing(player));

        Start.press(player, sure);
        // Confirming leaves playback paused, and a tap on play resumes it. The backend must then
        // hold exactly one confirmed check for section 407.
        tapPlayPause(player);

        Start.playUntil("playing again", () -> playing(player));
        Host.await("check recorded", () -> confirmedChecks(407) == 1);
    }

    @Test
    public void fixedTimeChecksOfAVideoEndingOnAStepAllFallWithinIt() {
        // For the arguments 1, 10, 1200 and false, the helper gives the times 600 and 1198, both
        // inside a 1200 s video.
        assertArrayEquals(new int[]{600, 1198}, com.velmemex.course.Utils.MRandomTools.getTianJinFakeRandomNumber(1, 10, 1200, false));
    }

    @Test
    public void anOnlineCheckPushedByTheHubShowsTheWindowAndIsConfirmed() {
        CoursePlayActivity player = openSection(102, 1);
        String sure = player.getString(R.string.global_sure);
        Start.playUntil("the first check", () -> Start.dialogWith(sure));
        Start.press(player, sure);
        tapPlayPause(player);
        Start.playUntil("playing", () -> playing(player));
        // The hub connection is opened before the push, so the pushed check reaches this player.
        Start.hubConnection(PHONE);

        // pushOnlineCheck returns the check's id, which is then used to look the check up in the
        // backend state.
        int checkId = Host.backend().hub().pushOnlineCheck(PHONE);
        Start.playUntil("the online check window", () -> Start.dialogWith(sure));
        assertFalse(playing(player));
        Start.press(player, sure);

        Host.await("online check confirmed", () -> Host.backend().state().checks.get(checkId).confirmed);
    }

    @Test
    public void onMobileDataPlaybackWaitsForTheUsersConsent() {
        CoursePlayActivity player = openSection(0, 1);
        Start.playUntil("playing", () -> playing(player));
        // Reporting mobile data and announcing the change makes the player stop and ask before
        // going on.
        Start.onNetwork(android.net.ConnectivityManager.TYPE_MOBILE);
        Start.networkChanged();

        Start.playUntil("the data dialog", () -> Start.dialogWith("继续播放"));
        assertFalse(playing(player));
        Start.press(player, "继续播放");

        Start.playUntil("playing on mobile data", () -> playing(player));
    }

    @Test
    public void theCatalogKeepsTheWatchOrder() {
        CoursePlayActivity player = openSection(0, 1);
        Start.playUntil("playing", () -> playing(player));

        // Tapping the later section 1.2 while 401 is still playing keeps 401 playing and shows a
        // toast instead.
        Start.clickRow(player, R.id.course_catalog_expandable_list, "1.2 Test levels");

        assertEquals(401, sectionOf(player));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(playing(player));
    }

    @Test
    public void backLeavesThePlayerClosesTheRecordAndRefreshesTheCourseTab() {
        CoursePlayActivity player = openSection(0, 1);
        Start.playUntil("playing", () -> playing(player) && entered(player));
        List<String> got = new java.util.ArrayList<>();
        // Registered before back is pressed, so the list-refresh message sent on leaving is
        // caught.
        me.goldze.mvvmhabit.bus.Messenger.getDefault().register(this, "course_list_refresh", () -> got.add("list"));

        Host.<ActivityCoursePlayBinding>binding(player).videoBackImage.performClick();

        assertTrue(player.isFinishing());
        assertEquals(List.of("list"), got);
        Start.close();
        // The session for 401 is checked as closed only after Start.close.
        Host.await("record closed", () -> !open(401));
    }

    @Test
    public void afterTheEndReplayStartsOverAndScreenShareAndLectureTabWork() {
        CoursePlayActivity player = openSection(0, 1);
        ActivityCoursePlayBinding binding = Host.binding(player);
        CoursePlayActivityViewModel vm = Host.viewModel(player);
        // isReplay being set with no open record shows that the section ended and its session was
        // closed.
        Start.playUntil("the end", () -> Start.<Boolean>field(player, "isReplay") && !open(401));

        binding.videoReplayImage.performClick();
        Start.playUntil("playing from the start", () -> playing(player) && open(401));
        // A replay starts near 0, so the position is below 10 s.
        assertTrue(Start.<Integer>field(player, "currentProgress") < 10);

        vm.halfOrFullScreen.execute();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        // Robolectric does not rotate on its own. Setting the landscape qualifier and calling
        // onConfigurationChanged plays the system's answer to the orientation request, so isFull
        // can change.
        RuntimeEnvironment.setQualifiers("+land");
        player.onConfigurationChanged(player.getResources().getConfiguration());
        assertTrue(Start.<Boolean>field(player, "isFull"));
        vm.halfOrFullScreen.execute();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());

        RuntimeEnvironment.setQualifiers("+port");
        player.onConfigurationChanged(player.getResources().getConfiguration());
        vm.shareCommand.execute();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("ShareLink").contains("InstitutionId"));

        // Page 1 of the pager holds lectureFragment, whose model gets a non-empty lectureUrl once
        // the page is shown.
        binding.test.setCurrentItem(1);
        Host.await("lecture shown", () -> !Host.<CourseLectureViewModel>viewModel(Start.field(player, "lectureFragment")).lectureUrl.get().isEmpty());
    }

    @Test
    public void withDragPermissionTheBarSeeksBothWaysAndSpeedCycles() {
        CoursePlayActivity player = openDragClassSection();
        ActivityCoursePlayBinding binding = Host.binding(player);
        Start.playUntil("at 5 s", () -> playing(player) && at(player) >= 5);

        // With drag permission, a drag forward to 60 lands within 3 s of it, and a drag back to 10
        // lands between 10 and 20.
        drag(binding.videoProgressSeekBar, 60);
        Start.playUntil("at 60 s", () -> at(player) >= 60);
        assertTrue("jumped forward: " + at(player), at(player) <= 63);
        drag(binding.videoProgressSeekBar, 10);
        Start.playUntil("back near 10 s", () -> at(player) < 20);
        assertTrue("jumped back: " + at(player), at(player) >= 10);

        assertEquals("1.0X", binding.videoSpeedTv.getText().toString());
        StringBuilder seen = new StringBuilder();
        // Four taps from 1.0X walk through 1.25X, 1.5X, 2.0X and 0.75X. The last choice is saved
        // as the user's play speed.
        for (int i = 0; i < 4; i++) {
            binding.videoSpeedTv.performClick();
            seen.append(binding.videoSpeedTv.getText()).append(' ');
        }
        assertEquals("1.25X 1.5X 2.0X 0.75X ", seen.toString());
        assertEquals(0.75f, com.velmemex.base.utils.UserInfoUtils.getUserPlaySpeed(), 0f);
    }

    @Test
    public void releasingALongPressGoesBackToTheChosenSpeed() {
        CoursePlayActivity player = openDragClassSection();
        ActivityCoursePlayBinding binding = Host.binding(player);
        Start.playUntil("playing", () -> playing(player));
        binding.videoSpeedTv.performClick();
        binding.videoSpeedTv.performClick();
        assertEquals("1.5X", binding.videoSpeedTv.getText().toString());

        long t = android.os.SystemClock.uptimeMillis();
        // Holding a finger on the video for a second raises the speed to 2.0X, and lifting it
        // returns to the chosen 1.5X.
        binding.videoPlayView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("2.0X", binding.videoSpeedTv.getText().toString());
        t = android.os.SystemClock.uptimeMillis();
        binding.videoPlayView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 100, 100, 0));

        assertEquals("1.5X", binding.videoSpeedTv.getText().toString());
        int from = at(player);
        long start = android.os.SystemClock.uptimeMillis();
        // At 1.5X, 15 s of video takes about 10 s. The 12 s limit leaves room for the wait's steps
        // but fails at 1.0X, which would need 15 s.
        Start.playUntil("15 s further", () -> at(player) >= from + 15);
        assertTrue("15 s of video took " + (android.os.SystemClock.uptimeMillis() - start) + " ms",
                android.os.SystemClock.uptimeMillis() - start <= 12_000);
    }

    @Test
    public void theAudioSwitchPlaysTheSoundFromTheSamePointAndBack() {
        CoursePlayActivity player = openDragClassSection();
        ActivityCoursePlayBinding binding = Host.binding(player);
        Start.playUntil("at 10 s", () -> playing(player) && entered(player) && at(player) >= 10);
        // Class 103's section here is 409, and the audio switch exists only while showMP3 is true.
        assertTrue("audio switch offered", Host.<CoursePlayActivityViewModel>viewModel(player).showMP3.get());

        binding.changeAudio.performClick();
        // Audio resumes at 10 s or later and before 20 s, so it continues near where the video
        // was.
        Start.playUntil("audio playing", () -> playing(player) && at(player) >= 10 && open(409));
        assertEquals(android.view.View.VISIBLE, binding.audioModeView.getVisibility());
        assertTrue(at(player) < 20);

        binding.changeVideoPlayModel.performClick();
        Start.playUntil("video playing", () -> playing(player) && open(409));
        assertEquals(android.view.View.GONE, binding.audioModeView.getVisibility());
        assertTrue(at(player) >= 10);
    }

    @Test
    public void thePracticeTabOpensAfterTheVideoAndAPassingResultFreesTheNextSection() {
        CoursePlayActivity player = openSection(0, 1);
        ActivityCoursePlayBinding binding = Host.binding(player);
        Start.playUntil("playing", () -> playing(player));
        android.view.View tab = com.velmemex.educationapp.host.Screen.find(
                com.velmemex.educationapp.host.Screen.root(player), player.getString(R.string.course_section_exercise));
        assertNotNull(com.velmemex.educationapp.host.Screen.describe(player), tab);
        tab.performClick();
        // Before the video ends, the practice tab refuses with a toast and the pager stays on page
        // 0.
        assertEquals("视频未看完,无法进行章节练习", ShadowToast.getTextOfLatestToast());
        assertEquals(0, binding.test.getCurrentItem());

        Start.playUntil("the end", () -> ShadowToast.showedToast("当前小节练习还未达标,请先将练习达标"));
        tab.performClick();
        // After the end, the tab opens pager page 2, whose practice URL names PaperId=401.
        assertEquals(2, binding.test.getCurrentItem());
        com.velmemex.course.fragment.CoursePracticeFragment practice = Start.field(player, "practiceFragment");
        assertTrue(Host.<com.velmemex.course.viewModel.course.CoursePracticeViewModel>viewModel(practice).practiceUrl.get().contains("PaperId=401"));
        // Child 1 of the practice fragment's FrameLayout is the bridge web view that receives the
        // result.
        com.velmemex.base.jsBridge.BridgeWebView page = (com.velmemex.base.jsBridge.BridgeWebView)
                ((android.widget.FrameLayout) practice.getView()).getChildAt(1);
        // The page reports its score through the bridge's interface, as its script does.
        page.new NativeInterface().postMessage(
                "{\"handlerName\":\"syncPracticeResult\",\"data\":\"{\\\"totalQuestion\\\":5,\\\"correctQuestion\\\":4}\"}");
        // After the 4 of 5 result has been taken, tapping 1.2 in the catalog moves on to section
        // 402.
        Host.await("result taken", () -> true);
        binding.test.setCurrentItem(0);
        Start.clickRow(player, R.id.course_catalog_expandable_list, "1.2 Test levels");
        assertEquals(402, sectionOf(player));
    }

    /**
     * Counts the confirmed checks for one section, reading under the same lock the changes in
     * these tests use.
     */
    static int confirmedChecks(int sectionId) {
        State st = Host.backend().state();
        synchronized (st) {
            return (int) st.checks.values().stream().filter(c -> c.sectionId == sectionId && c.confirmed).count();
        }
    }
}
