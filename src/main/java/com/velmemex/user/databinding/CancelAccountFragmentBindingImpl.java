/*
 * Binds cancel_account_fragment to CancelAccountViewModel. It has a two-way CheckBox bound to
 * checkBoxStatus and a button whose text, and the CheckBox's enabled state, follow
 * cancelAccountSuccess. Dirty bits are 0x1 for checkBoxStatus, 0x2 for cancelAccountSuccess, 0x4
 * for the model and 0x8 for a full bind. Setters and field changes only set bits and request a
 * rebind. executeBindings takes the bits under the lock and runs each block whose mask they hit.
 * The CheckBox listener is attached only on the full bind that the constructor triggers through
 * invalidateAll.
 */
package com.velmemex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.viewmodel.CancelAccountViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds CancelAccountViewModel (variable viewModel) to cancel_account_fragment: the agreement
 * CheckBox is two-way with checkBoxStatus; the button runs cancelAccountCommand and, once
 * cancelAccountSuccess is set, reads as the way back to the start screen.
 */
public class CancelAccountFragmentBindingImpl extends CancelAccountFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title has an id but no expression, so it gets fixed slot 3.
        sViewsWithIds.put(R.id.activity_reset_password_title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * User ticks flow back into checkBoxStatus. The set fires onFieldChange for slot 0 and a
     * rebind, and setChecked leaves the box alone when the value already matches, so the update
     * does not loop. With no model, the tick stays only in the view.
     */
    private final InverseBindingListener cancelAccountCheckboxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            CancelAccountViewModel model = mViewModel;
            if (model != null) {
                model.checkBoxStatus.set(cancelAccountCheckbox.isChecked());
            }
        }
    };

    private long mDirtyFlags = -1L;

    public CancelAccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: the root is 0, the CheckBox is 1, the button is 2 and the title is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CancelAccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 watched observables: slot 0 is checkBoxStatus and slot 1 is
        // cancelAccountSuccess. The views are passed in the superclass parameter order, not slot
        // order.
        super(bindingComponent, root, 2
            , (com.velmemex.base.view.CustomTitleView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelAccountButton.setTag(null);
        this.cancelAccountCheckbox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask below (0xd, 0xe, 0xc and 0x8), so a full bind also
                // reattaches the CheckBox listener.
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
        if (BR.viewModel == variableId) {
            setViewModel((CancelAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CancelAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the two watched slots count; for example, cancelAccountSuccess.set on slot 1 gives
        // 1L << 1 = 0x2, which only the 0xe block matches.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them under the lock lets a change made during this pass
            // schedule a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancelAccountViewModel model = mViewModel;
        ObservableBoolean checked = null;
        ObservableBoolean success = null;
        boolean checkedValue = false;
        boolean successValue = false;
        BindingCommand command = null;

        // 0xd is 0x1, 0x4 and 0x8 combined, so the box state is reapplied on its own change, a new
        // model or a full bind, but not on a success change.
        if ((dirtyFlags & 0xdL) != 0) {
            if (model != null) {
                checked = model.checkBoxStatus;
            }
            updateRegistration(0, checked);
            if (checked != null) {
                checkedValue = checked.get();
            }
            // With no model or field, checkedValue stays false and the box is cleared.
            CompoundButtonBindingAdapter.setChecked(this.cancelAccountCheckbox, checkedValue);
        }
        // 0xe is 0x2, 0x4 and 0x8 combined; success changes touch only this block.
        if ((dirtyFlags & 0xeL) != 0) {
            if (model != null) {
                success = model.cancelAccountSuccess;
            }
            updateRegistration(1, success);
            if (success != null) {
                successValue = success.get();
            }
            // For example, success true shows the done label and disables the box so the agreement
            // can no longer be unticked; false restores the submit label and enables the box.
            this.cancelAccountButton.setText(successValue ? R.string.mine_cancel_account_done : R.string.mine_cancel_account_submit);
            this.cancelAccountCheckbox.setEnabled(!successValue);
        }
        // 0xc covers only a new model or a full bind; the command is a field read once per pass,
        // not an observed value.
        if ((dirtyFlags & 0xcL) != 0) {
            if (model != null) {
                command = model.cancelAccountCommand;
            }
            ViewAdapter.onClickCommand(this.cancelAccountButton, command, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full bind. It reads mViewModel when it fires, so
            // setting a new model does not require attaching it again.
            CompoundButtonBindingAdapter.setListeners(this.cancelAccountCheckbox, null, cancelAccountCheckboxandroidCheckedAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.checkBoxStatus
        flag 1 (0x2L): viewModel.cancelAccountSuccess
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
