/*
 * Declares the typed binding for the item_home_ydy_recommend_class layout. It exposes five views
 * (an image, introduction and title texts, a LinearLayout and a study text) and a bindable
 * HomeRecommendViewModel slot. Every static factory ends in ViewDataBinding.inflateInternal or
 * bind with that one layout id, and the factories without a component argument supply
 * DataBindingUtil's default component. Implementations supply setRecommendViewModel and the logic
 * that writes the views.
 */
package com.velmemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.home.R;
import com.velmemex.home.viewModel.HomeRecommendViewModel;

public abstract class ItemHomeYdyRecommendClassBinding extends ViewDataBinding {
  public final ImageView itemClassImage;

  public final TextView itemClassIntroduce;

  public final TextView itemClassTitleName;

  public final LinearLayout ll;

  public final TextView tvStudy;

  @Bindable
  protected HomeRecommendViewModel mRecommendViewModel;

  protected ItemHomeYdyRecommendClassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemClassImage, TextView itemClassIntroduce,
      TextView itemClassTitleName, LinearLayout ll, TextView tvStudy) {
    // The views arrive already located by the caller, and this constructor only stores them. The
    // caller's argument order must match the parameter order, or each field points at the wrong
    // view.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemClassImage = itemClassImage;
    this.itemClassIntroduce = itemClassIntroduce;
    this.itemClassTitleName = itemClassTitleName;
    this.ll = ll;
    this.tvStudy = tvStudy;
  }

  public abstract void setRecommendViewModel(@Nullable HomeRecommendViewModel recommendViewModel);

  @Nullable
  public HomeRecommendViewModel getRecommendViewModel() {
    return mRecommendViewModel;
  }

  @NonNull
  public static ItemHomeYdyRecommendClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeYdyRecommendClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeYdyRecommendClassBinding>inflateInternal(inflater, R.layout.item_home_ydy_recommend_class, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeYdyRecommendClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeYdyRecommendClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout without a parent, so the caller must attach the
    // returned root view itself.
    return ViewDataBinding.<ItemHomeYdyRecommendClassBinding>inflateInternal(inflater, R.layout.item_home_ydy_recommend_class, null, false, component);
  }

  public static ItemHomeYdyRecommendClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeYdyRecommendClassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view that was inflated from item_home_ydy_recommend_class, using
    // the given component.
    return (ItemHomeYdyRecommendClassBinding)bind(component, view, R.layout.item_home_ydy_recommend_class);
  }
}
