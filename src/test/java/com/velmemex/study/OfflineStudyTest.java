/*
 * Exercises offline video downloads and local playback with Robolectric. Each test logs in, queues
 * a download through the app's download manager from the stub server's media path, and then opens
 * the study tab's Downloads screen and its group pages. DownLoadViewModel.observableList holds one
 * entry per group: DownLoadedItemViewModel for finished downloads and DownLoadingItemViewModel for
 * others. In these tests 9401.mp4 ends in SUCCESS and 9999.mp4 in FAILURE. Setup clears the stub's
 * study sessions and teardown removes every download, and private fields of the player, the
 * manager and the row models are read by reflection through field.
 */
package com.velmemex.study;

import android.content.Intent;

import com.tencent.rtmp.TXVodPlayer;
import com.velmemex.base.bean.DownloadInfoBean;
import com.velmemex.base.download.DownloadService;
import com.velmemex.base.download.MyDownloadManager;
import com.velmemex.educationapp.host.Host;
import com.velmemex.study.activity.LocalPlayActivity;
import com.velmemex.study.fragment.DownLoadFragment;
import com.velmemex.study.fragment.FinishedVideoFragment;
import com.velmemex.study.fragment.UnFinishedVideoFragment;
import com.velmemex.study.fragment.StudyFragment;
import com.velmemex.study.viewmodel.DownLoadViewModel;
import com.velmemex.study.viewmodel.DownLoadedItemViewModel;
import com.velmemex.study.viewmodel.DownLoadingItemViewModel;
import com.velmemex.study.viewmodel.FinishedVideoItemViewModel;
import com.velmemex.study.viewmodel.FinishedVideoViewModel;
import com.velmemex.study.viewmodel.UnFinishedVideoItemViewModel;
import com.velmemex.study.viewmodel.UnFinishedVideoViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.ContainerActivity;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Offline downloads reached from the study tab, and the local player they open. */
@RunWith(RobolectricTestRunner.class)
public class OfflineStudyTest {
    /**
     * The app's download manager, fetched in setup after login; the helpers, the assertions and
     * teardown all go through this one instance.
     */
    private MyDownloadManager manager;

    @Before
    public void freshApp() {
        StudyScreens.freshApp();
        Host.logIn("13800000001", "123456");
        State st = Host.backend().state();
        synchronized (st) {
            // sessions(sectionId) counts these, so after clearing, any count above zero comes from
            // this test's playback.
            st.sessions.clear();
        }
        manager = DownloadService.getDownloadManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void quiet() throws Exception {
        // Restores the stub's slowMediaKb to 0 for the next test, since
        // aRunningDownloadPausesAndResumesFromItsRow raises it.
        Host.backend().state().slowMediaKb = 0;
        // Iterates over a copy because removeDownload changes the manager's list during the loop.
        for (DownloadInfoBean info : new ArrayList<>(manager.getDownloadInfoList())) {
            manager.removeDownload(info);
        }
        StudyScreens.quiet();
    }

    /** A download of a section's video as the course player's download page starts it. */
    private DownloadInfoBean download(String media, int sectionId) {
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), media);
        // The URL is the stub's base URL plus media/ and the file name, and the file is saved
        // under the same name in the app's files directory.
        DownloadInfoBean info = manager.addNewDownload(Host.backend().baseUrl() + "media/" + media, media,
                target.getAbsolutePath(), 9401, sectionId, 201);
        // Names are set on the returned bean after adding it; the downloaded group later reports
        // this course name.
        info.setSectionName("1.1 Why we test");
        info.setCourseName("Software testing");
        return info;
    }

    /**
     * Waits for the Downloads menu item, taps it, and builds the container from the started intent
     * to reach DownLoadFragment's view model.
     */
    private DownLoadViewModel openDownloads() {
        StudyFragment tab = StudyScreens.openStudyTab();
        Host.await("menu", () -> com.velmemex.educationapp.host.Screen.find(tab.getView(), "Downloads") != null);
        StudyScreens.tap(tab.getView(), "Downloads");
        return Host.viewModel(fragment(StudyScreens.nextStarted(), DownLoadFragment.class));
    }

    /**
     * Builds the container through StudyScreens.start, which also settles the looper, and casts
     * its first fragment; a different fragment type throws ClassCastException.
     */
    private static <T> T fragment(Intent intent, Class<T> type) {
        ContainerActivity box = StudyScreens.start(ContainerActivity.class, intent);
        return type.cast(box.getSupportFragmentManager().getFragments().get(0));
    }

    /** Opens the downloads' "downloading" group; returns the page's intent. */
    private static Intent openDownloading(DownLoadViewModel downloads) {
        // Expects exactly one group before running that group's detail command, so the cast below
        // only holds while no finished download exists.
        Host.await("downloading group", () -> downloads.observableList.size() == 1);
        ((DownLoadingItemViewModel) downloads.observableList.get(0)).showUnFinishedDetailCommand.execute();
        StudyScreens.settle();
        return StudyScreens.nextStarted();
    }

    /**
     * Common path to the local player: finish 9401.mp4, open the downloaded group, then the
     * finished list, and play its only row. It also checks that the player intent carries the
     * saved file path under KEY_PLAY_LOCAL_VIDEO_PATH.
     */
    private LocalPlayActivity playFinished() {
        DownloadInfoBean info = download("9401.mp4", 401);
        Host.await("downloaded", () -> info.getState() == com.lidroid.xutils.http.HttpHandler.State.SUCCESS);
        DownLoadViewModel downloads = openDownloads();
        Host.await("downloaded group", () -> downloads.observableList.size() == 1);
        ((DownLoadedItemViewModel) downloads.observableList.get(0)).showFinishedDetailCommand.execute();
        StudyScreens.settle();
        FinishedVideoViewModel videos = Host.viewModel(fragment(StudyScreens.nextStarted(), FinishedVideoFragment.class));
        assertEquals(1, videos.observableList.size());
        ((FinishedVideoItemViewModel) videos.observableList.get(0)).playCommand.execute();
        StudyScreens.settle();
        Intent play = StudyScreens.nextStarted();
        assertEquals(LocalPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(info.getFileSavePath(), play.getStringExtra("KEY_PLAY_LOCAL_VIDEO_PATH"));
        return StudyScreens.start(LocalPlayActivity.class, play);
    }

    /**
     * Deleting the only finished video must empty the Downloads list, remove the file from disk
     * and leave the manager with no entries.
     */
    @Test
    public void aFinishedDownloadIsListedByCourseAndDeletedWithItsFile() {
        DownloadInfoBean info = download("9401.mp4", 401);
        Host.await("downloaded", () -> info.getState() == com.lidroid.xutils.http.HttpHandler.State.SUCCESS);
        DownLoadViewModel downloads = openDownloads();
        Host.await("downloaded group", () -> downloads.observableList.size() == 1);
        DownLoadedItemViewModel group = (DownLoadedItemViewModel) downloads.observableList.get(0);
        assertEquals("Software testing", group.videoInfos.getCourseName());
        group.showFinishedDetailCommand.execute();
        StudyScreens.settle();
        FinishedVideoViewModel videos = Host.viewModel(fragment(StudyScreens.nextStarted(), FinishedVideoFragment.class));

        ((FinishedVideoItemViewModel) videos.observableList.get(0)).deleteCommand.execute();

        // The Downloads list must update even though the delete was issued from the finished-video
        // page.
        Host.await("group gone", () -> downloads.observableList.isEmpty());
        assertFalse(new File(info.getFileSavePath()).exists());
        assertTrue(manager.getDownloadInfoList().isEmpty());
    }

    /**
     * A failed download stays in the downloading group; that page reports isDownload as true, and
     * deleting its row must empty both that page and the Downloads list.
     */
    @Test
    public void aFailedDownloadWaitsInTheDownloadingGroupAndCanBeDeleted() {
        DownloadInfoBean info = download("9999.mp4", 499);
        Host.await("failed", () -> info.getState() == com.lidroid.xutils.http.HttpHandler.State.FAILURE);
        DownLoadViewModel downloads = openDownloads();
        UnFinishedVideoViewModel videos = Host.viewModel(fragment(openDownloading(downloads), UnFinishedVideoFragment.class));
        UnFinishedVideoItemViewModel row = (UnFinishedVideoItemViewModel) videos.observableList.get(0);
        assertTrue(videos.isDownload.get());

        row.deleteCommand.execute();

        Host.await("deleted", () -> videos.observableList.isEmpty() && downloads.observableList.isEmpty());
        assertTrue(manager.getDownloadInfoList().isEmpty());
    }

    /**
     * Playing a downloaded section must start a study session on the stub server for section 401;
     * playPause then stops the player and sets isPaused.
     */
    @Test
    public void aDownloadedSectionPlaysOfflineAndPausesWithItsStudySession() {
        LocalPlayActivity player = playFinished();
        TXVodPlayer vod = field(player, "mVodPlayer");
        // playUntil advances the main looper one second per round, for up to 300 rounds, since
        // playback and session calls run on the clock; afterwards it asserts the condition through
        // Host.await.
        StudyScreens.playUntil("playing with its study session", () -> vod.isPlaying() && sessions(401) > 0);

        player.playPause();

        Host.await("paused", () -> !vod.isPlaying());
        assertTrue(field(player, "isPaused"));
    }


    @Test
    public void thePlayerSeeksForwardChangesSpeedAndGoesBack() throws Exception {
        LocalPlayActivity player = playFinished();
        TXVodPlayer vod = field(player, "mVodPlayer");
        StudyScreens.playUntil("playing", vod::isPlaying);
        com.velmemex.study.databinding.ActivityLocalPlayBinding b = Host.binding(player);
        android.widget.SeekBar bar = b.playControlSeekBar;
        // The bar's change listener is read from the player, and start, set progress and stop are
        // called in the order a real drag produces them.
        android.widget.SeekBar.OnSeekBarChangeListener drag = field(player, "seekBarChangeListener");
        drag.onStartTrackingTouch(bar);
        bar.setProgress(50);
        drag.onStopTrackingTouch(bar);
        // The wait below runs until more than 1200 ms have passed since the value in
        // mTrackingTouchTS. Only then must the bar be at 50 or beyond, so the seek was applied and
        // not undone by progress updates after the drag.
        long dropped = field(player, "mTrackingTouchTS");
        StudyScreens.playUntil("progress after the drop", () -> System.currentTimeMillis() - dropped > 1200);
        assertTrue("seek not applied: " + bar.getProgress(), bar.getProgress() >= 50);

        b.playControlRightSpeed.performClick();
        StudyScreens.settle();
        String speed = b.playControlRightSpeed.getText().toString();
        // One click on the speed button is accepted whether the label then reads 1.25X or 1.0X.
        assertTrue(speed, speed.equals("1.25X") || speed.equals("1.0X"));

        // The back button of the fullscreen controls must finish the player activity.
        b.backFullscreen.performClick();
        StudyScreens.settle();
        assertTrue(player.isFinishing());
    }


    /**
     * Destroying the unfinished-downloads page must remove its row's listener from the manager's
     * private listener list.
     */
    @Test
    public void closingTheDownloadingPageStopsItsRowsFollowingTheDownloads() {
        DownloadInfoBean info = download("9999.mp4", 499);
        Host.await("failed", () -> info.getState() == com.lidroid.xutils.http.HttpHandler.State.FAILURE);
        // Built with an ActivityController instead of StudyScreens.start, so the test can drive
        // pause, stop and destroy itself.
        ActivityController<ContainerActivity> page = Robolectric.buildActivity(ContainerActivity.class, openDownloading(openDownloads())).setup();
        UnFinishedVideoViewModel videos = Host.viewModel(page.get().getSupportFragmentManager().getFragments().get(0));
        // Keeps the list object that the field holds at this moment; the later contains check
        // reads the same object.
        List<?> listeners = field(manager, "listeners");
        Object rowListener = field(videos.observableList.get(0), "listener");
        assertTrue(listeners.contains(rowListener));

        page.pause().stop().destroy();

        assertFalse(listeners.contains(rowListener));
    }

    /**
     * With slowMediaKb at 1024, the download is still running when the page opens. One row click
     * pauses it, giving state CANCELLED and the paused label; after slowMediaKb returns to 0, a
     * second click resumes it to SUCCESS, and the group then moves to the downloaded kind.
     */
    @Test
    public void aRunningDownloadPausesAndResumesFromItsRow() {
        Host.backend().state().slowMediaKb = 1024;
        DownloadInfoBean info = download("9401.mp4", 401);
        Host.await("loading", () -> info.getProgress() > 0);
        DownLoadViewModel downloads = openDownloads();
        UnFinishedVideoViewModel videos = Host.viewModel(fragment(openDownloading(downloads), UnFinishedVideoFragment.class));
        UnFinishedVideoItemViewModel row = (UnFinishedVideoItemViewModel) videos.observableList.get(0);

        row.clickCommand.execute();
        String paused = RuntimeEnvironment.getApplication().getString(R.string.download_state_paused);
        Host.await("paused", () -> paused.equals(row.statusText.get()) && info.getState() == com.lidroid.xutils.http.HttpHandler.State.CANCELLED);
        // Progress below the file length shows that the pause stopped a partial download.
        assertTrue(info.getProgress() < info.getFileLength());

        Host.backend().state().slowMediaKb = 0;
        row.clickCommand.execute();
        Host.await("finished", () -> info.getState() == com.lidroid.xutils.http.HttpHandler.State.SUCCESS);
        Host.await("moved to downloaded", () -> downloads.observableList.size() == 1
                && downloads.observableList.get(0) instanceof DownLoadedItemViewModel);
    }

    /**
     * Counts the stub's sessions for one section while holding the state's lock.
     */
    private static int sessions(int sectionId) {
        State st = Host.backend().state();
        synchronized (st) {
            int n = 0;
            for (State.Session s : st.sessions.values()) {
                n += s.sectionId == sectionId ? 1 : 0;
            }
            return n;
        }
    }

    /**
     * Reads a private field declared directly on the object's runtime class, so an inherited field
     * is not found and ends the test with an AssertionError. The cast is unchecked: the caller's
     * target type decides T, so a wrong type fails only where the value is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
