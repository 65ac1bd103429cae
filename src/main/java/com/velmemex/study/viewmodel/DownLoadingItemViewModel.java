/*
 * Counterpart of the downloaded row, for a course group whose videos are still downloading. It is
 * tagged TYPE_DOWNLOADING, deletes its whole group through the parent, and opens
 * UnFinishedVideoFragment with the group in a Bundle.
 */
package com.velmemex.study.viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.velmemex.study.bean.DownloadCategoryInfoBean;
import com.velmemex.study.fragment.UnFinishedVideoFragment;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 下载中的课程分组
 */
public class DownLoadingItemViewModel extends MultiItemViewModel<DownLoadViewModel> {

    public DownloadCategoryInfoBean videoInfos;

    public BindingCommand deleteCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The parent removes this row, or rebuilds everything if any removal in the group
            // fails.
            viewModel.deleteCategory(DownLoadingItemViewModel.this, videoInfos);
        }
    });

    public BindingCommand showUnFinishedDetailCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Same key as the downloaded row; only the target fragment differs.
            bundle.putSerializable("KEY_SHOW_VIDEO_DETAIL", videoInfos);
            viewModel.startContainerActivity(UnFinishedVideoFragment.class.getCanonicalName(), bundle);
        }
    });

    public DownLoadingItemViewModel(@NonNull DownLoadViewModel viewModel, DownloadCategoryInfoBean videoInfos) {
        super(viewModel);
        this.videoInfos = videoInfos;
        // Any tag other than TYPE_DOWNLOADED selects the downloading layout in the parent's
        // binding.
        multiItemType(DownLoadViewModel.TYPE_DOWNLOADING);
    }
}
