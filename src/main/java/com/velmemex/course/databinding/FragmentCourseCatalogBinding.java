/*
 * Declares the binding type for the course catalog layout. It holds final references to five views
 * of that layout, a @Bindable catalog view-model field, and static factories that inflate or bind
 * fragment_course_catalog. Each factory without a component forwards to a deprecated overload with
 * DataBindingUtil's default component, and those overloads pass the layout id to ViewDataBinding,
 * which produces the binding instance.
 */
package com.velmemex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.course.R;
import com.velmemex.course.viewModel.course.CourseCatalogViewModel;

public abstract class FragmentCourseCatalogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ExpandableListView courseCatalogExpandableList;

  @NonNull
  public final RelativeLayout courseDownloadModeRl;

  @NonNull
  public final RelativeLayout courseEvaluationRl;

  @NonNull
  public final View mainDivider;

  /**
   * Backing field for getCatalogViewModel. Subclasses assign it in setCatalogViewModel.
   */
  @Bindable
  protected CourseCatalogViewModel mCatalogViewModel;

  /**
   * Receives views already resolved from the layout. _localFieldCount tells the base class how
   * many observables the subclass may register.
   */
  protected FragmentCourseCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, ExpandableListView courseCatalogExpandableList,
      RelativeLayout courseDownloadModeRl, RelativeLayout courseEvaluationRl, View mainDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.courseCatalogExpandableList = courseCatalogExpandableList;
    this.courseDownloadModeRl = courseDownloadModeRl;
    this.courseEvaluationRl = courseEvaluationRl;
    this.mainDivider = mainDivider;
  }

  /**
   * Each implementation decides whether setting the model marks anything dirty or requests a
   * rebind.
   */
  public abstract void setCatalogViewModel(@Nullable CourseCatalogViewModel catalogViewModel);

  @Nullable
  public CourseCatalogViewModel getCatalogViewModel() {
    return mCatalogViewModel;
  }

  /**
   * root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseCatalogBinding>inflateInternal(inflater, R.layout.fragment_course_catalog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by way of the deprecated overload.
   */
  @NonNull
  public static FragmentCourseCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseCatalogBinding>inflateInternal(inflater, R.layout.fragment_course_catalog, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_course_catalog instead of inflating a new
   * one.
   */
  @NonNull
  public static FragmentCourseCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCourseCatalogBinding)bind(component, view, R.layout.fragment_course_catalog);
  }
}
