/*
 * Connects the daily practice fragment's view model to its views. The list gets a linear layout
 * manager, a vertical divider and an adapter built from the view model's item binding and items.
 * The list and the empty view swap visibility on the noDataVisible flag. Setting the view model,
 * or a change in the observed noDataVisible, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views they
 * touch. Bit 0x1 is noDataVisible, 0x2 is the view model and 0x4 is full invalidation.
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
 * Binds daily_practice_fragment: the practice list (1) and the empty view (2), swapped by noDataVisible.
 */
public class DailyPracticeFragmentBindingImpl extends DailyPracticeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is the refresh layout, found by its id because no expression binds it;
        // mapBindings fills bindings[3] from this table.
        sViewsWithIds.put(R.id.refreshlayout, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public DailyPracticeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots: 0 to 2 carry expressions, and 3 is the refresh layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DailyPracticeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is set aside for observing noDataVisible.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts from the full-invalidation bit, so the first pass also sets up the layout manager
        // and the divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone still passes the 0x7 and 0x6 masks, so every
                // view is refreshed.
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
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (BR.dailyPracticeViewModel == variableId) {
            setDailyPracticeViewModel((com.velmemex.exam.viewModel.DailyPracticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDailyPracticeViewModel(@Nullable com.velmemex.exam.viewModel.DailyPracticeViewModel DailyPracticeViewModel) {
        this.mDailyPracticeViewModel = DailyPracticeViewModel;
        synchronized(this) {
            // Bit 0x2 triggers the adapter and visibility branches but not the one-time layout
            // manager setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dailyPracticeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only a whole-object change (BR._all) of the observable counts here; its value is
                // read again in executeBindings.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.exam.viewModel.DailyPracticeViewModel vm = mDailyPracticeViewModel;
        androidx.databinding.ObservableBoolean noDataVisible = null;
        boolean noData = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.velmemex.exam.viewModel.DailyPracticeItemViewModel> itemBinding = null;
        androidx.databinding.ObservableArrayList<com.velmemex.exam.viewModel.DailyPracticeItemViewModel> items = null;
        // Mask 0x7 covers all three bits, so noDataVisible and the list sources are read again
        // whenever anything changed.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                noDataVisible = vm.noDataVisible;
            }
            // Registers slot 0 on the current noDataVisible, so a new view model moves the
            // listener. With no view model, null is registered and noData stays false.
            updateRegistration(0, noDataVisible);
            if (noDataVisible != null) {
                noData = noDataVisible.get();
            }
            if (vm != null) {
                itemBinding = vm.itemBinding;
                items = vm.items;
            }
        }
        // Runs only on full invalidation, because the layout manager and the divider do not depend
        // on the view model.
        if ((dirtyFlags & 0x4L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView1, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        // Mask 0x6: a new view model or a full invalidation rebuilds the adapter, while a
        // noDataVisible change alone (0x1) leaves it in place.
        if ((dirtyFlags & 0x6L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, itemBinding, items, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.velmemex.exam.viewModel.DailyPracticeItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<com.velmemex.exam.viewModel.DailyPracticeItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: noDataVisible true hides the list and shows the empty view; false, or no
            // view model at all, does the opposite.
            this.mboundView1.setVisibility(noData ? android.view.View.GONE : android.view.View.VISIBLE);
            this.mboundView2.setVisibility(noData ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dailyPracticeViewModel.noDataVisible
        flag 1 (0x2L): dailyPracticeViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
