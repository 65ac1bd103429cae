/*
 * Shows a course's start time, name and place, taken from the ScheduleCourseList inside a
 * ScheduleCourseListViewModel. The model is the only input: setting it sets bit 0x1 and requests a
 * rebind, and executeBindings then reads the three getters and writes all three TextViews
 * together. No observable fields are watched. So edits to the course object, or a new courseList
 * in the same model, show only after the model is set again or the binding is invalidated.
 */
package com.velmemex.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.study.BR;
import com.velmemex.study.entity.ScheduleCourseList;
import com.velmemex.study.viewmodel.ScheduleCourseListViewModel;

public class ItemScheduleCourseListBindingImpl extends ItemScheduleCourseListBinding  {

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
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemScheduleCourseListBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Scans for 4 bound views: the root LinearLayout and three TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemScheduleCourseListBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 0 local fields, so nothing inside the model is observed.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. The mask 0x3 in executeBindings includes it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only courseListViewModel is accepted. Other ids return false, and a value of the wrong
        // type fails the cast.
        if (BR.courseListViewModel == variableId) {
            setCourseListViewModel((ScheduleCourseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseListViewModel(@Nullable final ScheduleCourseListViewModel CourseListViewModel) {
        this.mCourseListViewModel = CourseListViewModel;
        synchronized(this) {
            // 0x1 is the model bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.courseListViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, because no local fields were ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a model set during the pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String courseListViewModelCourseListPlace = null;
        String courseListViewModelCourseListStartTime = null;
        ScheduleCourseListViewModel courseListViewModel = mCourseListViewModel;
        String courseListViewModelCourseListName = null;
        ScheduleCourseList courseListViewModelCourseList = null;

        // 0x3 is the model bit or the invalidate-all bit. Either one refreshes all three texts at
        // once.
        if ((dirtyFlags & 0x3L) != 0) {



                if (courseListViewModel != null) {
                    // read courseListViewModel.courseList
                    courseListViewModelCourseList = courseListViewModel.courseList;
                }


                // With a null model or a null courseList, all three strings stay null and the
                // three views are given null text.
                if (courseListViewModelCourseList != null) {
                    // read courseListViewModel.courseList.place
                    courseListViewModelCourseListPlace = courseListViewModelCourseList.getPlace();
                    // read courseListViewModel.courseList.startTime
                    courseListViewModelCourseListStartTime = courseListViewModelCourseList.getStartTime();
                    // read courseListViewModel.courseList.name
                    courseListViewModelCourseListName = courseListViewModelCourseList.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The view order is start time, then name, then place.
            TextViewBindingAdapter.setText(this.mboundView1, courseListViewModelCourseListStartTime);
            TextViewBindingAdapter.setText(this.mboundView2, courseListViewModelCourseListName);
            TextViewBindingAdapter.setText(this.mboundView3, courseListViewModelCourseListPlace);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseListViewModel
        flag 1 (0x2L): null
flag mapping end*/
}
