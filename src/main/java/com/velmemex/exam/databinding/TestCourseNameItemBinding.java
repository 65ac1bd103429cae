/*
 * Gives typed access to the courseName TextView of R.layout.test_course_name_item and to its
 * TestCourseNameViewModel variable. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with that layout id. When no component is given, the
 * default binding component is used. The concrete subclass supplies setTestCourseNameViewModel.
 */
package com.velmemex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.R;
import com.velmemex.exam.viewModel.TestCourseNameViewModel;

public abstract class TestCourseNameItemBinding extends ViewDataBinding {
  /**
   * Text that is filled from the model's courseName field and whose edits are written back into
   * that field.
   */
  @NonNull
  public final TextView courseName;

  @Bindable
  protected TestCourseNameViewModel mTestCourseNameViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable registrations, and courseName
   * arrives already located by the subclass.
   */
  protected TestCourseNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseName = courseName;
  }

  public abstract void setTestCourseNameViewModel(
      @Nullable TestCourseNameViewModel testCourseNameViewModel);

  @Nullable
  public TestCourseNameViewModel getTestCourseNameViewModel() {
    return mTestCourseNameViewModel;
  }

  /**
   * With attachToRoot false the root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static TestCourseNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestCourseNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestCourseNameItemBinding>inflateInternal(inflater, R.layout.test_course_name_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, passing null and false through the component overload.
   */
  @NonNull
  public static TestCourseNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestCourseNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TestCourseNameItemBinding>inflateInternal(inflater, R.layout.test_course_name_item, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the lookup is made with this layout's id.
   */
  public static TestCourseNameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestCourseNameItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TestCourseNameItemBinding)bind(component, view, R.layout.test_course_name_item);
  }
}
