/*
 * Fills one downloaded-course row from a DownLoadedItemViewModel. Course name, teacher, video
 * count and icon come from its videoInfos bean, and the delete view and the row layout get
 * deleteCommand and showFinishedDetailCommand as click handlers. No observable fields are watched
 * (zero local fields, onFieldChange always false). The bound views are therefore rewritten only
 * after a view model is set or invalidateAll runs; either one sets a bit in mDirtyFlags and
 * requests a rebind, and executeBindings then updates every bound view at once.
 */
package com.velmemex.study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.res.R;
import com.velmemex.study.BR;

public class DownLoadedItemBindingImpl extends DownLoadedItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids mapped, all seven slots come from tagged views, and each one's tag is
        // cleared below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.velmemex.base.view.RvSlideLayout mboundView0;

    public DownLoadedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the RvSlideLayout root, 1 itemlayout, 2 icon, 3 videoNum, 4 courseName, 5
        // courseTeacher, 6 deletelayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DownLoadedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing is registered for change events, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.courseName.setTag(null);
        this.courseTeacher.setTag(null);
        this.deletelayout.setTag(null);
        this.icon.setTag(null);
        this.itemlayout.setTag(null);
        this.mboundView0 = (com.velmemex.base.view.RvSlideLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full refresh; like the view-model bit, it lies in mask 0x3,
                // so both lead to the same full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set, until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, without storing anything.
        if (BR.downLoadedItemViewModel == variableId) {
            setDownLoadedItemViewModel((com.velmemex.study.viewmodel.DownLoadedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDownLoadedItemViewModel(@Nullable com.velmemex.study.viewmodel.DownLoadedItemViewModel DownLoadedItemViewModel) {
        this.mDownLoadedItemViewModel = DownLoadedItemViewModel;
        synchronized(this) {
            // Bit 0 (0x1): a new view model, null included, rewrites all six bound views on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.downLoadedItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: field notifications never mark anything dirty, so only
        // setDownLoadedItemViewModel and invalidateAll refresh the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a view model set during the update marks a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String downLoadedItemViewModelVideoInfosTeacherName = null;
        java.lang.String downLoadedItemViewModelVideoInfosVideoNum = null;
        com.velmemex.study.viewmodel.DownLoadedItemViewModel downLoadedItemViewModel = mDownLoadedItemViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand downLoadedItemViewModelDeleteCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand downLoadedItemViewModelShowFinishedDetailCommand = null;
        java.lang.String downLoadedItemViewModelVideoInfosIconUrl = null;
        int downLoadedItemViewModelVideoInfosIconUrlJavaLangObjectR2Mipmapdownload_class_default = 0;
        java.lang.String downLoadedItemViewModelVideoInfosCourseName = null;
        com.velmemex.study.bean.DownloadCategoryInfoBean downLoadedItemViewModelVideoInfos = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the two commands and videoInfos stay null, and so do the
                // four strings read from videoInfos below; the views are still updated with those
                // nulls.
                if (downLoadedItemViewModel != null) {
                    // read downLoadedItemViewModel.deleteCommand
                    downLoadedItemViewModelDeleteCommand = downLoadedItemViewModel.deleteCommand;
                    // read downLoadedItemViewModel.videoInfos
                    downLoadedItemViewModelVideoInfos = downLoadedItemViewModel.videoInfos;
                    // read downLoadedItemViewModel.showFinishedDetailCommand
                    downLoadedItemViewModelShowFinishedDetailCommand = downLoadedItemViewModel.showFinishedDetailCommand;
                }


                if (downLoadedItemViewModelVideoInfos != null) {
                    // read downLoadedItemViewModel.videoInfos.teacherName
                    downLoadedItemViewModelVideoInfosTeacherName = downLoadedItemViewModelVideoInfos.getTeacherName();
                    // read downLoadedItemViewModel.videoInfos.videoNum
                    downLoadedItemViewModelVideoInfosVideoNum = downLoadedItemViewModelVideoInfos.getVideoNum();
                    // read downLoadedItemViewModel.videoInfos.iconUrl
                    downLoadedItemViewModelVideoInfosIconUrl = downLoadedItemViewModelVideoInfos.getIconUrl();
                    // read downLoadedItemViewModel.videoInfos.courseName
                    downLoadedItemViewModelVideoInfosCourseName = downLoadedItemViewModelVideoInfos.getCourseName();
                }


                // read R.mipmap.download_class_default
                downLoadedItemViewModelVideoInfosIconUrlJavaLangObjectR2Mipmapdownload_class_default = R.mipmap.download_class_default;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is 0x2, so all six updates run
            // together; no finer mask exists to update a single view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseName, downLoadedItemViewModelVideoInfosCourseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseTeacher, downLoadedItemViewModelVideoInfosTeacherName);
            // Delete and row clicks are separate targets: deletelayout runs deleteCommand and
            // itemlayout runs showFinishedDetailCommand.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.deletelayout,
                    downLoadedItemViewModelDeleteCommand, false);
            // R in this file is com.velmemex.res.R. download_class_default is always passed as the
            // fallback image, even with a null view model.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.icon, downLoadedItemViewModelVideoInfosIconUrl, downLoadedItemViewModelVideoInfosIconUrlJavaLangObjectR2Mipmapdownload_class_default);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemlayout,
                    downLoadedItemViewModelShowFinishedDetailCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoNum, downLoadedItemViewModelVideoInfosVideoNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): downLoadedItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
