/*
 * Abstract data-binding class for fragment_course. It stores the layout's eleven id'd views as
 * final public fields plus a bindable CourseViewModel: two SmartRefreshLayouts, two RecyclerViews,
 * a CardView, three TextViews, an ImageView, a RoundImageView and a CustomTitleView. The subclass
 * maps the views, hands them to the protected constructor in parameter order and implements
 * setCourseViewModel. Inflate overloads without a component use DataBindingUtil's default
 * component and delegate to the deprecated overloads, which call inflateInternal with
 * R.layout.fragment_course. bind wraps a view that is already inflated.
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
import com.velmemex.course.viewModel.CourseViewModel;

public abstract class FragmentCourseBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout allRefresh;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout courseFresh;

  @NonNull
  public final android.widget.TextView courseIntroduceTitle;

  @NonNull
  public final androidx.cardview.widget.CardView introduceLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView moreChapterRecycler;

  @NonNull
  public final android.widget.ImageView moreCourseIcon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView moreCourseRecycler;

  @NonNull
  public final org.kymjs.kjframe.widget.RoundImageView teacherIcon;

  @NonNull
  public final android.widget.TextView teacherName;

  @NonNull
  public final android.widget.TextView teacherTip;

  @NonNull
  public final com.velmemex.base.view.CustomTitleView titleView;

  /**
   * Null until setCourseViewModel runs; getCourseViewModel returns it unchanged.
   */
  @Bindable
  protected CourseViewModel mCourseViewModel;

  protected FragmentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smartrefresh.layout.SmartRefreshLayout allRefresh,
      com.scwang.smartrefresh.layout.SmartRefreshLayout courseFresh,
      android.widget.TextView courseIntroduceTitle,
      androidx.cardview.widget.CardView introduceLayout,
      androidx.recyclerview.widget.RecyclerView moreChapterRecycler,
      android.widget.ImageView moreCourseIcon,
      androidx.recyclerview.widget.RecyclerView moreCourseRecycler,
      org.kymjs.kjframe.widget.RoundImageView teacherIcon,
      android.widget.TextView teacherName,
      android.widget.TextView teacherTip,
      com.velmemex.base.view.CustomTitleView titleView) {
    // The base class is initialised before the view fields. Several parameters share a type (three
    // TextViews, two RecyclerViews, two refresh layouts), so an argument swapped by the caller
    // would still compile and bind the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.allRefresh = allRefresh;
    this.courseFresh = courseFresh;
    this.courseIntroduceTitle = courseIntroduceTitle;
    this.introduceLayout = introduceLayout;
    this.moreChapterRecycler = moreChapterRecycler;
    this.moreCourseIcon = moreCourseIcon;
    this.moreCourseRecycler = moreCourseRecycler;
    this.teacherIcon = teacherIcon;
    this.teacherName = teacherName;
    this.teacherTip = teacherTip;
    // The fields are final and assigned once here, so later rebinds change only the views'
    // content.
    this.titleView = titleView;
  }

  public abstract void setCourseViewModel(@Nullable CourseViewModel courseViewModel);

  @Nullable
  public CourseViewModel getCourseViewModel() {
    return mCourseViewModel;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentCourseBinding>inflateInternal(inflater, R.layout.fragment_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment; the caller places getRoot() into its own container.
    return ViewDataBinding.<FragmentCourseBinding>inflateInternal(inflater, R.layout.fragment_course, null, false, component);
  }

  public static FragmentCourseBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_course, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view's layout is fragment_course, since the layout id picks
    // the binding class.
    return (FragmentCourseBinding)bind(component, view, R.layout.fragment_course);
  }
}
