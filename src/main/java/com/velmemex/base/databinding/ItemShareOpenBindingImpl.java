/*
 * Keeps one share-target cell in step with a ShareItemViewModel: its icon comes from the
 * observable iconRes, its label from the observable resName, and a tap on the cell runs the item
 * click command. Four dirty bits are used: 0x1 for the iconRes field, 0x2 for the resName field,
 * 0x4 for a new model and 0x8 for a full invalidation. executeBindings tests combined masks, so
 * each view is rewritten only when something it reads has changed.
 */
package com.velmemex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.base.BR;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class ItemShareOpenBindingImpl extends ItemShareOpenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed because all three views are found through their layout tags.
        sViewsWithIds = null;
    }

    public ItemShareOpenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemShareOpenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 watches iconRes and slot 1 watches resName.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.openImg.setTag(null);
        this.openLable.setTag(null);
        this.relShareTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes all three view masks (0xd, 0xe and 0xc), so every view is rewritten.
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
        boolean variableSet = true;
        if (BR.shareItemViewModel == variableId) {
            setShareItemViewModel((com.velmemex.base.viewModel.ShareItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShareItemViewModel(@Nullable com.velmemex.base.viewModel.ShareItemViewModel ShareItemViewModel) {
        this.mShareItemViewModel = ShareItemViewModel;
        synchronized(this) {
            // Bit 0x4 is in every mask, so a new model refreshes the icon, the label and the click
            // command.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shareItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chooses which field changed, and so which bit to set; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeShareItemViewModelIconRes((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeShareItemViewModelResName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareItemViewModelIconRes(androidx.databinding.ObservableInt ShareItemViewModelIconRes, int fieldId) {
        // A BR._all notification on iconRes marks only 0x1, so only the icon is bound again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareItemViewModelResName(androidx.databinding.ObservableField<java.lang.String> ShareItemViewModelResName, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt shareItemViewModelIconRes = null;
        androidx.databinding.ObservableField<java.lang.String> shareItemViewModelResName = null;
        int shareItemViewModelIconResGet = 0;
        com.velmemex.base.viewModel.ShareItemViewModel shareItemViewModel = mShareItemViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand shareItemViewModelItemClickCommand = null;
        java.lang.String shareItemViewModelResNameGet = null;

        // The three references are read whenever any bit is set, because each later branch needs
        // one of them.
        if ((dirtyFlags & 0xfL) != 0) {


                if (shareItemViewModel != null) {
                    // read shareItemViewModel.iconRes
                    shareItemViewModelIconRes = shareItemViewModel.iconRes;
                    // read shareItemViewModel.itemClickCommand
                    shareItemViewModelItemClickCommand = shareItemViewModel.itemClickCommand;
                    // read shareItemViewModel.resName
                    shareItemViewModelResName = shareItemViewModel.resName;
                }
                // 0xd covers the icon field, a new model or invalidation. For example, a change to
                // resName alone sets only 0x2, which fails this test and leaves the icon
                // untouched.
                if ((dirtyFlags & 0xdL) != 0) {

                        updateRegistration(0, shareItemViewModelIconRes);


                    // A null iconRes leaves the value at 0, and that 0 is what setImageSrc
                    // receives.
                    if (shareItemViewModelIconRes != null) {
                        // read shareItemViewModel.iconRes.get()
                        shareItemViewModelIconResGet = shareItemViewModelIconRes.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // Registering resName in slot 1 routes its later changes to
                        // onChangeShareItemViewModelResName.
                        updateRegistration(1, shareItemViewModelResName);


                    if (shareItemViewModelResName != null) {
                        // read shareItemViewModel.resName.get()
                        shareItemViewModelResNameGet = shareItemViewModelResName.get();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewAdapter.setImageSrc(this.openImg, shareItemViewModelIconResGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.openLable, shareItemViewModelResNameGet);
        }
        // 0xc is a new model or invalidation only; field changes never re-attach the click
        // command.
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relShareTop, shareItemViewModelItemClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareItemViewModel.iconRes
        flag 1 (0x2L): shareItemViewModel.resName
        flag 2 (0x4L): shareItemViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
