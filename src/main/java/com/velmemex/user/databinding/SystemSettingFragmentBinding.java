/*
 * Declares the binding for the system settings layout: it exposes five views (a title view, two
 * RelativeLayouts and two toggle buttons) as public final fields and keeps the bound
 * SystemSettingViewModel, whose use is left to a subclass. The static inflate and bind methods
 * create or wrap the system_setting_fragment layout and return it typed as this class.
 */
package com.velmemex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.user.R;
import com.velmemex.user.viewmodel.SystemSettingViewModel;
import com.zcw.togglebutton.ToggleButton;

public abstract class SystemSettingFragmentBinding extends ViewDataBinding {

    @Bindable
    protected SystemSettingViewModel mSystemSettingViewModel;

    /**
     * The subclass passes the views it located in the inflated layout, along with the number of
     * observable registrations it keeps.
     */
    protected SystemSettingFragmentBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , CustomTitleView activityResetPasswordTitle
            , RelativeLayout activitySettingClearRl
            , ToggleButton activitySettingMessageToggleBtn
            , ToggleButton activitySettingOffiineToggleBtn
            , RelativeLayout activitySettingPlayRl
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityResetPasswordTitle = activityResetPasswordTitle;
        this.activitySettingClearRl = activitySettingClearRl;
        this.activitySettingMessageToggleBtn = activitySettingMessageToggleBtn;
        this.activitySettingOffiineToggleBtn = activitySettingOffiineToggleBtn;
        this.activitySettingPlayRl = activitySettingPlayRl;
    }
    /**
     * The getter below reads mSystemSettingViewModel, so a subclass has to store the value there
     * for it to be returned; null is accepted.
     */
    public abstract void setSystemSettingViewModel(@Nullable SystemSettingViewModel SystemSettingViewModel);
    @Nullable
    public SystemSettingViewModel getSystemSettingViewModel() {
        return mSystemSettingViewModel;
    }

    @NonNull
    public static SystemSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil; attachToRoot decides whether
        // the inflated root is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SystemSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SystemSettingFragmentBinding>inflateInternal(inflater, R.layout.system_setting_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static SystemSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SystemSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller places the returned root view
        // itself.
        return ViewDataBinding.<SystemSettingFragmentBinding>inflateInternal(inflater, R.layout.system_setting_fragment, null, false, component);
    }
    public static SystemSettingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SystemSettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from system_setting_fragment, cast to
        // this class.
        return (SystemSettingFragmentBinding)bind(component, view, R.layout.system_setting_fragment);
    }

    /**
     * Each view field below is set once in the constructor from the views the subclass passes in.
     */
    @NonNull
    public final CustomTitleView activityResetPasswordTitle;

    @NonNull
    public final RelativeLayout activitySettingClearRl;

    @NonNull
    public final ToggleButton activitySettingMessageToggleBtn;

    @NonNull
    public final ToggleButton activitySettingOffiineToggleBtn;

    @NonNull
    public final RelativeLayout activitySettingPlayRl;

}
