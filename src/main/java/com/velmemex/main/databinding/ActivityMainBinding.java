/*
 * Binding class for activity_main: it holds the frame that hosts content, the bottom tab strip, a
 * status bar view and the included top bar's own binding, plus the bound MainViewModel. Inflation
 * and binding go through an overload chain that ends in inflateInternal or bind with
 * R.layout.activity_main.
 */
package com.velmemex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.databinding.TopBarViewBinding;
import com.velmemex.main.R;
import com.velmemex.main.viewmodel.MainViewModel;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final PageNavigationView mainPagerBottomTab;

  @NonNull
  public final View mainStatusBarView;

  /**
   * The top bar is an included layout, so it comes as its own TopBarViewBinding rather than a
   * plain view.
   */
  @NonNull
  public final TopBarViewBinding mainTopBar;

  @Bindable
  protected MainViewModel mMainViewModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainFrameLayout, PageNavigationView mainPagerBottomTab, View mainStatusBarView,
      TopBarViewBinding mainTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainFrameLayout = mainFrameLayout;
    this.mainPagerBottomTab = mainPagerBottomTab;
    this.mainStatusBarView = mainStatusBarView;
    this.mainTopBar = mainTopBar;
  }

  /**
   * A subclass implements this setter; getMainViewModel only reads the stored field.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against activity_main and casts the result.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
