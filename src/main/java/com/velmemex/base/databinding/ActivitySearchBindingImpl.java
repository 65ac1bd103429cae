/*
 * Keeps the search screen's result list and no-data label in step with a SearchViewModel. Setting
 * the model, or a change reported by its items list or noData field, ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits, moves the listeners
 * onto the model's current items and noData objects, rebuilds the RecyclerView adapter, and shows
 * or hides the label. mDirtyFlags is shared between the change callbacks and the binding pass, so
 * every read or write of it is done under synchronized(this).
 */
package com.velmemex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmemex.base.BR;
import com.velmemex.base.R;
import com.velmemex.base.viewModel.SearchViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Slots: 0 root, 1 result list (itemBinding, items), 2 no-data text (noData), 3-5 id-only views.
 * Dirty bits: 0x1 items, 0x2 noData, 0x4 view model, 0x8 full invalidation.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings find the three views that carry an id but no expression and place them in
     * slots 3 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_text_view, 3);
        sViewsWithIds.put(R.id.search_cancel, 4);
        sViewsWithIds.put(R.id.search_smart_refresh_view, 5);
    }
    /**
     * The root is kept only to clear its tag; mboundView2 is the label whose visibility follows
     * noData.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 6 entries indexed by slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the registration slots used later: 0 for items and 1
        // for noData. The casts take each view from its slot in the order the parent constructor
        // expects.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[5]
            , (EditText) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags of the bound views drops the markers that mapBindings used to find
        // them.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.searchRecyclerView.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first binding pass to run every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Bit 0x8 is in both masks 0xd and 0xe, so
                // it alone makes executeBindings do all of its work, and any earlier bits add
                // nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the all-ones starting value that lasts until the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the searchViewModel id is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (BR.searchViewModel == variableId) {
            setSearchViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchViewModel(@Nullable SearchViewModel searchViewModel) {
        // The model is stored before bit 0x4 is set, so the pass that sees the bit also reads the
        // new model. Listeners on the old model's objects are swapped during that pass, not here.
        this.mSearchViewModel = searchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.searchViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; an unknown
        // slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchViewModelItems((ObservableList<ItemViewModel>) object, fieldId);
            case 1 :
                return onChangeSearchViewModelNoData((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchViewModelItems(ObservableList<ItemViewModel> searchViewModelItems, int fieldId) {
        // Only a whole-object change (BR._all) marks the items bit; returning true tells the base
        // class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchViewModelNoData(ObservableField<Boolean> searchViewModelNoData, int fieldId) {
        // Same rule as for items, but it marks bit 0x2; a true return leads to a rebind.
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
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // the pass sets its bit again. That change then gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel searchViewModel = mSearchViewModel;
        ObservableList<ItemViewModel> searchViewModelItems = null;
        ItemBinding<ItemViewModel> searchViewModelItemBinding = null;
        ObservableField<Boolean> searchViewModelNoData = null;
        Boolean searchViewModelNoDataGet = null;
        // Stays 0 (VISIBLE) only when the 0xe branch is skipped, and in that case setVisibility is
        // skipped too.
        int noDataVisibility = 0;

        // 0xd covers items, model and full refresh. For example, a new model gives 0x4; both 0x4 &
        // 0xd and 0x4 & 0xe are nonzero, so the list and the label both update. A noData change
        // alone gives 0x2, and 0x2 & 0xd is 0, so the adapter is left as it is.
        if ((dirtyFlags & 0xdL) != 0) {
                if (searchViewModel != null) {
                    searchViewModelItems = searchViewModel.items;
                    searchViewModelItemBinding = searchViewModel.itemBinding;
                }
                // Moves the slot 0 listener to the current list; with no model the list is null
                // and the slot holds no listener.
                updateRegistration(0, searchViewModelItems);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (searchViewModel != null) {
                    searchViewModelNoData = searchViewModel.noData;
                }
                updateRegistration(1, searchViewModelNoData);
                if (searchViewModelNoData != null) {
                    searchViewModelNoDataGet = searchViewModelNoData.get();
                }
                // Boolean.TRUE.equals treats a null model, a null field and a null value alike: in
                // each case the label is hidden.
                noDataVisibility = Boolean.TRUE.equals(searchViewModelNoDataGet) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs on the same bits as the read above, so the adapter gets the list and item
            // binding just read, both null when there is no model. The three trailing nulls supply
            // no custom adapter, item ids or view holder factory.
            BindingRecyclerViewAdapters.setAdapter(this.searchRecyclerView, searchViewModelItemBinding, searchViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs on the same bits that computed noDataVisibility, so the value applied is always
            // the fresh one.
            this.mboundView2.setVisibility(noDataVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchViewModel.items
        flag 1 (0x2L): searchViewModel.noData
        flag 2 (0x4L): searchViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
