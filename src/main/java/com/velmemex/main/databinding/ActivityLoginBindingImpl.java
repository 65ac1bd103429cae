/*
 * Keeps the login screen's views and a LoginViewModel in step in both directions. Changes to the
 * view model's observable fields set bits in a shared dirty mask through onFieldChange. Swapping
 * the model through setLoginViewModel and a full reset through invalidateAll also set bits, and
 * each of these requests a rebind. executeBindings then takes a copy of the mask and clears it,
 * reads only the fields whose bits are set, works out texts, visibilities and icons, and writes
 * them to the views. Edits in the three text fields and the check box flow back through inverse
 * listeners that set the matching model field, which marks that field's bit again. The mask is
 * only touched while synchronized on the binding, and view input is dropped while no model is set.
 */
package com.velmemex.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.main.BR;
import com.velmemex.main.R;
import com.velmemex.main.viewmodel.LoginViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds one LoginViewModel variable to the login layout, tracking nine observables of that model
 * under local ids 0 to 8.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Null because the layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that are only looked up, and never written in executeBindings, to
        // fixed slots 19 to 26 of the bindings array, so the super constructor finds them there;
        // for example login_status_bar lands in bindings[19].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_status_bar, 19);
        sViewsWithIds.put(R.id.activity_login_logo_img, 20);
        sViewsWithIds.put(R.id.phone_start, 21);
        sViewsWithIds.put(R.id.phone_start_divider, 22);
        sViewsWithIds.put(R.id.tips_bottom, 23);
        sViewsWithIds.put(R.id.login_user_agreement, 24);
        sViewsWithIds.put(R.id.login_privacy_protocol, 25);
        sViewsWithIds.put(R.id.tips_top, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Like mboundView0 above, each mboundViewN holds the view that mapBindings placed at
     * bindings[N]; all are set once in the private constructor.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shown or hidden together with mboundView16 by the weChatBind and register flags.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    /**
     * Receives the mockAvatar URI as its image.
     */
    @NonNull
    private final android.widget.ImageView mboundView18;
    /**
     * Visible when weChatBind is true, otherwise it follows register.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Shows the codeCountDown text and runs getCodeClick when tapped.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener activityLoginCodeEdTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the code EditText's text changes and copies the text into loginViewModel.code;
        // mLoginViewModel is read once into a local so a concurrent setLoginViewModel cannot swap
        // it between the null check and the write.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.code.get()
            //         is loginViewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(activityLoginCodeEdText);
            // localize variables for thread safety
            // loginViewModel
            com.velmemex.main.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.code
            androidx.databinding.ObservableField<java.lang.String> loginViewModelCode = null;
            // loginViewModel.code.set((java.lang.String) callbackArg_0)
            boolean loginViewModelCodeJavaLangObjectNull = false;



            // With no view model, or a model whose code field is null, the typed text is dropped
            // and nothing in the model changes.
            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelCode = loginViewModel.code;

                loginViewModelCodeJavaLangObjectNull = (loginViewModelCode) != (null);
                if (loginViewModelCodeJavaLangObjectNull) {




                    // Setting the field fires its change callback, so onFieldChange case 8 marks
                    // 0x100 and the next rebind writes the text back to the EditText through
                    // TextViewBindingAdapter.setText.
                    loginViewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the code listener, for the password EditText and loginViewModel.passWord, whose
     * change marks bit 0x40 through case 6.
     */
    private InverseBindingListener activityLoginPasswordEdTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.passWord.get()
            //         is loginViewModel.passWord.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(activityLoginPasswordEdText);
            // localize variables for thread safety
            // loginViewModel
            com.velmemex.main.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.passWord
            androidx.databinding.ObservableField<java.lang.String> loginViewModelPassWord = null;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.passWord.set((java.lang.String) callbackArg_0)
            boolean loginViewModelPassWordJavaLangObjectNull = false;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelPassWord = loginViewModel.passWord;

                loginViewModelPassWordJavaLangObjectNull = (loginViewModelPassWord) != (null);
                if (loginViewModelPassWordJavaLangObjectNull) {




                    loginViewModelPassWord.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for the phone EditText and loginViewModel.phone, whose change marks bit 0x4
     * through case 2.
     */
    private InverseBindingListener activityLoginPhoneEdTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.phone.get()
            //         is loginViewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(activityLoginPhoneEdText);
            // localize variables for thread safety
            // loginViewModel
            com.velmemex.main.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.phone
            androidx.databinding.ObservableField<java.lang.String> loginViewModelPhone = null;
            // loginViewModel.phone.set((java.lang.String) callbackArg_0)
            boolean loginViewModelPhoneJavaLangObjectNull = false;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelPhone = loginViewModel.phone;

                loginViewModelPhoneJavaLangObjectNull = (loginViewModelPhone) != (null);
                if (loginViewModelPhoneJavaLangObjectNull) {




                    loginViewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the check box's checked state into loginViewModel.checkBoxChecked; the state is read
     * before the model is checked, and the write marks bit 0x2 through case 1.
     */
    private InverseBindingListener cbandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.checkBoxChecked.get()
            //         is loginViewModel.checkBoxChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = cb.isChecked();
            // localize variables for thread safety
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.checkBoxChecked
            androidx.databinding.ObservableBoolean loginViewModelCheckBoxChecked = null;
            // loginViewModel.checkBoxChecked.set((boolean) callbackArg_0)
            boolean loginViewModelCheckBoxCheckedJavaLangObjectNull = false;
            // loginViewModel
            com.velmemex.main.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelCheckBoxChecked = loginViewModel.checkBoxChecked;

                loginViewModelCheckBoxCheckedJavaLangObjectNull = (loginViewModelCheckBoxChecked) != (null);
                if (loginViewModelCheckBoxCheckedJavaLangObjectNull) {




                    loginViewModelCheckBoxChecked.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x100 stand one each for the observables in onFieldChange order, 0x200 for a new
     * view model and 0x400 for a full rebind. The field starts at -1, all bits set, until the
     * constructor's invalidateAll replaces it with 0x400. Higher bits are only ever added to the
     * local copy in executeBindings, never stored here.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills an array of 27 slots, placing id-only views
     * at the indexes given in sViewsWithIds.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots the base class keeps, matching local ids 0 to 8
        // in onFieldChange and updateRegistration.
        super(bindingComponent, root, 9
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[26]
            );
        // Tags are cleared on each bound view once the views have been mapped; the id-only views
        // from sViewsWithIds are left as they are.
        this.activityLoginCodeEdText.setTag(null);
        this.activityLoginPasswordEdText.setTag(null);
        this.activityLoginPhoneEdText.setTag(null);
        this.button.setTag(null);
        this.cb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.passwordIcon.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings attaches the inverse listeners and
        // writes every view even before a view model is set.
        invalidateAll();
    }

    /**
     * Replaces the mask rather than ORing into it, because 0x400 alone passes every top-level test
     * on model fields in executeBindings; each of those masks includes 0x400.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Only schedules executeBindings; the views are written later, not during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a change has been recorded but not yet written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.loginViewModel. Any other id leaves all state untouched and returns
     * false, so the caller can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((com.velmemex.main.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking 0x200 so the scheduled pass reads the new one. That pass
     * re-reads every field and moves each observer over with updateRegistration. Null is accepted:
     * all reads then fall back to null or false and the commands become null.
     */
    @Override
    public void setLoginViewModel(@Nullable com.velmemex.main.viewmodel.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Lets observers of this binding's own loginViewModel property learn of the swap.
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    /**
     * Sends each local id registered through updateRegistration to its handler, which casts the
     * observable back to the type registered for that id; an unknown id returns false and requests
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelUcPSwitchObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLoginViewModelCheckBoxChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeLoginViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginViewModelWeChatBind((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeLoginViewModelRegister((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeLoginViewModelCodeCountDown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeLoginViewModelPassWord((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeLoginViewModelMockAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeLoginViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only for BR._all, the id an ObservableBoolean or ObservableField
     * reports when set; any other fieldId is ignored and returns false. This one marks 0x1 for
     * uc.pSwitchObservable, which picks the password icon.
     */
    private boolean onChangeLoginViewModelUcPSwitchObservable(androidx.databinding.ObservableBoolean UcPSwitchObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2; executeBindings re-reads the flag under mask 0x602 and pushes it to cb.
     */
    private boolean onChangeLoginViewModelCheckBoxChecked(androidx.databinding.ObservableBoolean CheckBoxChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which refreshes the phone EditText under mask 0x604.
     */
    private boolean onChangeLoginViewModelPhone(androidx.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, which re-derives the button text and several visibilities through masks 0x618 and
     * 0x608.
     */
    private boolean onChangeLoginViewModelWeChatBind(androidx.databinding.ObservableBoolean WeChatBind, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, which feeds both the 0x618 path and mboundView15's visibility through 0x610.
     */
    private boolean onChangeLoginViewModelRegister(androidx.databinding.ObservableBoolean Register, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20, which rewrites mboundView5's text.
     */
    private boolean onChangeLoginViewModelCodeCountDown(androidx.databinding.ObservableField<java.lang.String> CodeCountDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x40, which refreshes the password EditText.
     */
    private boolean onChangeLoginViewModelPassWord(androidx.databinding.ObservableField<java.lang.String> PassWord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x80, which reloads mboundView18's image.
     */
    private boolean onChangeLoginViewModelMockAvatar(androidx.databinding.ObservableField<java.lang.String> MockAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x100, which refreshes the code EditText.
     */
    private boolean onChangeLoginViewModelCode(androidx.databinding.ObservableField<java.lang.String> Code, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Writes the view model's current values to the views. Each field is read only when its own
     * bit, 0x200 or 0x400 is set, and each view is written only under the same mask as the values
     * it uses.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change that arrives during this pass
        // sets bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every value in this pass comes from the same model even if
        // setLoginViewModel runs meanwhile.
        LoginViewModel loginViewModel = mLoginViewModel;
        boolean loginViewModelWeChatBindGet = false;
        boolean loginViewModelRegisterGet = false;
        java.lang.String loginViewModelCodeGet = null;
        java.lang.String loginViewModelPhoneGet = null;
        boolean loginViewModelUcPSwitchObservableGet = false;
        java.lang.String loginViewModelCodeCountDownGet = null;
        java.lang.String loginViewModelPassWordGet = null;
        BindingCommand loginViewModelCloseWindow = null;
        BindingCommand loginViewModelToRegisterClick = null;
        BindingCommand loginViewModelDirectLoginClick = null;
        BindingCommand loginViewModelLoginClick = null;
        BindingCommand loginViewModelForgetPassWordClick = null;
        ObservableBoolean loginViewModelRegister = null;
        java.lang.String loginViewModelMockAvatarGet = null;
        int loginViewModelRegisterViewVISIBLEViewGONE = 0;
        boolean loginViewModelCheckBoxCheckedGet = false;
        BindingCommand loginViewModelDeletePassCommandClick = null;
        BindingCommand loginViewModelGetCodeClick = null;
        BindingCommand loginViewModelWeiChatLoginClick = null;
        int loginViewModelWeChatBindViewGONEViewVISIBLE = 0;

        // 0x200: loginViewModel changed, 0x400: full rebind, lower bits: observable fields
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Commands are re-read only when the model was swapped or a full rebind is due; a
            // change to a single field never rewires the click handlers.
            if ((dirtyFlags & 0x600L) != 0 && loginViewModel != null) {
                loginViewModelWeiChatLoginClick = loginViewModel.weiChatLoginClick;
                loginViewModelDirectLoginClick = loginViewModel.directLoginClick;
                loginViewModelCloseWindow = loginViewModel.closeWindow;
                loginViewModelLoginClick = loginViewModel.loginClick;
                loginViewModelGetCodeClick = loginViewModel.getCodeClick;
                loginViewModelForgetPassWordClick = loginViewModel.forgetPassWordClick;
                loginViewModelDeletePassCommandClick = loginViewModel.deletePassCommandClick;
                loginViewModelToRegisterClick = loginViewModel.toRegisterClick;
            }
            // Each field block uses its own bit plus 0x600. updateRegistration(1, ...) points
            // local id 1 at the current model's checkBoxChecked, so after a swap the old model's
            // field stops marking bits.
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableBoolean loginViewModelCheckBoxChecked = null;
                if (loginViewModel != null) {
                    loginViewModelCheckBoxChecked = loginViewModel.checkBoxChecked;
                }
                updateRegistration(1, loginViewModelCheckBoxChecked);
                if (loginViewModelCheckBoxChecked != null) {
                    loginViewModelCheckBoxCheckedGet = loginViewModelCheckBoxChecked.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<java.lang.String> loginViewModelPhone = null;
                if (loginViewModel != null) {
                    loginViewModelPhone = loginViewModel.phone;
                }
                updateRegistration(2, loginViewModelPhone);
                if (loginViewModelPhone != null) {
                    loginViewModelPhoneGet = loginViewModelPhone.get();
                }
            }
            // pSwitchObservable sits inside uc, and a null at either level leaves the flag false.
            // The result sets 0x40000 when true and 0x20000 when false; these bits later pick
            // password_open or password_close.
            if ((dirtyFlags & 0x601L) != 0) {
                LoginViewModel.UIChangeObservable loginViewModelUc = null;
                if (loginViewModel != null) {
                    loginViewModelUc = loginViewModel.uc;
                }
                ObservableBoolean loginViewModelUcPSwitchObservable = null;
                if (loginViewModelUc != null) {
                    loginViewModelUcPSwitchObservable = loginViewModelUc.pSwitchObservable;
                }
                updateRegistration(0, loginViewModelUcPSwitchObservable);
                if (loginViewModelUcPSwitchObservable != null) {
                    loginViewModelUcPSwitchObservableGet = loginViewModelUcPSwitchObservable.get();
                }
                if ((dirtyFlags & 0x601L) != 0) {
                    if (loginViewModelUcPSwitchObservableGet) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            // The mask includes register's bit 0x10 as well as weChatBind's 0x8, because
            // weChatBind decides whether register-derived values are used at all.
            if ((dirtyFlags & 0x618L) != 0) {
                ObservableBoolean loginViewModelWeChatBind = null;
                if (loginViewModel != null) {
                    loginViewModelWeChatBind = loginViewModel.weChatBind;
                }
                updateRegistration(3, loginViewModelWeChatBind);
                if (loginViewModelWeChatBind != null) {
                    loginViewModelWeChatBindGet = loginViewModelWeChatBind.get();
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    dirtyFlags |= loginViewModelWeChatBindGet ? 0x1000L : 0x800L;
                }
                // True adds 0x4000, 0x100000 and 0x400000. False adds 0x2000, 0x80000 and
                // 0x200000, which together make 0x282000, the mask that lets the register block
                // below run.
                if ((dirtyFlags & 0x618L) != 0) {
                    if (loginViewModelWeChatBindGet) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x100000L | 0x400000L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x80000L | 0x200000L;
                    }
                }
                // The default 0 is View.VISIBLE, so mboundView14 and mboundView6 are hidden only
                // when weChatBind is true.
                if ((dirtyFlags & 0x608L) != 0 && loginViewModelWeChatBindGet) {
                    loginViewModelWeChatBindViewGONEViewVISIBLE = View.GONE;
                }
            }
            // Runs when register changed or the model was swapped or reset.
            if ((dirtyFlags & 0x610L) != 0) {
                if (loginViewModel != null) {
                    loginViewModelRegister = loginViewModel.register;
                }
                updateRegistration(4, loginViewModelRegister);
                if (loginViewModelRegister != null) {
                    loginViewModelRegisterGet = loginViewModelRegister.get();
                }
                if ((dirtyFlags & 0x200610L) != 0) {
                    if (loginViewModelRegisterGet) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    if (loginViewModelRegisterGet) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                    dirtyFlags |= loginViewModelRegisterGet ? 0x4000000L : 0x2000000L;
                }
                // A false register hides mboundView15; true leaves the value at 0, which is
                // View.VISIBLE.
                if (!loginViewModelRegisterGet) {
                    loginViewModelRegisterViewVISIBLEViewGONE = View.GONE;
                }
            }
            // codeCountDown, passWord, mockAvatar and code follow the same read-and-register
            // pattern, each under its own bit plus 0x600.
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<java.lang.String> loginViewModelCodeCountDown = null;
                if (loginViewModel != null) {
                    loginViewModelCodeCountDown = loginViewModel.codeCountDown;
                }
                updateRegistration(5, loginViewModelCodeCountDown);
                if (loginViewModelCodeCountDown != null) {
                    loginViewModelCodeCountDownGet = loginViewModelCodeCountDown.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<java.lang.String> loginViewModelPassWord = null;
                if (loginViewModel != null) {
                    loginViewModelPassWord = loginViewModel.passWord;
                }
                updateRegistration(6, loginViewModelPassWord);
                if (loginViewModelPassWord != null) {
                    loginViewModelPassWordGet = loginViewModelPassWord.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<java.lang.String> loginViewModelMockAvatar = null;
                if (loginViewModel != null) {
                    loginViewModelMockAvatar = loginViewModel.mockAvatar;
                }
                updateRegistration(7, loginViewModelMockAvatar);
                if (loginViewModelMockAvatar != null) {
                    loginViewModelMockAvatarGet = loginViewModelMockAvatar.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<java.lang.String> loginViewModelCode = null;
                if (loginViewModel != null) {
                    loginViewModelCode = loginViewModel.code;
                }
                updateRegistration(8, loginViewModelCode);
                if (loginViewModelCode != null) {
                    loginViewModelCodeGet = loginViewModelCode.get();
                }
            }
        }
        // Filled first by the register block and then overridden by the weChatBind results below.
        java.lang.String loginViewModelButtonText = null;
        int loginViewModelWeChatBindOrRegisterViewGONE = 0;
        // register is also read when weChatBind is false
        if ((dirtyFlags & 0x282000L) != 0) {
            // Runs only when weChatBind was false. For example, if only weChatBind flips to false,
            // the mask is 0x8, so the block at 522 skips (0x8 & 0x610 is 0); the 0x2000 set at 515
            // makes this block read register instead.
            if (loginViewModel != null) {
                loginViewModelRegister = loginViewModel.register;
            }
            updateRegistration(4, loginViewModelRegister);
            if (loginViewModelRegister != null) {
                loginViewModelRegisterGet = loginViewModelRegister.get();
            }
            if ((dirtyFlags & 0x200610L) != 0) {
                if (loginViewModelRegisterGet) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= loginViewModelRegisterGet ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags |= loginViewModelRegisterGet ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                // Used for mboundView3 when weChatBind is false: visible only if register is true.
                loginViewModelRegisterViewVISIBLEViewGONE = loginViewModelRegisterGet ? View.VISIBLE : View.GONE;
            }
            // With weChatBind false and register true, mboundView11 and mboundView16 are hidden.
            if ((dirtyFlags & 0x2000L) != 0 && loginViewModelRegisterGet) {
                loginViewModelWeChatBindOrRegisterViewGONE = View.GONE;
            }
            // Chooses between the register and string_text_login strings for the button; the
            // weChatBind branch below can still replace this with title_bind.
            if ((dirtyFlags & 0x80000L) != 0) {
                if (loginViewModelRegisterGet) {
                    loginViewModelButtonText = button.getResources().getString(R.string.register);
                }
                else {
                    loginViewModelButtonText = button.getResources().getString(R.string.string_text_login);
                }
            }
        }
        // Only one of the two icons is non-zero, depending on which branch bit was set from
        // pSwitchObservable at 490 to 494.
        int passwordCloseIcon = (dirtyFlags & 0x20000L) != 0 ? com.velmemex.res.R.mipmap.password_close : 0;
        int passwordOpenIcon = (dirtyFlags & 0x40000L) != 0 ? com.velmemex.res.R.mipmap.password_open : 0;
        int loginViewModelWeChatBindViewVISIBLE = 0;
        // If weChatBind is true, it overrides register: mboundView11 and mboundView16 are hidden,
        // the button reads title_bind and mboundView3 is visible. If it is false, mboundView3
        // takes the register-derived visibility.
        if ((dirtyFlags & 0x618L) != 0) {
            if (loginViewModelWeChatBindGet) {
                loginViewModelWeChatBindOrRegisterViewGONE = View.GONE;
            }
            if (loginViewModelWeChatBindGet) {
                loginViewModelButtonText = button.getResources().getString(R.string.title_bind);
            }
            loginViewModelWeChatBindViewVISIBLE = loginViewModelWeChatBindGet ? View.VISIBLE : loginViewModelRegisterViewVISIBLEViewGONE;
        }
        else {
            loginViewModelButtonText = null;
            loginViewModelWeChatBindOrRegisterViewGONE = 0;
        }
        // For example, pSwitchObservable true sets 0x40000 at 491, so passwordOpenIcon holds
        // password_open and that is chosen here.
        int loginViewModelPasswordIcon = (dirtyFlags & 0x601L) != 0 ? (loginViewModelUcPSwitchObservableGet ? passwordOpenIcon : passwordCloseIcon) : 0;
        // Each view is written only when one of its inputs changed, which avoids redundant setText
        // calls while the user types.
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.activityLoginCodeEdText, loginViewModelCodeGet);
        }
        // Listeners are attached only on a full rebind, not on a model swap; they read
        // mLoginViewModel when an event fires, so they still reach whichever model is current.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.activityLoginCodeEdText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, activityLoginCodeEdTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.activityLoginPasswordEdText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, activityLoginPasswordEdTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.activityLoginPhoneEdText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, activityLoginPhoneEdTextandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.cb, (CompoundButton.OnCheckedChangeListener)null, cbandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.activityLoginPasswordEdText, loginViewModelPassWordGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.activityLoginPhoneEdText, loginViewModelPhoneGet);
        }
        // Button text and the visibility of mboundView11, mboundView16 and mboundView3 all come
        // from the weChatBind and register combination.
        if ((dirtyFlags & 0x618L) != 0) {
            TextViewBindingAdapter.setText(this.button, loginViewModelButtonText);
            this.mboundView11.setVisibility(loginViewModelWeChatBindOrRegisterViewGONE);
            this.mboundView16.setVisibility(loginViewModelWeChatBindOrRegisterViewGONE);
            this.mboundView3.setVisibility(loginViewModelWeChatBindViewVISIBLE);
        }
        // Every clickable view gets its command from the current model; passwordIcon passes true
        // as the last argument where the others pass false.
        if ((dirtyFlags & 0x600L) != 0) {
            ViewAdapter.onClickCommand(this.button, loginViewModelLoginClick, false);
            ViewAdapter.onClickCommand(this.mboundView1, loginViewModelCloseWindow, false);
            ViewAdapter.onClickCommand(this.mboundView12, loginViewModelToRegisterClick, false);
            ViewAdapter.onClickCommand(this.mboundView13, loginViewModelForgetPassWordClick, false);
            ViewAdapter.onClickCommand(this.mboundView15, loginViewModelDirectLoginClick, false);
            ViewAdapter.onClickCommand(this.mboundView17, loginViewModelWeiChatLoginClick, false);
            ViewAdapter.onClickCommand(this.mboundView5, loginViewModelGetCodeClick, false);
            ViewAdapter.onClickCommand(this.passwordIcon, loginViewModelDeletePassCommandClick, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
        }
        // Pushes checkBoxChecked to cb; cb's own change listener carries user taps back through
        // cbandroidCheckedAttrChanged.
        if ((dirtyFlags & 0x602L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cb, loginViewModelCheckBoxCheckedGet);
        }
        // Shows mboundView14 and mboundView6 unless weChatBind is true.
        if ((dirtyFlags & 0x608L) != 0) {
            this.mboundView14.setVisibility(loginViewModelWeChatBindViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(loginViewModelWeChatBindViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.mboundView15.setVisibility(loginViewModelRegisterViewVISIBLEViewGONE);
        }
        // Loads the mockAvatar URI into mboundView18, passing 0 as the last argument.
        if ((dirtyFlags & 0x680L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView18, loginViewModelMockAvatarGet, 0);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, loginViewModelCodeCountDownGet);
        }
        // Sets passwordIcon to the resource chosen at 650, either password_open or password_close.
        if ((dirtyFlags & 0x601L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageSrc(this.passwordIcon, loginViewModelPasswordIcon);
        }
    }
}
