/*
 * Declares the binding for the down_loading_item layout: six public view fields and the
 * DownLoadingItemViewModel variable. Static inflate and bind factories build it from that layout
 * or from a view already inflated from it. setDownLoadingItemViewModel is left to subclasses,
 * which store the view model and schedule the update of the views.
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
import com.velmemex.study.viewmodel.DownLoadingItemViewModel;

public abstract class DownLoadingItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected DownLoadingItemViewModel mDownLoadingItemViewModel;

  // views
  public final TextView deletelayout;

  public final TextView downloadingTip;

  public final TextView downloadingTotal;

  public final ImageView icon;

  public final RelativeLayout itemlayout;

  public final TextView tip;

  /**
   * Each view argument is stored as given; _localFieldCount tells the base class how many
   * observable slots to reserve.
   */
  protected DownLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deletelayout, TextView downloadingTip, TextView downloadingTotal, ImageView icon,
      RelativeLayout itemlayout, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deletelayout = deletelayout;
    this.downloadingTip = downloadingTip;
    this.downloadingTotal = downloadingTotal;
    this.icon = icon;
    this.itemlayout = itemlayout;
    this.tip = tip;
  }

  public abstract void setDownLoadingItemViewModel(
      @Nullable DownLoadingItemViewModel downLoadingItemViewModel);

  @Nullable
  public DownLoadingItemViewModel getDownLoadingItemViewModel() {
    // Returns null until a view model has been stored.
    return mDownLoadingItemViewModel;
  }

  @NonNull
  public static DownLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, as in LayoutInflater.
    return ViewDataBinding.<DownLoadingItemBinding>inflateInternal(inflater, R.layout.down_loading_item, root, attachToRoot, component);
  }

  @NonNull
  public static DownLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DownLoadingItemBinding>inflateInternal(inflater, R.layout.down_loading_item, null, false, component);
  }

  public static DownLoadingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownLoadingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from down_loading_item; the layout id selects which binding
    // the base class creates.
    return (DownLoadingItemBinding)bind(component, view, R.layout.down_loading_item);
  }
}
