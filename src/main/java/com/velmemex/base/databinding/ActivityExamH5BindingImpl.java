/*
 * Pushes the url held by an ExamH5ViewModel into the layout's BridgeWebView through
 * BridgeWebViewAdapter.setUrl. The constructor maps the layout's views into a nine-slot array,
 * hands them to the base class and calls invalidateAll to schedule a first pass. Setting the view
 * model, or a change to its observable url, sets bits in mDirtyFlags under a lock on this object
 * and requests a rebind. executeBindings then takes and clears those bits, re-registers the url
 * observer and applies the url to the web view.
 */
package com.velmemex.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmemex.base.BR;
import com.velmemex.base.R;

public class ActivityExamH5BindingImpl extends ActivityExamH5Binding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 8 are found by view id; slots 0 and 1 are not listed and are read by the
        // constructor as the root layout and the web view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.title_left_image, 3);
        sViewsWithIds.put(R.id.title_name, 4);
        sViewsWithIds.put(R.id.right_click_view, 5);
        sViewsWithIds.put(R.id.title_sub_name, 6);
        sViewsWithIds.put(R.id.title_right_image, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityExamH5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 covers slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityExamH5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observed url field, watched under id 0, which
        // is the case onFieldChange handles.
        super(bindingComponent, root, 1
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.velmemex.base.jsBridge.BridgeWebView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // This sets bit 0x4, so the first executeBindings passes the 0x7 test and calls setUrl
        // even when no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any earlier pending bits are replaced by this single bit.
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
        // Only the examH5ViewModel id is accepted; any other id returns false and the variable is
        // ignored.
        if (BR.examH5ViewModel == variableId) {
            setExamH5ViewModel((com.velmemex.base.viewModel.ExamH5ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExamH5ViewModel(@Nullable com.velmemex.base.viewModel.ExamH5ViewModel ExamH5ViewModel) {
        this.mExamH5ViewModel = ExamH5ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.examH5ViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExamH5ViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExamH5ViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ExamH5ViewModelUrl, int fieldId) {
        // Only BR._all marks the url dirty, which is the id an ObservableField reports when its
        // value is set.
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.base.viewModel.ExamH5ViewModel examH5ViewModel = mExamH5ViewModel;
        java.lang.String examH5ViewModelUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> examH5ViewModelUrl = null;

        // 0x7 covers all three bits, so a url change alone (0x1), a new view model (0x2) or
        // invalidateAll (0x4) each rerun the lookup.
        if ((dirtyFlags & 0x7L) != 0) {



                if (examH5ViewModel != null) {
                    // read examH5ViewModel.url
                    examH5ViewModelUrl = examH5ViewModel.url;
                }
                // This moves observation to the current url field, so a url field replaced on a
                // new view model stops notifying this binding; with a null view model the
                // registration is given null.
                updateRegistration(0, examH5ViewModelUrl);


                if (examH5ViewModelUrl != null) {
                    // read examH5ViewModel.url.get()
                    examH5ViewModelUrlGet = examH5ViewModelUrl.get();
                }
        }
        // setUrl receives null whenever the view model or its url field is null.
        if ((dirtyFlags & 0x7L) != 0) {

            com.velmemex.base.adapter.BridgeWebViewAdapter.setUrl(this.webView, examH5ViewModelUrlGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): examH5ViewModel.url
        flag 1 (0x2L): examH5ViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
