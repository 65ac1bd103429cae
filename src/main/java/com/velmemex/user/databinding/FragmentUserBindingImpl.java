/*
 * Binds a user profile layout to a UserViewModel: it finds the views once, listens to six
 * observable fields of the view model and to an included login binding, and pushes their values
 * into texts, visibilities, a background, an image and click handlers. Setters and change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, and it refreshes only the sections whose mask shares a bit
 * with them. Bit 0x100 from invalidateAll and bit 0x80 from setUserViewModel appear in every mask,
 * so either one forces a full refresh. The included commonLogin binding is invalidated together
 * with this one, given the same lifecycle owner, and executed at the end of each pass.
 */
package com.velmemex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.velmemex.user.BR;
import com.velmemex.user.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * Keeps the untagged container views as its own mboundView fields, while arrow, head, realname,
 * signDays, tvPhone and commonLogin come from FragmentUserBinding.
 */
public class FragmentUserBindingImpl extends FragmentUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes 22 binding slots; the LinearLayout in slot 1 hosts an included common_to_login
        // layout whose binding lands in slot 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"common_to_login"},
            new int[] {20},
            new int[] {com.velmemex.base.R.layout.common_to_login});
        // Views found by id rather than by binding tag; sex_icon goes to slot 21, which the
        // constructor passes to the superclass as an ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sex_icon, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final com.velmemex.base.view.CustomTitleView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the root view once and fills a 22-entry array indexed by the slot numbers
     * above; the private constructor then casts each entry to its view type.
     */
    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count, one per observable id 0 to 6 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[9]
            , (com.velmemex.base.databinding.CommonToLoginBinding) bindings[20]
            , (org.kymjs.kjframe.widget.RoundImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing each tag after lookup removes the binding markers that mapBindings read from
        // the layout.
        this.arrow.setTag(null);
        // Registers the included login binding as contained in this one, which links the child
        // binding to this parent.
        setContainedBinding(this.commonLogin);
        this.head.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.velmemex.base.view.CustomTitleView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.realname.setTag(null);
        this.signDays.setTag(null);
        this.tvPhone.setTag(null);
        // Stores this binding on the root view, so a later binding lookup on that view returns
        // this instance.
        setRootTag(root);
        // Schedules the first full bind; until it runs, no view shows view model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This overwrites the flags rather than ORing into them. Pending bits are dropped, but
        // nothing is lost, because 0x100 is part of every mask in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        commonLogin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters use, so a flag set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings ends by
        // executing it.
        if (commonLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the userViewModel variable is known here. Any other id returns false and leaves
        // state untouched, and a value of the wrong type makes the cast throw.
        if (BR.userViewModel == variableId) {
            setUserViewModel((com.velmemex.user.viewmodel.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserViewModel(@Nullable com.velmemex.user.viewmodel.UserViewModel UserViewModel) {
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask. Swapping the view model therefore rereads all six fields,
            // moves each listener to the new observables and rebinds every click command.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding's own bindable userViewModel property about the change.
        notifyPropertyChanged(BR.userViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding works with the same lifecycle owner.
        commonLogin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, 0 to 5, or 6
        // for the contained commonLogin binding. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserViewModelSignDays((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeUserViewModelRealName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUserViewModelLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeUserViewModelPicUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeUserViewModelSigned((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeCommonLogin((com.velmemex.base.databinding.CommonToLoginBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserViewModelPhone(androidx.databinding.ObservableField<java.lang.String> UserViewModelPhone, int fieldId) {
        // Only a whole-object notification marks the phone section dirty; any other field id
        // returns false and sets nothing. ObservableField.set reports BR._all, so each new phone
        // value reaches this branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserViewModelSignDays(androidx.databinding.ObservableField<java.lang.Integer> UserViewModelSignDays, int fieldId) {
        // Same rule as the phone handler; bit 0x2 selects the sign-days section.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserViewModelRealName(androidx.databinding.ObservableField<java.lang.String> UserViewModelRealName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; bit 0x8 selects the section that swaps the logged-in and logged-out visibilities.
     */
    private boolean onChangeUserViewModelLogin(androidx.databinding.ObservableBoolean UserViewModelLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserViewModelPicUrl(androidx.databinding.ObservableField<java.lang.String> UserViewModelPicUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; bit 0x20 selects the sign-in background and label section.
     */
    private boolean onChangeUserViewModelSigned(androidx.databinding.ObservableField<java.lang.Boolean> UserViewModelSigned, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonLogin(com.velmemex.base.databinding.CommonToLoginBinding CommonLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, 0 or false. With a null view model each section therefore
        // writes these defaults: null texts, a sign-days count of 0, the logged-out visibilities
        // and the unsigned label and background.
        androidx.databinding.ObservableField<java.lang.String> userViewModelPhone = null;
        com.velmemex.user.viewmodel.UserViewModel userViewModel = mUserViewModel;
        java.lang.Integer userViewModelSignDaysBoxed = null;
        int userViewModelSignDaysValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> userViewModelSignDays = null;
        androidx.databinding.ObservableField<java.lang.String> userViewModelRealName = null;
        BindingCommand userViewModelChangPasswordCommand = null;
        androidx.databinding.ObservableBoolean userViewModelLogin = null;
        boolean userViewModelLoginValue = false;
        int mboundView2UserViewModelLoginInt0VISIBLEInt8GONE = 0;
        BindingCommand userViewModelLogoutCommand = null;
        androidx.databinding.ObservableField<java.lang.String> userViewModelPicUrl = null;
        java.lang.Boolean userViewModelSignedBoxed = null;
        boolean userViewModelSignedValue = false;
        android.graphics.drawable.Drawable userViewModelSignedValueArrowAndroidDrawableCircleHasSignInBackgroundArrowAndroidDrawableCircleSignInBackground = null;
        int userViewModelLoginInt8Int0Int0Int8 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> userViewModelSigned = null;
        boolean userViewModelRealNameEmpty = false;
        int userViewModelRealNameEmptyInt8Int0 = 0;
        int userViewModelRealNameEmptyInt0Int8 = 0;
        BindingCommand userViewModelSystemSettingCommand = null;
        java.lang.String userViewModelPhoneValue = null;
        int mine_default_head = 0;
        java.lang.String userViewModelRealNameValue = null;
        java.lang.String signDaysText = null;
        BindingCommand userViewModelSignIn = null;
        BindingCommand userViewModelMyOrdersCommand = null;
        BindingCommand userViewModelMyStudyStatisticsCommand = null;
        BindingCommand userViewModelShowFeedbackCommand = null;
        BindingCommand userViewModelAboutUsCommand = null;
        BindingCommand userViewModelMyClassCommand = null;
        BindingCommand userViewModelShowUserInfoCommand = null;
        java.lang.String userPicUrl = null;
        java.lang.String mboundView10AndroidStringSign = null;

        // The placeholder id is needed only when the head image is rebound; mask 0x190 is 0x100 |
        // 0x80 | 0x10.
        if ((dirtyFlags & 0x190L) != 0) {
                mine_default_head = com.velmemex.res.R.mipmap.mine_default_head;
        }
        // Mask 0x180 holds only the full-refresh and view-model bits, so the command fields are
        // read once per view model. Reassigning a command field on the same view model takes
        // effect only after setUserViewModel or invalidateAll runs again.
        if ((dirtyFlags & 0x180L) != 0) {

                if (userViewModel != null) {
                    // read userViewModel.signIn
                    userViewModelSignIn = userViewModel.signIn;
                    // read userViewModel.systemSettingCommand
                    userViewModelSystemSettingCommand = userViewModel.systemSettingCommand;
                    // read userViewModel.myOrdersCommand
                    userViewModelMyOrdersCommand = userViewModel.myOrdersCommand;
                    // read userViewModel.myStudyStatisticsCommand
                    userViewModelMyStudyStatisticsCommand = userViewModel.myStudyStatisticsCommand;
                    // read userViewModel.myClassCommand
                    userViewModelMyClassCommand = userViewModel.myClassCommand;
                    // read userViewModel.logoutCommand
                    userViewModelLogoutCommand = userViewModel.logoutCommand;
                    // read userViewModel.aboutUsCommand
                    userViewModelAboutUsCommand = userViewModel.aboutUsCommand;
                    // read userViewModel.showUserInfoCommand
                    userViewModelShowUserInfoCommand = userViewModel.showUserInfoCommand;
                    // read userViewModel.changPasswordCommand
                    userViewModelChangPasswordCommand = userViewModel.changPasswordCommand;
                    // read userViewModel.showFeedbackCommand
                    userViewModelShowFeedbackCommand = userViewModel.showFeedbackCommand;
                }
        }
        // Mask 0x181 is 0x100 | 0x80 | 0x1, so the phone section runs on a full refresh, a new
        // view model or a phone change.
        if ((dirtyFlags & 0x181L) != 0) {

                if (userViewModel != null) {
                    // read userViewModel.phone
                    userViewModelPhone = userViewModel.phone;
                }
                // Moves the slot 0 listener onto the current phone field; passing null, as with a
                // null view model, just drops the old listener.
                updateRegistration(0, userViewModelPhone);

                if (userViewModelPhone != null) {
                    // read userViewModel.phone.get()
                    userViewModelPhoneValue = userViewModelPhone.get();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (userViewModel != null) {
                    // read userViewModel.signDays
                    userViewModelSignDays = userViewModel.signDays;
                }
                updateRegistration(1, userViewModelSignDays);

                if (userViewModelSignDays != null) {
                    // read userViewModel.signDays.get()
                    userViewModelSignDaysBoxed = userViewModelSignDays.get();
                }
                // safeUnbox turns a null Integer into 0, so an unset count is still formatted into
                // the sign_in_count string, as 0.
                userViewModelSignDaysValue = androidx.databinding.ViewDataBinding.safeUnbox(userViewModelSignDaysBoxed);

                // read StringUtils.formatString(signDays.getResources().getString(R.string.sign_in_count), userViewModelSignDaysValue)
                signDaysText = StringUtils.formatString(signDays.getResources().getString(R.string.sign_in_count), userViewModelSignDaysValue);
        }
        // Mask 0x184 adds the realName bit 0x4 to the full-refresh and view-model bits.
        if ((dirtyFlags & 0x184L) != 0) {

                if (userViewModel != null) {
                    // read userViewModel.realName
                    userViewModelRealName = userViewModel.realName;
                }
                updateRegistration(2, userViewModelRealName);

                if (userViewModelRealName != null) {
                    // read userViewModel.realName.get()
                    userViewModelRealNameValue = userViewModelRealName.get();
                }

                // read StringUtils.isEmpty(userViewModelRealNameValue)
                userViewModelRealNameEmpty = StringUtils.isEmpty(userViewModelRealNameValue);
        // These branch bits are ORed only into the local copy; mDirtyFlags is not changed here.
        if((dirtyFlags & 0x184L) != 0) {
            if(userViewModelRealNameEmpty) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
            }
        }
                // read StringUtils.isEmpty(userViewModelRealNameValue) ? View.GONE : View.VISIBLE
                userViewModelRealNameEmptyInt8Int0 = ((userViewModelRealNameEmpty) ? (View.GONE) : (View.VISIBLE));
                // read StringUtils.isEmpty(userViewModelRealNameValue) ? View.VISIBLE : View.GONE
                userViewModelRealNameEmptyInt0Int8 = ((userViewModelRealNameEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x188. A null view model or a null login field leaves the value false, which
        // selects the logged-out visibilities.
        if ((dirtyFlags & 0x188L) != 0) {

                if (userViewModel != null) {
                    // read userViewModel.login
                    userViewModelLogin = userViewModel.login;
                }
                updateRegistration(3, userViewModelLogin);

                if (userViewModelLogin != null) {
                    // read userViewModel.login.get()
                    userViewModelLoginValue = userViewModelLogin.get();
                }
        if((dirtyFlags & 0x188L) != 0) {
            if(userViewModelLoginValue) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
            }
        }
                // read userViewModelLoginValue ? View.VISIBLE : View.GONE
                mboundView2UserViewModelLoginInt0VISIBLEInt8GONE = ((userViewModelLoginValue) ? (View.VISIBLE) : (View.GONE));
                // read userViewModelLoginValue ? View.GONE : View.VISIBLE
                userViewModelLoginInt8Int0Int0Int8 = (userViewModelLoginValue) ? (View.GONE) : (View.VISIBLE);
        }
        // Mask 0x190. A null picUrl field leaves userPicUrl null, and the image call still
        // receives the placeholder id.
        if ((dirtyFlags & 0x190L) != 0) {

                if (userViewModel != null) {
                    // read userViewModel.picUrl
                    userViewModelPicUrl = userViewModel.picUrl;
                }
                updateRegistration(4, userViewModelPicUrl);

                if (userViewModelPicUrl != null) {
                    // read userViewModel.picUrl.get()
                    userPicUrl = userViewModelPicUrl.get();
                }
        }
        // Mask 0x1a0. A null Boolean unboxes to false, so an unset signed state gives the unsigned
        // label and the circle_sign_in_background drawable.
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (userViewModel != null) {
                    // read userViewModel.signed
                    userViewModelSigned = userViewModel.signed;
                }
                updateRegistration(5, userViewModelSigned);

                if (userViewModelSigned != null) {
                    // read userViewModel.signed.get()
                    userViewModelSignedBoxed = userViewModelSigned.get();
                }
                userViewModelSignedValue = androidx.databinding.ViewDataBinding.safeUnbox(userViewModelSignedBoxed);
        if((dirtyFlags & 0x1a0L) != 0) {
            if(userViewModelSignedValue) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
            }
        }
                // read userViewModelSignedValue ? "已签到" : "签到"
                mboundView10AndroidStringSign = ((userViewModelSignedValue) ? ("已签到") : ("签到"));
                // read userViewModelSignedValue ? @drawable/circle_has_sign_in_background : @drawable/circle_sign_in_background
                userViewModelSignedValueArrowAndroidDrawableCircleHasSignInBackgroundArrowAndroidDrawableCircleSignInBackground = ((userViewModelSignedValue) ? (AppCompatResources.getDrawable(arrow.getContext(), R.drawable.circle_has_sign_in_background)) : (AppCompatResources.getDrawable(arrow.getContext(), R.drawable.circle_sign_in_background)));
        }
        // batch finished
        if ((dirtyFlags & 0x1a0L) != 0) {
                // The arrow's background and the text of mboundView10 both follow the signed flag,
                // so they always change together.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.arrow, userViewModelSignedValueArrowAndroidDrawableCircleHasSignInBackgroundArrowAndroidDrawableCircleSignInBackground);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mboundView10AndroidStringSign);
        }
        if ((dirtyFlags & 0x180L) != 0) {
                // Each row view gets the matching view model command as its click action, and a
                // null view model hands null commands to every row. The included login binding
                // receives the same view model through setRegisterViewModel.
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.arrow, userViewModelSignIn, false);
                this.commonLogin.setRegisterViewModel(userViewModel);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, userViewModelMyClassCommand, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, userViewModelMyStudyStatisticsCommand, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, userViewModelMyOrdersCommand, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, userViewModelAboutUsCommand, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, userViewModelShowFeedbackCommand, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView16, userViewModelChangPasswordCommand, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView17, userViewModelSystemSettingCommand, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView18, userViewModelLogoutCommand, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, userViewModelShowUserInfoCommand, false);
        }
        if ((dirtyFlags & 0x188L) != 0) {
                // When login is true, the included login layout and mboundView19 become GONE and
                // mboundView2 becomes VISIBLE; when login is false it is the reverse.
                this.commonLogin.getRoot().setVisibility(userViewModelLoginInt8Int0Int0Int8);
                this.mboundView19.setVisibility(userViewModelLoginInt8Int0Int0Int8);
                this.mboundView2.setVisibility(mboundView2UserViewModelLoginInt0VISIBLEInt8GONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {
                // mine_default_head is assigned under the same mask 0x190, so it is always set
                // when this call runs.
                me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.head, userPicUrl, mine_default_head);
        }
        if ((dirtyFlags & 0x181L) != 0) {
                // Both phone views get the same text; the realName section below decides which of
                // them is visible.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userViewModelPhoneValue);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, userViewModelPhoneValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
                // With an empty realName, mboundView6 and realname are GONE and tvPhone is
                // VISIBLE. With a non-empty realName, mboundView6 and realname are VISIBLE and
                // tvPhone is GONE.
                this.mboundView6.setVisibility(userViewModelRealNameEmptyInt8Int0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realname, userViewModelRealNameValue);
                this.realname.setVisibility(userViewModelRealNameEmptyInt8Int0);
                this.tvPhone.setVisibility(userViewModelRealNameEmptyInt0Int8);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signDays, signDaysText);
        }
        // Runs last so the included binding binds with the view model that setRegisterViewModel
        // just passed to it.
        executeBindingsOn(commonLogin);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userViewModel.phone
        flag 1 (0x2L): userViewModel.signDays
        flag 2 (0x4L): userViewModel.realName
        flag 3 (0x8L): userViewModel.login
        flag 4 (0x10L): userViewModel.picUrl
        flag 5 (0x20L): userViewModel.signed
        flag 6 (0x40L): commonLogin
        flag 7 (0x80L): userViewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
