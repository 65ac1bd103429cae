/*
 * Binds the share window to a ShareViewModel. The grid gets the view model's item list, item
 * binding and adapter, and the cancel button gets the cancel command. Bit 0x1 marks a change to
 * the watched list, 0x2 a new view model and 0x4 a full invalidation. The grid adapter is set
 * again for any of these bits, but the cancel command only for a new view model or invalidation.
 */
package com.velmemex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.BR;
import com.velmemex.base.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class OpenShareWindowBindingImpl extends OpenShareWindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views without binding tags are placed in slots 3 to 6 by id; slots 0 to 2 come from
        // tagged views.
        sViewsWithIds.put(R.id.window_out_relative, 3);
        sViewsWithIds.put(R.id.relative_top_hub, 4);
        sViewsWithIds.put(R.id.rel_share_top, 5);
        sViewsWithIds.put(R.id.buttom_cancel, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OpenShareWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OpenShareWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model's observableList.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.butomCancelButton.setTag(null);
        this.gridView1.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass binds both the grid and the cancel button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 and 0x6 masks, so every binding is applied again.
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
        if (BR.shareViewModel == variableId) {
            setShareViewModel((com.velmemex.base.viewModel.ShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShareViewModel(@Nullable com.velmemex.base.viewModel.ShareViewModel ShareViewModel) {
        this.mShareViewModel = ShareViewModel;
        synchronized(this) {
            // A new view model sets 0x2, which re-attaches the cancel command and the grid
            // adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shareViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareViewModelObservableList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareViewModelObservableList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ShareViewModelObservableList, int fieldId) {
        // Only a BR._all notification from the list marks 0x1; that bit alone triggers setAdapter
        // but leaves the cancel command as it is.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> shareViewModelObservableList = null;
        com.velmemex.base.viewModel.ShareViewModel shareViewModel = mShareViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand shareViewModelCancelCommand = null;
        BindingRecyclerViewAdapter shareViewModelShareAdapter = null;
        ItemBinding shareViewModelItemBinding = null;

        // The list, adapter and item binding are read for any bit, but the cancel command is read
        // only under 0x6.
        if ((dirtyFlags & 0x7L) != 0) {


                if (shareViewModel != null) {
                    // read shareViewModel.observableList
                    shareViewModelObservableList = shareViewModel.observableList;
                    // read shareViewModel.shareAdapter
                    shareViewModelShareAdapter = shareViewModel.shareAdapter;
                    // read shareViewModel.itemBinding
                    shareViewModelItemBinding = shareViewModel.itemBinding;
                }
                if ((dirtyFlags & 0x6L) != 0) {

                    if (shareViewModel != null) {
                        // read shareViewModel.cancelCommand
                        shareViewModelCancelCommand = shareViewModel.cancelCommand;
                    }
                }
                // Registers the current list in slot 0, so later notifications from it reach
                // onFieldChange.
                updateRegistration(0, shareViewModelObservableList);


        }
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.butomCancelButton, shareViewModelCancelCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the item binding, list and adapter with no item id provider and no view
            // holder factory; with a null view model all three arguments are null.
            BindingRecyclerViewAdapters.setAdapter(this.gridView1, shareViewModelItemBinding, shareViewModelObservableList, shareViewModelShareAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareViewModel.observableList
        flag 1 (0x2L): shareViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
