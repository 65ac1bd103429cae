/*
 * Keeps the reset-password form and its view model in step through dirty bits. Bits 0 to 4 follow
 * the model's phone, code, newPassword, confirmPassword and codeCountDown fields, bit 5 follows
 * isClearShow, 0x40 marks a replaced model and 0x80 a full invalidate. Observable changes reach
 * onFieldChange, which sets the matching bit. executeBindings reads and clears the flags,
 * re-registers and reads each dirty field, and writes only the views whose masks match. User edits
 * travel back through the four inverse listeners into setField, which writes into the model field
 * with the same local id.
 */
package com.velmemex.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.main.BR;
import com.velmemex.main.R;
import com.velmemex.main.viewmodel.ResetPasswordViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds ResetPasswordViewModel to activity_reset_password. Phone, code and both passwords are
 * two-way; the countdown text and the phone clear icon's visibility follow the model.
 */
public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // The status bar and title have ids but no expressions, so they take slots 10 and 11 after
        // the bound views at slots 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reset_password_status_bar, 10);
        sViewsWithIds.put(R.id.activity_reset_password_title, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The three image views are clear icons: slot 2 gets isClearShow visibility and the phone
     * clear command, slot 6 the new-password command and slot 8 the confirm command.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;

    /**
     * Fires when the phone text changes and copies the current text into model.phone through local
     * id 0; the other three listeners follow the same pattern for ids 1 to 3.
     */
    private InverseBindingListener resetPasswordPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            setField(0, TextViewBindingAdapter.getTextString(resetPasswordPhone));
        }
    };
    private InverseBindingListener resetPasswordCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            setField(1, TextViewBindingAdapter.getTextString(resetPasswordCode));
        }
    };
    private InverseBindingListener resetPasswordNewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            setField(2, TextViewBindingAdapter.getTextString(resetPasswordNew));
        }
    };
    private InverseBindingListener resetPasswordSureandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            setField(3, TextViewBindingAdapter.getTextString(resetPasswordSure));
        }
    };

    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the bound views at 1 to 9, then the status bar and the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed fields: phone, code, newPassword, confirmPassword, codeCountDown, isClearShow.
        super(bindingComponent, root, 6
            , (com.velmemex.base.view.CustomTitleView) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // Clears the tags used to find these views during mapping.
        this.resetPasswordCode.setTag(null);
        this.resetPasswordGetCode.setTag(null);
        this.resetPasswordNew.setTag(null);
        this.resetPasswordPhone.setTag(null);
        this.resetPasswordSure.setTag(null);
        this.resetPasswordSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x80. Every mask tested in executeBindings contains 0x80, so one pass
                // refreshes all values, installs the text watchers and sets the click handlers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the resetPwdViewModel id is accepted; any other id returns false.
        if (BR.resetPwdViewModel == variableId) {
            setResetPwdViewModel((ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResetPwdViewModel(@Nullable ResetPasswordViewModel ResetPwdViewModel) {
        this.mResetPwdViewModel = ResetPwdViewModel;
        synchronized(this) {
            // Every text, visibility and click mask contains 0x40, so a new model causes all of
            // them to be read again. The watchers are not reinstalled, because they look up
            // mResetPwdViewModel when a change happens.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.resetPwdViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 5 map one to one onto bits. For example, id 3 sets 1 << 3 = 0x8, which
        // the 0xc8 test uses to refresh resetPasswordSure; other ids, or any property id other
        // than BR._all, return false.
        if (localFieldId >= 0 && localFieldId <= 5 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** Writes an edited text back into the model field of that local id (0 to 3). */
    private void setField(int localFieldId, String value) {
        // With no model, the edit is dropped. Setting the field fires its change callback, which
        // sets the field's bit again; TextViewBindingAdapter.setText then leaves the view alone
        // because the text is unchanged.
        ResetPasswordViewModel model = mResetPwdViewModel;
        if (model == null) {
            return;
        }
        ObservableField<String> field = textField(model, localFieldId);
        if (field != null) {
            field.set(value);
        }
    }

    /**
     * Ids 0 to 4 follow the same bit order as the dirty flags; any other id gives null. Both
     * setField and the read loop in executeBindings use this mapping.
     */
    private static ObservableField<String> textField(ResetPasswordViewModel model, int localFieldId) {
        switch (localFieldId) {
            case 0: return model.phone;
            case 1: return model.code;
            case 2: return model.newPassword;
            case 3: return model.confirmPassword;
            case 4: return model.codeCountDown;
        }
        return null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetPasswordViewModel model = mResetPwdViewModel;
        // texts[i] holds field i; it stays null when there is no model, and setText then clears
        // that view.
        String[] texts = new String[5];
        // Stays 0 when there is no model; 0 is View.VISIBLE, so the phone clear icon is then
        // shown.
        int isClearShowGet = 0;
        BindingCommand clearPhone = null;
        BindingCommand clearNew = null;
        BindingCommand clearSure = null;
        View.OnClickListener getCode = null;
        View.OnClickListener submit = null;

        // 0xff covers all eight bits; with none set there is nothing to read.
        if ((dirtyFlags & 0xffL) != 0) {
            for (int i = 0; i < 5; i++) {
                // A field is read again when its own bit, the model bit or the full bit is set.
                // Example: i = 2 gives the mask 0xc0 | 0x4 = 0xc4, so flags of 0x4 read
                // newPassword.
                if ((dirtyFlags & (0xc0L | (1L << i))) != 0) {
                    ObservableField<String> field = model != null ? textField(model, i) : null;
                    // Moves the listener for local id i onto the current field, or drops it when
                    // the field is null, so the fields of a replaced model stop reporting.
                    updateRegistration(i, field);
                    if (field != null) {
                        texts[i] = field.get();
                    }
                }
            }
            // 0xe0 combines bit 5 (0x20) with the model and full bits.
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableInt isClearShow = model != null ? model.isClearShow : null;
                updateRegistration(5, isClearShow);
                if (isClearShow != null) {
                    // The stored int is used directly as the view visibility constant.
                    isClearShowGet = isClearShow.get();
                }
            }
            // Commands and listeners are read only when the model changed or everything was
            // invalidated. On other passes they stay null, but the 0xc0 block below is skipped
            // too, so the handlers already set stay in place.
            if ((dirtyFlags & 0xc0L) != 0 && model != null) {
                clearPhone = model.clearPhoneOnClickCommand;
                clearNew = model.clearNewCommand;
                clearSure = model.clearSureCommand;
                getCode = model.getCode;
                submit = model.submit;
            }
        }
        // Each text view tests its own bit together with 0xc0; 0xc1 is the phone field's bit 0.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.resetPasswordPhone, texts[0]);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.resetPasswordCode, texts[1]);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.resetPasswordNew, texts[2]);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.resetPasswordSure, texts[3]);
        }
        // Bit 4 (0x10) carries the countdown text shown on the get-code view.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.resetPasswordGetCode, texts[4]);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView2.setVisibility(isClearShowGet);
        }
        // Runs only on a full invalidate, which here means once after construction; the watchers
        // then stay in place for the life of the views.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.resetPasswordPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, resetPasswordPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.resetPasswordCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, resetPasswordCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.resetPasswordNew, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, resetPasswordNewandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.resetPasswordSure, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, resetPasswordSureandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView2, clearPhone, false);
            ViewAdapter.onClickCommand(this.mboundView6, clearNew, false);
            ViewAdapter.onClickCommand(this.mboundView8, clearSure, false);
            // With no model, these are null and the click handlers are removed.
            this.resetPasswordGetCode.setOnClickListener(getCode);
            this.resetPasswordSubmit.setOnClickListener(submit);
        }
    }
}
