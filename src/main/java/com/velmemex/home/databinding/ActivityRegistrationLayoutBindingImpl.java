/*
 * Concrete binding for activity_registration_layout that pushes view model state into the views.
 * setRecommendViewModel and list changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed: the recycler's adapter and layout, the visibility of the empty-list container, and the
 * lookMore click command. recommendList is observed through registration slot 0, so changes
 * reported for it reach onFieldChange.
 */
package com.velmemex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.velmemex.home.BR;
import com.velmemex.home.R;
import com.velmemex.home.viewModel.ActivityRegistrationViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityRegistrationLayoutBindingImpl extends ActivityRegistrationLayoutBinding  {

    /**
     * There are no included layouts, so there is no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding array slots: views found by id land at indexes 4 to 6, and
        // slots 0 to 3 come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 4);
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.smart_refresh_view, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The empty-state container. executeBindings sets it VISIBLE when recommendList is empty and
     * GONE otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ActivityRegistrationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each index from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the recommendList registration at slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.view.View) bindings[4]
            , (com.velmemex.base.view.CustomTitleView) bindings[5]
            );
        // Clearing the tags removes the binding markers once the views are mapped.
        this.liveListRecycleView.setTag(null);
        this.lookMore.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full binding right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 passes both the 0x7 and 0x6 masks, so a full
                // invalidate rebinds everything. It is also the only bit that reapplies the layout
                // manager and the divider.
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
        // Returns false for any id other than recommendViewModel, which tells the caller the
        // variable was not accepted.
        boolean variableSet = true;
        if (BR.recommendViewModel == variableId) {
            setRecommendViewModel((com.velmemex.home.viewModel.ActivityRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecommendViewModel(@Nullable com.velmemex.home.viewModel.ActivityRegistrationViewModel RecommendViewModel) {
        this.mRecommendViewModel = RecommendViewModel;
        synchronized(this) {
            // 0x2 matches both the 0x7 and 0x6 masks. A new model therefore rebinds the adapter,
            // the visibility and the click command, but not the layout manager, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recommendViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the recommendList registered in executeBindings; with a local field
                // count of 1 there are no other slots.
                return onChangeRecommendViewModelRecommendList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecommendViewModelRecommendList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> RecommendViewModelRecommendList, int fieldId) {
        // Only a whole-object change marks 0x1. 0x1 hits 0x7 but not 0x6, so a list change
        // refreshes the adapter and visibility and leaves the click command alone.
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
        // Reading and clearing under the lock means flags set while binding runs are kept for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean recommendViewModelRecommendListIsEmpty = false;
        ObservableList recommendViewModelRecommendList = null;
        int recommendViewModelRecommendListIsEmptyViewVISIBLEViewGONE = 0;
        ItemBinding recommendViewModelRecommendBinding = null;
        BindingCommand recommendViewModelToClassList = null;
        ActivityRegistrationViewModel recommendViewModel = mRecommendViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (recommendViewModel != null) {
                // read recommendViewModel.recommendList, recommendViewModel.recommendBinding
                recommendViewModelRecommendList = recommendViewModel.recommendList;
                recommendViewModelRecommendBinding = recommendViewModel.recommendBinding;
            }
            // Registering on every pass moves the observer to the current list. With no view model
            // the list is null, so the previous registration is dropped.
            updateRegistration(0, recommendViewModelRecommendList);

            // With a null list, isEmpty stays false and the empty view gets GONE.
            if (recommendViewModelRecommendList != null) {
                // read recommendViewModel.recommendList.isEmpty()
                recommendViewModelRecommendListIsEmpty = recommendViewModelRecommendList.isEmpty();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (recommendViewModelRecommendListIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read recommendViewModel.recommendList.isEmpty() ? View.VISIBLE : View.GONE
            recommendViewModelRecommendListIsEmptyViewVISIBLEViewGONE = ((recommendViewModelRecommendListIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0x6L) != 0) {
                if (recommendViewModel != null) {
                    // read recommendViewModel.toClassList
                    recommendViewModelToClassList = recommendViewModel.toClassList;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // A one-column grid with horizontal divider lines.
            BindingRecyclerViewAdapters.setLayoutManager(this.liveListRecycleView, LayoutManagers.grid(1));
            ViewAdapter.setLineManager(this.liveListRecycleView, LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Rebinds the adapter with the current item binding and list; both are null when no
            // view model is set.
            BindingRecyclerViewAdapters.setAdapter(this.liveListRecycleView, recommendViewModelRecommendBinding, recommendViewModelRecommendList, null, null, null);
            this.mboundView3.setVisibility(recommendViewModelRecommendListIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The command is null when the view model is absent, so lookMore is bound to no
            // command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lookMore, recommendViewModelToClassList, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendViewModel.recommendList
        flag 1 (0x2L): recommendViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): recommendViewModel.recommendList.isEmpty() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): recommendViewModel.recommendList.isEmpty() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
