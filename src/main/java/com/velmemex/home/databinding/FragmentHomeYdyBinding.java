/*
 * Holds the views of the fragment_home_ydy layout, among them the banner, refresh wrapper,
 * hot-class lists and icon grid, plus a HomeViewModel variable whose setter the concrete subclass
 * implements. Instances are made by the static inflate overloads from R.layout.fragment_home_ydy,
 * or by bind on a view already inflated from that layout. Every path reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Views are final fields set once in the
 * constructor, so each binding stays tied to one inflated tree.
 */
package com.velmemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmemex.home.R;
import com.velmemex.home.viewModel.HomeViewModel;
import com.youth.banner.Banner;

/**
 * Base binding for fragment_home_ydy, the YDY home screen, with the HomeViewModel variable.
 */
public abstract class FragmentHomeYdyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryMenuTechnologyRecycleView;

  @NonNull
  public final TextView clCourseKind;

  @NonNull
  public final TextView clHotSellCourseTitle;

  @NonNull
  public final TextView clRecommendCourse;

  @NonNull
  public final TextView clTeacher;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final SmartRefreshLayout homeSmartRefreshView;

  @NonNull
  public final RecyclerView hotClassRecycleGridView;

  @NonNull
  public final RecyclerView hotClassRecycleView;

  @NonNull
  public final RecyclerView iconsGridView;

  @NonNull
  public final ConstraintLayout llHotCourse;

  @NonNull
  public final TextView moreTech;

  /**
   * Backs getHomeViewModel; it stays null until a model is stored in it.
   */
  @Bindable
  protected HomeViewModel mHomeViewModel;

  /**
   * The base class receives the observed-field count, and the view arguments are stored in the
   * fields of the same names without checks.
   */
  protected FragmentHomeYdyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryMenuTechnologyRecycleView,
      TextView clCourseKind,
      TextView clHotSellCourseTitle,
      TextView clRecommendCourse,
      TextView clTeacher,
      Banner homeBanner,
      SmartRefreshLayout homeSmartRefreshView,
      RecyclerView hotClassRecycleGridView,
      RecyclerView hotClassRecycleView,
      RecyclerView iconsGridView,
      ConstraintLayout llHotCourse,
      TextView moreTech) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryMenuTechnologyRecycleView = categoryMenuTechnologyRecycleView;
    this.clCourseKind = clCourseKind;
    this.clHotSellCourseTitle = clHotSellCourseTitle;
    this.clRecommendCourse = clRecommendCourse;
    this.clTeacher = clTeacher;
    this.homeBanner = homeBanner;
    this.homeSmartRefreshView = homeSmartRefreshView;
    this.hotClassRecycleGridView = hotClassRecycleGridView;
    this.hotClassRecycleView = hotClassRecycleView;
    this.iconsGridView = iconsGridView;
    this.llHotCourse = llHotCourse;
    this.moreTech = moreTech;
  }

  /**
   * Left to the concrete subclass; getHomeViewModel only sees the model once that implementation
   * stores it in mHomeViewModel.
   */
  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  @Nullable
  public HomeViewModel getHomeViewModel() {
    return mHomeViewModel;
  }

  @NonNull
  public static FragmentHomeYdyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component. When attachToRoot is false, the view is returned
    // unattached but still sized with root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeYdyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_home_ydy and lets the library pick the binding registered for it.
    return ViewDataBinding.<FragmentHomeYdyBinding>inflateInternal(inflater, R.layout.fragment_home_ydy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeYdyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeYdyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeYdyBinding>inflateInternal(inflater, R.layout.fragment_home_ydy, null, false, component);
  }

  public static FragmentHomeYdyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeYdyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.fragment_home_ydy on the given view and narrows it to this
    // type, so the view should be the root inflated from that layout.
    return (FragmentHomeYdyBinding)bind(component, view, R.layout.fragment_home_ydy);
  }
}
