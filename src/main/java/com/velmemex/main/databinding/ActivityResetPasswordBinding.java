/*
 * Abstract binding base for activity_reset_password. It exposes the eight views that carry ids,
 * the bindable reset-password view model and static factories. The inflate overloads call
 * inflateInternal with this layout id and either a given component or the default one, while bind
 * wraps a view that has already been inflated. The generated subclass supplies the view references
 * through the constructor and implements the model setter.
 */
package com.velmemex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.main.R;
import com.velmemex.main.viewmodel.ResetPasswordViewModel;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleView activityResetPasswordTitle;

  @NonNull
  public final EditText resetPasswordCode;

  @NonNull
  public final TextView resetPasswordGetCode;

  @NonNull
  public final EditText resetPasswordNew;

  @NonNull
  public final EditText resetPasswordPhone;

  @NonNull
  public final View resetPasswordStatusBar;

  @NonNull
  public final EditText resetPasswordSure;

  @NonNull
  public final TextView resetPasswordSubmit;

  /**
   * Null until the subclass setter stores a model; getResetPwdViewModel returns this field as it
   * is.
   */
  @Bindable
  protected ResetPasswordViewModel mResetPwdViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the views come from the
   * subclass's mapped slot array, in this parameter order.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitleView activityResetPasswordTitle, EditText resetPasswordCode,
      TextView resetPasswordGetCode, EditText resetPasswordNew, EditText resetPasswordPhone,
      View resetPasswordStatusBar, EditText resetPasswordSure, TextView resetPasswordSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityResetPasswordTitle = activityResetPasswordTitle;
    this.resetPasswordCode = resetPasswordCode;
    this.resetPasswordGetCode = resetPasswordGetCode;
    this.resetPasswordNew = resetPasswordNew;
    this.resetPasswordPhone = resetPasswordPhone;
    this.resetPasswordStatusBar = resetPasswordStatusBar;
    this.resetPasswordSure = resetPasswordSure;
    this.resetPasswordSubmit = resetPasswordSubmit;
  }

  /**
   * Implemented by the generated subclass, which stores the model, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setResetPwdViewModel(@Nullable ResetPasswordViewModel resetPwdViewModel);

  @Nullable
  public ResetPasswordViewModel getResetPwdViewModel() {
    return mResetPwdViewModel;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the LayoutInflater meaning: when it is true, the inflated root is added to
    // root.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, LayoutInflater ignores the XML layout params of the root view.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    // For a view that has already been inflated from activity_reset_password, such as an
    // activity's content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id through the component, then casts the
    // result to this type.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
