/*
 * Binds the question-list layout to a LiveAskViewModel. The model's dataVisible and noDataVisible
 * integers set the visibility of the RecyclerView and of an empty-state RelativeLayout, and its
 * items list with itemsBinding feeds the RecyclerView's adapter. Setters and observable callbacks
 * only OR bits into mDirtyFlags and request a rebind. Later, executeBindings takes and clears
 * those bits under the object lock, rereads only the model parts whose bits are set, and pushes
 * the values into the views. invalidateAll raises the one bit that makes every step run, including
 * the one-time layout-manager setup.
 */
package com.velmemex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.BR;
import com.velmemex.live.R;

public class LiveAskLayoutBindingImpl extends LiveAskLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are slots in the array that mapBindings fills. Slots 0 to 2 are views located
        // by their binding tags (root, list, empty-state container), so ids only cover slots 3 and
        // 4.
        sViewsWithIds.put(R.id.ask_smart_refresh, 3);
        sViewsWithIds.put(R.id.ask_button, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public LiveAskLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the three tag-located views plus the two listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveAskLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables watched: dataVisible, noDataVisible and items, matching
        // the ids used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        // Clears the tags that marked these views for lookup. The root then gets its own tag so
        // the binding can be found from the view.
        this.askListRecycleView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind sees a complete binding. It also
        // replaces the all-ones initial flag value with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x10 alone falls inside every
                // mask tested in executeBindings (0x1f, 0x1c, 0x19, 0x1a, 0x10) and so forces a
                // full refresh.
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
        if (BR.liveAskModel == variableId) {
            setLiveAskModel((com.velmemex.live.viewmodel.LiveAskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveAskModel(@Nullable com.velmemex.live.viewmodel.LiveAskViewModel LiveAskModel) {
        this.mLiveAskModel = LiveAskModel;
        synchronized(this) {
            // Bit 0x8 falls inside masks 0x1c, 0x19 and 0x1a but not 0x10. A new model therefore
            // rereads the items, both visibilities and the adapter, but leaves the layout manager
            // untouched.
            mDirtyFlags |= 0x8L;
        }
        // The field is written before the flag is raised, so a rebind started by this call reads
        // the new model.
        notifyPropertyChanged(BR.liveAskModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveAskModelDataVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeLiveAskModelNoDataVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeLiveAskModelItems((androidx.databinding.ObservableArrayList<com.velmemex.live.viewmodel.SameAskItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveAskModelDataVisible(androidx.databinding.ObservableInt LiveAskModelDataVisible, int fieldId) {
        // Only whole-object notifications count; a change reported under any other field id
        // returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveAskModelNoDataVisible(androidx.databinding.ObservableInt LiveAskModelNoDataVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveAskModelItems(androidx.databinding.ObservableArrayList<com.velmemex.live.viewmodel.SameAskItemViewModel> LiveAskModelItems, int fieldId) {
        // Any list change reported under BR._all raises 0x4, which makes executeBindings call
        // setAdapter again.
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
        // Copying and clearing under the lock means a change that arrives while the views are
        // updating sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int liveAskModelDataVisibleGet = 0;
        androidx.databinding.ObservableInt liveAskModelDataVisible = null;
        androidx.databinding.ObservableArrayList<com.velmemex.live.viewmodel.SameAskItemViewModel> liveAskModelItems = null;
        int liveAskModelNoDataVisibleGet = 0;
        androidx.databinding.ObservableInt liveAskModelNoDataVisible = null;
        com.velmemex.live.viewmodel.LiveAskViewModel liveAskModel = mLiveAskModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding liveAskModelItemsBinding = null;

        // 0x1f covers all five bits, so this block reads the model whenever any bit is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1cL) != 0) {

                    // With a null model these locals stay null, and the registration and
                    // setAdapter calls below receive null.
                    if (liveAskModel != null) {
                        // read liveAskModel.itemsBinding
                        liveAskModelItemsBinding = liveAskModel.itemsBinding;
                        // read liveAskModel.items
                        liveAskModelItems = liveAskModel.items;
                    }
                    // Registering the current list moves the listener off any earlier list; a null
                    // value leaves slot 2 without a listener.
                    updateRegistration(2, liveAskModelItems);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (liveAskModel != null) {
                        // read liveAskModel.dataVisible
                        liveAskModelDataVisible = liveAskModel.dataVisible;
                    }
                    updateRegistration(0, liveAskModelDataVisible);


                    // When the model or its dataVisible is null the value stays 0, which is
                    // View.VISIBLE, so the list shows.
                    if (liveAskModelDataVisible != null) {
                        // read liveAskModel.dataVisible.get()
                        liveAskModelDataVisibleGet = liveAskModelDataVisible.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (liveAskModel != null) {
                        // read liveAskModel.noDataVisible
                        liveAskModelNoDataVisible = liveAskModel.noDataVisible;
                    }
                    updateRegistration(1, liveAskModelNoDataVisible);


                    if (liveAskModelNoDataVisible != null) {
                        // read liveAskModel.noDataVisible.get()
                        liveAskModelNoDataVisibleGet = liveAskModelNoDataVisible.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The ObservableInt value goes straight to setVisibility, so it must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.askListRecycleView.setVisibility(liveAskModelDataVisibleGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only bit 0x10 reaches this, so the one-column grid layout manager is installed by
            // invalidateAll and not on model or list changes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.askListRecycleView, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(1));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passing null for the adapter, the item ids and the view-holder factory leaves those
            // choices to BindingRecyclerViewAdapters.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.askListRecycleView, (me.tatarka.bindingcollectionadapter2.ItemBinding)liveAskModelItemsBinding, (androidx.databinding.ObservableList)liveAskModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // This follows the same rule as the list. With a null model, both values stay 0, so
            // the list and the empty-state container are both visible.
            this.mboundView2.setVisibility(liveAskModelNoDataVisibleGet);
        }
    }
    /**
     * Every bit starts set, but invalidateAll in the constructor overwrites the value with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveAskModel.dataVisible
        flag 1 (0x2L): liveAskModel.noDataVisible
        flag 2 (0x4L): liveAskModel.items
        flag 3 (0x8L): liveAskModel
        flag 4 (0x10L): null
    flag mapping end*/
}
