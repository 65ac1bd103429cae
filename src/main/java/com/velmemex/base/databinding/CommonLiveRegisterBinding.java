/*
 * Declares the typed handle for the common_live_register layout: a bindable RegisterOrBuyViewModel
 * slot and static factories, but no public view fields. Each factory ends in
 * ViewDataBinding.inflateInternal or the protected bind with R.layout.common_live_register,
 * returning the concrete subclass that implements setRegisterViewModel. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.velmemex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.R;
import com.velmemex.base.viewModel.RegisterOrBuyViewModel;

/**
 * Binding for R.layout.common_live_register: the live tab's log-in / sign-up panel, bound to a RegisterOrBuyViewModel.
 */
public abstract class CommonLiveRegisterBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setRegisterViewModel, which also schedules the rebind.
   */
  @Bindable
  protected RegisterOrBuyViewModel mRegisterViewModel;

  /**
   * The subclass passes 2 for the observable fields it tracks.
   */
  protected CommonLiveRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRegisterViewModel(@Nullable RegisterOrBuyViewModel registerViewModel);

  @Nullable
  public RegisterOrBuyViewModel getRegisterViewModel() {
    // Null until a model is set, or after null has been set.
    return mRegisterViewModel;
  }

  @NonNull
  public static CommonLiveRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLiveRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<CommonLiveRegisterBinding>inflateInternal(inflater, R.layout.common_live_register, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLiveRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLiveRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonLiveRegisterBinding>inflateInternal(inflater, R.layout.common_live_register, null, false, component);
  }

  @NonNull
  public static CommonLiveRegisterBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from common_live_register.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLiveRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonLiveRegisterBinding)bind(component, view, R.layout.common_live_register);
  }
}
