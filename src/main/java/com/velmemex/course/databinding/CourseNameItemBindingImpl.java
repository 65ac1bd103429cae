/*
 * Binds one course-name row to a CourseNameViewModel. The row's TextView shows
 * viewModel.courseName and writes edits back into it, the root RelativeLayout runs
 * viewModel.itemClick when tapped, and an ImageView is shown or hidden by viewModel.isSelected.
 * The setter and the field-change callbacks record what changed as bits in mDirtyFlags.
 * executeBindings then takes and clears those bits under a lock and updates only the views whose
 * bits are set. The text watcher that feeds edits back through the inverse listener is installed
 * only on a full invalidation (bit 0x8).
 */
package com.velmemex.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.course.BR;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Concrete binding for a row whose bindings array holds the root RelativeLayout at index 0, the
 * courseName TextView at 1 and an ImageView at 2.
 */
public class CourseNameItemBindingImpl extends CourseNameItemBinding  {

    /**
     * No included layouts and no id-only views, so mapBindings collects only the three views that
     * carry binding expressions.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * ImageView whose visibility follows viewModel.isSelected: VISIBLE when true, GONE when false
     * or when there is no view model.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener courseNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the courseName TextView's text changes. It reads the current text and stores
        // it in viewModel.courseName, and does nothing if the view model or its courseName field
        // is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.courseName.get()
            //         is viewModel.courseName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(courseName);
            // localize variables for thread safety
            // viewModel.courseName
            androidx.databinding.ObservableField<java.lang.String> viewModelCourseName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velmemex.course.viewModel.CourseNameViewModel viewModel = mCourseNameViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCourseName = viewModel.courseName;

                boolean viewModelCourseNameJavaLangObjectNull = false;

                viewModelCourseNameJavaLangObjectNull = (viewModelCourseName) != (null);
                if (viewModelCourseNameJavaLangObjectNull) {


                    // Setting the field notifies its callbacks, including this binding's
                    // observation in slot 0, which marks bit 0x1 so the text is bound again on the
                    // next pass.
                    viewModelCourseName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set so work is pending even before the constructor's invalidateAll
     * narrows it to 0x8. Bit meanings are listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and returns an array of 3 views, which the private constructor
     * below casts by index.
     */
    public CourseNameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CourseNameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observation slots 0 (courseName) and 1 (isSelected),
        // the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that mapBindings used to locate each view, now that the views are held in
        // fields.
        this.courseName.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind, so every view gets its value and the text watcher is
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is needed, because each mask in executeBindings (0xd, 0xc, 0xe)
                // includes it. For example, 0x8 & 0xd is nonzero, so the text is set, and 0x8
                // alone also triggers the watcher install.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the courseNameViewModel variable is accepted. Any other id returns false so the
        // caller knows this layout does not use it.
        if (BR.courseNameViewModel == variableId) {
            setCourseNameViewModel((com.velmemex.course.viewModel.CourseNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is contained in 0xd, 0xc and 0xe, so replacing the view model re-reads the text, the
     * click command and the selection state.
     */
    public void setCourseNameViewModel(@Nullable com.velmemex.course.viewModel.CourseNameViewModel CourseNameViewModel) {
        mCourseNameViewModel = CourseNameViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.courseNameViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings: 0 for courseName and 1
        // for isSelected. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCourseNameViewModelCourseName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCourseNameViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseNameViewModelCourseName(androidx.databinding.ObservableField<java.lang.String> CourseNameViewModelCourseName, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1, and returning true tells the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as above for isSelected, marking bit 0x2.
     */
    private boolean onChangeCourseNameViewModelIsSelected(androidx.databinding.ObservableBoolean CourseNameViewModelIsSelected, int fieldId) {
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
        // Bits are copied and cleared under the lock. A change arriving while views are being
        // updated then sets fresh bits and gets its own pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseNameViewModelCourseNameGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand courseNameViewModelItemClick = null;
        int courseNameViewModelIsSelectedViewVISIBLEViewGONE = 0;
        com.velmemex.course.viewModel.CourseNameViewModel courseNameViewModel = mCourseNameViewModel;
        androidx.databinding.ObservableField<java.lang.String> courseNameViewModelCourseName = null;
        androidx.databinding.ObservableBoolean courseNameViewModelIsSelected = null;
        boolean courseNameViewModelIsSelectedGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd = 0x1 | 0x4 | 0x8: the text is re-read when courseName changed, the view
                // model was replaced, or everything was invalidated.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (courseNameViewModel != null) {
                            // read viewModel.courseName
                            courseNameViewModelCourseName = courseNameViewModel.courseName;
                        }
                        // Points slot 0 at the current courseName field, or at nothing when there
                        // is no view model, so later set calls on that field reach onFieldChange.
                        updateRegistration(0, courseNameViewModelCourseName);


                        if (courseNameViewModelCourseName != null) {
                            // read viewModel.courseName.get()
                            courseNameViewModelCourseNameGet = courseNameViewModelCourseName.get();
                        }
                }
                // 0xc = 0x4 | 0x8 leaves out the observable bits, because itemClick is a plain
                // field. It is refreshed only when the view model is replaced or on full
                // invalidation.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (courseNameViewModel != null) {
                            // read viewModel.itemClick
                            courseNameViewModelItemClick = courseNameViewModel.itemClick;
                        }
                }
                // 0xe = 0x2 | 0x4 | 0x8: the selection is re-read when isSelected changed, the
                // view model was replaced, or on full invalidation.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (courseNameViewModel != null) {
                            // read viewModel.isSelected
                            courseNameViewModelIsSelected = courseNameViewModel.isSelected;
                        }
                        updateRegistration(1, courseNameViewModelIsSelected);


                        if (courseNameViewModelIsSelected != null) {
                            // read viewModel.isSelected.get()
                            courseNameViewModelIsSelectedGet = courseNameViewModelIsSelected.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(courseNameViewModelIsSelectedGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.isSelected.get() ? View.VISIBLE : View.GONE
                        courseNameViewModelIsSelectedViewVISIBLEViewGONE = ((courseNameViewModelIsSelectedGet) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // When the view model or its field is null, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseName, courseNameViewModelCourseNameGet);
        }
        // The inverse listener is one fixed object, so attaching it once, on full invalidation, is
        // enough.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.courseName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, courseNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.onClickCommand(this.mboundView0, courseNameViewModelItemClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // For example, isSelected.get() returning false gives View.GONE, so the image takes no
            // space in the row.
            this.mboundView2.setVisibility(courseNameViewModelIsSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): courseNameViewModel.courseName
        flag 1 (0x2L): courseNameViewModel.isSelected
        flag 2 (0x4L): courseNameViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
