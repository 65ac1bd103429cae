/*
 * Data-binding implementation for change_id_fragment that keeps the views in step with a
 * ChangeIdViewModel using a long of dirty bits. Setters, invalidateAll and callbacks from the
 * model's changeType and cardNo observables only set bits and ask for a rebind. executeBindings
 * later takes and clears the bits and refreshes only the groups of views whose mask matches.
 * changeType picks the title, the hint and the input length of etId. cardNo fills etId and also
 * receives typed text back through an inverse listener, and two clickable views fire the model's
 * commands.
 */
package com.velmemex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.user.BR;
import com.velmemex.user.R;

public class ChangeIdFragmentBindingImpl extends ChangeIdFragmentBinding {

    /**
     * Both tables are null, so mapBindings only gathers the views marked for binding, with no
     * included layouts and no extra id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Clicking this image runs the model's clearIdCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Clicking this button runs the model's changeCommand.
     */
    @NonNull
    private final android.widget.Button mboundView4;

    public ChangeIdFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: 0 is the root RelativeLayout, 1 the title, 2 etId,
        // 3 the image and 4 the button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChangeIdFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 for changeType and 1 for cardNo, which
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2
            , (com.velmemex.base.view.CustomTitleView) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the tags once mapBindings has used them to find each view.
        this.activityResetPasswordTitle.setTag(null);
        this.etId.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Every block mask in executeBindings includes it,
                // directly or through the bits derived from 0xd.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not consumed a change yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, telling the caller this layout has no such variable.
        if (BR.changeIdViewModel == variableId) {
            setChangeIdViewModel((com.velmemex.user.viewmodel.ChangeIdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChangeIdViewModel(@Nullable com.velmemex.user.viewmodel.ChangeIdViewModel ChangeIdViewModel) {
        this.mChangeIdViewModel = ChangeIdViewModel;
        synchronized(this) {
            // 0x4 means the model object itself changed, so blocks 0xd, 0xc and 0xe all rerun.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.changeIdViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2. Slot numbers come from the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeChangeIdViewModelChangeType((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeChangeIdViewModelCardNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangeIdViewModelChangeType(androidx.databinding.ObservableInt ChangeIdViewModelChangeType, int fieldId) {
        // Only a whole-object change marks the bit and returns true. Any other fieldId returns
        // false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangeIdViewModelCardNo(androidx.databinding.ObservableField<java.lang.String> ChangeIdViewModelCardNo, int fieldId) {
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
            // Takes and clears the bits under the lock, so a change arriving during this pass sets
            // fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int changeIdViewModelChangeTypeInt1 = 0;
        java.lang.String changeIdViewModelCardNoGet = null;
        boolean changeIdViewModelChangeTypeInt2 = false;
        androidx.databinding.ObservableInt changeIdViewModelChangeType = null;
        java.lang.String stringChangeTypeActivityResetPasswordTitleAndroidStringMineUserChangeIdEtIdGetResourcesGetStringChangeTypeEtIdAndroidStringMineUserInputId = null;
        java.lang.String changeTypeEtIdGetResourcesGetStringChangeTypeStringChangeTypeActivityResetPasswordTitleGetResourcesGetStringR_stringMineUserChangeNicknameStringMineUserChangeIdR_stringMineUserInputNicknameStringMineUserInputIdChangeType1 = null;
        com.velmemex.user.viewmodel.ChangeIdViewModel changeIdViewModel = mChangeIdViewModel;
        androidx.databinding.ObservableField<java.lang.String> changeIdViewModelCardNo = null;
        boolean changeType2 = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand changeIdViewModelClearIdCommand = null;
        java.lang.String stringChangeTypeActivityResetPasswordTitleAndroidStringMineUserChangeName = null;
        int changeIdViewModelChangeTypeInt2EtIdGetResourcesGetStringChangeTypeR_stringMineUserInputName = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand changeIdViewModelChangeCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers a changeType change, a new model or a full refresh.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (changeIdViewModel != null) {
                            // read ChangeIdViewModel.changeType
                            changeIdViewModelChangeType = changeIdViewModel.changeType;
                        }
                        // Points slot 0 at the current changeType observable, or at null when the
                        // model is null, so later changes on it set 0x1. With no observable,
                        // changeType stays 0.
                        updateRegistration(0, changeIdViewModelChangeType);


                        if (changeIdViewModelChangeType != null) {
                            // read ChangeIdViewModel.changeType.get()
                            changeIdViewModelChangeTypeInt1 = changeIdViewModelChangeType.get();
                        }


                        // read ChangeType == 1
                        changeType2 = (changeIdViewModelChangeTypeInt1) == (1);
                    // These bits record which branch was taken. 0x40, 0x100 and 0x1000 together
                    // form the 0x1140 mask below, so the ChangeType == 2 test runs only when
                    // changeType is not 1.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(changeType2) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
            // Commands are read only when the model is replaced or on a full refresh, because they
            // are plain fields rather than observables.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (changeIdViewModel != null) {
                        // read ChangeIdViewModel.clearIdCommand
                        changeIdViewModelClearIdCommand = changeIdViewModel.clearIdCommand;
                        // read ChangeIdViewModel.changeCommand
                        changeIdViewModelChangeCommand = changeIdViewModel.changeCommand;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (changeIdViewModel != null) {
                        // read ChangeIdViewModel.cardNo
                        changeIdViewModelCardNo = changeIdViewModel.cardNo;
                    }
                    // Registers cardNo in slot 1 the same way, so edits to it set 0x2 and reach
                    // the etId text block.
                    updateRegistration(1, changeIdViewModelCardNo);


                    if (changeIdViewModelCardNo != null) {
                        // read ChangeIdViewModel.cardNo.get()
                        changeIdViewModelCardNoGet = changeIdViewModelCardNo.get();
                    }
            }
        }

        // Entered only when changeType is not 1. It picks the nickname or id title, keeps the
        // nickname or id hint in its own variable, and leaves the title in the variable that the
        // next block later reuses.
        if ((dirtyFlags & 0x1140L) != 0) {


            // read ChangeType == 2
            changeIdViewModelChangeTypeInt2 = (changeIdViewModelChangeTypeInt1) == (2);
            // Bits 0x10 to 0x8000 record the ChangeType == 2 outcome for each derived group.
            if((dirtyFlags & 0x40L) != 0) {
                if(changeIdViewModelChangeTypeInt2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x1000L) != 0) {
                if(changeIdViewModelChangeTypeInt2) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read ChangeType == 2 ? @string/mine_user_change_nickname : @string/mine_user_change_id
                stringChangeTypeActivityResetPasswordTitleAndroidStringMineUserChangeIdEtIdGetResourcesGetStringChangeTypeEtIdAndroidStringMineUserInputId = ((changeIdViewModelChangeTypeInt2) ? (activityResetPasswordTitle.getResources().getString(R.string.mine_user_change_nickname)) : (activityResetPasswordTitle.getResources().getString(R.string.mine_user_change_id)));
                // read ChangeType == 2 ? @string/mine_user_input_nickname : @string/mine_user_input_id
                changeTypeEtIdGetResourcesGetStringChangeTypeStringChangeTypeActivityResetPasswordTitleGetResourcesGetStringR_stringMineUserChangeNicknameStringMineUserChangeIdR_stringMineUserInputNicknameStringMineUserInputIdChangeType1 = ((changeIdViewModelChangeTypeInt2) ? (etId.getResources().getString(R.string.mine_user_input_nickname)) : (etId.getResources().getString(R.string.mine_user_input_id)));
        }
        // Order matters: the title reads the long title variable before that same variable is
        // overwritten with the hint. With changeType 0 the result is the change_id title, the
        // input_id hint and length 18. With changeType 1 it is the change_name title and
        // input_name hint, and the == 2 values are never computed.
        if ((dirtyFlags & 0xdL) != 0) {

            // ChangeType 1 (name) or 2 (nickname) allows a longer input
            if (changeType2 || changeIdViewModelChangeTypeInt2) {
                    // changeType 1 sets changeType2 and changeType 2 sets the other flag, so
                    // either gives 20. A null model reads as 0, which gives 18.
                    dirtyFlags |= 0x800L;
                    changeIdViewModelChangeTypeInt2EtIdGetResourcesGetStringChangeTypeR_stringMineUserInputName = 20;
            }
            else {
                    dirtyFlags |= 0x400L;
                    changeIdViewModelChangeTypeInt2EtIdGetResourcesGetStringChangeTypeR_stringMineUserInputName = 18;
            }
                // read ChangeType == 1 ? @string/mine_user_change_name : title chosen by ChangeType == 2
                stringChangeTypeActivityResetPasswordTitleAndroidStringMineUserChangeName = ((changeType2) ? (activityResetPasswordTitle.getResources().getString(R.string.mine_user_change_name)) : (stringChangeTypeActivityResetPasswordTitleAndroidStringMineUserChangeIdEtIdGetResourcesGetStringChangeTypeEtIdAndroidStringMineUserInputId));
                // read ChangeType == 1 ? @string/mine_user_input_name : hint chosen by ChangeType == 2
                stringChangeTypeActivityResetPasswordTitleAndroidStringMineUserChangeIdEtIdGetResourcesGetStringChangeTypeEtIdAndroidStringMineUserInputId = ((changeType2) ? (etId.getResources().getString(R.string.mine_user_input_name)) : (changeTypeEtIdGetResourcesGetStringChangeTypeStringChangeTypeActivityResetPasswordTitleGetResourcesGetStringR_stringMineUserChangeNicknameStringMineUserChangeIdR_stringMineUserInputNicknameStringMineUserInputIdChangeType1));
        }
        // The same number sets both the maximum length and the max ems of etId.
        if ((dirtyFlags & 0xdL) != 0) {

            this.activityResetPasswordTitle.setTitleName(stringChangeTypeActivityResetPasswordTitleAndroidStringMineUserChangeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etId, changeIdViewModelChangeTypeInt2EtIdGetResourcesGetStringChangeTypeR_stringMineUserInputName);
            this.etId.setHint(stringChangeTypeActivityResetPasswordTitleAndroidStringMineUserChangeIdEtIdGetResourcesGetStringChangeTypeEtIdAndroidStringMineUserInputId);
            this.etId.setMaxEms(changeIdViewModelChangeTypeInt2EtIdGetResourcesGetStringChangeTypeR_stringMineUserInputName);
        }
        // Pushes cardNo's text into etId. Text typed there goes back through
        // etIdandroidTextAttrChanged into cardNo, whose change sets 0x2 and reaches this line
        // again.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etId, changeIdViewModelCardNoGet);
        }
        // Only a full refresh attaches the watcher, because the listener reads mChangeIdViewModel
        // when it fires and need not be reattached for a new model.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdandroidTextAttrChanged);
        }
        // The ImageView and the Button get their click commands. A null model passes null
        // commands.
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, changeIdViewModelClearIdCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, changeIdViewModelChangeCommand, false);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads etId's current text and the model field at event time. If the model or its cardNo
        // is null, the typed text is not stored.
        @Override
        public void onChange() {
            // Inverse of ChangeIdViewModel.cardNo.get()
            //         is ChangeIdViewModel.cardNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etId);
            // localize variables for thread safety
            // ChangeIdViewModel.cardNo != null
            boolean ChangeIdViewModelCardNojavaLangObjectNull = false;
            // ChangeIdViewModel != null
            boolean ChangeIdViewModelJavaLangObjectNull = false;
            // ChangeIdViewModel
            com.velmemex.user.viewmodel.ChangeIdViewModel ChangeIdViewModel = mChangeIdViewModel;


            // ChangeIdViewModel != null
            ChangeIdViewModelJavaLangObjectNull = (ChangeIdViewModel) != (null);
            if (ChangeIdViewModelJavaLangObjectNull) {


                // ChangeIdViewModel.cardNo != null
                ChangeIdViewModelCardNojavaLangObjectNull = (ChangeIdViewModel.cardNo) != (null);
                if (ChangeIdViewModelCardNojavaLangObjectNull) {




                    ChangeIdViewModel.cardNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
