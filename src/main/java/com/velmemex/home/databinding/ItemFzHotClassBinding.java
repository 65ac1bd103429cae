/*
 * Declares the typed binding for the item_fz_hot_class layout. It exposes three view references
 * (className, price, riv) and one bindable view model slot, plus static factories that either
 * inflate that layout or attach to a view already inflated from it. Every factory without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component, so
 * all creation ends in ViewDataBinding.inflateInternal or bind with the same layout id. The
 * concrete subclass implements the setter and writes the views.
 */
package com.velmemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velmemex.home.R;
import com.velmemex.home.viewModel.HomeMutiRecommendViewModel;

public abstract class ItemFzHotClassBinding extends ViewDataBinding {
  /**
   * Holds the view model last passed to setRecommendItemViewModel. The getter returns it and the
   * subclass reads it on each rebind; it may be null.
   */
  @Bindable
  protected HomeMutiRecommendViewModel mRecommendItemViewModel;

  public final TextView className;

  public final TextView price;

  public final RoundedImageView riv;

  protected ItemFzHotClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView className, TextView price, RoundedImageView riv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.className = className;
    this.price = price;
    this.riv = riv;
  }

  /**
   * Implementations store the model, raise a dirty flag and request a rebind, so views change on
   * the next binding pass rather than immediately.
   */
  public abstract void setRecommendItemViewModel(@Nullable HomeMutiRecommendViewModel recommendItemViewModel);

  @Nullable
  public HomeMutiRecommendViewModel getRecommendItemViewModel() {
    return mRecommendItemViewModel;
  }

  @NonNull
  public static ItemFzHotClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFzHotClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFzHotClassBinding>inflateInternal(inflater, R.layout.item_fz_hot_class, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFzHotClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFzHotClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout without a parent, so the caller must attach the
    // returned root view itself.
    return ViewDataBinding.<ItemFzHotClassBinding>inflateInternal(inflater, R.layout.item_fz_hot_class, null, false, component);
  }

  public static ItemFzHotClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFzHotClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFzHotClassBinding)bind(component, view, R.layout.item_fz_hot_class);
  }
}
