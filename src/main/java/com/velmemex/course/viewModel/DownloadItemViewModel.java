/*
 * Drives one row of the course download list through observable fields that the row layout binds
 * to. A row is either a chapter header (mType 0) or a section (mType 1). All rows share the parent
 * view model's list and download manager. A chapter click walks that list to show or hide the
 * sections with the same ware id, and a section click starts, resumes or pauses that section's
 * download. The manager reports back through one listener object, which each row filters to its
 * own section and video ids. setDownloadInfo registers the listener and reads any earlier
 * download, and release unregisters it.
 */
package com.velmemex.course.viewModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lidroid.xutils.http.HttpHandler;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.bean.DownloadInfoBean;
import com.velmemex.base.download.MyDownloadManager;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.Utils.CourseUtils;
import com.velmemex.course.bean.DownloadStatusBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * One row of the download page: a chapter (type 0, expands/collapses its sections) or a section
 * (type 1, downloads its video through the download manager and shows state and progress).
 */
public class DownloadItemViewModel extends ItemViewModel<CourseDownloadViewModel> {
    /**
     * 0 for a chapter row and 1 for a section row; clicks, openFirst and setOpen branch on it.
     */
    public int mType;
    /**
     * True only when the section is flagged as having video and a download address can be found;
     * every download action checks it first.
     */
    public boolean mIsHasVideo;
    public String mChapterName;
    public String mVideoLength = "";
    /** View visibility of a section row: VISIBLE while its chapter is open. */
    public ObservableInt childIsShow = new ObservableInt(View.GONE);
    public ObservableField<String> downloadstatus = new ObservableField<>("");
    public ObservableInt videoSizeShow = new ObservableInt(View.GONE);
    /** Percent done; below 0 hides the bar. */
    public ObservableInt downloadProgress = new ObservableInt(-1);
    public ObservableField<String> downloadProgressStr = new ObservableField<>("");
    /**
     * Decides what a click does: FINISH shows a toast, START pauses, and any other value (CANCEL,
     * WAIT) starts or resumes.
     */
    public ObservableField<CourseUtils.DOWNLOAD_STATUS> downloadFlag = new ObservableField<>(CourseUtils.DOWNLOAD_STATUS.CANCEL);
    /**
     * Maximum of the progress bar, matching the 0 to 100 percent that showProgress writes.
     */
    public ObservableInt downloadTotal = new ObservableInt(100);
    public ObservableField<Boolean> isDropDown = new ObservableField<>(false);

    private final int mWareId;
    private final CourseWareBean.CourseSection mSection;
    private String mCourseImgUrl;
    private String mTeacherName;
    private int mCourseId;
    /**
     * Manager entry for this section's download; null until setDownloadInfo finds one or
     * downloadAll creates one.
     */
    private DownloadInfoBean mInfo;

    /**
     * One instance for the row's lifetime, so release removes exactly the listener that
     * setDownloadInfo and downloadAll add.
     */
    private final MyDownloadManager.DownloadListener listener = new MyDownloadManager.DownloadListener() {
        @Override
        public void onStateChanged(DownloadInfoBean info) {
            // The same listener gets events for other downloads too, so only entries whose section
            // and video ids match this row are acted on.
            if (isMine(info)) {
                mInfo = info;
                showState(info);
                if (info.getState() == HttpHandler.State.SUCCESS) {
                    // A finished download is announced by its section id alone; any other state
                    // sends a map of section id to handler, and only when the entry has a handler.
                    Messenger.getDefault().send(info.getSectionId(), "KEY_SUCCESS_DOWNLOAD_STATUS");
                } else {
                    Map<Integer, HttpHandler<File>> map = new HashMap<>();
                    if (info.getHandler() != null) {
                        map.put(info.getSectionId(), info.getHandler());
                        Messenger.getDefault().send(new DownloadStatusBean(map), "KEY_REFRESH_DOWNLOAD_STATE");
                    }
                }
            }
        }

        @Override
        public void onProgress(DownloadInfoBean info, long current, long total) {
            if (isMine(info)) {
                showProgress(current, total);
            }
        }
    };

    public DownloadItemViewModel(@NonNull CourseDownloadViewModel viewModel, int wareId, String name, int type, CourseWareBean.CourseSection section) {
        super(viewModel);
        mWareId = wareId;
        mChapterName = name;
        mType = type;
        mSection = section;
        // Chapter rows are built without a section, so they keep the defaults: no video, no
        // length, size hidden.
        if (section != null) {
            // mSection is assigned above because getDownloadUrl reads it.
            mIsHasVideo = section.isHasVideo() && !TextUtils.isEmpty(getDownloadUrl());
            if (!TextUtils.isEmpty(section.getVideoSize())) {
                mVideoLength = section.getVideoSize();
            } else if (section.getTotalTime() > 0) {
                mVideoLength = String.format(Locale.getDefault(), "%02d:%02d", section.getTotalTime() / 60, section.getTotalTime() % 60);
            }
            videoSizeShow.set(TextUtils.isEmpty(mVideoLength) ? View.GONE : View.VISIBLE);
        }
    }

    public int getType() {
        return mType;
    }

    public void setmCourseImgUrl(String courseImgUrl) {
        mCourseImgUrl = courseImgUrl;
    }

    public void setmTeacherName(String teacherName) {
        mTeacherName = teacherName;
    }

    public void setCourseId(int courseId) {
        mCourseId = courseId;
    }

    /** Section row click: starts or pauses this section's download. */
    public BindingCommand onChildClick = new BindingCommand(() -> {
        // Chapter rows and sections without a usable video ignore the click.
        if (mType != 1 || !mIsHasVideo) {
            return;
        }
        CourseUtils.DOWNLOAD_STATUS flag = downloadFlag.get();
        if (flag == CourseUtils.DOWNLOAD_STATUS.FINISH) {
            ToastUtils.showShort("已下载");
        } else if (flag == CourseUtils.DOWNLOAD_STATUS.START) {
            // showState also maps WAITING to START, so clicking a queued section pauses it.
            pauseAll();
        } else {
            downloadAll();
        }
    });

    /** Chapter row click: opens or closes the chapter's section rows. */
    public View.OnClickListener onParentClick = v -> setOpen(!Boolean.TRUE.equals(isDropDown.get()));

    /** Reads the state of an earlier download of this section and follows its changes. */
    public void setDownloadInfo() {
        if (mSection == null) {
            return;
        }
        // Without the parent's manager the row keeps its default state and listens to nothing.
        MyDownloadManager manager = viewModel.getmDownloadManager();
        if (manager == null) {
            return;
        }
        // The first entry with the same section and video ids wins; if none matches, an mInfo set
        // earlier is kept and shown.
        for (DownloadInfoBean info : manager.getDownloadInfoList()) {
            if (isMine(info)) {
                mInfo = info;
                break;
            }
        }
        manager.addListener(listener);
        if (mInfo != null) {
            showState(mInfo);
            showProgress(mInfo.getProgress(), mInfo.getFileLength());
        } else {
            downloadFlag.set(CourseUtils.DOWNLOAD_STATUS.CANCEL);
            // With no earlier download the row reads as not downloaded, or as having no video when
            // mIsHasVideo is false.
            downloadstatus.set(mIsHasVideo ? "未下载" : "无视频");
        }
    }

    /** Starts (or resumes) this section's download unless it is done. */
    public void downloadAll() {
        // A finished download is never started again.
        if (mSection == null || !mIsHasVideo || downloadFlag.get() == CourseUtils.DOWNLOAD_STATUS.FINISH) {
            return;
        }
        Context context = viewModel.getmContext();
        // The network check is skipped when the parent has no context, and the download then goes
        // ahead.
        if (context != null && !NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showShort("请检查网络连接");
            return;
        }
        MyDownloadManager manager = viewModel.getmDownloadManager();
        if (manager == null) {
            return;
        }
        manager.addListener(listener);
        // An entry the manager still holds is resumed rather than creating a second file for the
        // same section.
        if (mInfo != null && manager.getDownloadInfoList().contains(mInfo)) {
            manager.resumeDownload(mInfo);
            return;
        }
        // The file name joins course, section and video ids; course 12, section 345 and video 678
        // give 12_345_678.mp4, and mCourseId is 0 if setCourseId was never called.
        String fileName = mCourseId + "_" + mSection.getSectionId() + "_" + mSection.getVideoId() + ".mp4";
        mInfo = manager.addNewDownload(getDownloadUrl(), fileName, new File(saveDir(), fileName).getAbsolutePath(),
                mSection.getVideoId(), mSection.getSectionId(), mCourseId);
        mInfo.setSectionName(mSection.getSectionName());
        mInfo.setCourseName(CourseUtils.getUserSelecCourseName());
        mInfo.setTeacherName(mTeacherName);
        mInfo.setIconUrl(mCourseImgUrl);
        // The backup runs after the setters, so the entry it sees already carries the section,
        // course and teacher names and the icon.
        manager.backupDownloadInfoList();
    }

    /** Pauses this section's download if it is running or waiting. */
    public void pauseAll() {
        MyDownloadManager manager = viewModel.getmDownloadManager();
        // There is nothing to pause before a download exists, and a finished one is left alone.
        if (manager == null || mInfo == null || mInfo.getState() == HttpHandler.State.SUCCESS) {
            return;
        }
        manager.stopDownload(mInfo);
    }

    /** Opens this chapter row (the page opens the first chapter when it loads). */
    public void openFirst() {
        if (mType == 0) {
            setOpen(true);
        }
    }

    /** Stops following the download manager (page closed). */
    public void release() {
        MyDownloadManager manager = viewModel.getmDownloadManager();
        if (manager != null) {
            manager.removeListener(listener);
        }
    }

    private void setOpen(boolean open) {
        isDropDown.set(open);
        // Sections are matched by ware id across the whole list, not by their position after this
        // chapter.
        List<DownloadItemViewModel> list = viewModel.observableChapterList;
        for (int i = 0; i < list.size(); i++) {
            DownloadItemViewModel item = list.get(i);
            if (item.mType == 1 && item.mWareId == mWareId) {
                item.childIsShow.set(open ? View.VISIBLE : View.GONE);
                // Re-set so the adapter binds the row again and applies its height.
                list.set(i, item);
            }
        }
    }

    /**
     * Both ids must match, so a section whose video id differs does not pick up another download's
     * state.
     */
    private boolean isMine(DownloadInfoBean info) {
        return mSection != null && info != null && info.getSectionId() == mSection.getSectionId()
                && info.getVideoId() == mSection.getVideoId();
    }

    private void showState(DownloadInfoBean info) {
        HttpHandler.State state = info.getState();
        if (state == HttpHandler.State.SUCCESS) {
            downloadFlag.set(CourseUtils.DOWNLOAD_STATUS.FINISH);
            downloadstatus.set("已下载");
            // Setting progress to -1 hides the bar once the file is complete.
            downloadProgress.set(-1);
        } else if (state == HttpHandler.State.STARTED || state == HttpHandler.State.LOADING) {
            downloadFlag.set(CourseUtils.DOWNLOAD_STATUS.START);
            downloadstatus.set("下载中");
        } else if (state == HttpHandler.State.WAITING) {
            downloadFlag.set(CourseUtils.DOWNLOAD_STATUS.START);
            downloadstatus.set("等待中");
        } else if (state == HttpHandler.State.FAILURE) {
            downloadFlag.set(CourseUtils.DOWNLOAD_STATUS.WAIT);
            downloadstatus.set("下载失败");
        } else {
            downloadFlag.set(CourseUtils.DOWNLOAD_STATUS.WAIT);
            downloadstatus.set("已暂停");
        }
    }

    private void showProgress(long current, long total) {
        // When the row is finished or the total is unknown (0 or less), no percent can be
        // computed: the bar keeps its value and, if bytes have arrived, only the downloaded size
        // is shown.
        if (downloadFlag.get() == CourseUtils.DOWNLOAD_STATUS.FINISH || total <= 0) {
            if (downloadFlag.get() != CourseUtils.DOWNLOAD_STATUS.FINISH && current > 0) {
                downloadProgressStr.set(formatSize(current));
            }
            return;
        }
        // For example, 5,242,880 of 20,971,520 bytes gives 25 and 5.0M/20.0M; min caps the bar at
        // 100 if current ever exceeds total.
        int percent = (int) Math.min(100, current * 100 / total);
        downloadProgress.set(percent);
        downloadProgressStr.set(formatSize(current) + "/" + formatSize(total));
    }

    private static String formatSize(long bytes) {
        // Bytes become mebibytes with one decimal, so 1,572,864 gives 1.5M; the decimal mark
        // follows the device locale.
        return String.format(Locale.getDefault(), "%.1fM", bytes / 1024f / 1024f);
    }

    private File saveDir() {
        Context context = viewModel.getApplication();
        // Uses the app-specific external storage directory, which is null when that storage is
        // unavailable; in that case the internal files directory is used.
        File dir = context.getExternalFilesDir("videos");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "videos");
        }
        return dir;
    }

    /**
     * The MP4 address, else the video of the stored definition, else the last address listed.
     */
    private String getDownloadUrl() {
        if (!TextUtils.isEmpty(mSection.getMP4Path())) {
            return mSection.getMP4Path();
        }
        String url = null;
        if (mSection.getVideoList() != null) {
            for (CourseWareBean.VideoUrl video : mSection.getVideoList()) {
                // Entries without a URL are skipped, so they cannot replace the fallback address.
                if (TextUtils.isEmpty(video.getURL())) continue;
                // A definition match returns at once, ahead of any later entries.
                if (TextUtils.equals(video.getDefinitionName(), UserInfoUtils.getDefinition())) {
                    return video.getURL();
                }
                // Holds the latest non-empty URL seen, which is returned when no definition
                // matches.
                url = video.getURL();
            }
        }
        return url;
    }
}
