/*
 * Binding class for activity_login: it exposes the layout's views as final fields and the bound
 * LoginViewModel, and offers inflate and bind entry points. A subclass implements
 * setLoginViewModel; every inflate overload ends in inflateInternal with R.layout.activity_login,
 * and the bind overloads bind an existing view against that same layout.
 */
package com.velmemex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.main.R;
import com.velmemex.main.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText activityLoginCodeEdText;

  @NonNull
  public final ImageView activityLoginLogoImg;

  /**
   * The field whose transformation LoginActivity switches when the password visibility flag
   * changes.
   */
  @NonNull
  public final EditText activityLoginPasswordEdText;

  @NonNull
  public final EditText activityLoginPhoneEdText;

  @NonNull
  public final TextView button;

  @NonNull
  public final CheckBox cb;

  /**
   * LoginActivity opens the privacy policy page in H5Activity when this is tapped.
   */
  @NonNull
  public final TextView loginPrivacyProtocol;

  /**
   * Its id is what LoginActivity passes to ImmersionBar as the status bar view.
   */
  @NonNull
  public final View loginStatusBar;

  /**
   * LoginActivity opens the user agreement page in H5Activity when this is tapped.
   */
  @NonNull
  public final TextView loginUserAgreement;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final TextView phoneStart;

  @NonNull
  public final View phoneStartDivider;

  @NonNull
  public final LinearLayout tipsBottom;

  @NonNull
  public final TextView tipsTop;

  /**
   * Read by getLoginViewModel; changed only through the abstract setter.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * Each view argument is stored as given; the fields are final, so they keep pointing at the
   * views of this one inflation.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText activityLoginCodeEdText, ImageView activityLoginLogoImg,
      EditText activityLoginPasswordEdText, EditText activityLoginPhoneEdText, TextView button,
      CheckBox cb, TextView loginPrivacyProtocol, View loginStatusBar, TextView loginUserAgreement,
      ImageView passwordIcon, TextView phoneStart, View phoneStartDivider, LinearLayout tipsBottom,
      TextView tipsTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLoginCodeEdText = activityLoginCodeEdText;
    this.activityLoginLogoImg = activityLoginLogoImg;
    this.activityLoginPasswordEdText = activityLoginPasswordEdText;
    this.activityLoginPhoneEdText = activityLoginPhoneEdText;
    this.button = button;
    this.cb = cb;
    this.loginPrivacyProtocol = loginPrivacyProtocol;
    this.loginStatusBar = loginStatusBar;
    this.loginUserAgreement = loginUserAgreement;
    this.passwordIcon = passwordIcon;
    this.phoneStart = phoneStart;
    this.phoneStartDivider = phoneStartDivider;
    this.tipsBottom = tipsBottom;
    this.tipsTop = tipsTop;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against activity_login and casts the result.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
