/*
 * Fills one in-progress download row from a DownLoadingItemViewModel. The videoInfos bean's
 * totalNum is written into both downloadingTip and downloadingTotal, and deleteCommand and
 * showUnFinishedDetailCommand become click handlers on deletelayout and the row layout. icon and
 * tip are only looked up by id and are not updated here. With no observable fields registered,
 * only setting the view model or calling invalidateAll sets a dirty bit and requests a rebind;
 * executeBindings then rewrites all four bound views together.
 */
package com.velmemex.study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.study.BR;
import com.velmemex.study.R;

public class DownLoadingItemBindingImpl extends DownLoadingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 5);
        // icon and tip are found by id into slots 5 and 6; neither has its tag cleared or gets a
        // value in executeBindings.
        sViewsWithIds.put(R.id.tip, 6);
    }
    // views
    @NonNull
    private final com.velmemex.base.view.RvSlideLayout mboundView0;

    public DownLoadingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the RvSlideLayout root, 1 itemlayout, 2 downloadingTip, 3 downloadingTotal, 4
        // deletelayout, 5 icon, 6 tip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DownLoadingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.deletelayout.setTag(null);
        this.downloadingTip.setTag(null);
        this.downloadingTotal.setTag(null);
        this.itemlayout.setTag(null);
        this.mboundView0 = (com.velmemex.base.view.RvSlideLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the full-refresh bit; it and the view-model bit 0 share mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.downLoadingItemViewModel == variableId) {
            setDownLoadingItemViewModel((com.velmemex.study.viewmodel.DownLoadingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDownLoadingItemViewModel(@Nullable com.velmemex.study.viewmodel.DownLoadingItemViewModel DownLoadingItemViewModel) {
        this.mDownLoadingItemViewModel = DownLoadingItemViewModel;
        synchronized(this) {
            // Bit 0 (0x1) makes the next pass rewrite all four bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.downLoadingItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so changes inside the view model reach the row only
        // through a new setDownLoadingItemViewModel call or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear under the lock; bits set meanwhile survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String downLoadingItemViewModelVideoInfosTotalNum = null;
        com.velmemex.study.bean.DownloadCategoryInfoBean downLoadingItemViewModelVideoInfos = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand downLoadingItemViewModelDeleteCommand = null;
        com.velmemex.study.viewmodel.DownLoadingItemViewModel downLoadingItemViewModel = mDownLoadingItemViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand downLoadingItemViewModelShowUnFinishedDetailCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves videoInfos and both commands null, and a null
                // videoInfos leaves totalNum null.
                if (downLoadingItemViewModel != null) {
                    // read downLoadingItemViewModel.videoInfos
                    downLoadingItemViewModelVideoInfos = downLoadingItemViewModel.videoInfos;
                    // read downLoadingItemViewModel.deleteCommand
                    downLoadingItemViewModelDeleteCommand = downLoadingItemViewModel.deleteCommand;
                    // read downLoadingItemViewModel.showUnFinishedDetailCommand
                    downLoadingItemViewModelShowUnFinishedDetailCommand = downLoadingItemViewModel.showUnFinishedDetailCommand;
                }


                if (downLoadingItemViewModelVideoInfos != null) {
                    // read downLoadingItemViewModel.videoInfos.totalNum
                    downLoadingItemViewModelVideoInfosTotalNum = downLoadingItemViewModelVideoInfos.getTotalNum();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.deletelayout,
                    downLoadingItemViewModelDeleteCommand, false);
            // Both text views show the same totalNum value. Example: setting a view model gives
            // flags 0x1, and 0x1 & 0x3 is 0x1, so this whole block runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadingTip, downLoadingItemViewModelVideoInfosTotalNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadingTotal, downLoadingItemViewModelVideoInfosTotalNum);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemlayout,
                    downLoadingItemViewModelShowUnFinishedDetailCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): downLoadingItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
