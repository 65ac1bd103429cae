/*
 * Declares the binding for the change_phone_fragment layout, with public references to its title
 * view, two EditTexts, a TextView and a RelativeLayout. It also holds the bindable
 * ChangePhoneViewModel variable, whose setter a concrete subclass must supply. Static inflate and
 * bind helpers create the binding or attach it to existing views, using DataBindingUtil's default
 * component when none is given.
 */
package com.velmemex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.user.R;
import com.velmemex.user.viewmodel.ChangePhoneViewModel;

public abstract class ChangePhoneFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleView activityResetPasswordTitle;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView codetv;

  @NonNull
  public final RelativeLayout etChangePhone;

  @NonNull
  public final EditText newPhone;

  /**
   * Read back by getChangePhoneViewModel; null until the subclass setter stores a model.
   */
  @Bindable
  protected ChangePhoneViewModel mChangePhoneViewModel;

  /**
   * _localFieldCount is passed to the base class, which sizes its observable registrations from
   * it.
   */
  protected ChangePhoneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleView activityResetPasswordTitle, EditText code, TextView codetv,
      RelativeLayout etChangePhone, EditText newPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityResetPasswordTitle = activityResetPasswordTitle;
    this.code = code;
    this.codetv = codetv;
    this.etChangePhone = etChangePhone;
    this.newPhone = newPhone;
  }

  public abstract void setChangePhoneViewModel(@Nullable ChangePhoneViewModel changePhoneViewModel);

  @Nullable
  public ChangePhoneViewModel getChangePhoneViewModel() {
    return mChangePhoneViewModel;
  }

  @NonNull
  public static ChangePhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument form it calls is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates change_phone_fragment, so the result's view fields refer to that layout's views;
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<ChangePhoneFragmentBinding>inflateInternal(inflater, R.layout.change_phone_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new view is returned unattached.
    return ViewDataBinding.<ChangePhoneFragmentBinding>inflateInternal(inflater, R.layout.change_phone_fragment, null, false, component);
  }

  @NonNull
  public static ChangePhoneFragmentBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePhoneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding class to build for the given view; the
    // result is cast to this type.
    return (ChangePhoneFragmentBinding)bind(component, view, R.layout.change_phone_fragment);
  }
}
