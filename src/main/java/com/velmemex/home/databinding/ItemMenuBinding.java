/*
 * Declares the binding type for the item_menu layout. It holds only the bound
 * HomeMenuItemViewModel, exposes no named views, and leaves setMenuItemViewModel to a concrete
 * subclass. The inflate overloads build a new view tree from item_menu, and the bind overloads
 * attach to an existing view. The forms without a component argument use DataBindingUtil's default
 * component.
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
import com.velmemex.home.viewModel.HomeMenuItemViewModel;

public abstract class ItemMenuBinding extends ViewDataBinding {
  /**
   * Written through the subclass's setter and returned as-is by getMenuItemViewModel; it may be
   * null.
   */
  @Bindable
  protected HomeMenuItemViewModel mMenuItemViewModel;

  /**
   * Passes the observable-field count through to ViewDataBinding unchanged.
   */
  protected ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMenuItemViewModel(@Nullable HomeMenuItemViewModel MenuItemViewModel);

  @Nullable
  public HomeMenuItemViewModel getMenuItemViewModel() {
    return mMenuItemViewModel;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached to any ViewGroup.
    return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, null, false, component);
  }

  public static ItemMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the item_menu layout, whose id is passed to pick the
    // binding.
    return (ItemMenuBinding)bind(component, view, R.layout.item_menu);
  }
}
