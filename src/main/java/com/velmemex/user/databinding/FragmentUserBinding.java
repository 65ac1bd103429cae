/*
 * Abstract data-binding class for fragment_user. It exposes the user header views (arrow row, head
 * image, real name, sex icon, sign-in day count, phone) and holds the bindable UserViewModel. The
 * included login layout comes in as its own CommonToLoginBinding, not as a plain view, so its
 * views are reached through that nested binding. inflate and bind both use the default
 * DataBindingComponent with the fragment_user layout id.
 */
package com.velmemex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.databinding.CommonToLoginBinding;
import com.velmemex.user.R;
import com.velmemex.user.viewmodel.UserViewModel;

import org.kymjs.kjframe.widget.RoundImageView;

public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout arrow;

  /**
   * This is the nested binding of the included login layout; its views and variables are set
   * through it.
   */
  @NonNull
  public final CommonToLoginBinding commonLogin;

  @NonNull
  public final RoundImageView head;

  @NonNull
  public final TextView realname;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final TextView signDays;

  @NonNull
  public final TextView tvPhone;

  /**
   * Set through setUserViewModel and returned as is by getUserViewModel, which gives null until a
   * model is set.
   */
  @Bindable
  protected UserViewModel mUserViewModel;

  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout arrow, CommonToLoginBinding commonLogin, RoundImageView head, TextView realname,
      ImageView sexIcon, TextView signDays, TextView tvPhone) {
    // All seven view references are stored once and stay final for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.commonLogin = commonLogin;
    this.head = head;
    this.realname = realname;
    this.sexIcon = sexIcon;
    this.signDays = signDays;
    this.tvPhone = tvPhone;
  }

  public abstract void setUserViewModel(@Nullable UserViewModel userViewModel);

  @Nullable
  public UserViewModel getUserViewModel() {
    return mUserViewModel;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_user under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserBinding bind(@NonNull View view) {
    // Wraps a view that is already the root of fragment_user instead of inflating a new one.
    return (FragmentUserBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user);
  }
}
