/*
 * Implements the group-row binding: the row shows the model's mChapterName, sends clicks on the
 * inner RelativeLayout to onParentClick and swaps the arrow icon according to the observable
 * isDropDown. The setter and the isDropDown listener only set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock and writes only the views
 * they cover. isDropDown is registered under local id 0, the one id onFieldChange handles.
 */
package com.velmemex.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmemex.course.BR;

public class ItemGroupForChapterDownloadBindingImpl extends ItemGroupForChapterDownloadBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ItemGroupForChapterDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGroupForChapterDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for isDropDown. Array indices 2 and 3 are the name text and arrow
        // icon; 0 and 1 are the root LinearLayout and the clickable RelativeLayout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.itemGroupCourseName.setTag(null);
        this.itemGroupIco.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is the full-refresh bit and appears in both masks of executeBindings, so the name, click
     * listener and icon are all rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Only BR.downloadGroupViewModel is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.downloadGroupViewModel == variableId) {
            setDownloadGroupViewModel((com.velmemex.course.viewModel.DownloadItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x2 marks the model as replaced and appears in both masks, so the new model's isDropDown is
     * registered and every view is updated.
     */
    public void setDownloadGroupViewModel(@Nullable com.velmemex.course.viewModel.DownloadItemViewModel DownloadGroupViewModel) {
        this.mDownloadGroupViewModel = DownloadGroupViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.downloadGroupViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadGroupViewModelIsDropDown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, which ObservableField reports on set, marks 0x1. That bit is only in the 0x7
     * mask, so a toggle redraws just the arrow.
     */
    private boolean onChangeDownloadGroupViewModelIsDropDown(androidx.databinding.ObservableField<java.lang.Boolean> DownloadGroupViewModelIsDropDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.course.viewModel.DownloadItemViewModel downloadGroupViewModel = mDownloadGroupViewModel;
        int DownloadGroupViewModelIsDropDownGetInt10IntInt8 = 0;
        android.view.View.OnClickListener DownloadGroupViewModelOnParentClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> DownloadGroupViewModelIsDropDown = null;
        java.lang.Boolean DownloadGroupViewModelIsDropDownGet = null;
        boolean DownloadGroupViewModelIsDropDownJavaLangObjectNullGetBooleanValue = false;
        java.lang.String DownloadGroupViewModelChapterName = null;

        // 0x7 covers an isDropDown change, model replacement and a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (downloadGroupViewModel != null) {
                        // read downloadGroupViewModel.isDropDown
                        DownloadGroupViewModelIsDropDown = downloadGroupViewModel.isDropDown;
                    }
                    updateRegistration(0, DownloadGroupViewModelIsDropDown);


                    // A null model, null field or null Boolean all reach safeUnbox as null and
                    // become false. Example: true picks drop_down_arrow, while false or null picks
                    // course_capter_arrow_right.
                    if (DownloadGroupViewModelIsDropDown != null) {
                        // read downloadGroupViewModel.isDropDown.get()
                        DownloadGroupViewModelIsDropDownGet = DownloadGroupViewModelIsDropDown.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(downloadGroupViewModel.isDropDown.get())
                    DownloadGroupViewModelIsDropDownJavaLangObjectNullGetBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(DownloadGroupViewModelIsDropDownGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(DownloadGroupViewModelIsDropDownJavaLangObjectNullGetBooleanValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(downloadGroupViewModel.isDropDown.get()) ? R.mipmap.drop_down_arrow : R.mipmap.course_capter_arrow_right
                DownloadGroupViewModelIsDropDownGetInt10IntInt8 = (DownloadGroupViewModelIsDropDownJavaLangObjectNullGetBooleanValue)? (com.velmemex.res.R.mipmap.drop_down_arrow) : (com.velmemex.res.R.mipmap.course_capter_arrow_right);
                // onParentClick and mChapterName are plain fields, read only on model replacement
                // or a full refresh, so in-place changes on the same model stay unseen until then.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (downloadGroupViewModel != null) {
                            // read downloadGroupViewModel.onParentClick
                            DownloadGroupViewModelOnParentClick = downloadGroupViewModel.onParentClick;
                            // read downloadGroupViewModel.mChapterName
                            DownloadGroupViewModelChapterName = downloadGroupViewModel.mChapterName;
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemGroupCourseName, DownloadGroupViewModelChapterName);
            // With a null model the listener passed is null, which replaces any earlier listener
            // on mboundView1.
            this.mboundView1.setOnClickListener(DownloadGroupViewModelOnParentClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageSrc(this.itemGroupIco, DownloadGroupViewModelIsDropDownGetInt10IntInt8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: downloadGroupViewModel.isDropDown
        0x2L: downloadGroupViewModel
        0x4L: null
        0x8L / 0x10L: safeUnbox(downloadGroupViewModel.isDropDown.get()) false / true
    flag mapping end*/
}
