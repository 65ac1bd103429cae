/*
 * Binds one practice item layout to a CoursePlayPracticeItemViewModel and feeds five observable
 * values into the layout's BridgeWebView through BridgeWebViewAdapter: the page URL, a client
 * string, user data, a test result to submit, and a visible flag that also switches between the
 * web view and noDataView. Each observed field, the view model setter and invalidateAll own one
 * bit in mDirtyFlags. Handlers only set bits and ask for a rebind; executeBindings later reads and
 * clears the bits under lock, rereads only what changed, and calls only the matching adapter
 * methods. The slot numbers, the onFieldChange cases and the count 5 given to the base constructor
 * line up one to one.
 */
package com.velmemex.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.course.BR;
import com.velmemex.course.viewModel.CoursePlayPracticeItemViewModel;

public class CoursePlayPracticeItemBindingImpl extends CoursePlayPracticeItemBinding  {

    /**
     * No included layouts and no plain-id views are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // one dirty bit per observed field, then the view model, then the visibility branches
        private long mDirtyFlags = -1;


    /**
     * mapBindings collects 3 views, which the private constructor reads as index 0 the root, 1
     * noDataView and 2 the web view.
     */
    public CoursePlayPracticeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CoursePlayPracticeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots: 0 userData, 1 submit, 2 webUrl, 3 visible and 4
        // client.
        super(bindingComponent, root, 5
            , (com.velmemex.base.jsBridge.BridgeWebView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the tags left on each bound view by layout processing; the root then gets this
        // binding's tag.
        this.bridegwebview.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDataView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass makes every adapter call, even if no view model
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in each of the five masks 0x61, 0x62, 0x64, 0x68 and 0x70, so this one
                // bit forces all five values to be reread and all five view updates to run.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it now, so repeated invalidations merge
        // into one pass.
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
        // Only the view model's id is accepted; any other id returns false without changing state.
        boolean variableSet = true;
        if (BR.coursePlayPracticeItemViewModel == variableId) {
            setCoursePlayPracticeItemViewModel((CoursePlayPracticeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoursePlayPracticeItemViewModel(@Nullable CoursePlayPracticeItemViewModel CoursePlayPracticeItemViewModel) {
        // 0x20 is also in every mask, so a new or null model rereads all five fields and moves
        // each listener slot to the new model's fields.
        this.mCoursePlayPracticeItemViewModel = CoursePlayPracticeItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on the binding itself; requestRebind below is what updates the views.
        notifyPropertyChanged(BR.coursePlayPracticeItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given to updateRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeCoursePlayPracticeItemViewModelUserData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCoursePlayPracticeItemViewModelSubmit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCoursePlayPracticeItemViewModelWebUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCoursePlayPracticeItemViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeCoursePlayPracticeItemViewModelClient((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoursePlayPracticeItemViewModelUserData(androidx.databinding.ObservableField<java.lang.String> CoursePlayPracticeItemViewModelUserData, int fieldId) {
        // Only BR._all, the id an observable field sends when its value is set, marks the field
        // dirty; other ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoursePlayPracticeItemViewModelSubmit(androidx.databinding.ObservableField<java.lang.String> CoursePlayPracticeItemViewModelSubmit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoursePlayPracticeItemViewModelWebUrl(androidx.databinding.ObservableField<java.lang.String> CoursePlayPracticeItemViewModelWebUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoursePlayPracticeItemViewModelVisible(androidx.databinding.ObservableBoolean CoursePlayPracticeItemViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoursePlayPracticeItemViewModelClient(androidx.databinding.ObservableField<java.lang.String> CoursePlayPracticeItemViewModelClient, int fieldId) {
        // client holds the highest field bit, 0x10, and the view model and invalidate bits follow
        // at 0x20 and 0x40.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means changes made during the writes
        // below set new bits and are handled by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String coursePlayPracticeItemViewModelUserDataGet = null;
        java.lang.String coursePlayPracticeItemViewModelClientGet = null;
        java.lang.String coursePlayPracticeItemViewModelSubmitGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCoursePlayPracticeItemViewModelVisible = false;
        androidx.databinding.ObservableField<java.lang.String> coursePlayPracticeItemViewModelClient = null;
        int coursePlayPracticeItemViewModelVisibleViewGONEViewVISIBLE = 0;
        java.lang.String coursePlayPracticeItemViewModelWebUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> coursePlayPracticeItemViewModelUserData = null;
        androidx.databinding.ObservableField<java.lang.String> coursePlayPracticeItemViewModelWebUrl = null;
        // The model is read once into a local, so every block in this pass uses the same model
        // even if the setter runs meanwhile.
        com.velmemex.course.viewModel.CoursePlayPracticeItemViewModel coursePlayPracticeItemViewModel = mCoursePlayPracticeItemViewModel;
        int coursePlayPracticeItemViewModelVisibleViewGONEViewVISIBLE1 = 0;
        androidx.databinding.ObservableField<java.lang.String> coursePlayPracticeItemViewModelSubmit = null;
        androidx.databinding.ObservableBoolean coursePlayPracticeItemViewModelVisible = null;
        java.lang.Boolean coursePlayPracticeItemViewModelVisibleGet = null;

        // 0x7f covers all seven real bits; if none is set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {


                // For example, if only client changed the flags are 0x10: masks 0x61, 0x62, 0x64
                // and 0x68 each give zero, so only the 0x70 block runs and only setWebViewClient
                // is called below.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (coursePlayPracticeItemViewModel != null) {
                            // read CoursePlayPracticeItemViewModel.userData
                            coursePlayPracticeItemViewModelUserData = coursePlayPracticeItemViewModel.userData;
                        }
                        // Points slot 0's listener at the current userData field; with a null
                        // model the slot gets null and nothing is observed.
                        updateRegistration(0, coursePlayPracticeItemViewModelUserData);


                        // A null model or field leaves the string null, and that null is still
                        // passed to the adapter below.
                        if (coursePlayPracticeItemViewModelUserData != null) {
                            // read CoursePlayPracticeItemViewModel.userData.get()
                            coursePlayPracticeItemViewModelUserDataGet = coursePlayPracticeItemViewModelUserData.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (coursePlayPracticeItemViewModel != null) {
                            // read CoursePlayPracticeItemViewModel.submit
                            coursePlayPracticeItemViewModelSubmit = coursePlayPracticeItemViewModel.submit;
                        }
                        updateRegistration(1, coursePlayPracticeItemViewModelSubmit);


                        if (coursePlayPracticeItemViewModelSubmit != null) {
                            // read CoursePlayPracticeItemViewModel.submit.get()
                            coursePlayPracticeItemViewModelSubmitGet = coursePlayPracticeItemViewModelSubmit.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (coursePlayPracticeItemViewModel != null) {
                            // read CoursePlayPracticeItemViewModel.webUrl
                            coursePlayPracticeItemViewModelWebUrl = coursePlayPracticeItemViewModel.webUrl;
                        }
                        updateRegistration(2, coursePlayPracticeItemViewModelWebUrl);


                        if (coursePlayPracticeItemViewModelWebUrl != null) {
                            // read CoursePlayPracticeItemViewModel.webUrl.get()
                            coursePlayPracticeItemViewModelWebUrlGet = coursePlayPracticeItemViewModelWebUrl.get();
                        }
                }
                // Visibility depends on visible alone (0x8), plus the model and invalidate bits.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (coursePlayPracticeItemViewModel != null) {
                            // read CoursePlayPracticeItemViewModel.visible
                            coursePlayPracticeItemViewModelVisible = coursePlayPracticeItemViewModel.visible;
                        }
                        updateRegistration(3, coursePlayPracticeItemViewModelVisible);


                        // safeUnbox maps a null Boolean to false, so a missing model or field
                        // hides the web view and shows noDataView.
                        if (coursePlayPracticeItemViewModelVisible != null) {
                            // read CoursePlayPracticeItemViewModel.visible.get()
                            coursePlayPracticeItemViewModelVisibleGet = coursePlayPracticeItemViewModelVisible.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(CoursePlayPracticeItemViewModel.visible.get())
                        androidxDatabindingViewDataBindingSafeUnboxCoursePlayPracticeItemViewModelVisible = androidx.databinding.ViewDataBinding.safeUnbox(coursePlayPracticeItemViewModelVisibleGet);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxCoursePlayPracticeItemViewModelVisible) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(CoursePlayPracticeItemViewModel.visible.get()) ? View.GONE : View.VISIBLE
                        coursePlayPracticeItemViewModelVisibleViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxCoursePlayPracticeItemViewModelVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(CoursePlayPracticeItemViewModel.visible.get()) ? View.VISIBLE : View.GONE
                        coursePlayPracticeItemViewModelVisibleViewGONEViewVISIBLE1 = ((androidxDatabindingViewDataBindingSafeUnboxCoursePlayPracticeItemViewModelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (coursePlayPracticeItemViewModel != null) {
                            // read CoursePlayPracticeItemViewModel.client
                            coursePlayPracticeItemViewModelClient = coursePlayPracticeItemViewModel.client;
                        }
                        updateRegistration(4, coursePlayPracticeItemViewModelClient);


                        if (coursePlayPracticeItemViewModelClient != null) {
                            // read CoursePlayPracticeItemViewModel.client.get()
                            coursePlayPracticeItemViewModelClientGet = coursePlayPracticeItemViewModelClient.get();
                        }
                }
        }
        // When several bits are set, the adapter calls run in this fixed order: URL, client, user
        // data, test result, then visibility. After invalidateAll or a new model, all five run.
        if ((dirtyFlags & 0x64L) != 0) {

            com.velmemex.base.adapter.BridgeWebViewAdapter.setUrl(this.bridegwebview, coursePlayPracticeItemViewModelWebUrlGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Receives the client string, which is null when the model or its client field is
            // null.
            com.velmemex.base.adapter.BridgeWebViewAdapter.setWebViewClient(this.bridegwebview, coursePlayPracticeItemViewModelClientGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.velmemex.base.adapter.BridgeWebViewAdapter.setGetUserData(this.bridegwebview, coursePlayPracticeItemViewModelUserDataGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // This also runs when the model is set or everything is invalidated, so the current
            // submit value is passed to the adapter again in those passes.
            com.velmemex.base.adapter.BridgeWebViewAdapter.submitTestResult(this.bridegwebview, coursePlayPracticeItemViewModelSubmitGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The two views always get opposite values: true shows the web view and hides
            // noDataView, while false or null does the reverse.
            this.bridegwebview.setVisibility(coursePlayPracticeItemViewModelVisibleViewGONEViewVISIBLE1);
            this.noDataView.setVisibility(coursePlayPracticeItemViewModelVisibleViewGONEViewVISIBLE);
        }
    }
}
