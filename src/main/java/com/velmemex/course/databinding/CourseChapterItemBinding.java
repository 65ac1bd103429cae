/*
 * Abstract binding of the course_chapter_item layout: it holds the chapter name text view, the
 * expand image view and the chapter view model. Its inflate and bind factories create the concrete
 * binding for that layout, and the variants without a component argument use DataBindingUtil's
 * default component.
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
import com.velmemex.course.viewModel.CourseChapterViewModel;

public abstract class CourseChapterItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView chapterName;

  @NonNull
  public final android.widget.ImageView expandView;

  /**
   * Read by the getter below; CourseChapterItemBindingImpl's setter stores it, sets dirty bit 0x2
   * and requests a rebind.
   */
  @Bindable
  protected CourseChapterViewModel mCourseChapterViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots can be registered;
   * CourseChapterItemBindingImpl passes 1, used for capterName.
   */
  protected CourseChapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView chapterName,
      android.widget.ImageView expandView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterName = chapterName;
    this.expandView = expandView;
  }

  public abstract void setCourseChapterViewModel(@Nullable CourseChapterViewModel courseChapterViewModel);

  @Nullable
  public CourseChapterViewModel getCourseChapterViewModel() {
    return mCourseChapterViewModel;
  }

  @NonNull
  public static CourseChapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseChapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates course_chapter_item into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<CourseChapterItemBinding>inflateInternal(inflater, R.layout.course_chapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static CourseChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseChapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the new row stays unattached until an adapter or caller adds it.
    return ViewDataBinding.<CourseChapterItemBinding>inflateInternal(inflater, R.layout.course_chapter_item, null, false, component);
  }

  public static CourseChapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseChapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of course_chapter_item instead of inflating a new one.
    return (CourseChapterItemBinding)bind(component, view, R.layout.course_chapter_item);
  }
}
