/*
 * Declares the typed binding for the practice item layout: it holds the two views found in that
 * layout, the bindable practice view model, and factories that inflate or bind
 * course_play_practice_item. Each inflate and bind overload without a component passes
 * DataBindingUtil's default component to its deprecated counterpart, which calls into
 * ViewDataBinding to create the concrete subclass. Storing the view model and reacting to its
 * changes are left to that subclass through the abstract setter.
 */
package com.velmemex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.jsBridge.BridgeWebView;
import com.velmemex.course.R;
import com.velmemex.course.viewModel.CoursePlayPracticeItemViewModel;

public abstract class CoursePlayPracticeItemBinding extends ViewDataBinding {
  /**
   * Written only by a subclass's setCoursePlayPracticeItemViewModel, returned by the getter below,
   * and may be null.
   */
  @Bindable
  protected CoursePlayPracticeItemViewModel mCoursePlayPracticeItemViewModel;

  @NonNull
  public final BridgeWebView bridegwebview;

  @NonNull
  public final LinearLayout noDataView;

  protected CoursePlayPracticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BridgeWebView bridegwebview, LinearLayout noDataView) {
    // _localFieldCount is how many observable fields the concrete binding can register listeners
    // on.
    super(_bindingComponent, _root, _localFieldCount);
    this.bridegwebview = bridegwebview;
    this.noDataView = noDataView;
  }

  public abstract void setCoursePlayPracticeItemViewModel(
      @Nullable CoursePlayPracticeItemViewModel coursePlayPracticeItemViewModel);

  @Nullable
  public CoursePlayPracticeItemViewModel getCoursePlayPracticeItemViewModel() {
    return mCoursePlayPracticeItemViewModel;
  }

  @NonNull
  public static CoursePlayPracticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules, so when it is true the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoursePlayPracticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoursePlayPracticeItemBinding>inflateInternal(inflater, R.layout.course_play_practice_item, root, attachToRoot, component);
  }

  @NonNull
  public static CoursePlayPracticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoursePlayPracticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the result is inflated detached.
    return ViewDataBinding.<CoursePlayPracticeItemBinding>inflateInternal(inflater, R.layout.course_play_practice_item, null, false, component);
  }

  @NonNull
  public static CoursePlayPracticeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoursePlayPracticeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a course_play_practice_item layout, and the cast relies on the
    // lookup returning this binding type.
    return (CoursePlayPracticeItemBinding)bind(component, view, R.layout.course_play_practice_item);
  }
}
