/*
 * Covers offline download, reached from the course player, and the older fragment-based player
 * opened with live-review arguments. The download tests open section 401 through
 * CoursePlayTest.openSection and wait until the player holds it. They then open
 * CourseDownloadActivity and wait for its chapter rows before downloading one section or all of
 * them. The older-player tests log in and build the fragment from openOlderPlayer's bundle. They
 * read its private fields by name through Start.field. Start.restore runs after each test.
 */
package com.velmemex.course;

import android.os.Bundle;

import com.tencent.rtmp.TXVodPlayer;
import com.velmemex.base.bean.DownloadInfoBean;
import com.velmemex.base.download.DownloadService;
import com.velmemex.course.Utils.CourseUtils;
import com.velmemex.course.activity.CourseDownloadActivity;
import com.velmemex.course.activity.CoursePlayActivity;
import com.velmemex.course.databinding.ActivityCoursePlayBinding;
import com.velmemex.course.databinding.CoursePlayFragmentBinding;
import com.velmemex.course.viewModel.CourseDownloadViewModel;
import com.velmemex.course.viewModel.CoursePlayPracticeItemViewModel;
import com.velmemex.course.viewModel.CoursePlayViewModel;
import com.velmemex.course.viewModel.DownloadItemViewModel;
import com.velmemex.educationapp.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Offline download from the player's catalog tab, and the older player opened for a live review. */
@RunWith(RobolectricTestRunner.class)
public class CourseDownloadAndOldPlayerTest {

    @After
    public void restore() {
        Start.restore();
    }

    @Test
    public void aSectionDownloadedFromThePlayerIsStoredForOfflineStudy() {
        CoursePlayActivity player = CoursePlayTest.openSection(0, 1);
        // Waiting for section 401 makes sure the player has loaded its catalog before the download
        // button is pressed.
        Start.playUntil("catalog", () -> CoursePlayTest.sectionOf(player) == 401);
        player.findViewById(R.id.course_download_mode_rl).performClick();
        CourseDownloadActivity download = Start.started(CourseDownloadActivity.class);
        CourseDownloadViewModel model = Host.viewModel(download);
        Host.await("chapters", () -> model.observableChapterList.size() > 1);
        // Keeps the rows of type 1 that have a video; findFirst().get() throws if there are none.
        DownloadItemViewModel row = model.observableChapterList.stream()
                .filter(i -> i.getType() == 1 && i.mIsHasVideo).findFirst().get();

        assertEquals("the row shows the file's size", "2.9M", row.mVideoLength);
        row.onChildClick.execute();

        // The flag alone is not enough, so the download manager's record for section 401 must also
        // point at a file that exists on disk.
        Host.await("downloaded", () -> row.downloadFlag.get() == CourseUtils.DOWNLOAD_STATUS.FINISH);
        DownloadInfoBean info = DownloadService.getDownloadManager(download).getDownloadInfoList().stream()
                .filter(i -> i.getSectionId() == 401).findFirst().get();
        assertTrue(new File(info.getFileSavePath()).isFile());
    }

    @Test
    public void theOlderPlayerPlaysALiveReviewWithItsHeartbeat() {
        Start.asUser(CoursePlayTest.PHONE, "123456");
        Object fragment = openOlderPlayer();

        // The private fields are looked up by name as strings, so renaming mVodPlayer or
        // mCurrentChangeSectionInfo breaks these tests at run time, not at compile time.
        Start.playUntil("the old player plays", () -> Start.<TXVodPlayer>field(fragment, "mVodPlayer").isPlaying());
        String played = Start.<com.velmemex.course.bean.ChangeSectionBean>field(fragment, "mCurrentChangeSectionInfo").getURL();
        // The d parameter of the played URL shows which definition was requested. With none
        // chosen, it holds the app's default.
        assertEquals("no definition chosen: the app's default", "高清", android.net.Uri.parse(played).getQueryParameter("d"));
        // An open session for section 401 on the backend shows that the older player sends its
        // study heartbeat too.
        Start.playUntil("its study record", () -> CoursePlayTest.open(401));
    }

    @Test
    public void theOlderPlayersVideoButtonPlaysTheVideoAgainAfterTheAudioMode() {
        Start.asUser(CoursePlayTest.PHONE, "123456");
        Object fragment = openOlderPlayer();
        Start.playUntil("the old player plays", () -> Start.<TXVodPlayer>field(fragment, "mVodPlayer").isPlaying());
        CoursePlayViewModel model = Host.viewModel(fragment);
        CoursePlayFragmentBinding binding = Host.binding(fragment);

        // changeAudio switches the fragment to audio and playWithVideo switches back. After that,
        // mViewType is expected to read 1.
        binding.changeAudio.performClick();
        assertTrue("audio mode", model.isShowMp3Player.get());
        binding.playWithVideo.performClick();
        assertFalse("video mode", model.isShowMp3Player.get());
        assertEquals("the video plays", 1, model.mViewType.get());
    }

    @Test
    public void theOlderPlayersPracticeTabLoadsForAUserWithoutBirthday() {
        // The birthday is blanked inside the state's lock, as every change to the shared state in
        // these tests is.
        State st = Host.backend().state();
        synchronized (st) {
            st.userByPhone(CoursePlayTest.PHONE).birthday = "";
        }
        Start.asUser(CoursePlayTest.PHONE, "123456");
        Object fragment = openOlderPlayer();
        CoursePlayViewModel model = Host.viewModel(fragment);

        // items.get(2) is the practice tab's model, which is ready once its web URL is filled. Its
        // user data must still include the user's name even though the birthday is empty.
        Start.playUntil("the practice page", () -> !((CoursePlayPracticeItemViewModel) model.items.get(2)).webUrl.get().isEmpty());
        assertTrue(((CoursePlayPracticeItemViewModel) model.items.get(2)).userData.get().contains("Zhang San"));
    }

    /** The older player's fragment on section 401 of course 201, opened as from a live review. */
    private static Object openOlderPlayer() {
        Bundle args = new Bundle();
        args.putInt("KEY_CHAPTER_ID", 301);
        args.putInt("KEY_COURSE_ID", 201);
        args.putInt("KEY_SECTION_ID", 401);
        args.putInt("KEY_COURSE_PAGE_INDEX", 1);
        // The live-review flag opens the fragment as from a live review, for chapter 301, course
        // 201 and section 401.
        args.putBoolean("KEY_PLAY_LOCAL_VIDEO_IS_LIVE_REVIEW", true);
        // Start.container hosts the play route with these arguments, and fragmentOf takes the
        // fragment out of it.
        return Start.fragmentOf(Start.container("/CourseFragment/Course/Play", args));
    }

    @Test
    public void downloadAllFetchesEverySectionAndPressingAgainSwitchesToPauseAll() {
        CoursePlayActivity player = CoursePlayTest.openSection(0, 1);
        Start.playUntil("catalog", () -> CoursePlayTest.sectionOf(player) == 401);
        player.findViewById(R.id.course_download_mode_rl).performClick();
        CourseDownloadViewModel model = Host.viewModel(Start.started(CourseDownloadActivity.class));
        Host.await("chapters", () -> model.observableChapterList.size() > 1);

        // The first press starts every section and sets isDownloadAll.
        model.downloadAllCommand.execute();
        assertTrue(model.isDownloadAll.get());
        // Rows are collected only after the chapter list has loaded, so the wait covers every
        // downloadable section. Needing more than one row makes download-all differ from a single
        // download.
        java.util.List<DownloadItemViewModel> rows = new java.util.ArrayList<>();
        model.observableChapterList.stream().filter(i -> i.getType() == 1 && i.mIsHasVideo).forEach(rows::add);
        assertTrue(rows.size() > 1);
        Host.await("all downloaded", () -> rows.stream().allMatch(r -> r.downloadFlag.get() == CourseUtils.DOWNLOAD_STATUS.FINISH
                && "已下载".equals(r.downloadstatus.get())));

        // A second press clears isDownloadAll. Rows that had already finished keep their FINISH
        // status.
        model.downloadAllCommand.execute();
        assertFalse(model.isDownloadAll.get());
        assertTrue(rows.stream().allMatch(r -> r.downloadFlag.get() == CourseUtils.DOWNLOAD_STATUS.FINISH));
    }
}
