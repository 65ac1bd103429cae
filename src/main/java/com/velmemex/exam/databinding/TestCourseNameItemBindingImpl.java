/*
 * Binds a TestCourseNameViewModel to a course row. The model's courseName field fills the TextView
 * and is written back when the text changes. isSelected shows or hides the ImageView, and
 * itemClick is attached to the root RelativeLayout. Changes are recorded as bits in mDirtyFlags
 * under the lock: 0x1 for courseName, 0x2 for isSelected, 0x4 for a new model and 0x8 for a full
 * refresh. executeBindings then reads and clears these bits and updates only the affected views.
 */
package com.velmemex.exam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.BR;

public class TestCourseNameItemBindingImpl extends TestCourseNameItemBinding {

    /**
     * Both are null because the layout has no included layouts and no views that are found by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * The text watcher uses this as its inverse listener, so each text change in courseName copies
     * the view's text into the model's courseName field. Setting that field fires its change
     * callback, which sets bit 0x1 and schedules a rebind that writes the text back to the view.
     */
    private androidx.databinding.InverseBindingListener courseNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of testCourseNameViewModel.courseName.get()
            //         is testCourseNameViewModel.courseName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(courseName);
            // localize variables for thread safety
            // testCourseNameViewModel
            com.velmemex.exam.viewModel.TestCourseNameViewModel testCourseNameViewModel = mTestCourseNameViewModel;
                // testCourseNameViewModel.courseName != null
                boolean testCourseNameViewModelCourseNameJavaLangObjectNull = false;
                // testCourseNameViewModel.courseName
                androidx.databinding.ObservableField<java.lang.String> testCourseNameViewModelCourseName = null;
                // testCourseNameViewModel != null
                boolean testCourseNameViewModelJavaLangObjectNull = false;



                testCourseNameViewModelJavaLangObjectNull = (testCourseNameViewModel) != (null);
                // The text is only written when both the model and its courseName field exist;
                // otherwise the edit is dropped.
                if (testCourseNameViewModelJavaLangObjectNull) {


                    testCourseNameViewModelCourseName = testCourseNameViewModel.courseName;

                    testCourseNameViewModelCourseNameJavaLangObjectNull = (testCourseNameViewModelCourseName) != (null);
                    if (testCourseNameViewModelCourseNameJavaLangObjectNull) {




                        testCourseNameViewModelCourseName.set(((java.lang.String) (callbackArg_0)));
                    }
                }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TestCourseNameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: 0 is the root RelativeLayout, 1 is courseName and 2 is the
        // ImageView whose visibility follows isSelected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TestCourseNameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two registration slots are reserved: 0 for courseName and 1 for isSelected, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.courseName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with bit 0x8, so the first pass also installs the text watcher and the click
        // command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8. Every mask tested in executeBindings includes 0x8,
                // so this forces a complete rebind.
                mDirtyFlags = 0x8L;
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
        // Only BR.testCourseNameViewModel is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.testCourseNameViewModel == variableId) {
            setTestCourseNameViewModel((com.velmemex.exam.viewModel.TestCourseNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestCourseNameViewModel(@Nullable com.velmemex.exam.viewModel.TestCourseNameViewModel TestCourseNameViewModel) {
        // Bit 0x4 lies in masks 0xd, 0xe and 0xc, so a new model refreshes the text, the icon
        // visibility and the click command together.
        this.mTestCourseNameViewModel = TestCourseNameViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.testCourseNameViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the courseName field and slot 1 is isSelected. Returning true asks the base
        // class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTestCourseNameViewModelCourseName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTestCourseNameViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestCourseNameViewModelCourseName(androidx.databinding.ObservableField<java.lang.String> TestCourseNameViewModelCourseName, int fieldId) {
        // Only a BR._all notification sets bit 0x1; other field ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestCourseNameViewModelIsSelected(androidx.databinding.ObservableBoolean TestCourseNameViewModelIsSelected, int fieldId) {
        // Sets bit 0x2, which only the 0xe branch tests, so toggling the selection touches just
        // the icon.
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
        synchronized(this) {
            // Copying and zeroing under the lock keeps any bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> testCourseNameViewModelCourseName = null;
        java.lang.String testCourseNameViewModelCourseNameGet = null;
        int testCourseNameViewModelIsSelectedViewVISIBLEViewGONE = 0;
        com.velmemex.exam.viewModel.TestCourseNameViewModel testCourseNameViewModel = mTestCourseNameViewModel;
        boolean testCourseNameViewModelIsSelectedGet = false;
        androidx.databinding.ObservableBoolean testCourseNameViewModelIsSelected = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand testCourseNameViewModelItemClick = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // For example, a courseName change sets 0x1. 0x1 & 0xd is nonzero while 0x1 & 0xe and
            // 0x1 & 0xc are 0, so only the text is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (testCourseNameViewModel != null) {
                        // read testCourseNameViewModel.courseName
                        testCourseNameViewModelCourseName = testCourseNameViewModel.courseName;
                    }
                    // Moves slot 0's listener to the current field; with no model the value is
                    // null and nothing is observed.
                    updateRegistration(0, testCourseNameViewModelCourseName);


                    if (testCourseNameViewModelCourseName != null) {
                        // read testCourseNameViewModel.courseName.get()
                        testCourseNameViewModelCourseNameGet = testCourseNameViewModelCourseName.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (testCourseNameViewModel != null) {
                        // read testCourseNameViewModel.isSelected
                        testCourseNameViewModelIsSelected = testCourseNameViewModel.isSelected;
                    }
                    updateRegistration(1, testCourseNameViewModelIsSelected);


                    if (testCourseNameViewModelIsSelected != null) {
                        // read testCourseNameViewModel.isSelected.get()
                        testCourseNameViewModelIsSelectedGet = testCourseNameViewModelIsSelected.get();
                    }
                // Bits 0x20 and 0x10 are set only on the local copy, recording which side of the
                // visibility choice was taken.
                if((dirtyFlags & 0xeL) != 0) {
                    if(testCourseNameViewModelIsSelectedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read testCourseNameViewModel.isSelected.get() ? View.VISIBLE : View.GONE
                    testCourseNameViewModelIsSelectedViewVISIBLEViewGONE = ((testCourseNameViewModelIsSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc is 0x4|0x8. itemClick is a plain field rather than an observable, so it is
            // reread only for a new model or a full refresh.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (testCourseNameViewModel != null) {
                        // read testCourseNameViewModel.itemClick
                        testCourseNameViewModelItemClick = testCourseNameViewModel.itemClick;
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no model or no field the text is null, which empties the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseName, testCourseNameViewModelCourseNameGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on a full refresh. The three null callbacks leave only the inverse
            // listener, which feeds edits back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.courseName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, courseNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Rebinds the model's itemClick command on the root whenever the model changes; with
            // no model the command passed is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, testCourseNameViewModelItemClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // For example, isSelected true gives View.VISIBLE, while false or no model leaves the
            // boolean false and gives View.GONE, hiding the icon.
            this.mboundView2.setVisibility(testCourseNameViewModelIsSelectedViewVISIBLEViewGONE);
        }
    }
}
