/*
 * Binds a ViewPagerItemViewModel to a list page: the model's item binding, observable list and
 * adapter drive the RecyclerView, and its observable visible int drives noDataView. Setters and
 * observable callbacks only OR bits into mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later reads the flags, sets them to zero, and reapplies only the views whose
 * bits are set. Bit 0x1 marks the list, 0x2 the visible int, 0x4 a new model and 0x8 a full
 * refresh.
 */
package com.velmemex.exam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.BR;
import com.velmemex.exam.viewModel.ViewPagerItemViewModel;

public class ItemWrongOrCollectionViewPagerBindingImpl extends ItemWrongOrCollectionViewPagerBinding {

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
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects three views: index 0 is the root LinearLayout, 1 is noDataView and 2 is
     * the RecyclerView, and the private constructor consumes that array.
     */
    public ItemWrongOrCollectionViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWrongOrCollectionViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves registration slots 0 and 1 for the model's list and visible int,
        // matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clearing the tags removes the binding markers from the mapped views, and setRootTag then
        // ties this binding to the root view.
        this.itemWrongOrCollectionRecycleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDataView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings also installs the layout manager
        // and the line manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 is inside every mask that executeBindings
                // tests, so any other bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial all-ones value, means executeBindings still has work
        // to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.pagerItemModel, so a caller can tell this layout
        // has no such variable.
        boolean variableSet = true;
        if (BR.pagerItemModel == variableId) {
            setPagerItemModel((ViewPagerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPagerItemModel(@Nullable ViewPagerItemViewModel PagerItemModel) {
        // The field is written before the bit is set, so a rebind that is already queued reads the
        // new model. Bit 0x4 lies in both 0xd and 0xe, so one call refreshes both the list binding
        // and the empty-view visibility.
        this.mPagerItemModel = PagerItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pagerItemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the list and 1 is the visible
        // int. Returning true makes the base class request a rebind, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangePagerItemModelObservableArrayList((androidx.databinding.ObservableArrayList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 1 :
                return onChangePagerItemModelVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePagerItemModelObservableArrayList(androidx.databinding.ObservableArrayList<me.goldze.mvvmhabit.base.ItemViewModel> PagerItemModelObservableArrayList, int fieldId) {
        // Only a notification carrying BR._all sets bit 0x1. Any other field id is ignored and no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePagerItemModelVisible(androidx.databinding.ObservableInt PagerItemModelVisible, int fieldId) {
        // Follows the same rule as the list handler but sets bit 0x2, so only the visibility
        // branch runs again.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<me.goldze.mvvmhabit.base.ItemViewModel> pagerItemModelObservableArrayList = null;
        int pagerItemModelVisibleInt0 = 0;
        com.velmemex.exam.viewModel.ViewPagerItemViewModel pagerItemModel = mPagerItemModel;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<me.goldze.mvvmhabit.base.ItemViewModel> pagerItemModelItemBinding = null;
        androidx.databinding.ObservableInt pagerItemModelVisible = null;
        com.velmemex.exam.adapter.CollectionPracticeAdapter pagerItemModelAdapter = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1|0x4|0x8. For example, a change to visible sets only 0x2, and 0x2 &
            // 0xd is 0, so the adapter is not rebuilt.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (pagerItemModel != null) {
                        // read PagerItemModel.itemBinding
                        pagerItemModelItemBinding = pagerItemModel.itemBinding;
                        // read PagerItemModel.observableArrayList
                        pagerItemModelObservableArrayList = pagerItemModel.observableArrayList;
                        // read PagerItemModel.adapter
                        pagerItemModelAdapter = pagerItemModel.adapter;
                    }
                    // Moves slot 0's listener to the current list; with no model the value is null
                    // and nothing is observed.
                    updateRegistration(0, pagerItemModelObservableArrayList);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (pagerItemModel != null) {
                        // read PagerItemModel.visible
                        pagerItemModelVisible = pagerItemModel.visible;
                    }
                    updateRegistration(1, pagerItemModelVisible);


                    // With no model or no visible field the value stays 0, which equals
                    // View.VISIBLE, so the empty view is shown.
                    if (pagerItemModelVisible != null) {
                        // read PagerItemModel.visible.get()
                        pagerItemModelVisibleInt0 = pagerItemModelVisible.get();
                    }
            }
        }
        // Only a full refresh reaches this branch, so the linear layout manager and the vertical
        // line manager are applied once rather than on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.itemWrongOrCollectionRecycleView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.itemWrongOrCollectionRecycleView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The model's item binding, list and adapter are passed together, and item ids and the
            // view-holder factory are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemWrongOrCollectionRecycleView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(pagerItemModelItemBinding), pagerItemModelObservableArrayList, pagerItemModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The int goes straight to setVisibility, so the model must hold one of the View
            // visibility constants.
            this.noDataView.setVisibility(pagerItemModelVisibleInt0);
        }
    }
}
