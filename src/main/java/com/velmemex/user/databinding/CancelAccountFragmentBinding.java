/*
 * Abstract data-binding class for cancel_account_fragment. It exposes the title, the cancel button
 * and the agreement CheckBox, and holds the bindable CancelAccountViewModel under the variable
 * name viewModel. CancelAccountFragmentBindingImpl implements setViewModel and applies the model
 * to these views. inflate and bind both use the default DataBindingComponent with the
 * cancel_account_fragment layout id.
 */
package com.velmemex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.user.R;
import com.velmemex.user.viewmodel.CancelAccountViewModel;

public abstract class CancelAccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleView activityResetPasswordTitle;

  @NonNull
  public final Button cancelAccountButton;

  @NonNull
  public final CheckBox cancelAccountCheckbox;

  /**
   * Set by the implementation's setter; the CheckBox's inverse listener reads it each time it
   * fires, so it writes to whichever model is current at that moment.
   */
  @Bindable
  protected CancelAccountViewModel mViewModel;

  /**
   * The views are handed in by the implementation from its mapped slots and are stored once as
   * final fields.
   */
  protected CancelAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleView activityResetPasswordTitle, Button cancelAccountButton,
      CheckBox cancelAccountCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityResetPasswordTitle = activityResetPasswordTitle;
    this.cancelAccountButton = cancelAccountButton;
    this.cancelAccountCheckbox = cancelAccountCheckbox;
  }

  public abstract void setViewModel(@Nullable CancelAccountViewModel viewModel);

  @Nullable
  public CancelAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CancelAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates cancel_account_fragment under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<CancelAccountFragmentBinding>inflateInternal(inflater, R.layout.cancel_account_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CancelAccountFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already the root of cancel_account_fragment without inflating it again.
    return (CancelAccountFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cancel_account_fragment);
  }
}
