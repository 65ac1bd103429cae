/*
 * Binding class for activity_registration_layout. It holds the five views that the layout names, a
 * bindable ActivityRegistrationViewModel slot, and static factories. Each inflate or bind overload
 * without a component adds DataBindingUtil's default component and forwards to the overload that
 * takes one. That overload passes this layout's resource id to ViewDataBinding. The model setter
 * and the binding logic live in the subclass ActivityRegistrationLayoutBindingImpl.
 */
package com.velmemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmemex.base.view.CustomTitleView;
import com.velmemex.home.R;
import com.velmemex.home.viewModel.ActivityRegistrationViewModel;

public abstract class ActivityRegistrationLayoutBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView liveListRecycleView;

  @NonNull
  public final ImageView lookMore;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final CustomTitleView titleView;

  /**
   * Set through setRecommendViewModel in the subclass and null until then, so
   * getRecommendViewModel may return null.
   */
  @Bindable
  protected ActivityRegistrationViewModel mRecommendViewModel;

  /**
   * The views arrive already located by the subclass. _localFieldCount says how many observable
   * values the binding can track; the subclass passes 1.
   */
  protected ActivityRegistrationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView liveListRecycleView, ImageView lookMore,
      SmartRefreshLayout smartRefreshView, View statusBarView, CustomTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveListRecycleView = liveListRecycleView;
    this.lookMore = lookMore;
    this.smartRefreshView = smartRefreshView;
    this.statusBarView = statusBarView;
    this.titleView = titleView;
  }

  /**
   * Implemented in the subclass, which stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setRecommendViewModel(
      @Nullable ActivityRegistrationViewModel recommendViewModel);

  @Nullable
  public ActivityRegistrationViewModel getRecommendViewModel() {
    return mRecommendViewModel;
  }

  @NonNull
  public static ActivityRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_registration_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and wraps it. attachToRoot decides whether the
    // new view is added to root.
    return ViewDataBinding.<ActivityRegistrationLayoutBinding>inflateInternal(inflater, R.layout.activity_registration_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_registration_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated without being attached
    // anywhere.
    return ViewDataBinding.<ActivityRegistrationLayoutBinding>inflateInternal(inflater, R.layout.activity_registration_layout, null, false, component);
  }

  public static ActivityRegistrationLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityRegistrationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view. The cast holds only if the
    // view came from this layout.
    return (ActivityRegistrationLayoutBinding)bind(component, view, R.layout.activity_registration_layout);
  }
}
