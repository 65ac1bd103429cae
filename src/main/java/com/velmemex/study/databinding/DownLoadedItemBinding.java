/*
 * Declares the binding for the down_loaded_item row. It holds the six views the layout exposes and
 * the DownLoadedItemViewModel variable, and its static inflate and bind methods build an instance
 * from that layout or from a view already inflated from it. setDownLoadedItemViewModel is left to
 * subclasses, which store the view model and schedule the view update.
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
import com.velmemex.study.viewmodel.DownLoadedItemViewModel;

public abstract class DownLoadedItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected DownLoadedItemViewModel mDownLoadedItemViewModel;

  // views
  public final TextView courseName;

  public final TextView courseTeacher;

  public final TextView deletelayout;

  public final ImageView icon;

  public final RelativeLayout itemlayout;

  public final TextView videoNum;

  /**
   * Only stores the view references; _localFieldCount goes to the base class as the number of
   * observable slots.
   */
  protected DownLoadedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseName, TextView courseTeacher, TextView deletelayout, ImageView icon,
      RelativeLayout itemlayout, TextView videoNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseName = courseName;
    this.courseTeacher = courseTeacher;
    this.deletelayout = deletelayout;
    this.icon = icon;
    this.itemlayout = itemlayout;
    this.videoNum = videoNum;
  }

  public abstract void setDownLoadedItemViewModel(
      @Nullable DownLoadedItemViewModel downLoadedItemViewModel);

  @Nullable
  public DownLoadedItemViewModel getDownLoadedItemViewModel() {
    // Returns null until a view model has been stored.
    return mDownLoadedItemViewModel;
  }

  @NonNull
  public static DownLoadedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownLoadedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root, as with LayoutInflater.
    return ViewDataBinding.<DownLoadedItemBinding>inflateInternal(inflater, R.layout.down_loaded_item, root, attachToRoot, component);
  }

  @NonNull
  public static DownLoadedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownLoadedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached to anything.
    return ViewDataBinding.<DownLoadedItemBinding>inflateInternal(inflater, R.layout.down_loaded_item, null, false, component);
  }

  public static DownLoadedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownLoadedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the layout id tells the base class which binding to create
    // for it.
    return (DownLoadedItemBinding)bind(component, view, R.layout.down_loaded_item);
  }
}
