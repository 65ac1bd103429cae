/*
 * Keeps the upload TextView of about_us_fragment in step with AboutUsViewModel.
 * setAboutUsViewModel, or a change to liveDataShowUploadButton, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the lock and reapplies
 * only the parts they touch. The bits are 0x1 for the observed show flag, 0x2 for the model and
 * 0x4 for a full bind. The constructor ends with invalidateAll, so the first pass binds
 * everything.
 */
package com.velmemex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.viewmodel.AboutUsViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds AboutUsViewModel to about_us_fragment: the upload button (slot 1) runs upload and is shown
 * while liveDataShowUploadButton is true.
 */
public class AboutUsFragmentBindingImpl extends AboutUsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions get fixed slots, here 2 and 3, and mapBindings stores
        // each view at its slot in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_us_version, 2);
        sViewsWithIds.put(R.id.activity_reset_password_title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public AboutUsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root is slot 0, the upload view is slot 1, and the two
        // listed ids are slots 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AboutUsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding watches; slot 0 is
        // liveDataShowUploadButton.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.velmemex.base.view.CustomTitleView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapBindings has found the views through their tags, those tags are cleared.
        this.mboundView0.setTag(null);
        this.aboutUsUpload.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so other pending bits are dropped; 0x4 alone
                // still passes both masks in executeBindings (0x7 and 0x6).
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.aboutUsViewModel == variableId) {
            setAboutUsViewModel((AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAboutUsViewModel(@Nullable AboutUsViewModel AboutUsViewModel) {
        this.mAboutUsViewModel = AboutUsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The rebind requested here is deferred, so several changes before the next frame are
        // applied in one executeBindings pass.
        notifyPropertyChanged(BR.aboutUsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 and whole-value notifications (BR._all, which ObservableField.set sends)
        // mark the show flag dirty.
        if (localFieldId == 0 && fieldId == BR._all) {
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
            // Copying and zeroing under the lock means a change that arrives during binding sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutUsViewModel model = mAboutUsViewModel;
        BindingCommand upload = null;
        ObservableField<Boolean> show = null;
        boolean showValue = false;

        // The mask 0x7 matches any bit, so toggling only the show flag (0x1) reaches this block
        // but not the click block.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                show = model.liveDataShowUploadButton;
            }
            // Points slot 0's listener at the current field; when the model is null, null is
            // passed and the old field stops being watched.
            updateRegistration(0, show);
            if (show != null) {
                // safeUnbox turns a null Boolean into false, so an unset flag or a missing model
                // hides the button with GONE.
                showValue = ViewDataBinding.safeUnbox(show.get());
            }
            this.aboutUsUpload.setVisibility(showValue ? View.VISIBLE : View.GONE);
        }
        // The mask 0x6 rebinds the click command only on a new model or a full bind; with no
        // model, a null command is passed.
        if ((dirtyFlags & 0x6L) != 0) {
            if (model != null) {
                upload = model.upload;
            }
            ViewAdapter.onClickCommand(this.aboutUsUpload, upload, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): aboutUsViewModel.liveDataShowUploadButton
        flag 1 (0x2L): aboutUsViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
