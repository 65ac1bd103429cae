/*
 * Abstract binding for the activity_online_exam layout. It exposes final references to a
 * RecyclerView, the parent RelativeLayout, a SmartRefreshLayout, a status bar view and a
 * CustomTitleView. It holds an OnlineExamViewModel under the variable name examinationViewModel.
 * Every inflate and bind overload reaches ViewDataBinding's internal inflate or bind with the
 * activity_online_exam layout id, and the overloads without a component use the default binding
 * component. ActivityOnlineExamBindingImpl implements the setter and the list and visibility
 * bindings.
 */
package com.velmemex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmemex.base.view.CustomTitleView;
import com.velmemex.exam.R;
import com.velmemex.exam.online.viewmodel.OnlineExamViewModel;

public abstract class ActivityOnlineExamBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView downloadRecycler;

  @NonNull
  public final RelativeLayout examinationParentLayout;

  @NonNull
  public final SmartRefreshLayout fragmentRefreshLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final CustomTitleView title;

  /**
   * The type is OnlineExamViewModel, though the field and its accessors are named after the
   * examination model. It is read by getExaminationViewModel and written only by the abstract
   * setter.
   */
  @Bindable
  protected OnlineExamViewModel mExaminationViewModel;

  /**
   * The Impl passes 1 for _localFieldCount, which is the slot for the exams list. The views arrive
   * in this fixed parameter order, and each one is stored in its matching final field.
   */
  protected ActivityOnlineExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView downloadRecycler, RelativeLayout examinationParentLayout,
      SmartRefreshLayout fragmentRefreshLayout, View statusBarView, CustomTitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadRecycler = downloadRecycler;
    this.examinationParentLayout = examinationParentLayout;
    this.fragmentRefreshLayout = fragmentRefreshLayout;
    this.statusBarView = statusBarView;
    this.title = title;
  }

  /**
   * Implementations store the model, flag it changed and request a rebind. Null is accepted.
   */
  public abstract void setExaminationViewModel(@Nullable OnlineExamViewModel ExaminationViewModel);

  @Nullable
  public OnlineExamViewModel getExaminationViewModel() {
    return mExaminationViewModel;
  }

  @NonNull
  public static ActivityOnlineExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or only sized with root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineExamBinding>inflateInternal(inflater, R.layout.activity_online_exam, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the layout's root gets no parent-derived layout parameters until
    // the caller adds it to a view hierarchy.
    return ViewDataBinding.<ActivityOnlineExamBinding>inflateInternal(inflater, R.layout.activity_online_exam, null, false, component);
  }

  public static ActivityOnlineExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineExamBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_online_exam view and casts the shared bind result to this
    // type.
    return (ActivityOnlineExamBinding)bind(component, view, R.layout.activity_online_exam);
  }
}
