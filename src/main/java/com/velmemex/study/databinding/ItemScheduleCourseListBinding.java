/*
 * Declares the binding type for the item_schedule_course_list layout. It stores the
 * ScheduleCourseListViewModel that supplies one course row and offers static factories to inflate
 * the layout or attach to an existing view. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent() and pass the layout id to ViewDataBinding. The subclass
 * writes the course text into the views.
 */
package com.velmemex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.study.R;
import com.velmemex.study.viewmodel.ScheduleCourseListViewModel;

public abstract class ItemScheduleCourseListBinding extends ViewDataBinding {
  @Nullable
  public ScheduleCourseListViewModel getCourseListViewModel() {
    return mCourseListViewModel;
  }

  /**
   * The subclass implements this, marking the binding dirty and requesting a rebind, so the course
   * text refreshes only when the model goes through here.
   */
  public abstract void setCourseListViewModel(
      @Nullable final ScheduleCourseListViewModel courseListViewModel);

  @Bindable
  protected ScheduleCourseListViewModel mCourseListViewModel;

  protected ItemScheduleCourseListBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemScheduleCourseListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScheduleCourseListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_schedule_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleCourseListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScheduleCourseListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // With no parent, the row's layout params are not resolved against a container.
    return ViewDataBinding.<ItemScheduleCourseListBinding>inflateInternal(inflater, R.layout.item_schedule_course_list, null, false, component);
  }

  public static ItemScheduleCourseListBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleCourseListBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view came from item_schedule_course_list.
    return (ItemScheduleCourseListBinding)bind(component, view, R.layout.item_schedule_course_list);
  }
}
