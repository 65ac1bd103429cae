/*
 * Fills one question bank row from its item view model. The title and count fields go to the two
 * text views, and tapping the row runs itemClick. Setting the view model sets bit 0x1 and the
 * constructor's invalidateAll sets 0x2. executeBindings clears the bits and rewrites all three
 * views when either is set.
 */
package com.velmemex.exam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.BR;
import com.velmemex.exam.R;

/**
 * Binds exam_practice_item_layout: title (1) and count (2); a tap runs itemClick.
 */
public class ExamPracticeItemLayoutBindingImpl extends ExamPracticeItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; all three are found through their binding markers.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ExamPracticeItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root row, the title and the count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExamPracticeItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so the first pass writes every view even with no view
                // model.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false.
        if (BR.practiceItemModel == variableId) {
            setPracticeItemModel((com.velmemex.exam.viewModel.ExamPracticeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPracticeItemModel(@Nullable com.velmemex.exam.viewModel.ExamPracticeItemViewModel PracticeItemModel) {
        this.mPracticeItemModel = PracticeItemModel;
        synchronized(this) {
            // This setter is the only trigger: the title and count are plain fields, so changing
            // them needs another set or invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.practiceItemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a set that arrives during binding
            // schedule a fresh pass.
            mDirtyFlags = 0;
        }
        com.velmemex.exam.viewModel.ExamPracticeItemViewModel vm = mPracticeItemModel;
        java.lang.String title = null;
        java.lang.String count = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand itemClick = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                itemClick = vm.itemClick;
                // title and count are read straight from the view model with no entity step, so
                // only a missing view model leaves them null.
                title = vm.title;
                count = vm.count;
            }
            // Runs even when itemClick is null, so the click adapter always gets the current
            // command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, count);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): practiceItemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
