/*
 * Binds a change-password screen's three password EditTexts, three ImageViews and one Button to a
 * ChangePasswordViewModel in both directions. From model to view, a change in any of the view
 * model's six observables, or a new view model, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then rereads only the dirty values, re-registers the observables and pushes
 * text, visibility and click commands into the views. From view to model, text watchers attached
 * on a full invalidation call three InverseBindingListeners that copy typed text back into the
 * matching ObservableField. mDirtyFlags, guarded by synchronized(this), is the state shared
 * between notifying threads and the binding pass.
 */
package com.velmemex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.viewmodel.ChangePasswordViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Concrete binding whose views and mChangePasswordViewModel field live in the abstract
 * ChangePasswordFragmentBinding; this class adds the change tracking, the listeners and the
 * expression evaluation.
 */
public class ChangePasswordFragmentBindingImpl extends ChangePasswordFragmentBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression still need a slot, so the title gets
        // index 8 and top_view gets index 9 in the array that the super constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_reset_password_title, 8);
        sViewsWithIds.put(R.id.top_view, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    /**
     * Bits used: 0x1 surePassword, 0x2 sureVisible, 0x4 oldVisible, 0x8 oldPassword, 0x10
     * newPassword, 0x20 newVisible, 0x40 the view model variable, 0x80 full invalidation. -1L sets
     * every bit, so hasPendingBindings reports true until the constructor's invalidateAll replaces
     * it with 0x80.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private InverseBindingListener newPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.get()
            //         is viewModel.newPassword.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(newPassword);
            // localize variables for thread safety
            // viewModel
            ChangePasswordViewModel viewModel = mChangePasswordViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null ? viewModel.newPassword : null
            androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model or no field, the typed text is not stored anywhere and stays only
            // in the EditText.
            if (viewModelJavaLangObjectNull) {


                // viewModel.newPassword != null
                boolean viewModelNewPasswordJavaLangObjectNull = false;

                // The field is read at each change rather than cached, so a view model swapped in
                // later is written to directly.
                viewModelNewPassword = viewModel.newPassword;

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {




                    // Setting the field notifies its observers, which marks bit 0x10 and rebinds;
                    // TextViewBindingAdapter.setText then leaves the EditText alone because its
                    // text already matches, so the round trip does not loop.
                    viewModelNewPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow as the newPassword listener, for the oldPassword EditText and
     * viewModel.oldPassword.
     */
    private InverseBindingListener oldPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPassword.get()
            //         is viewModel.oldPassword.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(oldPassword);
            // localize variables for thread safety
            // viewModel
            ChangePasswordViewModel viewModel = mChangePasswordViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null ? viewModel.oldPassword : null
            androidx.databinding.ObservableField<java.lang.String> viewModelOldPassword = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.oldPassword != null
                boolean viewModelOldPasswordJavaLangObjectNull = false;

                viewModelOldPassword = viewModel.oldPassword;

                viewModelOldPasswordJavaLangObjectNull = (viewModelOldPassword) != (null);
                if (viewModelOldPasswordJavaLangObjectNull) {




                    viewModelOldPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow as the newPassword listener, for the surePassword EditText and
     * viewModel.surePassword.
     */
    private InverseBindingListener surePasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.surePassword.get()
            //         is viewModel.surePassword.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(surePassword);
            // localize variables for thread safety
            // viewModel
            ChangePasswordViewModel viewModel = mChangePasswordViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null ? viewModel.surePassword : null
            androidx.databinding.ObservableField<java.lang.String> viewModelSurePassword = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.surePassword != null
                boolean viewModelSurePasswordJavaLangObjectNull = false;

                viewModelSurePassword = viewModel.surePassword;

                viewModelSurePasswordJavaLangObjectNull = (viewModelSurePassword) != (null);
                if (viewModelSurePasswordJavaLangObjectNull) {




                    viewModelSurePassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a 10-slot array: index 0 is the root
     * RelativeLayout, 1 to 7 are the bound views, and 8 and 9 come from sViewsWithIds.
     */
    public ChangePasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChangePasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, ids 0 to 5, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 6
            , (com.velmemex.base.view.CustomTitleView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each setTag(null) clears the binding tag that mapBindings used to find the view, leaving
        // the tag free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.newPassword.setTag(null);
        this.oldPassword.setTag(null);
        this.surePassword.setTag(null);
        // Stores this binding on the root view so the framework can look the binding up again from
        // that view.
        setRootTag(root);
        // The first pass must bind everything and attach the text watchers, which only happens
        // with bit 0x80 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is part of every mask in executeBindings, so any
                // other pending bits would be redundant.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a full invalidation not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the changePasswordViewModel id is accepted. Any other id returns false so the
        // caller knows this layout has no such variable.
        if (BR.changePasswordViewModel == variableId) {
            setChangePasswordViewModel((com.velmemex.user.viewmodel.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangePasswordViewModel(@Nullable com.velmemex.user.viewmodel.ChangePasswordViewModel ChangePasswordViewModel) {
        // The field is set before the flag, so a pass triggered by the flag sees the new model.
        // 0x40 is in every read mask, so all values are reread. 0x80 stays clear, so the text
        // watchers are not attached again; they already read mChangePasswordViewModel at each
        // change.
        this.mChangePasswordViewModel = ChangePasswordViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of the @Bindable variable itself, separate from the view rebind that
        // follows.
        notifyPropertyChanged(BR.changePasswordViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was passed to updateRegistration for that observable.
        // Unknown ids return false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeChangePasswordViewModelSurePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChangePasswordViewModelSureVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeChangePasswordViewModelOldVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeChangePasswordViewModelOldPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeChangePasswordViewModelNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeChangePasswordViewModelNewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangePasswordViewModelSurePassword(androidx.databinding.ObservableField<java.lang.String> ChangePasswordViewModelSurePassword, int fieldId) {
        // ObservableField and ObservableBoolean report a new value with BR._all, so only that id
        // marks the field dirty. A true result makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for sureVisible, bit 0x2.
     */
    private boolean onChangeChangePasswordViewModelSureVisible(androidx.databinding.ObservableBoolean ChangePasswordViewModelSureVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for oldVisible, bit 0x4.
     */
    private boolean onChangeChangePasswordViewModelOldVisible(androidx.databinding.ObservableBoolean ChangePasswordViewModelOldVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for oldPassword, bit 0x8.
     */
    private boolean onChangeChangePasswordViewModelOldPassword(androidx.databinding.ObservableField<java.lang.String> ChangePasswordViewModelOldPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for newPassword, bit 0x10.
     */
    private boolean onChangeChangePasswordViewModelNewPassword(androidx.databinding.ObservableField<java.lang.String> ChangePasswordViewModelNewPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for newVisible, bit 0x20.
     */
    private boolean onChangeChangePasswordViewModelNewVisible(androidx.databinding.ObservableBoolean ChangePasswordViewModelNewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSurePasswordGet = null;
        int viewModelSureVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelSureVisibleGet = false;
        int viewModelOldVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelOldVisibleGet = false;
        java.lang.String viewModelOldPasswordGet = null;
        com.velmemex.user.viewmodel.ChangePasswordViewModel viewModel = mChangePasswordViewModel;
        int viewModelNewVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelNewVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSurePassword = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClearNewPassCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClearSurePassCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClearOldPassCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSureCommand = null;
        androidx.databinding.ObservableBoolean viewModelSureVisible = null;
        androidx.databinding.ObservableBoolean viewModelOldVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOldPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
        java.lang.String viewModelNewPasswordGet = null;
        androidx.databinding.ObservableBoolean viewModelNewVisible = null;

        // 0xff covers every source bit from 0x1 to 0x80; with none set, no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is full invalidation (0x80), new view model (0x40) or surePassword changed
            // (0x1). The other blocks follow the same form: 0x80, 0x40 and the observable's own
            // bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.surePassword
                        viewModelSurePassword = viewModel.surePassword;
                    }
                    // Moves listener id 0 to the current observable, dropping the old one; with a
                    // null view model the registration is only removed.
                    updateRegistration(0, viewModelSurePassword);


                    if (viewModelSurePassword != null) {
                        // read viewModel.surePassword.get()
                        viewModelSurePasswordGet = viewModelSurePassword.get();
                    }
            }
            // Example: sureVisible true gives View.VISIBLE; false, or a missing view model or
            // field, leaves the value false and gives View.GONE.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sureVisible
                        viewModelSureVisible = viewModel.sureVisible;
                    }
                    updateRegistration(1, viewModelSureVisible);


                    if (viewModelSureVisible != null) {
                        // read viewModel.sureVisible.get()
                        viewModelSureVisibleGet = viewModelSureVisible.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelSureVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.sureVisible.get() ? View.VISIBLE : View.GONE
                    viewModelSureVisibleViewVISIBLEViewGONE = ((viewModelSureVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oldVisible
                        viewModelOldVisible = viewModel.oldVisible;
                    }
                    updateRegistration(2, viewModelOldVisible);


                    if (viewModelOldVisible != null) {
                        // read viewModel.oldVisible.get()
                        viewModelOldVisibleGet = viewModelOldVisible.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelOldVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.oldVisible.get() ? View.VISIBLE : View.GONE
                    viewModelOldVisibleViewVISIBLEViewGONE = ((viewModelOldVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oldPassword
                        viewModelOldPassword = viewModel.oldPassword;
                    }
                    updateRegistration(3, viewModelOldPassword);


                    if (viewModelOldPassword != null) {
                        // read viewModel.oldPassword.get()
                        viewModelOldPasswordGet = viewModelOldPassword.get();
                    }
            }
            // The four commands are plain fields, not observables, so they are reread only on full
            // invalidation or a new view model (0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.clearNewPassCommand
                        viewModelClearNewPassCommand = viewModel.clearNewPassCommand;
                        // read viewModel.clearSurePassCommand
                        viewModelClearSurePassCommand = viewModel.clearSurePassCommand;
                        // read viewModel.clearOldPassCommand
                        viewModelClearOldPassCommand = viewModel.clearOldPassCommand;
                        // read viewModel.sureCommand
                        viewModelSureCommand = viewModel.sureCommand;
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.newPassword;
                    }
                    updateRegistration(4, viewModelNewPassword);


                    if (viewModelNewPassword != null) {
                        // read viewModel.newPassword.get()
                        viewModelNewPasswordGet = viewModelNewPassword.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newVisible
                        viewModelNewVisible = viewModel.newVisible;
                    }
                    updateRegistration(5, viewModelNewVisible);


                    if (viewModelNewVisible != null) {
                        // read viewModel.newVisible.get()
                        viewModelNewVisibleGet = viewModelNewVisible.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelNewVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.newVisible.get() ? View.VISIBLE : View.GONE
                    viewModelNewVisibleViewVISIBLEViewGONE = ((viewModelNewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each write below uses the same mask as its read above, so a view changes only when its
        // source is dirty. For example, a newPassword change (0x10) touches only the newPassword
        // text.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView2.setVisibility(viewModelOldVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The three ImageViews and the Button run the view model's clear-old, clear-new,
            // clear-sure and sure commands when clicked. With no view model, null commands are
            // passed.
            ViewAdapter.onClickCommand(this.mboundView2, viewModelClearOldPassCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelClearNewPassCommand, false);
            ViewAdapter.onClickCommand(this.mboundView6, viewModelClearSurePassCommand, false);
            ViewAdapter.onClickCommand(this.mboundView7, viewModelSureCommand, false);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView4.setVisibility(viewModelNewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView6.setVisibility(viewModelSureVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // With no view model, null is passed, which empties the EditText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPassword, viewModelNewPasswordGet);
        }
        // Only a full invalidation, the constructor's or a later invalidateAll, attaches the three
        // text watchers that drive the inverse listeners.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.surePassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, surePasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPassword, viewModelOldPasswordGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surePassword, viewModelSurePasswordGet);
        }
    }
}
