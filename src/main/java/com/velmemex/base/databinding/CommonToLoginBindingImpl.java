/*
 * Wires the login prompt's text view so that a click runs the RegisterOrBuyViewModel's
 * toLoginCommand. No observable member is read, so only setting the model or a full refresh starts
 * a pass. The setter ORs bit 0x1 into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits under synchronized(this) and rebinds the click handler from the
 * current model.
 */
package com.velmemex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.BR;

/**
 * Slot 0 is the root, slot 1 the login button (registerViewModel.toLoginCommand).
 * Bits: 0x1 a new model, 0x2 a full refresh.
 */
public class CommonToLoginBindingImpl extends CommonToLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only views, the root and the text, are both reached by slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public CommonToLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 2-entry array: the root and the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommonToLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means updateRegistration is never called and no listener is
        // registered.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing the tags drops the markers that mapBindings used to find these views.
        this.mboundView1.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Makes the first pass bind the click handler even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so a full refresh always rebinds the click handler.
                mDirtyFlags = 0x2L;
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
        // Only registerViewModel is accepted; any other id returns false without changes.
        if (BR.registerViewModel == variableId) {
            setRegisterViewModel((com.velmemex.base.viewModel.RegisterOrBuyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegisterViewModel(@Nullable com.velmemex.base.viewModel.RegisterOrBuyViewModel RegisterViewModel) {
        // The model is stored before bit 0x1 is set, so the next pass reads this model.
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.registerViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no registered fields there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together lets a model set during the pass trigger a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.base.viewModel.RegisterOrBuyViewModel registerViewModel = mRegisterViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand registerViewModelToLoginCommand = null;

        // 0x3 covers both bits, so every pass with work reads the command; a null model leaves it
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (registerViewModel != null) {
                    // read registerViewModel.toLoginCommand
                    registerViewModelToLoginCommand = registerViewModel.toLoginCommand;
                }
        }
        // Uses the same mask as the read above, so the handler is always set from the command just
        // read, or from null when there is no model.
        if ((dirtyFlags & 0x3L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, registerViewModelToLoginCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
