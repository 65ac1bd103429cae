/*
 * Declares the binding for layout item_ydy_audition_class: public final references to its
 * RoundedImageView, four TextViews and a plain divider View, plus the bindable
 * HomeYdyRecommendViewModel. A concrete subclass must implement the setter that applies that view
 * model. The static inflate overloads call ViewDataBinding.inflateInternal with the layout id, and
 * bind casts the binding found for an existing view. The one- and three-argument forms fill in
 * DataBindingUtil's default component.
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
import com.velmemex.home.viewModel.HomeYdyRecommendViewModel;

public abstract class ItemYdyAuditionClassBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView itemClassImage;

  @NonNull
  public final TextView itemClassIntroduce;

  @NonNull
  public final TextView itemClassPrice;

  @NonNull
  public final TextView itemClassStudyCount;

  @NonNull
  public final TextView itemClassTitleName;

  /**
   * Typed as a plain View, so only generic View operations such as visibility are available
   * through this field.
   */
  @NonNull
  public final View viewLine;

  /**
   * Written by the subclass setter and returned by getYdyAuditionRecommendViewModel; null until
   * set.
   */
  @Bindable
  protected HomeYdyRecommendViewModel mYdyAuditionRecommendViewModel;

  /**
   * The subclass passes all six views already located, in this parameter order, and the number of
   * observable fields it watches.
   */
  protected ItemYdyAuditionClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView itemClassImage, TextView itemClassIntroduce, TextView itemClassPrice,
      TextView itemClassStudyCount, TextView itemClassTitleName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemClassImage = itemClassImage;
    this.itemClassIntroduce = itemClassIntroduce;
    this.itemClassPrice = itemClassPrice;
    this.itemClassStudyCount = itemClassStudyCount;
    this.itemClassTitleName = itemClassTitleName;
    this.viewLine = viewLine;
  }

  public abstract void setYdyAuditionRecommendViewModel(
      HomeYdyRecommendViewModel ydyAuditionRecommendViewModel);

  public HomeYdyRecommendViewModel getYdyAuditionRecommendViewModel() {
    return mYdyAuditionRecommendViewModel;
  }

  @NonNull
  public static ItemYdyAuditionClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYdyAuditionClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The given component is passed through to inflateInternal with this layout id; parent and
    // attach flag behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemYdyAuditionClassBinding>inflateInternal(inflater, R.layout.item_ydy_audition_class, root, attachToRoot, component);
  }

  @NonNull
  public static ItemYdyAuditionClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the returned root view to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYdyAuditionClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemYdyAuditionClassBinding>inflateInternal(inflater, R.layout.item_ydy_audition_class, null, false, component);
  }

  public static ItemYdyAuditionClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemYdyAuditionClassBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_ydy_audition_class; the cast assumes the binding found for
    // that layout id has this type.
    return (ItemYdyAuditionClassBinding)bind(component, view, R.layout.item_ydy_audition_class);
  }
}
