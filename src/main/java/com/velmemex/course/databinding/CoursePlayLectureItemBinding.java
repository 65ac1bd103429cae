/*
 * Gives access to the course_play_lecture_item layout. It exposes the noDataView view, holds the
 * lecture item view model, and leaves setting that model to a subclass. Every inflate and bind
 * overload resolves to inflateInternal or bind for R.layout.course_play_lecture_item. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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

import com.velmemex.course.R;
import com.velmemex.course.viewModel.CoursePlayLectureItemViewModel;

public abstract class CoursePlayLectureItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noDataView;

  /**
   * Set by the subclass's setter. The getter returns it as-is and may return null.
   */
  @Bindable
  protected CoursePlayLectureItemViewModel mCoursePlayLectureItemViewModel;

  protected CoursePlayLectureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataView = noDataView;
  }

  public abstract void setCoursePlayLectureItemViewModel(
      @Nullable CoursePlayLectureItemViewModel coursePlayLectureItemViewModel);

  @Nullable
  public CoursePlayLectureItemViewModel getCoursePlayLectureItemViewModel() {
    return mCoursePlayLectureItemViewModel;
  }

  @NonNull
  public static CoursePlayLectureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. When attachToRoot is
    // true and root is non-null, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoursePlayLectureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoursePlayLectureItemBinding>inflateInternal(inflater, R.layout.course_play_lecture_item, root, attachToRoot, component);
  }

  @NonNull
  public static CoursePlayLectureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoursePlayLectureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is inflated standalone.
    return ViewDataBinding.<CoursePlayLectureItemBinding>inflateInternal(inflater, R.layout.course_play_lecture_item, null, false, component);
  }

  public static CoursePlayLectureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoursePlayLectureItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class finds for the view and this layout id.
    return (CoursePlayLectureItemBinding)bind(component, view, R.layout.course_play_lecture_item);
  }
}
