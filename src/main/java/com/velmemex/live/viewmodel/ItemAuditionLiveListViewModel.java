/*
 * Turns one audition live entry into row state and a click action. The constructor derives all the
 * state once, from the entry's live status: the status text comes from VideoListItemViewModel, a
 * badge shows only for status 1, and a half-transparent mask shows only for status 3. A click
 * sends a user without the login flag to the login route. Otherwise it packs the live's ids, name,
 * time, status and type into a bundle and opens the play route.
 */
package com.velmemex.live.viewmodel;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.live.entity.AuditionLiveEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * One row of the live list: badge and text from the live status; a click opens the live room
 * (a guest is sent to log in first).
 */
public class ItemAuditionLiveListViewModel extends ItemViewModel<AuditionLiveListViewModel> {
    public ObservableField<AuditionLiveEntity> field = new ObservableField<>();
    public ObservableInt statusImageVisible = new ObservableInt(View.GONE);
    public ObservableField<String> liveStatusText = new ObservableField<>("");
    public ObservableFloat liveMaskAlpha = new ObservableFloat(0f);

    public ItemAuditionLiveListViewModel(@NonNull AuditionLiveListViewModel viewModel, AuditionLiveEntity entity) {
        super(viewModel);
        field.set(entity);
        // Status 1 shows the badge and no mask. Status 3 hides the badge and sets alpha to 0.5.
        // Any other status gets neither.
        int status = entity.getLiveStatus();
        liveStatusText.set(VideoListItemViewModel.statusText(status));
        statusImageVisible.set(status == 1 ? View.VISIBLE : View.GONE);
        liveMaskAlpha.set(status == 3 ? 0.5f : 0f);
    }

    public BindingCommand onItemClick = new BindingCommand(() -> {
        AuditionLiveEntity e = field.get();
        if (e == null) {
            return;
        }
        // A missing login flag counts as not logged in.
        if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            ARouter.getInstance().build("/main/Login").navigation();
            return;
        }
        Bundle data = new Bundle();
        data.putInt("CourseId", e.getCourseId());
        data.putInt("LiveId", e.getSectionId());
        data.putBoolean("isBuy", e.isBuy());
        data.putInt("ClassId", e.getClassId());
        data.putString("LiveName", e.getSectionName());
        data.putString("LiveTime", e.getLiveTime());
        data.putInt("LiveStatus", e.getLiveStatus());
        // The teacher name and PPT url are passed as empty strings, because this row has no value
        // for them.
        data.putString("TopTeacherName", "");
        data.putString("ppt_url", "");
        data.putInt("BUNDLE_KEY_LIVE_TYPE", e.getLiveType());
        ARouter.getInstance().build("/live/play").with(data).navigation();
    });
}
