/*
 * One row of the offline-video list for a course group whose videos are finished. It tags itself
 * TYPE_DOWNLOADED so the parent binds the downloaded layout, deletes the whole group through the
 * parent, and opens FinishedVideoFragment with the group passed in a Bundle.
 */
package com.velmemex.study.viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.velmemex.study.bean.DownloadCategoryInfoBean;
import com.velmemex.study.fragment.FinishedVideoFragment;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 已下载的课程分组
 */
public class DownLoadedItemViewModel extends MultiItemViewModel<DownLoadViewModel> {

    public DownloadCategoryInfoBean videoInfos;

    public BindingCommand deleteCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Passes itself so that, when every removal succeeds, the parent removes exactly this
            // row.
            viewModel.deleteCategory(DownLoadedItemViewModel.this, videoInfos);
        }
    });

    public BindingCommand showFinishedDetailCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The whole group travels as a Serializable under the same key the downloading row
            // uses.
            bundle.putSerializable("KEY_SHOW_VIDEO_DETAIL", videoInfos);
            viewModel.startContainerActivity(FinishedVideoFragment.class.getCanonicalName(), bundle);
        }
    });

    public DownLoadedItemViewModel(@NonNull DownLoadViewModel viewModel, DownloadCategoryInfoBean videoInfos) {
        super(viewModel);
        this.videoInfos = videoInfos;
        // Must equal the tag the parent's onItemBind checks, or the row gets the downloading
        // layout.
        multiItemType(DownLoadViewModel.TYPE_DOWNLOADED);
    }
}
