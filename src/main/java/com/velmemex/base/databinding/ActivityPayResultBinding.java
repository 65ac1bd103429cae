/*
 * Declares the bound views and the view-model variable for the pay-result layout, along with the
 * ways to create a binding for it. The inflate overloads all load activity_pay_result through
 * inflateInternal, and the bind overloads wrap a view that is already inflated. The overloads
 * without a component fall back to DataBindingUtil's default component. setPayResultViewModel is
 * left abstract, so the subclass decides how a new view model marks the views for rebinding.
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
import com.velmemex.base.view.CustomTitleView;
import com.velmemex.base.viewModel.PayResultEntryViewModel;

public abstract class ActivityPayResultBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleView titleView;

  /**
   * Written by the subclass setter and returned by the getter; it may be null.
   */
  @Bindable
  protected PayResultEntryViewModel mPayResultViewModel;

  protected ActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  /**
   * Implementations store the view model and schedule a rebind.
   */
  public abstract void setPayResultViewModel(@Nullable PayResultEntryViewModel payResultViewModel);

  @Nullable
  public PayResultEntryViewModel getPayResultViewModel() {
    return mPayResultViewModel;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so all inflation goes through the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; the returned binding holds the
    // views either way.
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates the layout without attaching it.
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, null, false, component);
  }

  public static ActivityPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from activity_pay_result.
    return (ActivityPayResultBinding)bind(component, view, R.layout.activity_pay_result);
  }
}
