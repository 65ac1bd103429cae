/*
 * Declares the binding for the item_study_menu layout. It exposes the menu's container, image,
 * unread-count text and title as public final fields, set once in the constructor. No bindable
 * variable exists, so outside code changes these views only through the fields. The static inflate
 * and bind overloads fall back to DataBindingUtil.getDefaultComponent() and pass the layout id to
 * ViewDataBinding.
 */
package com.velmemex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.study.R;

public abstract class ItemStudyMenuBinding extends ViewDataBinding {
  /**
   * 菜单布局
   */
  @NonNull
  public final LinearLayout itemHomeMenuLineLayout;

  /**
   * 菜单图片
   */
  @NonNull
  public final ImageView tvImage;

  /**
   * 未读数量
   */
  @NonNull
  public final TextView tvNoReadCount;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the found views in this order: container, image, unread count, title.
   * Swapping the two TextView arguments would still compile but would fill the wrong fields.
   */
  protected ItemStudyMenuBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final LinearLayout itemHomeMenuLineLayout,
      final ImageView tvImage, final TextView tvNoReadCount, final TextView tvTitle) {
    // _localFieldCount is 0 for this layout, because nothing in it is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeMenuLineLayout = itemHomeMenuLineLayout;
    this.tvImage = tvImage;
    this.tvNoReadCount = tvNoReadCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemStudyMenuBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudyMenuBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // With attachToRoot true the inflated item is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_study_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudyMenuBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudyMenuBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // With no parent, the item's layout params are not resolved against any container.
    return ViewDataBinding.<ItemStudyMenuBinding>inflateInternal(inflater, R.layout.item_study_menu, null, false, component);
  }

  public static ItemStudyMenuBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudyMenuBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view was inflated from item_study_menu.
    return (ItemStudyMenuBinding)bind(component, view, R.layout.item_study_menu);
  }
}
