/*
 * Exposes the views of the fragment_home layout and a HomeViewModel variable as one abstract
 * binding type. The concrete subclass that the data binding library registers for the layout
 * supplies setHomeViewModel and the binding logic. Instances come from the static inflate
 * overloads, which inflate R.layout.fragment_home, or from bind, which wraps a view already
 * inflated from it. Each of these paths ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with a binding component. The view fields are final and set once by the
 * constructor, so they stay tied to a single inflated tree for the binding's life.
 */
package com.velmemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmemex.home.R;
import com.velmemex.home.viewModel.HomeViewModel;
import com.youth.banner.Banner;

/**
 * Base binding for fragment_home: the home screen views the fragment uses, and the HomeViewModel variable.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once by the constructor from the tree the subclass
   * scanned. It is declared non-null, so callers may use it without a check.
   */
  @NonNull
  public final RecyclerView bookLiveCourseRecycleView;

  @NonNull
  public final RecyclerView categoryMenuEduRecycleView;

  @NonNull
  public final RecyclerView categoryMenuSkillRecycleView;

  @NonNull
  public final RecyclerView categoryMenuTechnologyRecycleView;

  @NonNull
  public final RecyclerView fzHotClassRecycleView;

  @NonNull
  public final TextView fzLibrary;

  @NonNull
  public final TextView fzMockExam;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final SmartRefreshLayout homeSmartRefreshView;

  @NonNull
  public final RecyclerView hotClassRecycleView;

  @NonNull
  public final RecyclerView liveCourseRecycleView;

  @NonNull
  public final LinearLayout llFz;

  @NonNull
  public final TextView menuExam;

  @NonNull
  public final LinearLayout menuFirstLine;

  @NonNull
  public final TextView menuMaterial;

  @NonNull
  public final TextView menuMessage;

  @NonNull
  public final TextView moreEdu;

  @NonNull
  public final TextView moreSkill;

  @NonNull
  public final TextView moreTech;

  /**
   * Holds the model last handed to setHomeViewModel. The subclass writes it, getHomeViewModel
   * reads it back, and it stays null until a model is set.
   */
  @Bindable
  protected HomeViewModel mHomeViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The view arguments arrive in
   * the order the subclass lists them after scanning the tree.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bookLiveCourseRecycleView,
      RecyclerView categoryMenuEduRecycleView,
      RecyclerView categoryMenuSkillRecycleView,
      RecyclerView categoryMenuTechnologyRecycleView,
      RecyclerView fzHotClassRecycleView,
      TextView fzLibrary,
      TextView fzMockExam,
      Banner homeBanner,
      SmartRefreshLayout homeSmartRefreshView,
      RecyclerView hotClassRecycleView,
      RecyclerView liveCourseRecycleView,
      LinearLayout llFz,
      TextView menuExam,
      LinearLayout menuFirstLine,
      TextView menuMaterial,
      TextView menuMessage,
      TextView moreEdu,
      TextView moreSkill,
      TextView moreTech) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookLiveCourseRecycleView = bookLiveCourseRecycleView;
    this.categoryMenuEduRecycleView = categoryMenuEduRecycleView;
    this.categoryMenuSkillRecycleView = categoryMenuSkillRecycleView;
    this.categoryMenuTechnologyRecycleView = categoryMenuTechnologyRecycleView;
    this.fzHotClassRecycleView = fzHotClassRecycleView;
    this.fzLibrary = fzLibrary;
    this.fzMockExam = fzMockExam;
    this.homeBanner = homeBanner;
    this.homeSmartRefreshView = homeSmartRefreshView;
    this.hotClassRecycleView = hotClassRecycleView;
    this.liveCourseRecycleView = liveCourseRecycleView;
    this.llFz = llFz;
    this.menuExam = menuExam;
    this.menuFirstLine = menuFirstLine;
    this.menuMaterial = menuMaterial;
    this.menuMessage = menuMessage;
    this.moreEdu = moreEdu;
    this.moreSkill = moreSkill;
    this.moreTech = moreTech;
  }

  /**
   * The subclass stores the model in mHomeViewModel and schedules a rebind; passing null clears
   * it.
   */
  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  @Nullable
  public HomeViewModel getHomeViewModel() {
    return mHomeViewModel;
  }

  /**
   * Uses the library's default component. Root supplies layout params for the inflated view, and
   * attachToRoot decides whether the view is also added to root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home and returns the binding registered for that
    // layout id, cast to this type.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no parent layout params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Wraps an existing view that is the root of a fragment_home inflation, using the default
   * component.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for the layout id, and the cast narrows its general
    // ViewDataBinding result to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
