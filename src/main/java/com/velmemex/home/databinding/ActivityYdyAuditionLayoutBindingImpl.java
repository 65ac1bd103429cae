/*
 * Connects HomeAuditionViewModel to the audition layout. recommendList and recommendBinding feed
 * the RecyclerView adapter, and showNoData drives the empty view. Setting the view model, or a
 * change in a watched field, sets bits in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the flags under the lock, then reapplies only what the set bits cover. Slots 0 and 1
 * of updateRegistration watch recommendList and showNoData, whose changes come back through
 * onFieldChange.
 */
package com.velmemex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.velmemex.home.BR;
import com.velmemex.home.R;
import com.velmemex.home.viewModel.HomeAuditionViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Binds the audition list screen: the class list (linear) and the empty view shown while
 * showNoData is true. Slots: 0 root, 1 moreChapterRecycler, 2 noDataView, 3 statusBarView,
 * 4 titleView, 5 messageFresh.
 */
public class ActivityYdyAuditionLayoutBindingImpl extends ActivityYdyAuditionLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views found by id are mapped here. The recycler and the empty view are found
        // through their binding tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.message_fresh, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityYdyAuditionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of view slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityYdyAuditionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields the binding can register, matching slots 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (com.velmemex.base.view.CustomTitleView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags after lookup leaves the views' tags free for other uses.
        this.mboundView0.setTag(null);
        this.moreChapterRecycler.setTag(null);
        this.noDataView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is included in both masks 0xd and 0xe, so a full bind applies everything,
            // including the layout manager.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.homeAuditionViewModel == variableId) {
            setHomeAuditionViewModel((HomeAuditionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHomeAuditionViewModel(@Nullable HomeAuditionViewModel HomeAuditionViewModel) {
        this.mHomeAuditionViewModel = HomeAuditionViewModel;
        synchronized(this) {
            // 0x4 falls in both masks, so a new view model rebinds both the adapter and the empty
            // view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.homeAuditionViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (BR._all) from slot 0 or slot 1 mark work; anything else
        // returns false.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            // Slot 0 maps to 0x1 and slot 1 to 0x2. Example: showNoData changes, so 0x2 is set;
            // 0x2 & 0xd is 0, leaving the adapter alone, while 0x2 & 0xe updates visibility.
            mDirtyFlags |= (localFieldId == 0) ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during the pass sets new
            // bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeAuditionViewModel viewModel = mHomeAuditionViewModel;
        ObservableList<ItemViewModel> recommendList = null;
        ItemBinding<ItemViewModel> recommendBinding = null;
        ObservableBoolean showNoData = null;
        boolean showNoDataValue = false;

        // 0xd is 0x1 | 0x4 | 0x8: the list changed, the view model was set, or a full bind.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                recommendList = viewModel.recommendList;
                recommendBinding = viewModel.recommendBinding;
            }
            // Registration also runs with null, which drops the listener on a list from a previous
            // view model.
            updateRegistration(0, recommendList);
        }
        // 0xe is 0x2 | 0x4 | 0x8: showNoData changed, the view model was set, or a full bind.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                showNoData = viewModel.showNoData;
            }
            updateRegistration(1, showNoData);
            if (showNoData != null) {
                showNoDataValue = showNoData.get();
            }
        }
        // The layout manager does not depend on the view model, so it is set only on a full bind.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.moreChapterRecycler, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null view model, null binding and list are passed to the adapter.
            BindingRecyclerViewAdapters.setAdapter(this.moreChapterRecycler, recommendBinding, recommendList, null, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // showNoDataValue stays false when there is no view model, which hides the empty view.
            this.noDataView.setVisibility(showNoDataValue ? View.VISIBLE : View.GONE);
        }
    }

    // 0x1 recommendList, 0x2 showNoData, 0x4 homeAuditionViewModel, 0x8 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
