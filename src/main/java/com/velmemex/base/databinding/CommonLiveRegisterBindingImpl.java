/*
 * Binds a RegisterOrBuyViewModel to a panel with two texts. The tips text follows registerTips;
 * the second text follows registerButtonText and runs registerOrBuyCommand when clicked. Setting
 * the model, or a change reported by either observable field, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under synchronized(this),
 * re-registers listeners on the current fields, and updates only the views whose bits are set. The
 * click command is not observed, so it is rebound only when the model is replaced or everything is
 * refreshed.
 */
package com.velmemex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.base.BR;

/**
 * Slot 0 is the root, slot 1 the tips text (registerViewModel.registerTips), slot 2 the button
 * (registerViewModel.registerButtonText, registerOrBuyCommand).
 * Bits: 0x1 registerTips changed, 0x2 registerButtonText changed, 0x4 a new model, 0x8 a full
 * refresh.
 */
public class CommonLiveRegisterBindingImpl extends CommonLiveRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is reached through a binding expression, none by id
     * alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CommonLiveRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-entry array: the root and the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonLiveRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is registerTips, slot 1 is registerButtonText.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags drops the markers that mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Makes the first pass run every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x8 sits in every mask that
                // executeBindings tests, so it alone triggers all updates.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only registerViewModel is accepted; any other id returns false without changing
        // anything.
        if (BR.registerViewModel == variableId) {
            setRegisterViewModel((com.velmemex.base.viewModel.RegisterOrBuyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegisterViewModel(@Nullable com.velmemex.base.viewModel.RegisterOrBuyViewModel RegisterViewModel) {
        // The model is stored before bit 0x4 is set, so the pass that sees the bit reads the new
        // model.
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.registerViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes count. This check comes before the slot switch, so any other
        // field id returns false for both slots.
        if (fieldId != BR._all) {
            return false;
        }
        // A true return tells the base class to schedule a rebind; an unknown slot schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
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
            // Taking and zeroing the flags together means a change during the pass sets its bit
            // again and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.base.viewModel.RegisterOrBuyViewModel registerViewModel = mRegisterViewModel;
        androidx.databinding.ObservableField<java.lang.String> registerViewModelRegisterTips = null;
        androidx.databinding.ObservableField<java.lang.String> registerViewModelRegisterButtonText = null;
        java.lang.String registerViewModelRegisterTipsGet = null;
        java.lang.String registerViewModelRegisterButtonTextGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand registerViewModelRegisterOrBuyCommand = null;

        // 0xf is any bit, so the model's three members are read whenever a pass has work to do; a
        // null model leaves all three null.
        if ((dirtyFlags & 0xfL) != 0) {
                if (registerViewModel != null) {
                    registerViewModelRegisterTips = registerViewModel.registerTips;
                    registerViewModelRegisterButtonText = registerViewModel.registerButtonText;
                    registerViewModelRegisterOrBuyCommand = registerViewModel.registerOrBuyCommand;
                }
                // 0xd covers tips, model and full refresh. For example, a registerTips change
                // gives 0x1: 0x1 & 0xd is nonzero, while 0x1 & 0xe and 0x1 & 0xc are 0, so only
                // the tips text is rewritten.
                if ((dirtyFlags & 0xdL) != 0) {
                    // Moves the slot 0 listener to the current field, or drops it when there is no
                    // field.
                    updateRegistration(0, registerViewModelRegisterTips);
                    if (registerViewModelRegisterTips != null) {
                        registerViewModelRegisterTipsGet = registerViewModelRegisterTips.get();
                    }
                }
                // 0xe covers button text, model and full refresh.
                if ((dirtyFlags & 0xeL) != 0) {
                    updateRegistration(1, registerViewModelRegisterButtonText);
                    if (registerViewModelRegisterButtonText != null) {
                        registerViewModelRegisterButtonTextGet = registerViewModelRegisterButtonText.get();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives null when the model, the field or its value is null.
            TextViewBindingAdapter.setText(this.mboundView1, registerViewModelRegisterTipsGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, registerViewModelRegisterButtonTextGet);
        }
        // 0xc covers only model and full refresh, so a change to either text never rebinds the
        // click handler.
        if ((dirtyFlags & 0xcL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, registerViewModelRegisterOrBuyCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerViewModel.registerTips
        flag 1 (0x2L): registerViewModel.registerButtonText
        flag 2 (0x4L): registerViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
