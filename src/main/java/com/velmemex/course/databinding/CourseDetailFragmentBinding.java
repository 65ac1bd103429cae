/*
 * Abstract data-binding class for course_detail_fragment. It exposes the layout's six id'd views
 * as final public fields plus a bindable CourseDetailViewModel: a CustomTitleView, a
 * BridgeWebView, a RoundImageView, two TextViews and a RelativeLayout. The concrete subclass maps
 * the views, passes them to the protected constructor in parameter order and implements the
 * setter. Static inflate overloads without a component use the default component and delegate to
 * the deprecated overloads, which inflate R.layout.course_detail_fragment. bind wraps a view that
 * is already inflated.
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
import com.velmemex.course.viewModel.CourseDetailViewModel;

public abstract class CourseDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.velmemex.base.view.CustomTitleView activityResetPasswordTitle;

  @NonNull
  public final com.velmemex.base.jsBridge.BridgeWebView courseIntroduce;

  @NonNull
  public final org.kymjs.kjframe.widget.RoundImageView teacherHead;

  @NonNull
  public final android.widget.TextView teacherIntro;

  @NonNull
  public final android.widget.TextView teacherIntroTip;

  @NonNull
  public final android.widget.RelativeLayout teacherLayout;

  /**
   * Null until setCourseDetailViewModel runs; getCourseDetailViewModel returns it without any
   * check.
   */
  @Bindable
  protected CourseDetailViewModel mCourseDetailViewModel;

  protected CourseDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.velmemex.base.view.CustomTitleView activityResetPasswordTitle,
      com.velmemex.base.jsBridge.BridgeWebView courseIntroduce,
      org.kymjs.kjframe.widget.RoundImageView teacherHead,
      android.widget.TextView teacherIntro,
      android.widget.TextView teacherIntroTip,
      android.widget.RelativeLayout teacherLayout) {
    // The base class is set up first; each view reference is then stored once and is final, so a
    // rebind changes view content, not which views are held.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityResetPasswordTitle = activityResetPasswordTitle;
    this.courseIntroduce = courseIntroduce;
    this.teacherHead = teacherHead;
    this.teacherIntro = teacherIntro;
    this.teacherIntroTip = teacherIntroTip;
    // Two parameters share the TextView type, so swapping teacherIntro and teacherIntroTip in a
    // caller would still compile but bind the wrong views.
    this.teacherLayout = teacherLayout;
  }

  public abstract void setCourseDetailViewModel(@Nullable CourseDetailViewModel courseDetailViewModel);

  @Nullable
  public CourseDetailViewModel getCourseDetailViewModel() {
    return mCourseDetailViewModel;
  }

  @NonNull
  public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only lends layout
    // params.
    return ViewDataBinding.<CourseDetailFragmentBinding>inflateInternal(inflater, R.layout.course_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and not attached; the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<CourseDetailFragmentBinding>inflateInternal(inflater, R.layout.course_detail_fragment, null, false, component);
  }

  public static CourseDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the generated binding, so this cast holds only for views inflated from
    // course_detail_fragment.
    return (CourseDetailFragmentBinding)bind(component, view, R.layout.course_detail_fragment);
  }
}
