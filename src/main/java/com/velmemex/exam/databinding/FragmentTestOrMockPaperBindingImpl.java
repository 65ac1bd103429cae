/*
 * Implements FragmentTestOrMockPaperBinding by binding a TestOrMockPaperViewModel to two
 * RecyclerViews and a no-data panel. The view-model setter and three observable listeners set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the bits and updates only
 * the parts whose inputs changed. The vertical list shows the view model's items, and the
 * horizontal list shows observableNameList through the view model's nameAdapter. The integer
 * noDataVisible is applied directly as the no-data panel's visibility.
 */
package com.velmemex.exam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.exam.BR;
import com.velmemex.exam.R;

/**
 * Bits in mDirtyFlags are 0x1 for noDataVisible, 0x2 for items, 0x4 for observableNameList, 0x8
 * for the paperListViewModel variable and 0x10 for a full invalidate.
 */
public class FragmentTestOrMockPaperBindingImpl extends FragmentTestOrMockPaperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // custom_title and the refresh layout are found by id into slots 4 and 5. Slots 0 to 3
        // come from binding tags, with slot 1 being moreCourseRecycler and slot 2 the items list.
        sViewsWithIds.put(R.id.custom_title, 4);
        sViewsWithIds.put(R.id.fragment_test_or_mock_refresh_layout, 5);
    }
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final RecyclerView itemsRecycler;
    @NonNull
    private final RelativeLayout noDataLayout;

    public FragmentTestOrMockPaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTestOrMockPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching the three cases of onFieldChange.
        super(bindingComponent, root, 3
            , (com.velmemex.base.view.CustomTitleView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.itemsRecycler = (RecyclerView) bindings[2];
        this.itemsRecycler.setTag(null);
        this.noDataLayout = (RelativeLayout) bindings[3];
        this.noDataLayout.setTag(null);
        // moreCourseRecycler is a field set by the superclass constructor above, so its tag can
        // only be cleared after super returns.
        this.moreCourseRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x1f, 0x1c, 0x19, 0x1a and the
                // setup check), so this one bit reruns all blocks.
                mDirtyFlags = 0x10L;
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
        if (BR.paperListViewModel == variableId) {
            setPaperListViewModel((com.velmemex.exam.viewModel.TestOrMockPaperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaperListViewModel(@Nullable com.velmemex.exam.viewModel.TestOrMockPaperViewModel PaperListViewModel) {
        this.mPaperListViewModel = PaperListViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x1c, 0x19 and 0x1a, so a new view model, or null, refreshes both
            // adapters and the no-data visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.paperListViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings: 0 is noDataVisible, 1 is
        // items and 2 is observableNameList. Only BR._all notifications mark a bit and request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePaperListViewModelNoDataVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangePaperListViewModelItems((ObservableArrayList<com.velmemex.exam.viewModel.TestOrMockPaperItemViewModel>) object, fieldId);
            case 2 :
                return onChangePaperListViewModelObservableNameList((ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaperListViewModelNoDataVisible(androidx.databinding.ObservableInt PaperListViewModelNoDataVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaperListViewModelItems(ObservableArrayList<com.velmemex.exam.viewModel.TestOrMockPaperItemViewModel> PaperListViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaperListViewModelObservableNameList(ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> PaperListViewModelObservableNameList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside one lock means a change made during binding leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt paperListViewModelNoDataVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxPaperListViewModelNoDataVisible = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding paperListViewModelNameItemBinding = null;
        com.velmemex.exam.viewModel.TestOrMockPaperViewModel paperListViewModel = mPaperListViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.velmemex.exam.viewModel.TestOrMockPaperItemViewModel> paperListViewModelItemsItemBinding = null;
        ObservableArrayList<com.velmemex.exam.viewModel.TestOrMockPaperItemViewModel> paperListViewModelItems = null;
        com.velmemex.exam.adapter.TestCourseNameAdapter paperListViewModelNameAdapter = null;
        ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> paperListViewModelObservableNameList = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1c covers the name list, the view model and invalidate. The adapter, item
            // binding and list are read together because all three go into one setAdapter call for
            // moreCourseRecycler.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (paperListViewModel != null) {
                        // read PaperListViewModel.nameAdapter
                        paperListViewModelNameAdapter = paperListViewModel.nameAdapter;
                        // read PaperListViewModel.itemNameBinding
                        paperListViewModelNameItemBinding = paperListViewModel.itemNameBinding;
                        // read PaperListViewModel.observableNameList
                        paperListViewModelObservableNameList = paperListViewModel.observableNameList;
                    }
                    // Registered even when the view model is null, in which case the null value
                    // drops the listener on the previous list.
                    updateRegistration(2, paperListViewModelObservableNameList);
            }
            // Mask 0x19 covers noDataVisible, the view model and invalidate. A null view model or
            // field unboxes to 0, which equals View.VISIBLE, so the no-data panel is shown when no
            // view model is set.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (paperListViewModel != null) {
                        // read PaperListViewModel.noDataVisible
                        paperListViewModelNoDataVisible = paperListViewModel.noDataVisible;
                    }
                    updateRegistration(0, paperListViewModelNoDataVisible);


                    // read PaperListViewModel.noDataVisible.get()
                    androidxDatabindingViewDataBindingSafeUnboxPaperListViewModelNoDataVisible = (paperListViewModelNoDataVisible != null) ? paperListViewModelNoDataVisible.get() : 0;
            }
            // Mask 0x1a covers items, the view model and invalidate, so a change to items re-runs
            // only the main list's setAdapter.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (paperListViewModel != null) {
                        // read PaperListViewModel.itemsBinding
                        paperListViewModelItemsItemBinding = paperListViewModel.itemsBinding;
                        // read PaperListViewModel.items
                        paperListViewModelItems = paperListViewModel.items;
                    }
                    updateRegistration(1, paperListViewModelItems);
            }
        }
        // One-time setup: itemsRecycler gets a one-column grid, and moreCourseRecycler gets a
        // horizontal, non-reversed linear layout with horizontal dividers. These run only after
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.itemsRecycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(1));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.moreCourseRecycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(RecyclerView.HORIZONTAL, false));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.moreCourseRecycler, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemsRecycler, paperListViewModelItemsItemBinding, paperListViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.velmemex.exam.viewModel.TestOrMockPaperItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<com.velmemex.exam.viewModel.TestOrMockPaperItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // noDataVisible holds the visibility constant itself, for example View.GONE, so it is
            // passed through without conversion.
            this.noDataLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPaperListViewModelNoDataVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Unlike the items list, this call supplies the view model's TestCourseNameAdapter as
            // the adapter. With a null view model that argument is null, as it is for the items
            // list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.moreCourseRecycler, paperListViewModelNameItemBinding, paperListViewModelObservableNameList, paperListViewModelNameAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<me.goldze.mvvmhabit.base.ItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
