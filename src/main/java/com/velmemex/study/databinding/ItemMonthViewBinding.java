/*
 * Declares the binding type for the item_month_view layout. It stores the MonthViewItemViewModel
 * that the layout shows and offers static factories that either inflate the layout or attach to an
 * existing view. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, and that overload hands
 * the layout id to ViewDataBinding. The concrete subclass does the view lookup and the rebinding.
 */
package com.velmemex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.study.R;
import com.velmemex.study.viewmodel.MonthViewItemViewModel;

public abstract class ItemMonthViewBinding extends ViewDataBinding {
  @Nullable
  public MonthViewItemViewModel getMonthViewModel() {
    return mMonthViewModel;
  }

  /**
   * The subclass implements this by storing the model, marking it dirty and scheduling a rebind,
   * so the views only refresh when the model goes through this setter.
   */
  public abstract void setMonthViewModel(@Nullable final MonthViewItemViewModel monthViewModel);

  @Bindable
  protected MonthViewItemViewModel mMonthViewModel;

  protected ItemMonthViewBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMonthViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonthViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_month_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonthViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonthViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // With no parent, attachToRoot is false and the root's layout params are not resolved against
    // any container.
    return ViewDataBinding.<ItemMonthViewBinding>inflateInternal(inflater, R.layout.item_month_view, null, false, component);
  }

  public static ItemMonthViewBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonthViewBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view was inflated from item_month_view.
    return (ItemMonthViewBinding)bind(component, view, R.layout.item_month_view);
  }
}
