/*
 * Declares the binding type for the item_live_course_order layout, holding the four views exposed
 * to callers and the bound HomeLiveCourseItemViewModel, and leaves setLiveCourseModel to a
 * concrete subclass. The static inflate overloads create a new view tree from that layout, while
 * the bind overloads attach to a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.velmemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velmemex.home.R;
import com.velmemex.home.viewModel.HomeLiveCourseItemViewModel;

public abstract class ItemLiveCourseOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemLiveOrderCountImage;

  @NonNull
  public final RoundedImageView liveCourseImage;

  @NonNull
  public final TextView liveOrderCount;

  @NonNull
  public final TextView liveTime;

  @Bindable
  protected HomeLiveCourseItemViewModel mLiveCourseModel;

  protected ItemLiveCourseOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemLiveOrderCountImage, RoundedImageView liveCourseImage,
      TextView liveOrderCount, TextView liveTime) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLiveOrderCountImage = itemLiveOrderCountImage;
    this.liveCourseImage = liveCourseImage;
    this.liveOrderCount = liveOrderCount;
    this.liveTime = liveTime;
  }

  public abstract void setLiveCourseModel(@Nullable HomeLiveCourseItemViewModel LiveCourseModel);

  @Nullable
  public HomeLiveCourseItemViewModel getLiveCourseModel() {
    return mLiveCourseModel;
  }

  @NonNull
  public static ItemLiveCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the inflated view is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveCourseOrderBinding>inflateInternal(inflater, R.layout.item_live_course_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveCourseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached to any ViewGroup.
    return ViewDataBinding.<ItemLiveCourseOrderBinding>inflateInternal(inflater, R.layout.item_live_course_order, null, false, component);
  }

  public static ItemLiveCourseOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveCourseOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_live_course_order, whose layout id is
    // passed so the matching binding is produced.
    return (ItemLiveCourseOrderBinding)bind(component, view, R.layout.item_live_course_order);
  }
}
