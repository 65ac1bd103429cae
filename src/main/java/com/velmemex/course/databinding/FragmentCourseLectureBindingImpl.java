/*
 * Binds a lecture fragment layout to a CourseLectureViewModel. The layout's root FrameLayout holds
 * a BridgeWebView, which is shown and given an address only while the model's lectureUrl holds a
 * string that RegexUtils.isURL accepts. Setting the view model, a change to the observed
 * lectureUrl field, or invalidateAll each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits under the object's lock and pushes visibility
 * and URL to the web view. Only one observable field is watched, in local slot 0, and its
 * registration is renewed on every binding pass.
 */
package com.velmemex.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.course.BR;

public class FragmentCourseLectureBindingImpl extends FragmentCourseLectureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so mapBindings has no included layouts and no id table to consult for
        // this layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // status bit map
    private long mDirtyFlags = -1L;

    public FragmentCourseLectureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root FrameLayout, slot 1 the
        // BridgeWebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCourseLectureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single slot used by
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (com.velmemex.base.jsBridge.BridgeWebView) bindings[1]
            );
        // Tags used to locate the views are cleared once they are found; setRootTag then records
        // this binding on the root view.
        this.lectureWebView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the web view is set up even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the 0x4 bit alone passes the 0x7 test in
                // executeBindings, so every binding runs again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lectureViewModel == variableId) {
            setLectureViewModel((com.velmemex.course.viewModel.course.CourseLectureViewModel) variable);
        }
        else {
            // Unknown variable ids return false so the caller can tell this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setLectureViewModel(@Nullable com.velmemex.course.viewModel.course.CourseLectureViewModel LectureViewModel) {
        this.mLectureViewModel = LectureViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask, so the next pass re-reads lectureUrl from the new
            // model and moves the field listener onto it.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding's lectureViewModel property are told first; requestRebind then
        // schedules executeBindings instead of running it here.
        notifyPropertyChanged(BR.lectureViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the lectureUrl field registered in executeBindings; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLectureViewModelLectureUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLectureViewModelLectureUrl(androidx.databinding.ObservableField<java.lang.String> LectureViewModelLectureUrl, int fieldId) {
        // Only a whole-object change marks bit 0x1, which is how ObservableField.set reports;
        // other field ids return false and trigger no rebind.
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
            // Taking and zeroing the bits in one locked step means a change arriving during this
            // pass sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.course.viewModel.course.CourseLectureViewModel lectureViewModel = mLectureViewModel;
        androidx.databinding.ObservableField<java.lang.String> lectureViewModelLectureUrl = null;
        java.lang.String lectureViewModelLectureUrlGet = null;
        boolean urlBoolean = false;
        int lectureViewModelLectureUrlBooleanViewGONEViewVISIBLE = 0;

        // For example, after setLectureViewModel the bits are 0x2, and 0x2 & 0x7 is nonzero, so
        // everything below is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (lectureViewModel != null) {
                    // read lectureViewModel.lectureUrl
                    lectureViewModelLectureUrl = lectureViewModel.lectureUrl;
                }
                // Registering even a null field replaces the old listener in slot 0, so a
                // discarded model's lectureUrl no longer triggers rebinds.
                updateRegistration(0, lectureViewModelLectureUrl);


                if (lectureViewModelLectureUrl != null) {
                    // read lectureViewModel.lectureUrl.get()
                    lectureViewModelLectureUrlGet = lectureViewModelLectureUrl.get();
                }
                // With no view model or no lectureUrl field, the string stays null and is passed
                // as is to isURL and later to setUrl.
                urlBoolean = com.blankj.utilcode.util.RegexUtils.isURL(lectureViewModelLectureUrlGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(urlBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read url?View.VISIBLE:View.GONE
                lectureViewModelLectureUrlBooleanViewGONEViewVISIBLE = ((urlBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.lectureWebView.setVisibility(lectureViewModelLectureUrlBooleanViewGONEViewVISIBLE);
            // setUrl gets the string whether or not isURL accepted it; only the visibility depends
            // on that check.
            com.velmemex.base.adapter.BridgeWebViewAdapter.setUrl(this.lectureWebView, lectureViewModelLectureUrlGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): lectureViewModel.lectureUrl
        flag 1 (0x2L): lectureViewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): url is false
        flag 4 (0x10L): url is true
    flag mapping end*/
}
