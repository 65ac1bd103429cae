/*
 * Holds typed references to the views of the fragment_wrong_or_collection_questions layout and the
 * view model bound to it. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout, and the bind overloads wrap a view tree that has already been inflated. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * implements the view model setter and writes values into these views.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmemex.base.view.CustomTitleView;
import com.velmemex.exam.R;
import com.velmemex.exam.viewModel.WrongOrCollectionQuestionsViewModel;

public abstract class FragmentWrongOrCollectionQuestionsBinding extends ViewDataBinding {
  /**
   * The four view references are set once in the constructor and never reassigned; the subclass
   * resolves them from its bindings array before calling it.
   */
  public final CustomTitleView fragmentWrongOrCollectionQuesTitle;

  public final SmartRefreshLayout fragmentWrongQuesRefreshView;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  @Bindable
  protected WrongOrCollectionQuestionsViewModel mWrongOrCollectionQuestionsViewModel;

  /**
   * _localFieldCount is how many observable values the subclass watches, which sizes the base
   * class's registration table.
   */
  protected FragmentWrongOrCollectionQuestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitleView fragmentWrongOrCollectionQuesTitle,
      SmartRefreshLayout fragmentWrongQuesRefreshView, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentWrongOrCollectionQuesTitle = fragmentWrongOrCollectionQuesTitle;
    this.fragmentWrongQuesRefreshView = fragmentWrongQuesRefreshView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the model and schedule a rebind, so views update on the next binding
   * pass rather than at once.
   */
  public abstract void setWrongOrCollectionQuestionsViewModel(
      @Nullable WrongOrCollectionQuestionsViewModel wrongOrCollectionQuestionsViewModel);

  @Nullable
  public WrongOrCollectionQuestionsViewModel getWrongOrCollectionQuestionsViewModel() {
    return mWrongOrCollectionQuestionsViewModel;
  }

  @NonNull
  public static FragmentWrongOrCollectionQuestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller has none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWrongOrCollectionQuestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentWrongOrCollectionQuestionsBinding>inflateInternal(inflater, R.layout.fragment_wrong_or_collection_questions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWrongOrCollectionQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWrongOrCollectionQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentWrongOrCollectionQuestionsBinding>inflateInternal(inflater, R.layout.fragment_wrong_or_collection_questions, null, false, component);
  }

  public static FragmentWrongOrCollectionQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWrongOrCollectionQuestionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree that was already inflated from this same layout instead of inflating a new
    // one.
    return (FragmentWrongOrCollectionQuestionsBinding)bind(component, view, R.layout.fragment_wrong_or_collection_questions);
  }
}
