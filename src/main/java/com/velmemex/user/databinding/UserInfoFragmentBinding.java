/*
 * Abstract data binding for the user_info_fragment layout. It holds the title view, the round
 * avatar view and the bound UserInfoViewModel. Both factories pass the default binding component
 * and the same layout id, so the object returned is whichever binding the data binding library
 * maps to that layout. Subclasses must implement setUserInfoViewModel and keep mUserInfoViewModel
 * current, because the getter only reads that field.
 */
package com.velmemex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.user.R;
import com.velmemex.user.viewmodel.UserInfoViewModel;

import org.kymjs.kjframe.widget.RoundImageView;

public abstract class UserInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleView activityResetPasswordTitle;

  @NonNull
  public final RoundImageView head;

  /**
   * Written only by the subclass setter, and null until a model is set.
   */
  @Bindable
  protected UserInfoViewModel mUserInfoViewModel;

  protected UserInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleView activityResetPasswordTitle, RoundImageView head) {
    // The local field count tells the base class how many observables the subclass may register
    // with updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityResetPasswordTitle = activityResetPasswordTitle;
    this.head = head;
  }

  public abstract void setUserInfoViewModel(@Nullable UserInfoViewModel userInfoViewModel);

  @Nullable
  public UserInfoViewModel getUserInfoViewModel() {
    return mUserInfoViewModel;
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<UserInfoFragmentBinding>inflateInternal(inflater, R.layout.user_info_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UserInfoFragmentBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from user_info_fragment, since the layout id is
    // passed along with it.
    return (UserInfoFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_info_fragment);
  }
}
