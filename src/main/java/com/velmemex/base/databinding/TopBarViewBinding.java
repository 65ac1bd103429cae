/*
 * Declares typed handles for the six named views of the top_bar_view layout and the static inflate
 * and bind entry points. Each entry point hands R.layout.top_bar_view to ViewDataBinding and casts
 * the result to this type. A subclass implements setTopBarViewModel and pushes TopBarViewModel
 * data into these views. getTopBarViewModel returns whatever that setter last stored, or null
 * before any call.
 */
package com.velmemex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.R;
import com.velmemex.base.viewModel.TopBarViewModel;

public abstract class TopBarViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView topBarCalendar;

  @NonNull
  public final ImageView topBarLogoImageView;

  @NonNull
  public final ImageView topBarRightIco;

  @NonNull
  public final RelativeLayout topBarRightLayout;

  @NonNull
  public final TextView topBarTextView;

  @Bindable
  protected TopBarViewModel mTopBarViewModel;

  /**
   * Receives views the subclass has already found. _localFieldCount tells ViewDataBinding how many
   * observable slots the subclass will register.
   */
  protected TopBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout topBar, ImageView topBarCalendar, ImageView topBarLogoImageView,
      ImageView topBarRightIco, RelativeLayout topBarRightLayout, TextView topBarTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.topBarCalendar = topBarCalendar;
    this.topBarLogoImageView = topBarLogoImageView;
    this.topBarRightIco = topBarRightIco;
    this.topBarRightLayout = topBarRightLayout;
    this.topBarTextView = topBarTextView;
  }

  public abstract void setTopBarViewModel(@Nullable TopBarViewModel topBarViewModel);

  @Nullable
  public TopBarViewModel getTopBarViewModel() {
    return mTopBarViewModel;
  }

  @NonNull
  public static TopBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the binding component set through DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopBarViewBinding>inflateInternal(inflater, R.layout.top_bar_view, root, attachToRoot, component);
  }

  @NonNull
  public static TopBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<TopBarViewBinding>inflateInternal(inflater, R.layout.top_bar_view, null, false, component);
  }

  public static TopBarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopBarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from top_bar_view instead of inflating a new one.
    return (TopBarViewBinding)bind(component, view, R.layout.top_bar_view);
  }
}
