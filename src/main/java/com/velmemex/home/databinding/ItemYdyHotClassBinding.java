/*
 * Declares the views and the bindable HomeRecommendViewModel for the item_ydy_hot_class layout,
 * while a subclass that implements setRecommendViewModel does the binding work. Every static
 * inflate and bind factory ends in either inflateInternal or the base bind with that layout id;
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The view fields are
 * final and set once by the constructor, in the order the subclass hands them over.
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

import com.velmemex.home.viewModel.HomeRecommendViewModel;

public abstract class ItemYdyHotClassBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemClassImage;
  @NonNull
  public final android.widget.TextView itemClassIntroduce;
  @NonNull
  public final android.widget.TextView itemClassOriginalPrice;
  @NonNull
  public final android.widget.TextView itemClassPrice;
  @NonNull
  public final android.widget.TextView itemClassStudyCount;
  @NonNull
  public final android.widget.TextView itemClassTitleName;
  @NonNull
  public final android.widget.TextView tvStudy;
  /**
   * Holds the view model last passed to setRecommendViewModel; getRecommendViewModel returns it
   * and gives null until one is set.
   */
  @Bindable
  protected HomeRecommendViewModel mRecommendViewModel;

  /**
   * _localFieldCount is the number of observables the subclass listens to; the views arrive
   * already found in the inflated hierarchy.
   */
  protected ItemYdyHotClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemClassImage,
      TextView itemClassIntroduce,
      TextView itemClassOriginalPrice,
      TextView itemClassPrice,
      TextView itemClassStudyCount,
      TextView itemClassTitleName,
      TextView tvStudy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemClassImage = itemClassImage;
    this.itemClassIntroduce = itemClassIntroduce;
    this.itemClassOriginalPrice = itemClassOriginalPrice;
    this.itemClassPrice = itemClassPrice;
    this.itemClassStudyCount = itemClassStudyCount;
    this.itemClassTitleName = itemClassTitleName;
    this.tvStudy = tvStudy;
  }

  /**
   * The shown implementation stores the model, marks it dirty and schedules a rebind instead of
   * updating views at once.
   */
  public abstract void setRecommendViewModel(@Nullable HomeRecommendViewModel recommendViewModel);

  @Nullable
  public HomeRecommendViewModel getRecommendViewModel() {
    return mRecommendViewModel;
  }

  /**
   * With attachToRoot true the inflated row is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemYdyHotClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemYdyHotClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemYdyHotClassBinding>inflateInternal(inflater, com.velmemex.home.R.layout.item_ydy_hot_class, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and has no parent layout
   * parameters.
   */
  @NonNull
  public static ItemYdyHotClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemYdyHotClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemYdyHotClassBinding>inflateInternal(inflater, com.velmemex.home.R.layout.item_ydy_hot_class, null, false, component);
  }

  /**
   * The view must have been inflated from item_ydy_hot_class, since that layout id is what the
   * base bind is given.
   */
  @NonNull
  public static ItemYdyHotClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemYdyHotClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemYdyHotClassBinding)bind(component, view, com.velmemex.home.R.layout.item_ydy_hot_class);
  }
}
