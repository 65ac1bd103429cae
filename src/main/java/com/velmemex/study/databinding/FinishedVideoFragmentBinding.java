/*
 * Gives typed access to the views of the finished_video_fragment layout and holds a bindable
 * FinishedVideoViewModel. Static factories inflate that layout or attach to an existing view, and
 * each one hands R.layout.finished_video_fragment to ViewDataBinding. Which concrete subclass is
 * returned is left to the data binding runtime. The setter is abstract, so the subclass records
 * the change and schedules the refresh of the title, the list, the progress bar and the delete-all
 * button.
 */
package com.velmemex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.study.R;
import com.velmemex.study.viewmodel.FinishedVideoViewModel;

public abstract class FinishedVideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleView activityResetPasswordTitle;

  @NonNull
  public final RecyclerView downloadRecycler;

  @NonNull
  public final LinearLayout downloadalllayout;

  @NonNull
  public final ProgressBar progress;

  /**
   * The subclass setter writes this field and the getter returns it unchanged, so it is null until
   * a model is set.
   */
  @Bindable
  protected FinishedVideoViewModel mFinishedVideoViewModel;

  /**
   * The shown subclass passes 1 as _localFieldCount, since only the observable list is tracked;
   * downloadalllayout is found by id and has no expression of its own.
   */
  protected FinishedVideoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitleView activityResetPasswordTitle, RecyclerView downloadRecycler,
      LinearLayout downloadalllayout, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityResetPasswordTitle = activityResetPasswordTitle;
    this.downloadRecycler = downloadRecycler;
    this.downloadalllayout = downloadalllayout;
    this.progress = progress;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; with null, the bound
   * views get null or 0 values.
   */
  public abstract void setFinishedVideoViewModel(@Nullable FinishedVideoViewModel finishedVideoViewModel);

  @Nullable
  public FinishedVideoViewModel getFinishedVideoViewModel() {
    return mFinishedVideoViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the new root is added to root.
   */
  @NonNull
  public static FinishedVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinishedVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FinishedVideoFragmentBinding>inflateInternal(inflater, R.layout.finished_video_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing, so no parent layout params apply.
   */
  @NonNull
  public static FinishedVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinishedVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot set to false.
    return ViewDataBinding.<FinishedVideoFragmentBinding>inflateInternal(inflater, R.layout.finished_video_fragment, null, false, component);
  }

  /**
   * Expects a view inflated from finished_video_fragment, because the two-argument overload binds
   * against that layout id and casts the result.
   */
  public static FinishedVideoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinishedVideoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FinishedVideoFragmentBinding)bind(component, view, R.layout.finished_video_fragment);
  }
}
