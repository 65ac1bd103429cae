/*
 * Declares the typed binding for the question-list layout. It holds the ask button, the list's
 * RecyclerView, its SmartRefreshLayout and the bound LiveAskViewModel, and offers static factories
 * that either inflate the layout or attach to a view that already exists. Each public factory
 * fills in the default binding component and forwards to a deprecated overload that takes the
 * component explicitly. Those overloads reach the base class with this layout's resource id, and
 * the concrete subclass supplies the views and implements the model setter.
 */
package com.velmemex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmemex.live.R;
import com.velmemex.live.viewmodel.LiveAskViewModel;

public abstract class LiveAskLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button askButton;

  @NonNull
  public final RecyclerView askListRecycleView;

  @NonNull
  public final SmartRefreshLayout askSmartRefresh;

  @Bindable
  protected LiveAskViewModel mLiveAskModel;

  /**
   * The subclass looks up the views and passes them in. The local field count goes to the base
   * class, which uses it to size its listener slots for the model's observables.
   */
  protected LiveAskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button askButton, RecyclerView askListRecycleView, SmartRefreshLayout askSmartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askButton = askButton;
    this.askListRecycleView = askListRecycleView;
    this.askSmartRefresh = askSmartRefresh;
  }

  /**
   * Abstract because the subclass owns the dirty flags that a new model must raise before the
   * views refresh.
   */
  public abstract void setLiveAskModel(@Nullable LiveAskViewModel liveAskModel);

  @Nullable
  public LiveAskViewModel getLiveAskModel() {
    return mLiveAskModel;
  }

  @NonNull
  public static LiveAskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveAskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when false, root only lends its
    // layout parameters.
    return ViewDataBinding.<LiveAskLayoutBinding>inflateInternal(inflater, R.layout.live_ask_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LiveAskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveAskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is detached and has no parent layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<LiveAskLayoutBinding>inflateInternal(inflater, R.layout.live_ask_layout, null, false, component);
  }

  public static LiveAskLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveAskLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base class returns this layout's binding for the given view.
    return (LiveAskLayoutBinding)bind(component, view, R.layout.live_ask_layout);
  }
}
