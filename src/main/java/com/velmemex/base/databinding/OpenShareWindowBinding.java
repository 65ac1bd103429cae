/*
 * Gives typed access to the open_share_window layout: a cancel button and its container, a
 * RecyclerView grid, two layout containers and an outer linear layout, plus the ShareViewModel
 * variable. The static inflate overloads pass the layout id and a binding component to
 * inflateInternal, and bind wraps a view that is already inflated. OpenShareWindowBindingImpl
 * supplies the variable setter and the code that updates the views.
 */
package com.velmemex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.base.R;
import com.velmemex.base.viewModel.ShareViewModel;

public abstract class OpenShareWindowBinding extends ViewDataBinding {
  @NonNull
  public final TextView butomCancelButton;

  @NonNull
  public final RelativeLayout buttomCancel;

  /**
   * The grid that OpenShareWindowBindingImpl fills with the view model's item list and adapter.
   */
  @NonNull
  public final RecyclerView gridView1;

  @NonNull
  public final RelativeLayout relShareTop;

  @NonNull
  public final RelativeLayout relativeTopHub;

  @NonNull
  public final LinearLayout windowOutRelative;

  /**
   * Written by setShareViewModel in OpenShareWindowBindingImpl and read back by the getter below.
   */
  @Bindable
  protected ShareViewModel mShareViewModel;

  /**
   * _localFieldCount sizes the observable slots; OpenShareWindowBindingImpl passes 1, for the item
   * list.
   */
  protected OpenShareWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView butomCancelButton, RelativeLayout buttomCancel, RecyclerView gridView1,
      RelativeLayout relShareTop, RelativeLayout relativeTopHub,
      LinearLayout windowOutRelative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.butomCancelButton = butomCancelButton;
    this.buttomCancel = buttomCancel;
    this.gridView1 = gridView1;
    this.relShareTop = relShareTop;
    this.relativeTopHub = relativeTopHub;
    this.windowOutRelative = windowOutRelative;
  }

  public abstract void setShareViewModel(@Nullable ShareViewModel shareViewModel);

  @Nullable
  public ShareViewModel getShareViewModel() {
    return mShareViewModel;
  }

  @NonNull
  public static OpenShareWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenShareWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies the
    // parent used for layout parameters.
    return ViewDataBinding.<OpenShareWindowBinding>inflateInternal(inflater, R.layout.open_share_window, root, attachToRoot, component);
  }

  @NonNull
  public static OpenShareWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenShareWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must place the returned root view
    // itself.
    return ViewDataBinding.<OpenShareWindowBinding>inflateInternal(inflater, R.layout.open_share_window, null, false, component);
  }

  @NonNull
  public static OpenShareWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenShareWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from open_share_window.
    return (OpenShareWindowBinding)bind(component, view, R.layout.open_share_window);
  }
}
