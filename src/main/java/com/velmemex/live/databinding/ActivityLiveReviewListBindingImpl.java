/*
 * Binds the live review list layout to an AuditionLiveListViewModel. A RecyclerView shows the
 * model's liveReviews through its liveReviewItemBinding, and a LinearLayout empty view swaps
 * visibility with the list according to noDataVisibility. Setters and observable callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits, re-reads just the model fields behind them, re-registers listeners on slots 0 and 1, and
 * pushes the values to the views. The layout manager is installed only on the first pass, because
 * bit 0x8 is set solely by invalidateAll.
 */
package com.velmemex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.BR;
import com.velmemex.live.R;

public class ActivityLiveReviewListBindingImpl extends ActivityLiveReviewListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reachable only by id get fixed slots in the bindings array, after the tagged views
        // at 0 to 2; for example R.id.title_view lands in bindings[4] and is cast to
        // CustomTitleView in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.smart_refresh_view, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityLiveReviewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one entry for each view index from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLiveReviewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable registration slots: 0 for noDataVisibility and 1 for
        // liveReviews, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (com.velmemex.base.view.CustomTitleView) bindings[4]
            );
        // Clears the layout tag that let mapBindings find this view; the two private views below
        // get the same treatment.
        this.liveReviewListRecycleView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone falls inside both the 0xd and 0xe
                // masks, so every field is re-read and the layout manager is set again.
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
        // Any variable id other than liveListModel returns false, so the caller knows the value
        // was not taken.
        boolean variableSet = true;
        if (BR.liveListModel == variableId) {
            setLiveListModel((com.velmemex.live.viewmodel.AuditionLiveListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveListModel(@Nullable com.velmemex.live.viewmodel.AuditionLiveListViewModel LiveListModel) {
        this.mLiveListModel = LiveListModel;
        synchronized(this) {
            // Bit 0x4 marks the model reference itself as replaced; it falls in both the 0xd and
            // 0xe masks, so visibility and the list adapter are both recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.liveListModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveListModelNoDataVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLiveListModelLiveReviews((androidx.databinding.ObservableList<com.velmemex.live.response.LiveReviewListResponse.LiveReview>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveListModelNoDataVisibility(androidx.databinding.ObservableBoolean LiveListModelNoDataVisibility, int fieldId) {
        // Only whole-object notifications (BR._all) set bit 0x1; any other field id leaves the
        // flags unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveListModelLiveReviews(androidx.databinding.ObservableList<com.velmemex.live.response.LiveReviewListResponse.LiveReview> LiveListModelLiveReviews, int fieldId) {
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
            // Copies and clears the flags under the lock, so changes that arrive during this pass
            // set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int liveListModelNoDataVisibilityViewVISIBLEViewGONE = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding liveListModelLiveReviewItemBinding = null;
        int liveListModelNoDataVisibilityViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean liveListModelNoDataVisibility = null;
        boolean liveListModelNoDataVisibilityGet = false;
        androidx.databinding.ObservableList<com.velmemex.live.response.LiveReviewListResponse.LiveReview> liveListModelLiveReviews = null;
        com.velmemex.live.viewmodel.AuditionLiveListViewModel liveListModel = mLiveListModel;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (liveListModel != null) {
                    // read liveListModel.noDataVisibility
                    liveListModelNoDataVisibility = liveListModel.noDataVisibility;
                }
                // Re-registering on every pass moves the listener to the current noDataVisibility
                // object, or drops it when the model or field is null.
                updateRegistration(0, liveListModelNoDataVisibility);

                if (liveListModelNoDataVisibility != null) {
                    // read liveListModel.noDataVisibility.get()
                    liveListModelNoDataVisibilityGet = liveListModelNoDataVisibility.get();
                }

                if((dirtyFlags & 0xdL) != 0) {
                    if(liveListModelNoDataVisibilityGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // Worked case: noDataVisibility true makes the empty view VISIBLE and the
                // RecyclerView GONE; a null model or field leaves the flag false, so the list
                // shows and the empty view hides.
                liveListModelNoDataVisibilityViewVISIBLEViewGONE = (liveListModelNoDataVisibilityGet) ? View.VISIBLE : View.GONE;
                liveListModelNoDataVisibilityViewGONEViewVISIBLE = (liveListModelNoDataVisibilityGet) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (liveListModel != null) {
                    // read liveListModel.liveReviews
                    liveListModelLiveReviews = liveListModel.liveReviews;
                    // read liveListModel.liveReviewItemBinding
                    liveListModelLiveReviewItemBinding = liveListModel.liveReviewItemBinding;
                }
                // liveReviewItemBinding is read without a registration, so a new value reaches the
                // adapter only on a pass triggered by bit 0x2, 0x4 or 0x8.
                updateRegistration(1, liveListModelLiveReviews);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: after only the list changes, the flags hold 0x2, which misses the 0xd mask,
            // so both visibilities are left as they were.
            this.liveReviewListRecycleView.setVisibility(liveListModelNoDataVisibilityViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(liveListModelNoDataVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // A one-span grid layout manager, applied only on the first pass.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.liveReviewListRecycleView, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(1));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes null for a custom adapter, item ids and view holder factory; this runs when
            // the list, the model or the first pass is dirty.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.liveReviewListRecycleView, liveListModelLiveReviewItemBinding, liveListModelLiveReviews, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveListModel.noDataVisibility
        flag 1 (0x2L): liveListModel.liveReviews
        flag 2 (0x4L): liveListModel
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of liveListModel.noDataVisibility.get()
    flag mapping end*/
}
