/*
 * Abstract binding for the more_course_fragment layout that exposes its title view and chapter
 * list as final fields and holds the bound MoreCourseViewModel. The static inflate and bind
 * factories that take no component pass DataBindingUtil's default component on. The
 * component-taking variants call inflateInternal or bind with R.layout.more_course_fragment, and
 * the data binding library picks the concrete subclass for that layout. Setting the view model is
 * abstract, so a subclass can record the change and schedule a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.course.R;
import com.velmemex.course.viewModel.MoreCourseViewModel;

// 自定义标题布局
// RecycleView
public abstract class MoreCourseFragmentBinding extends ViewDataBinding {
  /**
   * Title view taken from the layout; final, so it stays the same view for the binding's life.
   */
  @NonNull
  public final CustomTitleView activityResetPasswordTitle;

  /**
   * List view that the subclass fills from the view model's list, item binding and adapter.
   */
  @NonNull
  public final RecyclerView moreChapterRecycler;

  @Bindable
  protected MoreCourseViewModel mMoreCourseViewModel;

  /**
   * The two views arrive already located, so the fields are set once; _localFieldCount is how many
   * observables the subclass may register.
   */
  protected MoreCourseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleView activityResetPasswordTitle, RecyclerView moreChapterRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityResetPasswordTitle = activityResetPasswordTitle;
    this.moreChapterRecycler = moreChapterRecycler;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; views change only when
   * bindings run.
   */
  public abstract void setMoreCourseViewModel(MoreCourseViewModel moreCourseViewModel);

  @Nullable
  public MoreCourseViewModel getMoreCourseViewModel() {
    return mMoreCourseViewModel;
  }

  @NonNull
  public static MoreCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned root view.
    return ViewDataBinding.<MoreCourseFragmentBinding>inflateInternal(inflater, R.layout.more_course_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MoreCourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<MoreCourseFragmentBinding>inflateInternal(inflater, R.layout.more_course_fragment, null, false, component);
  }

  public static MoreCourseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreCourseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only for a view inflated from this
    // layout.
    return (MoreCourseFragmentBinding)bind(component, view, R.layout.more_course_fragment);
  }
}
