/*
 * Binds one lecture item layout to a CoursePlayLectureItemViewModel: the model's observable webUrl
 * goes to the layout's BridgeWebView, and its observable visible flag chooses whether the web view
 * or noDataView is shown. Setting the model, a change to either observed field, or invalidateAll
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the object's lock, rereads only the values whose bits are set, and writes them to the
 * views. The bit layout links the constructor's local field count, the registration slots and the
 * onFieldChange cases, so they must change together.
 */
package com.velmemex.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.course.BR;
import com.velmemex.course.viewModel.CoursePlayLectureItemViewModel;

public class CoursePlayLectureItemBindingImpl extends CoursePlayLectureItemBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no plain-id views for
     * mapBindings to use.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Kept privately here from bindings[2]; the empty-state view reaches the base class through
     * the super call instead.
     */
    @NonNull
    private final com.velmemex.base.jsBridge.BridgeWebView mboundView1;

    // one dirty bit per observed field, then the view model, then the visibility branches
        private long mDirtyFlags = -1;


    /**
     * mapBindings walks root and collects 3 bound views into an array that the private constructor
     * reads as index 0 the root, 1 noDataView and 2 the web view.
     */
    public CoursePlayLectureItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CoursePlayLectureItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding can listen to, matching registration
        // slots 0 (webUrl) and 1 (visible) and the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags mapBindings used to find each view, and the root then gets this
        // binding's own tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.velmemex.base.jsBridge.BridgeWebView) bindings[2];
        this.mboundView1.setTag(null);
        this.noDataView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 alone is enough because both the URL mask 0xd
                // and the visibility mask 0xe contain it, so every value is recomputed and any
                // pending field bits are covered.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several changes
        // before the next frame merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the one set in the constructor, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than the view model's, so callers that set
        // variables by id learn this layout does not declare it.
        boolean variableSet = true;
        if (BR.coursePlayLectureItemViewModel == variableId) {
            setCoursePlayLectureItemViewModel((CoursePlayLectureItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoursePlayLectureItemViewModel(@Nullable CoursePlayLectureItemViewModel CoursePlayLectureItemViewModel) {
        // The field is written outside the lock and the bit inside it, and executeBindings reads
        // the field only after taking the bits, so the next pass sees this model. A null model is
        // accepted and leads to a null URL and a hidden web view.
        this.mCoursePlayLectureItemViewModel = CoursePlayLectureItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding itself; the view update is scheduled separately
        // below.
        notifyPropertyChanged(BR.coursePlayLectureItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is webUrl and 1 is visible, and
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCoursePlayLectureItemViewModelWebUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCoursePlayLectureItemViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoursePlayLectureItemViewModelWebUrl(androidx.databinding.ObservableField<java.lang.String> CoursePlayLectureItemViewModelWebUrl, int fieldId) {
        // ObservableField and ObservableBoolean announce a new value with BR._all, so only that id
        // marks the URL dirty; other ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoursePlayLectureItemViewModelVisible(androidx.databinding.ObservableBoolean CoursePlayLectureItemViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a change that arrives while the
        // views are being written sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String coursePlayLectureItemViewModelWebUrlGet = null;
        com.velmemex.course.viewModel.CoursePlayLectureItemViewModel coursePlayLectureItemViewModel = mCoursePlayLectureItemViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxCoursePlayLectureItemViewModelVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> coursePlayLectureItemViewModelWebUrl = null;
        androidx.databinding.ObservableBoolean coursePlayLectureItemViewModelVisible = null;
        java.lang.Boolean coursePlayLectureItemViewModelVisibleGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCoursePlayLectureItemViewModelVisible = false;
        int coursePlayLectureItemViewModelVisibleViewGONEViewVISIBLE = 0;

        // 0xf covers the four real dirty bits; if none is set, nothing is read and the view writes
        // below are also skipped.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd means webUrl (0x1), the view model (0x4) or invalidate (0x8), so a
                // visible-only change (0x2) leaves the URL untouched.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (coursePlayLectureItemViewModel != null) {
                            // read CoursePlayLectureItemViewModel.webUrl
                            coursePlayLectureItemViewModelWebUrl = coursePlayLectureItemViewModel.webUrl;
                        }
                        // Moves listener slot 0 to the current webUrl field so later sets on it
                        // reach onFieldChange with id 0; with a null model the slot gets null and
                        // nothing is observed.
                        updateRegistration(0, coursePlayLectureItemViewModelWebUrl);


                        if (coursePlayLectureItemViewModelWebUrl != null) {
                            // read CoursePlayLectureItemViewModel.webUrl.get()
                            coursePlayLectureItemViewModelWebUrlGet = coursePlayLectureItemViewModelWebUrl.get();
                        }
                }
                // 0xe means visible (0x2), the view model (0x4) or invalidate (0x8).
                if ((dirtyFlags & 0xeL) != 0) {
                        if (coursePlayLectureItemViewModel != null) {
                            // read CoursePlayLectureItemViewModel.visible
                            coursePlayLectureItemViewModelVisible = coursePlayLectureItemViewModel.visible;
                        }
                        updateRegistration(1, coursePlayLectureItemViewModelVisible);


                        // safeUnbox turns a null Boolean into false, so a missing model or field
                        // hides the web view and shows noDataView.
                        if (coursePlayLectureItemViewModelVisible != null) {
                            // read CoursePlayLectureItemViewModel.visible.get()
                            coursePlayLectureItemViewModelVisibleGet = coursePlayLectureItemViewModelVisible.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(CoursePlayLectureItemViewModel.visible.get())
                        androidxDatabindingViewDataBindingSafeUnboxCoursePlayLectureItemViewModelVisible = androidx.databinding.ViewDataBinding.safeUnbox(coursePlayLectureItemViewModelVisibleGet);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxCoursePlayLectureItemViewModelVisible) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(CoursePlayLectureItemViewModel.visible.get()) ? View.GONE : View.VISIBLE
                        coursePlayLectureItemViewModelVisibleViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxCoursePlayLectureItemViewModelVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(CoursePlayLectureItemViewModel.visible.get()) ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxCoursePlayLectureItemViewModelVisibleViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxCoursePlayLectureItemViewModelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The two views are always written together with opposite values: true gives the web view
        // VISIBLE and noDataView GONE, and false gives the reverse.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCoursePlayLectureItemViewModelVisibleViewGONEViewVISIBLE);
            this.noDataView.setVisibility(coursePlayLectureItemViewModelVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The URL is null when the model or its webUrl field is null, and it is passed to the
            // adapter unchanged.
            com.velmemex.base.adapter.BridgeWebViewAdapter.setUrl(this.mboundView1, coursePlayLectureItemViewModelWebUrlGet);
        }
    }
}
