/*
 * Connects an AuditionLiveListViewModel to the activity_live_list views by tracking dirty bits and
 * applying only the affected bindings on each rebind. setLiveListModel and changes to the watched
 * items list or noDataVisibility flag set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears those bits, re-registers the observables, and sets the
 * recycler's layout manager, its adapter and the refresh layout's visibility. After construction
 * every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.velmemex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.BR;
import com.velmemex.live.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityLiveListBindingImpl extends ActivityLiveListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.indicator, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLiveListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLiveListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of watched observables, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (com.velmemex.base.view.CustomTitleView) bindings[4]
            );
        // Tags on these views are cleared once they are mapped; setRootTag then ties the root to
        // this binding.
        this.liveListRecycleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smartRefreshView.setTag(null);
        setRootTag(root);
        // Forces a first full bind through bit 0x8, the only bit that sets the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing clears the other bits, yet every branch of
                // executeBindings still runs because masks 0xd and 0xe both include 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means bindings are still owed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the liveListModel id is handled; any other id changes nothing and returns false.
        if (BR.liveListModel == variableId) {
            setLiveListModel((com.velmemex.live.viewmodel.AuditionLiveListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLiveListModel(@Nullable com.velmemex.live.viewmodel.AuditionLiveListViewModel LiveListModel) {
        this.mLiveListModel = LiveListModel;
        synchronized(this) {
            // 0x4 marks the model itself; masks 0xd and 0xe both include it, so items, itemBinding
            // and visibility are all read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.liveListModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the items list, 1 for
        // noDataVisibility.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveListModelItems((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 1 :
                return onChangeLiveListModelNoDataVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveListModelItems(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> LiveListModelItems, int fieldId) {
        // Only BR._all counts as a change here; any other field id sets no bit and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveListModelNoDataVisibility(androidx.databinding.ObservableBoolean LiveListModelNoDataVisibility, int fieldId) {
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
        // Snapshot and clear under the lock, so changes arriving during this bind set fresh bits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.live.viewmodel.AuditionLiveListViewModel liveListModel = mLiveListModel;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> liveListModelItems = null;
        ItemBinding liveListModelItemBinding = null;
        int liveListModelNoDataVisibilityViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean liveListModelNoDataVisibility = null;
        boolean liveListModelNoDataVisibilityGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers the items list (0x1), the model (0x4) and the full bind (0x8); after
            // setLiveListModel, 0x4 & 0xd is 0x4, so items and itemBinding are read again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (liveListModel != null) {
                        // read liveListModel.items
                        liveListModelItems = liveListModel.items;
                        // read liveListModel.itemBinding
                        liveListModelItemBinding = liveListModel.itemBinding;
                    }
                    // Points slot 0 at the current list, null included, so later list changes come
                    // back through onFieldChange.
                    updateRegistration(0, liveListModelItems);
            }
            // 0xe covers the visibility flag (0x2), the model and the full bind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (liveListModel != null) {
                        // read liveListModel.noDataVisibility
                        liveListModelNoDataVisibility = liveListModel.noDataVisibility;
                    }
                    updateRegistration(1, liveListModelNoDataVisibility);


                    if (liveListModelNoDataVisibility != null) {
                        // read liveListModel.noDataVisibility.get()
                        liveListModelNoDataVisibilityGet = liveListModelNoDataVisibility.get();
                    }
                // Bit 0x20 marks the true branch of the visibility choice and 0x10 the false
                // branch.
                if((dirtyFlags & 0xeL) != 0) {
                    if(liveListModelNoDataVisibilityGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read liveListModel.noDataVisibility.get() ? View.GONE : View.VISIBLE
                    liveListModelNoDataVisibilityViewGONEViewVISIBLE = ((liveListModelNoDataVisibilityGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // One-column grid, set only on the first or a full bind.
            BindingRecyclerViewAdapters.setLayoutManager(this.liveListRecycleView, LayoutManagers.grid(1));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Reattaches the current items and itemBinding whenever the list, the model or a full
            // bind is dirty; no custom adapter, id source or holder factory is given.
            BindingRecyclerViewAdapters.setAdapter(this.liveListRecycleView, liveListModelItemBinding, liveListModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The refresh layout is hidden when noDataVisibility is true and shown when false;
            // with no model the flag stays false, so it is visible.
            this.smartRefreshView.setVisibility(liveListModelNoDataVisibilityViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveListModel.items
        flag 1 (0x2L): liveListModel.noDataVisibility
        flag 2 (0x4L): liveListModel
        flag 3 (0x8L): null
        flag 4 (0x10L): liveListModel.noDataVisibility.get() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): liveListModel.noDataVisibility.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
