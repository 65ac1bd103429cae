/*
 * Fills one daily practice row from its item view model. The date comes from the entity, and the
 * people and state texts come from methods on the view model. Tapping the row runs the view
 * model's itemClick command. Setting the view model sets bit 0x1 and the constructor's
 * invalidateAll sets 0x2. executeBindings clears the bits and rewrites all four views when either
 * bit is set, since nothing in the row is observed.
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
 * Binds daily_practice_item: date (1), people (2) and state (3); a tap on the row runs itemClick.
 */
public class DailyPracticeItemBindingImpl extends DailyPracticeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; every view is found through its binding marker.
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

    public DailyPracticeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DailyPracticeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has a field to report.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the first pass writes every view even before a
                // view model is set.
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
        if (BR.dailyPracticeItemViewModel == variableId) {
            setDailyPracticeItemViewModel((com.velmemex.exam.viewModel.DailyPracticeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDailyPracticeItemViewModel(@Nullable com.velmemex.exam.viewModel.DailyPracticeItemViewModel DailyPracticeItemViewModel) {
        this.mDailyPracticeItemViewModel = DailyPracticeItemViewModel;
        synchronized(this) {
            // This setter is the only trigger: changes inside the view model or its entity are not
            // observed, so they show only after another set or invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dailyPracticeItemViewModel);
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
            mDirtyFlags = 0;
        }
        com.velmemex.exam.viewModel.DailyPracticeItemViewModel vm = mDailyPracticeItemViewModel;
        java.lang.String date = null;
        java.lang.String people = null;
        java.lang.String state = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand itemClick = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                itemClick = vm.itemClick;
                // A null entity leaves all three texts null while the click command is still
                // attached.
                if (vm.entity != null) {
                    date = vm.entity.getDate();
                    people = vm.getPeopleText();
                    state = vm.getStateText();
                }
            }
            // Runs even when itemClick is null, so the click adapter always gets the current
            // command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemClick, false);
            // Null texts from a missing view model or entity are passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, date);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, people);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, state);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dailyPracticeItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
