/*
 * Fills in LivePlayEavBinding, keeping the title bar, submit click, list adapter and bottom
 * container in sync with a LivePlayEavViewModel. Each input has its own dirty bit: 0x1 for the
 * list, 0x2 for isShowTitle, 0x4 for visible, 0x8 for a new model and 0x10 for a full
 * invalidation. The setter and the observable callbacks set these bits and request a rebind.
 * executeBindings then takes the bits and updates only the views whose mask overlaps them.
 * Registration slots 0 to 2 connect the list, boolean and int observables to onFieldChange.
 */
package com.velmemex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmemex.live.BR;
import com.velmemex.live.R;

public class LivePlayEavBindingImpl extends LivePlayEavBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the refresh layout is found by id, in slot 5; the other slots are views that carry
        // binding tags.
        sViewsWithIds.put(R.id.fragment_refresh_layout, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public LivePlayEavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5. The constructor reads them as 1 title, 4 submit, 5 refresh layout, 2
        // list, 0 root and 3 bottom container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LivePlayEavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves one registration slot each for observableList, isShowTitle and visible; these
        // are the case ids in onFieldChange.
        super(bindingComponent, root, 3
            , (com.velmemex.base.view.CustomTitleView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.activityResetPasswordTitle.setTag(null);
        this.evaSubmit.setTag(null);
        this.listview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x10, so every branch executes, including the one-off setup of
        // the RecyclerView layout manager and divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone meets every mask executeBindings tests (0x19, 0x1a, 0x18, 0x10,
                // 0x1c), so this forces a full rebind.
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
        if (BR.livePlayEavViewModel == variableId) {
            setLivePlayEavViewModel((com.velmemex.live.viewmodel.LivePlayEavViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLivePlayEavViewModel(@Nullable com.velmemex.live.viewmodel.LivePlayEavViewModel LivePlayEavViewModel) {
        this.mLivePlayEavViewModel = LivePlayEavViewModel;
        synchronized(this) {
            // 0x8 is part of every mask except 0x10, so a new model re-reads the list, item
            // binding, title flag, command and visibility but does not rebuild the layout manager.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.livePlayEavViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration; returning true
        // asks the framework to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLivePlayEavViewModelObservableList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel>) object, fieldId);
            case 1 :
                return onChangeLivePlayEavViewModelIsShowTitle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeLivePlayEavViewModelVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLivePlayEavViewModelObservableList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> LivePlayEavViewModelObservableList, int fieldId) {
        // Only BR._all marks the list dirty; any other field id returns false, and no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLivePlayEavViewModelIsShowTitle(androidx.databinding.ObservableBoolean LivePlayEavViewModelIsShowTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * For example, a visible change sets 0x4, and the next pass enters only the 0x1c branch, so
     * only mboundView3's visibility is reapplied.
     */
    private boolean onChangeLivePlayEavViewModelVisible(androidx.databinding.ObservableInt LivePlayEavViewModelVisible, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set by observers while this pass runs go into mDirtyFlags and are handled in
            // the next pass.
            mDirtyFlags = 0;
        }
        com.velmemex.live.viewmodel.LivePlayEavViewModel livePlayEavViewModel = mLivePlayEavViewModel;
        int livePlayEavViewModelIsShowTitleGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList livePlayEavViewModelObservableList = null;
        boolean livePlayEavViewModelIsShowTitleGet = false;
        int livePlayEavViewModelVisibleGet = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding livePlayEavViewModelItemBinding = null;
        androidx.databinding.ObservableBoolean livePlayEavViewModelIsShowTitle = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand livePlayEavViewModelEvaCourseCommand = null;
        androidx.databinding.ObservableInt livePlayEavViewModelVisible = null;

        // 0x1f covers every input bit; if no branch runs, the locals keep their defaults.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is model 0x8, full rebind 0x10 and list 0x1. A list-only change (0x1) enters
            // this branch and no other, so only the adapter is reset.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (livePlayEavViewModel != null) {
                        // read livePlayEavViewModel.observableList
                        livePlayEavViewModelObservableList = livePlayEavViewModel.observableList;
                        // read livePlayEavViewModel.itemBinding
                        livePlayEavViewModelItemBinding = livePlayEavViewModel.itemBinding;
                    }
                    // Registers slot 0 on the current list so its changes reach onFieldChange case
                    // 0; with a null model the list is null, and the earlier registration is
                    // dropped.
                    updateRegistration(0, livePlayEavViewModelObservableList);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (livePlayEavViewModel != null) {
                        // read livePlayEavViewModel.isShowTitle
                        livePlayEavViewModelIsShowTitle = livePlayEavViewModel.isShowTitle;
                    }
                    updateRegistration(1, livePlayEavViewModelIsShowTitle);


                    // A null model or a null isShowTitle leaves the flag false, so the title bar
                    // becomes GONE.
                    if (livePlayEavViewModelIsShowTitle != null) {
                        // read livePlayEavViewModel.isShowTitle.get()
                        livePlayEavViewModelIsShowTitleGet = livePlayEavViewModelIsShowTitle.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(livePlayEavViewModelIsShowTitleGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read livePlayEavViewModel.isShowTitle.get() ? View.VISIBLE : View.GONE
                    livePlayEavViewModelIsShowTitleGetViewVISIBLEViewGONE = livePlayEavViewModelIsShowTitleGet ? View.VISIBLE : View.GONE;
            }
            // The command has no observable wrapper, so it is re-read only on a new model (0x8) or
            // a full rebind (0x10).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (livePlayEavViewModel != null) {
                        // read livePlayEavViewModel.evaCourseCommand
                        livePlayEavViewModelEvaCourseCommand = livePlayEavViewModel.evaCourseCommand;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (livePlayEavViewModel != null) {
                        // read livePlayEavViewModel.visible
                        livePlayEavViewModelVisible = livePlayEavViewModel.visible;
                    }
                    updateRegistration(2, livePlayEavViewModelVisible);


                    // With no model the value stays 0, which equals View.VISIBLE, so the bottom
                    // container stays shown by default, while the title defaults to GONE.
                    if (livePlayEavViewModelVisible != null) {
                        // read livePlayEavViewModel.visible.get()
                        livePlayEavViewModelVisibleGet = livePlayEavViewModelVisible.get();
                    }
            }
        }
        // Each view is updated only when its own mask matched, so a pass caused by one observable
        // changes only the views that depend on it.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.activityResetPasswordTitle.setVisibility(livePlayEavViewModelIsShowTitleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Gives the submit view the model's evaCourseCommand; the value is null when no model
            // is set.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.evaSubmit, livePlayEavViewModelEvaCourseCommand, false);
        }
        // Only the 0x10 bit from invalidateAll reaches this branch, so the linear layout manager
        // and the vertical divider are installed once per full rebind, not on model or list
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.listview, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.listview, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes the item binding and the list with no custom adapter, item ids or view-holder
            // factory; BindingRecyclerViewAdapters.setAdapter decides how to handle those nulls.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.listview, livePlayEavViewModelItemBinding, livePlayEavViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // visible.get() goes straight to setVisibility, so the model must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView3.setVisibility(livePlayEavViewModelVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): livePlayEavViewModel.observableList
        flag 1 (0x2L): livePlayEavViewModel.isShowTitle
        flag 2 (0x4L): livePlayEavViewModel.visible
        flag 3 (0x8L): livePlayEavViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): livePlayEavViewModel.isShowTitle.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): livePlayEavViewModel.isShowTitle.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
