/*
 * Abstract binding for the chapter_practice_fragment layout. It exposes final references to a
 * CustomTitleView, a SmartRefreshLayout and a RecyclerView, and holds a bindable
 * ChapterPracticeViewModel. Every static inflate and bind overload reaches ViewDataBinding's
 * internal inflate or bind with this layout id. The overloads without a component use the default
 * binding component. Setting the view model and applying its values to the views is left to a
 * concrete subclass.
 */
package com.velmemex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmemex.base.view.CustomTitleView;
import com.velmemex.exam.R;
import com.velmemex.exam.viewModel.ChapterPracticeViewModel;

public abstract class ChapterPracticeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleView customTitle;

  @NonNull
  public final SmartRefreshLayout fragmentTestOrMockRefreshLayout;

  @NonNull
  public final RecyclerView moreCourseRecycler;

  /**
   * Returned by getChapterPracticeViewModel and assigned through the abstract setter, so
   * subclasses decide how a new model triggers a rebind.
   */
  @Bindable
  protected ChapterPracticeViewModel mChapterPracticeViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The three views are stored in the
   * order the parameters are given.
   */
  protected ChapterPracticeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitleView customTitle,
      SmartRefreshLayout fragmentTestOrMockRefreshLayout, RecyclerView moreCourseRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTitle = customTitle;
    this.fragmentTestOrMockRefreshLayout = fragmentTestOrMockRefreshLayout;
    this.moreCourseRecycler = moreCourseRecycler;
  }

  /**
   * Implementations receive the model, which may be null, and are responsible for scheduling the
   * binding of its values.
   */
  public abstract void setChapterPracticeViewModel(
      @Nullable ChapterPracticeViewModel ChapterPracticeViewModel);

  @Nullable
  public ChapterPracticeViewModel getChapterPracticeViewModel() {
    return mChapterPracticeViewModel;
  }

  @NonNull
  public static ChapterPracticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, while false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChapterPracticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChapterPracticeFragmentBinding>inflateInternal(inflater, R.layout.chapter_practice_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChapterPracticeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChapterPracticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false mean the fragment's root view gets no parent-derived layout
    // parameters at inflation time.
    return ViewDataBinding.<ChapterPracticeFragmentBinding>inflateInternal(inflater, R.layout.chapter_practice_fragment, null, false, component);
  }

  public static ChapterPracticeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChapterPracticeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated chapter_practice_fragment view and casts the shared bind result to
    // this type.
    return (ChapterPracticeFragmentBinding)bind(component, view, R.layout.chapter_practice_fragment);
  }
}
