/*
 * Abstract data-binding class for the course_chapter_null_item layout. It holds the bindable
 * view-model reference and offers static inflate and bind factories, while the concrete subclass
 * supplies the setter and the binding work. Each inflate overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). Those twins pass the
 * layout id to ViewDataBinding.inflateInternal, and bind does the same through
 * ViewDataBinding.bind.
 */
package com.velmemex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.course.R;
import com.velmemex.course.viewModel.CourseChapterNullViewModel;

public abstract class CourseChapterNullItemBinding extends ViewDataBinding {
  /**
   * Written only through the abstract setter and returned as is by the getter, so it stays null
   * until a model is assigned.
   */
  @Bindable
  protected CourseChapterNullViewModel mCourseChapterNullViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass registers; the
   * null-item implementation passes 0.
   */
  protected CourseChapterNullItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCourseChapterNullViewModel(@Nullable CourseChapterNullViewModel courseChapterNullViewModel);

  @Nullable
  public CourseChapterNullViewModel getCourseChapterNullViewModel() {
    return mCourseChapterNullViewModel;
  }

  @NonNull
  public static CourseChapterNullItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseChapterNullItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<CourseChapterNullItemBinding>inflateInternal(inflater, R.layout.course_chapter_null_item, root, attachToRoot, component);
  }

  @NonNull
  public static CourseChapterNullItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseChapterNullItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view gets no container layout params and is not attached
    // anywhere.
    return ViewDataBinding.<CourseChapterNullItemBinding>inflateInternal(inflater, R.layout.course_chapter_null_item, null, false, component);
  }

  public static CourseChapterNullItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseChapterNullItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, so the cast holds only for views inflated from
    // course_chapter_null_item.
    return (CourseChapterNullItemBinding)bind(component, view, R.layout.course_chapter_null_item);
  }
}
