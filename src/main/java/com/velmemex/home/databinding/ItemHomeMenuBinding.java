/*
 * Declares the typed binding for the item_home_menu layout, which exposes no view fields and holds
 * one bindable HomeIconViewModel slot. The static inflate and bind factories all pass that same
 * layout id to ViewDataBinding, and those without a component argument supply DataBindingUtil's
 * default component. The concrete subclass implements setHomeIconViewModel and performs the view
 * updates.
 */
package com.velmemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.home.R;
import com.velmemex.home.viewModel.HomeIconViewModel;

public abstract class ItemHomeMenuBinding extends ViewDataBinding {
  @Bindable
  protected HomeIconViewModel mHomeIconViewModel;

  protected ItemHomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No view references are passed up; the subclass keeps its own private handles to the menu
    // views.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHomeIconViewModel(@Nullable HomeIconViewModel homeIconViewModel);

  @Nullable
  public HomeIconViewModel getHomeIconViewModel() {
    return mHomeIconViewModel;
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMenuBinding>inflateInternal(inflater, R.layout.item_home_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemHomeMenuBinding>inflateInternal(inflater, R.layout.item_home_menu, null, false, component);
  }

  public static ItemHomeMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeMenuBinding)bind(component, view, R.layout.item_home_menu);
  }
}
