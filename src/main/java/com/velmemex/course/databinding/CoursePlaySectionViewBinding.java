/*
 * Declares the typed binding for the course play section layout: it holds seven views found in
 * course_play_section_view, the bindable section view model, and factories that inflate the layout
 * or bind an existing view of it. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated variants, which call into ViewDataBinding to build the concrete
 * binding. Storing the view model and reacting to it are left to a subclass through the abstract
 * setter.
 */
package com.velmemex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.course.R;
import com.velmemex.course.viewModel.CoursePlaySectionViewModel;

public abstract class CoursePlaySectionViewBinding extends ViewDataBinding {
  /**
   * Written by a subclass's setter, returned by getCoursePlaySectionViewModel, and may be null.
   */
  @Bindable
  protected CoursePlaySectionViewModel mCoursePlaySectionViewModel;

  @NonNull
  public final ProgressBar downloadProgressbar;

  @NonNull
  public final ImageView sectionIsnew;

  @NonNull
  public final RelativeLayout sectionLayout;

  @NonNull
  public final TextView sectionMaintain;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final ImageView sectionPlay;

  @NonNull
  public final TextView sectionTime;

  /**
   * The view arguments arrive in the same alphabetical order as the fields and are stored as
   * given; _localFieldCount tells the base class how many observable fields a subclass can watch.
   */
  protected CoursePlaySectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar downloadProgressbar, ImageView sectionIsnew, RelativeLayout sectionLayout,
      TextView sectionMaintain, TextView sectionName, ImageView sectionPlay, TextView sectionTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadProgressbar = downloadProgressbar;
    this.sectionIsnew = sectionIsnew;
    this.sectionLayout = sectionLayout;
    this.sectionMaintain = sectionMaintain;
    this.sectionName = sectionName;
    this.sectionPlay = sectionPlay;
    this.sectionTime = sectionTime;
  }

  public abstract void setCoursePlaySectionViewModel(
      @Nullable CoursePlaySectionViewModel coursePlaySectionViewModel);

  @Nullable
  public CoursePlaySectionViewModel getCoursePlaySectionViewModel() {
    return mCoursePlaySectionViewModel;
  }

  @NonNull
  public static CoursePlaySectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, following LayoutInflater
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoursePlaySectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoursePlaySectionViewBinding>inflateInternal(inflater, R.layout.course_play_section_view, root, attachToRoot, component);
  }

  @NonNull
  public static CoursePlaySectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoursePlaySectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached.
    return ViewDataBinding.<CoursePlaySectionViewBinding>inflateInternal(inflater, R.layout.course_play_section_view, null, false, component);
  }

  @NonNull
  public static CoursePlaySectionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoursePlaySectionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a course_play_section_view layout, and the cast relies on the
    // lookup returning this binding type.
    return (CoursePlaySectionViewBinding)bind(component, view, R.layout.course_play_section_view);
  }
}
