/*
 * Gives typed access to the views of the finished_video_item layout and holds a bindable
 * FinishedVideoItemViewModel for one row. Static factories inflate that layout or attach to an
 * existing view, and each overload passes R.layout.finished_video_item to ViewDataBinding. Which
 * concrete subclass comes back is left to the data binding runtime. The setter is abstract, so the
 * subclass decides how the course texts, the icon and the delete view follow the model.
 */
package com.velmemex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.study.R;
import com.velmemex.study.viewmodel.FinishedVideoItemViewModel;

public abstract class FinishedVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseTeacher;

  /**
   * A TextView despite its name, kept as the field type the layout declares.
   */
  @NonNull
  public final TextView deletelayout;

  @NonNull
  public final ImageView icon;

  /**
   * The RelativeLayout reference given to the constructor, exposed for callers that handle the
   * whole row.
   */
  @NonNull
  public final RelativeLayout itemlayout;

  /**
   * The setter writes this field and the getter returns it as is, so it is null until a row model
   * is set.
   */
  @Bindable
  protected FinishedVideoItemViewModel mFinishedVideoItemViewModel;

  /**
   * The constructor only stores the view references; _localFieldCount tells the base class how
   * many observables the subclass tracks.
   */
  protected FinishedVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseName, TextView courseTeacher, TextView deletelayout, ImageView icon,
      RelativeLayout itemlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseName = courseName;
    this.courseTeacher = courseTeacher;
    this.deletelayout = deletelayout;
    this.icon = icon;
    this.itemlayout = itemlayout;
  }

  /**
   * Implementations store the row model and schedule a rebind; null is accepted.
   */
  public abstract void setFinishedVideoItemViewModel(@Nullable FinishedVideoItemViewModel finishedVideoItemViewModel);

  @Nullable
  public FinishedVideoItemViewModel getFinishedVideoItemViewModel() {
    return mFinishedVideoItemViewModel;
  }

  /**
   * Rows are usually inflated into a parent with attachToRoot false, so parent layout params apply
   * but the parent does not add the view.
   */
  @NonNull
  public static FinishedVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinishedVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FinishedVideoItemBinding>inflateInternal(inflater, R.layout.finished_video_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing, so no parent layout params are applied.
   */
  @NonNull
  public static FinishedVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinishedVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FinishedVideoItemBinding>inflateInternal(inflater, R.layout.finished_video_item, null, false, component);
  }

  /**
   * Expects a view inflated from finished_video_item, since the overload binds against that layout
   * id and casts the result.
   */
  public static FinishedVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinishedVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FinishedVideoItemBinding)bind(component, view, R.layout.finished_video_item);
  }
}
