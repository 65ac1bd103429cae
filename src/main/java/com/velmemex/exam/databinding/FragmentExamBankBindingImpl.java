/*
 * Keeps the exam bank screen in step with its view model through a bitmask of dirty flags. The
 * setter, invalidateAll and changes in the two observed text fields each set a bit and ask for a
 * rebind. executeBindings then takes and clears the mask under the lock and updates only the views
 * whose bits are set: the two count texts, a three-column grid made once, and an adapter rebuilt
 * when the model changes.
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
 * Binds fragment_exam_bank: answered count (1), correct rate (2) and the entry grid (3).
 */
public class FragmentExamBankBindingImpl extends FragmentExamBankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout is found by id. It takes slot 4, after the four expression-bound
        // views in slots 0 to 3.
        sViewsWithIds.put(R.id.exam_bank_refresh_layout, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    public FragmentExamBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentExamBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 watches answersCount and 1 watches correctRate.
        super(bindingComponent, root, 2
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass; its 0x8 bit makes that pass set the layout manager, the texts
        // and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because the 0xf, 0x8 and 0xc masks in
                // executeBindings all contain 0x8.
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
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (BR.examBankViewModel == variableId) {
            setExamBankViewModel((com.velmemex.exam.viewModel.ExamBankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExamBankViewModel(@Nullable com.velmemex.exam.viewModel.ExamBankViewModel ExamBankViewModel) {
        this.mExamBankViewModel = ExamBankViewModel;
        synchronized(this) {
            // Bit 0x4 passes the 0xf and 0xc checks, so the texts and the adapter are redone. It
            // fails the 0x8 check, so the grid layout manager is kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.examBankViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only whole-value notifications (BR._all), such as an ObservableField set sends,
                // mark the field dirty. Returning true makes the base class request a rebind.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask in one lock means a change made while views update sets
            // a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.velmemex.exam.viewModel.ExamBankViewModel vm = mExamBankViewModel;
        androidx.databinding.ObservableField<java.lang.String> answersCount = null;
        androidx.databinding.ObservableField<java.lang.String> correctRate = null;
        java.lang.String answers = null;
        java.lang.String rate = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.velmemex.exam.viewModel.ExamPracticeItemViewModel> itemBinding = null;
        androidx.databinding.ObservableArrayList<com.velmemex.exam.viewModel.ExamPracticeItemViewModel> items = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // With no model every local stays null, so both texts become null and the adapter gets
            // null items.
            if (vm != null) {
                answersCount = vm.answersCount;
                correctRate = vm.correctRate;
                itemBinding = vm.itemBinding;
                items = vm.items;
            }
            // Moves each observable slot's listener to the current field, or drops it when the
            // field is null.
            updateRegistration(0, answersCount);
            updateRegistration(1, correctRate);
            if (answersCount != null) {
                answers = answersCount.get();
            }
            if (correctRate != null) {
                rate = correctRate.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, answers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rate);
        }
        // Only invalidateAll sets 0x8, so the grid is made at creation or after a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView3, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(3));
        }
        // itemBinding and items are already loaded here, because any flag in 0xc is also in 0xf. A
        // change to one count text alone (0x1 or 0x2) never rebuilds the adapter.
        if ((dirtyFlags & 0xcL) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, itemBinding, items, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.velmemex.exam.viewModel.ExamPracticeItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<com.velmemex.exam.viewModel.ExamPracticeItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    /**
     * The all-ones start is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): examBankViewModel.answersCount
        flag 1 (0x2L): examBankViewModel.correctRate
        flag 2 (0x4L): examBankViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
