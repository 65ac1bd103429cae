/*
 * Binds one practice item row to a PracticeItemViewModel through a dirty-flag mask. Setting the
 * model sets 0x2, a whole-object change notification from the model's childIsShow observable sets
 * 0x1, and invalidateAll sets 0x4. Plain model fields (name, status, counts and click listener)
 * are read only when the model changes or everything is invalidated, while childIsShow is read on
 * every pass and drives the root's visibility. executeBindings copies and clears the mask under a
 * lock before reading anything.
 */
package com.velmemex.exam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.BR;
import com.velmemex.exam.viewModel.PracticeItemViewModel;

public class ItemChildForChapterPractice2BindingImpl extends ItemChildForChapterPractice2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id alone; all four slots are filled from the views' binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChildForChapterPractice2BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root ConstraintLayout, 1 the section name, 2 the progress text, 3 the
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChildForChapterPractice2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched field, childIsShow, in local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemChildQuestionCount.setTag(null);
        this.itemChildSectionName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks tested in executeBindings, so every view is
                // refreshed.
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
        // Returns false for other variable ids so callers know the variable was not applied.
        if (BR.childrenModel2 == variableId) {
            setChildrenModel2((com.velmemex.exam.viewModel.PracticeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChildrenModel2(@Nullable com.velmemex.exam.viewModel.PracticeItemViewModel ChildrenModel2) {
        this.mChildrenModel2 = ChildrenModel2;
        synchronized(this) {
            // Bit 0x2 makes the next pass read every model field again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.childrenModel2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is always the childIsShow observable registered in
                // executeBindings.
                return onChangeChildrenModel2ChildIsShow((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChildrenModel2ChildIsShow(androidx.databinding.ObservableInt ChildrenModel2ChildIsShow, int fieldId) {
        // Only a whole-object notification marks visibility dirty; other field ids return false.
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
            // Clearing under the lock keeps changes that arrive mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String childrenModel2Name = null;
        androidx.databinding.ObservableInt ChildrenModel2ChildIsShow = null;
        int androidxDatabindingViewDataBindingSafeUnboxChildrenModel2ChildIsShowGet = 0;
        com.velmemex.exam.viewModel.PracticeItemViewModel ChildrenModel2 = mChildrenModel2;
        android.view.View.OnClickListener ChildrenModel2OnChildClick = null;
        int childrenModel2Status = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxChildrenModel2Status = null;
        java.lang.String childrenModel2SelectCountComVelmemexExamViewModelPracticeItemViewModelStaticcountStr = null;
        int childrenModel2SelectCount = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // These fields are not observable, so a change to them shows only after the model is
            // set again or all bindings are invalidated.
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null model, status and selectCount stay 0 and name and countStr stay
                // null.
                if (ChildrenModel2 != null) {
                    // read ChildrenModel2.name
                    childrenModel2Name = ChildrenModel2.name;
                    // read ChildrenModel2.onChildClick
                    ChildrenModel2OnChildClick = ChildrenModel2.onChildClick;
                    // read ChildrenModel2.status
                    childrenModel2Status = ChildrenModel2.status;
                    // read ChildrenModel2.selectCount
                    childrenModel2SelectCount = ChildrenModel2.selectCount;
                    // read ChildrenModel2.countStr
                    childrenModel2SelectCountComVelmemexExamViewModelPracticeItemViewModelStaticcountStr = ChildrenModel2.countStr;
                }

                    // read PracticeItemViewModel.STATUS[ChildrenModel2.status]
                    androidxDatabindingViewDataBindingSafeUnboxChildrenModel2Status = getFromArray(PracticeItemViewModel.STATUS, childrenModel2Status);
            }

                // childIsShow is read whenever any bit is set, because its own notification sets
                // only 0x1.
                if (ChildrenModel2 != null) {
                    // read ChildrenModel2.childIsShow
                    ChildrenModel2ChildIsShow = ChildrenModel2.childIsShow;
                }

                // Swaps the observable watched in local field 0 for the current model's; a new
                // model's observable is followed from then on.
                updateRegistration(0, ChildrenModel2ChildIsShow);

                // A missing observable leaves the value at 0, which is View.VISIBLE, so the row
                // shows.
                if (ChildrenModel2ChildIsShow != null) {
                    // read ChildrenModel2.childIsShow.get()
                    androidxDatabindingViewDataBindingSafeUnboxChildrenModel2ChildIsShowGet = ChildrenModel2ChildIsShow.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The button and the whole row share one click listener, so tapping either runs the
            // same handler.
            this.itemChildQuestionCount.setOnClickListener(ChildrenModel2OnChildClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChildQuestionCount, androidxDatabindingViewDataBindingSafeUnboxChildrenModel2Status);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChildSectionName, childrenModel2Name);
            this.mboundView0.setOnClickListener(ChildrenModel2OnChildClick);
            // Builds a fixed prefix plus done count, slash and total text; selectCount 3 with
            // countStr "10" gives the prefix then "3/10", and a null model gives the prefix then
            // "0/null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, ("已做：" + childrenModel2SelectCount + "/" + childrenModel2SelectCountComVelmemexExamViewModelPracticeItemViewModelStaticcountStr));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The observable's int goes straight to setVisibility, so it must hold VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxChildrenModel2ChildIsShowGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
