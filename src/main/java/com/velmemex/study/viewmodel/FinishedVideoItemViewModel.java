/*
 * One finished video on a course page. Play starts LocalPlayActivity with the saved file path,
 * title and ids as extras. Delete hands this row to the parent FinishedVideoViewModel, which
 * removes the download entry, drops the row and closes the page once none are left.
 */
package com.velmemex.study.viewmodel;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.velmemex.base.bean.DownloadInfoBean;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.study.activity.LocalPlayActivity;
import com.velmemex.study.bean.DownloadCategoryInfoBean;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 已下载的一个视频：播放 / 删除
 */
public class FinishedVideoItemViewModel extends ItemViewModel<FinishedVideoViewModel> {

    /**
     * The video this row shows; the parent reads it when removing the download.
     */
    public DownloadCategoryInfoBean.DownloadDetail detail;

    public BindingCommand playCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            DownloadInfoBean info = detail.getDownloadInfoBean();
            Bundle data = new Bundle();
            data.putString("KEY_PLAY_LOCAL_VIDEO_PATH", info.getFileSavePath());
            data.putString("KEY_PLAY_LOCAL_VIDEO_TITLE", info.getSectionName());
            data.putInt("KEY_PLAY_LOCAL_VIDEO_SECTIONID", info.getSectionId());
            // The class id comes from the user's current class selection, while section and course
            // ids come from the download record.
            data.putInt("KEY_PLAY_LOCAL_VIDEO_CLASSID", UserClassInfoUtils.getUserSelectClassId());
            data.putInt("KEY_PLAY_LOCAL_VIDEO_COURSEID", info.getCourseId());
            // Launched from the parent's Activity rather than an application context, so
            // FLAG_ACTIVITY_NEW_TASK is not needed.
            Intent intent = new Intent(viewModel.getActivity(), LocalPlayActivity.class);
            intent.putExtras(data);
            viewModel.getActivity().startActivity(intent);
        }
    });

    public BindingCommand deleteCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            viewModel.delete(FinishedVideoItemViewModel.this);
        }
    });

    public FinishedVideoItemViewModel(@NonNull FinishedVideoViewModel viewModel, DownloadCategoryInfoBean.DownloadDetail detail) {
        super(viewModel);
        this.detail = detail;
    }
}
