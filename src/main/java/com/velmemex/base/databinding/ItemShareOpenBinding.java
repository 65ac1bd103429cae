/*
 * Gives typed access to the item_share_open layout: three public views, the ShareItemViewModel
 * variable and static factory methods. The inflate overloads pass the layout id and a binding
 * component to inflateInternal. bind wraps a view that is already inflated. Setting the variable
 * and updating the views is left to the subclass, ItemShareOpenBindingImpl.
 */
package com.velmemex.base.databinding;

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

import com.velmemex.base.R;
import com.velmemex.base.viewModel.ShareItemViewModel;

public abstract class ItemShareOpenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView openImg;

  @NonNull
  public final TextView openLable;

  @NonNull
  public final RelativeLayout relShareTop;

  /**
   * The variable shared with the subclass; setShareItemViewModel in ItemShareOpenBindingImpl
   * writes it, and the getter below returns it.
   */
  @Bindable
  protected ShareItemViewModel mShareItemViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register;
   * ItemShareOpenBindingImpl passes 2.
   */
  protected ItemShareOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView openImg, TextView openLable, RelativeLayout relShareTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openImg = openImg;
    this.openLable = openLable;
    this.relShareTop = relShareTop;
  }

  public abstract void setShareItemViewModel(@Nullable ShareItemViewModel shareItemViewModel);

  @Nullable
  public ShareItemViewModel getShareItemViewModel() {
    return mShareItemViewModel;
  }

  @NonNull
  public static ItemShareOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root still supplies the
    // parent used for layout parameters.
    return ViewDataBinding.<ItemShareOpenBinding>inflateInternal(inflater, R.layout.item_share_open, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ItemShareOpenBinding>inflateInternal(inflater, R.layout.item_share_open, null, false, component);
  }

  @NonNull
  public static ItemShareOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_share_open.
    return (ItemShareOpenBinding)bind(component, view, R.layout.item_share_open);
  }
}
