/*
 * Declares the typed handle for the common_study_register layout: a bindable
 * RegisterOrBuyViewModel slot and static factories, with no public view fields. Every factory ends
 * in ViewDataBinding.inflateInternal or the protected bind with R.layout.common_study_register,
 * which returns the concrete subclass that implements setRegisterViewModel. Factories without a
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
 * Binding for R.layout.common_study_register: the study tab's log-in / sign-up panel, bound to a RegisterOrBuyViewModel.
 */
public abstract class CommonStudyRegisterBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setRegisterViewModel, which also schedules the rebind.
   */
  @Bindable
  protected RegisterOrBuyViewModel mRegisterViewModel;

  /**
   * The subclass passes 2 for the observable fields it listens to.
   */
  protected CommonStudyRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRegisterViewModel(@Nullable RegisterOrBuyViewModel registerViewModel);

  @Nullable
  public RegisterOrBuyViewModel getRegisterViewModel() {
    // Null until a model is set, or after null has been set.
    return mRegisterViewModel;
  }

  @NonNull
  public static CommonStudyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonStudyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<CommonStudyRegisterBinding>inflateInternal(inflater, R.layout.common_study_register, root, attachToRoot, component);
  }

  @NonNull
  public static CommonStudyRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonStudyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonStudyRegisterBinding>inflateInternal(inflater, R.layout.common_study_register, null, false, component);
  }

  @NonNull
  public static CommonStudyRegisterBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from common_study_register.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonStudyRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonStudyRegisterBinding)bind(component, view, R.layout.common_study_register);
  }
}
