/*
 * Data-binding base for the change_password_fragment layout: it holds final references to the
 * title view, the oldPassword, newPassword and surePassword fields and the topView container, plus
 * the bound ChangePasswordViewModel. Only a subclass can assign the model, through the abstract
 * setChangePasswordViewModel. Each static inflate or bind overload goes through
 * ViewDataBinding.inflateInternal or bind with this layout id, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.velmemex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.user.R;
import com.velmemex.user.viewmodel.ChangePasswordViewModel;

public abstract class ChangePasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleView activityResetPasswordTitle;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText oldPassword;

  @NonNull
  public final EditText surePassword;

  @NonNull
  public final LinearLayout topView;

  /**
   * Nullable and protected: the concrete setter writes it and the getter returns it unchanged, so
   * it stays null until a model is set.
   */
  @Bindable
  protected ChangePasswordViewModel mChangePasswordViewModel;

  /**
   * The view arguments come from the concrete binding in this order, and _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve.
   */
  protected ChangePasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleView activityResetPasswordTitle, EditText newPassword, EditText oldPassword,
      EditText surePassword, LinearLayout topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityResetPasswordTitle = activityResetPasswordTitle;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.surePassword = surePassword;
    this.topView = topView;
  }

  public abstract void setChangePasswordViewModel(
      @Nullable ChangePasswordViewModel changePasswordViewModel);

  @Nullable
  public ChangePasswordViewModel getChangePasswordViewModel() {
    return mChangePasswordViewModel;
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new view is added to root depends on attachToRoot.
    return ViewDataBinding.<ChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.change_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.change_password_fragment, null, false, component);
  }

  public static ChangePasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from change_password_fragment, and the
    // generic result is cast to this type.
    return (ChangePasswordFragmentBinding)bind(component, view, R.layout.change_password_fragment);
  }
}
