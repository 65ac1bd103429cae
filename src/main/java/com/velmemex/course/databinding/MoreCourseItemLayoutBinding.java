/*
 * Abstract binding for the more_course_item_layout row that exposes the course name text and
 * selection image and holds the row's MoreCourseItemViewModel. The static inflate and bind
 * factories that take no component use DataBindingUtil's default component. They end in
 * inflateInternal or bind with R.layout.more_course_item_layout. Setting the item view model is
 * abstract, so the subclass can mark it dirty and request a rebind.
 */
package com.velmemex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.course.R;
import com.velmemex.course.viewModel.MoreCourseItemViewModel;

// 课程名称
// 选中标记
public abstract class MoreCourseItemLayoutBinding extends ViewDataBinding {
  /**
   * Shows the name read from the item model's course value.
   */
  @NonNull
  public final TextView courseName;

  /**
   * Its visibility follows the item model's visible value.
   */
  @NonNull
  public final ImageView selectedFlag;

  @Bindable
  protected MoreCourseItemViewModel mMoreCourseItemViewModel;

  /**
   * Views arrive already located; _localFieldCount is how many observables the subclass may track.
   */
  protected MoreCourseItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseName, ImageView selectedFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseName = courseName;
    this.selectedFlag = selectedFlag;
  }

  /**
   * Implementations record the model and schedule a rebind rather than updating views at once.
   */
  public abstract void setMoreCourseItemViewModel(MoreCourseItemViewModel moreCourseItemViewModel);

  @Nullable
  public MoreCourseItemViewModel getMoreCourseItemViewModel() {
    return mMoreCourseItemViewModel;
  }

  @NonNull
  public static MoreCourseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreCourseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // row.
    return ViewDataBinding.<MoreCourseItemLayoutBinding>inflateInternal(inflater, R.layout.more_course_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MoreCourseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreCourseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<MoreCourseItemLayoutBinding>inflateInternal(inflater, R.layout.more_course_item_layout, null, false, component);
  }

  public static MoreCourseItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreCourseItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this row layout.
    return (MoreCourseItemLayoutBinding)bind(component, view, R.layout.more_course_item_layout);
  }
}
