/*
 * Binds one finished-video row inside an RvSlideLayout to a FinishedVideoItemViewModel. The
 * detail's section and teacher names go to two text views, its icon URL goes to an image view with
 * a default mipmap, and the view model's delete and play commands become click handlers. Setting
 * the view model or calling invalidateAll raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits under the object lock and pushes every
 * value in one pass. No observable fields are watched, so changes inside the view model reach the
 * views only after the variable is set again or the binding is invalidated.
 */
package com.velmemex.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.base.view.RvSlideLayout;
import com.velmemex.res.R;
import com.velmemex.study.BR;
import com.velmemex.study.bean.DownloadCategoryInfoBean;
import com.velmemex.study.viewmodel.FinishedVideoItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FinishedVideoItemBindingImpl extends FinishedVideoItemBinding  {

    /**
     * No included layouts are declared, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RvSlideLayout mboundView0;

    /**
     * Collects six views into an array that the private constructor reads by index: slot 0 is the
     * RvSlideLayout root, and slots 1 to 5 are the child views handed to the superclass.
     */
    public FinishedVideoItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FinishedVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        // Tags are cleared once mapping is done, and setRootTag then links this binding to its
        // root view.
        this.courseName.setTag(null);
        this.courseTeacher.setTag(null);
        this.deletelayout.setTag(null);
        this.icon.setTag(null);
        this.itemlayout.setTag(null);
        this.mboundView0 = (RvSlideLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views are filled even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs the flags, because flag 1 (0x2) alone already
                // passes the 0x3 mask in executeBindings and forces every value to be read.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from the setter or from invalidateAll, means the views lag
            // behind the current variable.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is known here; any other id changes nothing and returns
        // false, so the caller can tell it was ignored.
        if (BR.finishedVideoItemViewModel == variableId) {
            setFinishedVideoItemViewModel((FinishedVideoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFinishedVideoItemViewModel(@Nullable FinishedVideoItemViewModel FinishedVideoItemViewModel) {
        this.mFinishedVideoItemViewModel = FinishedVideoItemViewModel;
        synchronized(this) {
            // Flag 0 (0x1) records that the view model reference changed; listeners are notified
            // of the bindable property before the rebind is queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.finishedVideoItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass raises
            // a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FinishedVideoItemViewModel finishedVideoItemViewModel = mFinishedVideoItemViewModel;
        int finishedVideoItemViewModelDetailGetIconUrlAndroidDatabindingImageViewAdapterDefaultRDrawableDownload_class_default = 0;
        String finishedVideoItemViewModelDetailGetTeacherName = null;
        BindingCommand finishedVideoItemViewModelDeleteCommand = null;
        String finishedVideoItemViewModelDetailGetIconUrl = null;
        String finishedVideoItemViewModelDetailGetSectionName = null;
        BindingCommand finishedVideoItemViewModelPlayCommand = null;
        DownloadCategoryInfoBean.DownloadDetail finishedVideoItemViewModelDetail = null;

        // The mask 0x3 covers both flags, so a new view model or a full invalidate both lead to
        // reading all values; for example, 0x1 & 0x3 = 1, which is not zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all locals stay null, so the texts are cleared, the click
                // commands are null and the icon gets a null URL with only the default mipmap.
                if (finishedVideoItemViewModel != null) {
                    // read finishedVideoItemViewModel.deleteCommand
                    finishedVideoItemViewModelDeleteCommand = finishedVideoItemViewModel.deleteCommand;
                    // read finishedVideoItemViewModel.playCommand
                    finishedVideoItemViewModelPlayCommand = finishedVideoItemViewModel.playCommand;
                    // read finishedVideoItemViewModel.detail
                    finishedVideoItemViewModelDetail = finishedVideoItemViewModel.detail;
                }


                // read @mipmap/download_class_default
                finishedVideoItemViewModelDetailGetIconUrlAndroidDatabindingImageViewAdapterDefaultRDrawableDownload_class_default = R.mipmap.download_class_default;

                // A view model whose detail is null yields null texts and a null URL, while its
                // commands are still bound.
                if (finishedVideoItemViewModelDetail != null) {
                    // read finishedVideoItemViewModel.detail.sectionName
                    finishedVideoItemViewModelDetailGetSectionName = finishedVideoItemViewModelDetail.getSectionName();
                    // read finishedVideoItemViewModel.detail.iconUrl
                    finishedVideoItemViewModelDetailGetIconUrl = finishedVideoItemViewModelDetail.getIconUrl();
                    // read finishedVideoItemViewModel.detail.teacherName
                    finishedVideoItemViewModelDetailGetTeacherName = finishedVideoItemViewModelDetail.getTeacherName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.courseName, finishedVideoItemViewModelDetailGetSectionName);
            TextViewBindingAdapter.setText(this.courseTeacher, finishedVideoItemViewModelDetailGetTeacherName);
            ViewAdapter.onClickCommand(this.deletelayout, finishedVideoItemViewModelDeleteCommand,
                false);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.icon, finishedVideoItemViewModelDetailGetIconUrl, finishedVideoItemViewModelDetailGetIconUrlAndroidDatabindingImageViewAdapterDefaultRDrawableDownload_class_default);
            ViewAdapter.onClickCommand(this.itemlayout, finishedVideoItemViewModelPlayCommand,
                false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): finishedVideoItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
