/*
 * Concrete binding for the examination layout. It maps the layout's views to fields and records
 * pending work as bits in mDirtyFlags. Setting the view model sets bit 0x2, a change on the
 * observed url field sets 0x1, and invalidateAll sets 0x4. executeBindings takes and clears the
 * bits under the lock. If any of the three is set, it re-registers the listener on the current url
 * field, reads the url string, and passes it to BridgeWebViewAdapter.setUrl on the web view.
 */
package com.velmemex.exam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.BR;
import com.velmemex.exam.R;

public class ActivityExaminationaBindingImpl extends ActivityExaminationaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views without a tag-based binding are listed here: the status bar view goes to slot
        // 2 and the progress bar to slot 3. Slots 0 and 1, the parent layout and the web view, are
        // found by their binding tags.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    public ActivityExaminationaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, covering slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityExaminationaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields watched by this binding, namely the url. Each
        // array slot is cast to the view type of its constructor argument.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.velmemex.base.jsBridge.BridgeWebView) bindings[1]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[3]
            , (android.view.View) bindings[2]
            );
        // These tags served only to locate the views during mapping, so they are cleared
        // afterwards.
        this.examinationParentLayout.setTag(null);
        this.examinationWebView.setTag(null);
        setRootTag(root);
        // Scheduling an initial bind means the web view gets a url (null if there is no model)
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value rather than OR-ing it in. It replaces the all-ones
                // initial value, which is set before the constructor body runs, with just 0x4.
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
        // Only the examinationViewModel variable id is accepted. Any other id returns false, so
        // the caller knows the variable did not apply to this layout.
        if (BR.examinationViewModel == variableId) {
            setExaminationViewModel((com.velmemex.exam.viewModel.ExaminationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExaminationViewModel(@Nullable com.velmemex.exam.viewModel.ExaminationViewModel ExaminationViewModel) {
        this.mExaminationViewModel = ExaminationViewModel;
        synchronized(this) {
            // Bit 0x2 is set under the lock before listeners are notified and a rebind is
            // requested, so the pending bind sees the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.examinationViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the url field, as registered by updateRegistration(0, ...) in
            // executeBindings.
            case 0 :
                return onChangeExaminationViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExaminationViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ExaminationViewModelUrl, int fieldId) {
        // Only a whole-object change (BR._all) marks the url dirty. Returning true lets the base
        // class schedule a rebind, while any other id is ignored.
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
        // The mask is copied and cleared under the lock. A change that arrives during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String examinationViewModelUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> examinationViewModelUrl = null;
        com.velmemex.exam.viewModel.ExaminationViewModel examinationViewModel = mExaminationViewModel;

        // 0x7 covers bits 0x1, 0x2 and 0x4, so a new model, a url change or a full invalidation
        // all recompute the url.
        if ((dirtyFlags & 0x7L) != 0) {



                if (examinationViewModel != null) {
                    // read examinationViewModel.url
                    examinationViewModelUrl = examinationViewModel.url;
                }
                // This moves the listener in slot 0 to the current url field. When the model is
                // null the field is null, and the slot is left with no target.
                updateRegistration(0, examinationViewModelUrl);


                if (examinationViewModelUrl != null) {
                    // read examinationViewModel.url.get()
                    examinationViewModelUrlGet = examinationViewModelUrl.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs under the same mask as the read above. The web view receives whatever string
            // was read, or null when the model or field is missing.
            com.velmemex.base.adapter.BridgeWebViewAdapter.setUrl(this.examinationWebView, examinationViewModelUrlGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): examinationViewModel.url
        flag 1 (0x2L): examinationViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
