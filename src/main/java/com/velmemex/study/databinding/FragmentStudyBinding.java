/*
 * Declares typed view references and a StudyViewModel variable for the fragment_study layout, and
 * leaves how the view model reaches the views to a subclass through the abstract
 * setStudyViewModel. The static inflate overloads inflate R.layout.fragment_study through
 * ViewDataBinding.inflateInternal, while bind attaches to a view that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The constructor stores
 * each view it receives, including the nested CommonStudyRegisterBinding of an included layout, in
 * a final field, so these references stay fixed for the binding's life.
 */
package com.velmemex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmemex.base.databinding.CommonStudyRegisterBinding;
import com.velmemex.study.R;
import com.velmemex.study.viewmodel.StudyViewModel;
import com.viewpagerindicator.CirclePageIndicator;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentStudyBinding extends ViewDataBinding {
  @NonNull
  public final CommonStudyRegisterBinding commonRegister;

  @NonNull
  public final LinearLayout examCalendar;

  @NonNull
  public final TextView fragmentHomeCountDownTitle;

  @NonNull
  public final RoundedImageView fragmentHomeCourseImage;

  @NonNull
  public final TextView fragmentHomeCourseName;

  @NonNull
  public final MaterialProgressBar fragmentHomeProgressBar;

  @NonNull
  public final TextView fragmentHomeProgressTimeRecord;

  @NonNull
  public final TextView fragmentHomeProgressTimeSlash;

  @NonNull
  public final TextView fragmentHomeProgressTimeTotalTime;

  @NonNull
  public final TextView fragmentHomeProgressUnit;

  @NonNull
  public final SmartRefreshLayout fragmentHomeRefreshLayout;

  @NonNull
  public final TextView fragmentHomeSectionName;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ImageView sectionIcon;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected StudyViewModel mStudyViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields will be tracked, and each
   * remaining argument is assigned unchanged to the field of the same name.
   */
  protected FragmentStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonStudyRegisterBinding commonRegister, LinearLayout examCalendar,
      TextView fragmentHomeCountDownTitle, RoundedImageView fragmentHomeCourseImage,
      TextView fragmentHomeCourseName, MaterialProgressBar fragmentHomeProgressBar,
      TextView fragmentHomeProgressTimeRecord, TextView fragmentHomeProgressTimeSlash,
      TextView fragmentHomeProgressTimeTotalTime, TextView fragmentHomeProgressUnit,
      SmartRefreshLayout fragmentHomeRefreshLayout, TextView fragmentHomeSectionName,
      CirclePageIndicator indicator, ImageView sectionIcon, TextView tip, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonRegister = commonRegister;
    this.examCalendar = examCalendar;
    this.fragmentHomeCountDownTitle = fragmentHomeCountDownTitle;
    this.fragmentHomeCourseImage = fragmentHomeCourseImage;
    this.fragmentHomeCourseName = fragmentHomeCourseName;
    this.fragmentHomeProgressBar = fragmentHomeProgressBar;
    this.fragmentHomeProgressTimeRecord = fragmentHomeProgressTimeRecord;
    this.fragmentHomeProgressTimeSlash = fragmentHomeProgressTimeSlash;
    this.fragmentHomeProgressTimeTotalTime = fragmentHomeProgressTimeTotalTime;
    this.fragmentHomeProgressUnit = fragmentHomeProgressUnit;
    this.fragmentHomeRefreshLayout = fragmentHomeRefreshLayout;
    this.fragmentHomeSectionName = fragmentHomeSectionName;
    this.indicator = indicator;
    this.sectionIcon = sectionIcon;
    this.tip = tip;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so that a subclass decides how the view model is stored and pushed to the views.
   */
  public abstract void setStudyViewModel(@Nullable StudyViewModel studyViewModel);

  @Nullable
  public StudyViewModel getStudyViewModel() {
    // Returns whatever was last stored here, which is null before any view model is set.
    return mStudyViewModel;
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated view to root, while false only
    // uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return the layout's binding already typed as
    // this class.
    return ViewDataBinding.<FragmentStudyBinding>inflateInternal(inflater, R.layout.fragment_study, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyBinding>inflateInternal(inflater, R.layout.fragment_study, null, false, component);
  }

  public static FragmentStudyBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_study, because the deprecated overload casts the
    // result to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStudyBinding)bind(component, view, R.layout.fragment_study);
  }
}
