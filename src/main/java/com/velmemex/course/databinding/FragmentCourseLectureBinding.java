/*
 * Declares the binding type for the course lecture layout, exposing one BridgeWebView and a
 * @Bindable lecture view-model field. Its static inflate and bind factories all resolve to
 * fragment_course_lecture. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which call into ViewDataBinding with that layout id.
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

import com.velmemex.base.jsBridge.BridgeWebView;
import com.velmemex.course.R;
import com.velmemex.course.viewModel.course.CourseLectureViewModel;

public abstract class FragmentCourseLectureBinding extends ViewDataBinding {
  @NonNull
  public final BridgeWebView lectureWebView;

  /**
   * Backing field for getLectureViewModel. A subclass assigns it in its setLectureViewModel.
   */
  @Bindable
  protected CourseLectureViewModel mLectureViewModel;

  /**
   * The web view arrives already resolved from the layout. _localFieldCount is passed through
   * unchanged to the base class.
   */
  protected FragmentCourseLectureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BridgeWebView lectureWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lectureWebView = lectureWebView;
  }

  /**
   * Each implementation chooses whether setting the model requests a rebind.
   */
  public abstract void setLectureViewModel(@Nullable CourseLectureViewModel lectureViewModel);

  @Nullable
  public CourseLectureViewModel getLectureViewModel() {
    return mLectureViewModel;
  }

  @NonNull
  public static FragmentCourseLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseLectureBinding>inflateInternal(inflater, R.layout.fragment_course_lecture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseLectureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseLectureBinding>inflateInternal(inflater, R.layout.fragment_course_lecture, null, false, component);
  }

  @NonNull
  public static FragmentCourseLectureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseLectureBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type for the fragment_course_lecture layout.
    return (FragmentCourseLectureBinding)bind(component, view, R.layout.fragment_course_lecture);
  }
}
