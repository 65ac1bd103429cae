/*
 * Fills one paper row from its item view model. Name, year and count come straight from the
 * entity, and the fourth text joins a fixed label with the entity's max score. Tapping the row
 * runs itemClick. Setting the view model sets bit 0x1 and the constructor's invalidateAll sets
 * 0x2. executeBindings clears both bits and rewrites all five views when either is set.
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
 * Binds exam_item_test_or_mock_paper: name (1), year (2), times done (3) and best score (4); a tap runs itemClick.
 */
public class ExamItemTestOrMockPaperBindingImpl extends ExamItemTestOrMockPaperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; every bound view is found through its marker.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ExamItemTestOrMockPaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root row and four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExamItemTestOrMockPaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so the first pass writes every view even while no view
                // model is set.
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
        if (BR.testOrMockItemViewModel == variableId) {
            setTestOrMockItemViewModel((com.velmemex.exam.viewModel.TestOrMockPaperItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestOrMockItemViewModel(@Nullable com.velmemex.exam.viewModel.TestOrMockPaperItemViewModel TestOrMockItemViewModel) {
        this.mTestOrMockItemViewModel = TestOrMockItemViewModel;
        synchronized(this) {
            // The only update trigger, since the paper entity is not observed and edits to it need
            // another set or invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.testOrMockItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with no local fields, no field change is ever accepted.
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
        com.velmemex.exam.viewModel.TestOrMockPaperItemViewModel vm = mTestOrMockItemViewModel;
        java.lang.String name = null;
        java.lang.String year = null;
        java.lang.String count = null;
        java.lang.String maxScore = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand itemClick = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                itemClick = vm.itemClick;
                // A null entity leaves all four texts null, while the click command is still
                // attached.
                if (vm.entity != null) {
                    name = vm.entity.getTestPaperName();
                    year = vm.entity.getPaperYear();
                    count = vm.entity.getCount();
                    // The label is joined with getMaxScore(); if that returns a null reference,
                    // the text ends in null. With no entity the view gets null rather than the
                    // bare label.
                    maxScore = "最高分：" + vm.entity.getMaxScore();
                }
            }
            // Runs even when itemClick is null, so the click adapter always gets the current
            // command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, count);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, maxScore);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testOrMockItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
