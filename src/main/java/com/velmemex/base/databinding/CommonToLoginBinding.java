/*
 * Declares the typed handle for the common_to_login layout: a bindable RegisterOrBuyViewModel slot
 * and static factories, with no public view fields. Each factory ends in
 * ViewDataBinding.inflateInternal or the protected bind with R.layout.common_to_login, which
 * returns the concrete subclass that implements setRegisterViewModel. The overloads without a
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
 * Binding for R.layout.common_to_login: the log-in prompt, bound to a RegisterOrBuyViewModel.
 */
public abstract class CommonToLoginBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setRegisterViewModel, which also schedules the rebind.
   */
  @Bindable
  protected RegisterOrBuyViewModel mRegisterViewModel;

  /**
   * The subclass passes 0 here because it listens to no observable field.
   */
  protected CommonToLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRegisterViewModel(@Nullable RegisterOrBuyViewModel registerViewModel);

  @Nullable
  public RegisterOrBuyViewModel getRegisterViewModel() {
    // Null until a model is set, or after null has been set.
    return mRegisterViewModel;
  }

  @NonNull
  public static CommonToLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonToLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<CommonToLoginBinding>inflateInternal(inflater, R.layout.common_to_login, root, attachToRoot, component);
  }

  @NonNull
  public static CommonToLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonToLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonToLoginBinding>inflateInternal(inflater, R.layout.common_to_login, null, false, component);
  }

  @NonNull
  public static CommonToLoginBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from common_to_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonToLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonToLoginBinding)bind(component, view, R.layout.common_to_login);
  }
}
