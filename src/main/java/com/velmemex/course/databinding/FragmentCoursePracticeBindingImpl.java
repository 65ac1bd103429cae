/*
 * Keeps the practice fragment's noData view in step with a CoursePracticeViewModel. noData is
 * hidden while practiceUrl holds a string RegexUtils.isURL accepts and shown otherwise, the
 * reverse of the lecture web view's rule. Setters and the listener on practiceUrl only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock, re-registers the listener in slot 0 and applies the visibility; nothing else is
 * drawn from the URL.
 */
package com.velmemex.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.course.BR;
import com.velmemex.course.R;

public class FragmentCoursePracticeBindingImpl extends FragmentCoursePracticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // noData is found by its id and placed in binding slot 1; slot 0 holds the root
        // FrameLayout.
        sViewsWithIds.put(R.id.no_data, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // status bit map
    private long mDirtyFlags = -1L;

    public FragmentCoursePracticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCoursePracticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: practiceUrl, registered in slot 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Guarantees a first pass, so noData gets a visibility even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x4 is enough, because that bit alone passes the 0x7 test in
                // executeBindings.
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
        if (BR.practiceViewModel == variableId) {
            setPracticeViewModel((com.velmemex.course.viewModel.course.CoursePracticeViewModel) variable);
        }
        else {
            // Any id other than practiceViewModel is reported as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPracticeViewModel(@Nullable com.velmemex.course.viewModel.course.CoursePracticeViewModel PracticeViewModel) {
        this.mPracticeViewModel = PracticeViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read practiceUrl from the new model and move the field
            // listener onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.practiceViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePracticeViewModelPracticeUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePracticeViewModelPracticeUrl(androidx.databinding.ObservableField<java.lang.String> PracticeViewModelPracticeUrl, int fieldId) {
        // Only BR._all, the id ObservableField.set reports, marks the URL bit; any other id
        // returns false and no rebind follows.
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
            // Reading and zeroing together under the lock means a concurrent change is never
            // cleared unseen; it sets new bits and causes another pass.
            mDirtyFlags = 0;
        }
        com.velmemex.course.viewModel.course.CoursePracticeViewModel practiceViewModel = mPracticeViewModel;
        androidx.databinding.ObservableField<java.lang.String> practiceViewModelPracticeUrl = null;
        java.lang.String practiceViewModelPracticeUrlGet = null;
        boolean urlBoolean = false;
        int practiceViewModelPracticeUrlBooleanViewGONEViewVISIBLE = 0;

        // Any of bits 0x1, 0x2 or 0x4 reruns the pass; for example, a practiceUrl change gives 0x1
        // & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {



                if (practiceViewModel != null) {
                    // read practiceViewModel.practiceUrl
                    practiceViewModelPracticeUrl = practiceViewModel.practiceUrl;
                }
                // Passing null when there is no model or field drops the old listener, so a
                // replaced model stops triggering rebinds.
                updateRegistration(0, practiceViewModelPracticeUrl);


                if (practiceViewModelPracticeUrl != null) {
                    // read practiceViewModel.practiceUrl.get()
                    practiceViewModelPracticeUrlGet = practiceViewModelPracticeUrl.get();
                }
                // A null string, from a missing model or field, is handed to isURL unchanged.
                urlBoolean = com.blankj.utilcode.util.RegexUtils.isURL(practiceViewModelPracticeUrlGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(urlBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read url?View.GONE:View.VISIBLE
                practiceViewModelPracticeUrlBooleanViewGONEViewVISIBLE = ((urlBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: an accepted URL yields View.GONE and hides noData; null or a rejected
            // string yields View.VISIBLE.
            this.noData.setVisibility(practiceViewModelPracticeUrlBooleanViewGONEViewVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): practiceViewModel.practiceUrl
        flag 1 (0x2L): practiceViewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): url is false
        flag 4 (0x10L): url is true
    flag mapping end*/
}
