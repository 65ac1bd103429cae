/*
 * Turns one server video entry into the bindable state of a row: the constructor derives status
 * text, badge, text visibility and mask alpha once from the entry's live status, and onItemClick
 * routes a tap by videoListType. A live goes to the live room route with its ids and names in a
 * bundle; a replay resolves the course player route and opens it through the parent
 * LiveViewModel's startContainerActivity.
 */
package com.velmemex.live.viewmodel;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.live.entity.LiveVideoEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * One row of the live tab. videoListType 1 is a live (status badge), 2 a replay (play mark).
 * A live opens the live room; a replay opens the bought course player on that section.
 */
public class VideoListItemViewModel extends ItemViewModel<LiveViewModel> {
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_REPLAY = 2;

    public ObservableField<LiveVideoEntity> entity = new ObservableField<>();
    public ObservableInt statusImageVisible = new ObservableInt(View.GONE);
    public ObservableFloat liveMaskAlpha = new ObservableFloat(0f);
    public ObservableInt videoListType = new ObservableInt(TYPE_LIVE);
    public ObservableField<String> liveStatusText = new ObservableField<>("");
    public ObservableInt textVisible = new ObservableInt(View.VISIBLE);

    public VideoListItemViewModel(@NonNull LiveViewModel viewModel, LiveVideoEntity videoEntity, int type) {
        super(viewModel);
        entity.set(videoEntity);
        videoListType.set(type);
        // Status is read once here, so the row does not follow later changes to the entry.
        int status = videoEntity.getLiveStatus();
        liveStatusText.set(statusText(status));
        // Status 1 shows the badge and hides the text, so a running live shows only the badge;
        // status 3 dims the row with a half-opaque mask and every other status leaves it clear.
        statusImageVisible.set(status == 1 ? View.VISIBLE : View.GONE);
        textVisible.set(status == 1 ? View.GONE : View.VISIBLE);
        liveMaskAlpha.set(status == 3 ? 0.5f : 0f);
    }

    /** Server live status: 0/2 not started, 1 live, 3 ended, 4 preparing, 5 paused. */
    static String statusText(int status) {
        switch (status) {
            case 1:
                return "直播中";
            case 3:
                return "已结束";
            case 4:
                return "准备中";
            case 5:
                return "休息中";
            default:
                return "未开始";
        }
    }

    public BindingCommand onItemClick = new BindingCommand(() -> {
        LiveVideoEntity e = entity.get();
        if (e == null) {
            return;
        }
        Bundle data = new Bundle();
        // The row type alone picks the target; a live that has ended or is paused still opens the
        // live room.
        if (videoListType.get() == TYPE_LIVE) {
            data.putInt("CourseId", e.getCourseId());
            data.putInt("LiveId", e.getSectionId());
            data.putBoolean("isBuy", true);
            data.putInt("ClassId", e.getClassId());
            data.putString("LiveName", e.getVideoName());
            data.putString("LiveTime", e.getTime());
            data.putInt("LiveStatus", e.getLiveStatus());
            data.putString("TopTeacherName", "");
            // A missing PDF url is sent as an empty string rather than null.
            data.putString("ppt_url", e.getPdfUrl() == null ? "" : e.getPdfUrl());
            data.putInt("BUNDLE_KEY_LIVE_TYPE", e.getLiveType());
            ARouter.getInstance().build("/live/play").with(data).navigation();
        } else {
            data.putInt("KEY_CHAPTER_ID", e.getChapterId());
            data.putInt("KEY_COURSE_ID", e.getCourseId());
            data.putInt("KEY_SECTION_ID", e.getSectionId());
            data.putInt("KEY_COURSE_PAGE_INDEX", 1);
            data.putBoolean(AuditionLiveListViewModel.KEY_PLAY_LOCAL_VIDEO_IS_LIVE_REVIEW, true);
            // The route is resolved to an object rather than started; its class name is handed to
            // the container activity, and if nothing resolves the tap is ignored.
            Object player = ARouter.getInstance().build("/CourseFragment/Course/Play").navigation();
            if (player != null) {
                viewModel.startContainerActivity(player.getClass().getCanonicalName(), data);
            }
        }
    });
}
