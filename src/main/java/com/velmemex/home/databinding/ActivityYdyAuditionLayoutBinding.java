/*
 * Binding class for activity_ydy_audition_layout, used by HomeAuditionActivity. It holds the
 * refresh layout, the chapter recycler, the no-data container, the status bar view and the title
 * view, plus a bindable HomeAuditionViewModel slot. Each inflate or bind overload without a
 * component adds DataBindingUtil's default component and forwards to the overload that takes one.
 * That overload passes this layout's resource id to ViewDataBinding. The view model setter is
 * abstract.
 */
package com.velmemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmemex.base.view.CustomTitleView;
import com.velmemex.home.R;
import com.velmemex.home.viewModel.HomeAuditionViewModel;

/**
 * 试听页面
 */
public abstract class ActivityYdyAuditionLayoutBinding extends ViewDataBinding {

  /**
   * HomeAuditionActivity attaches its refresh and load-more listeners to this layout.
   */
  @NonNull
  public final SmartRefreshLayout messageFresh;

  @NonNull
  public final RecyclerView moreChapterRecycler;

  /**
   * The container for the no-data state of the audition list.
   */
  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final CustomTitleView titleView;

  /**
   * Filled through setHomeAuditionViewModel and null until then. HomeAuditionActivity names this
   * variable through BR.homeAuditionViewModel.
   */
  @Bindable
  protected HomeAuditionViewModel mHomeAuditionViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable values the concrete binding can
   * track.
   */
  protected ActivityYdyAuditionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout messageFresh, RecyclerView moreChapterRecycler,
      LinearLayout noDataView, View statusBarView, CustomTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageFresh = messageFresh;
    this.moreChapterRecycler = moreChapterRecycler;
    this.noDataView = noDataView;
    this.statusBarView = statusBarView;
    this.titleView = titleView;
  }

  public abstract void setHomeAuditionViewModel(@Nullable HomeAuditionViewModel homeAuditionViewModel);

  @Nullable
  public HomeAuditionViewModel getHomeAuditionViewModel() {
    return mHomeAuditionViewModel;
  }

  @NonNull
  public static ActivityYdyAuditionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ydy_audition_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityYdyAuditionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and wraps it. attachToRoot decides whether the
    // new view is added to root.
    return ViewDataBinding.<ActivityYdyAuditionLayoutBinding>inflateInternal(inflater, R.layout.activity_ydy_audition_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYdyAuditionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ydy_audition_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityYdyAuditionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated without being attached
    // anywhere.
    return ViewDataBinding.<ActivityYdyAuditionLayoutBinding>inflateInternal(inflater, R.layout.activity_ydy_audition_layout, null, false, component);
  }

  public static ActivityYdyAuditionLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityYdyAuditionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view. The cast holds only if the
    // view came from this layout.
    return (ActivityYdyAuditionLayoutBinding)bind(component, view, R.layout.activity_ydy_audition_layout);
  }
}
