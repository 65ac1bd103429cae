/*
 * Gives typed access to the views of the R.layout.item_wrong_or_collection_view_pager layout and
 * to its single ViewPagerItemViewModel variable. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the overloads without a
 * component use the default binding component. Callers therefore get an instance of the concrete
 * subclass without naming it. The subclass supplies the two views through the constructor and
 * implements setPagerItemModel.
 */
package com.velmemex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.exam.R;
import com.velmemex.exam.viewModel.ViewPagerItemViewModel;

public abstract class ItemWrongOrCollectionViewPagerBinding extends ViewDataBinding {
  /**
   * RecyclerView whose adapter and contents come from the model's item binding, observable list
   * and adapter.
   */
  @NonNull
  public final RecyclerView itemWrongOrCollectionRecycleView;

  /**
   * Container whose visibility alone is driven by the model's visible value.
   */
  @NonNull
  public final LinearLayout noDataView;

  @Bindable
  protected ViewPagerItemViewModel mPagerItemModel;

  /**
   * The views arrive already located by the subclass, and _localFieldCount sizes the table of
   * observable registrations the base class keeps.
   */
  protected ItemWrongOrCollectionViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView itemWrongOrCollectionRecycleView, LinearLayout noDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemWrongOrCollectionRecycleView = itemWrongOrCollectionRecycleView;
    this.noDataView = noDataView;
  }

  /**
   * Implementations must store the value in mPagerItemModel so the getter returns it; null is
   * accepted.
   */
  public abstract void setPagerItemModel(@Nullable ViewPagerItemViewModel pagerItemModel);

  @Nullable
  public ViewPagerItemViewModel getPagerItemModel() {
    return mPagerItemModel;
  }

  /**
   * With attachToRoot false the root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ItemWrongOrCollectionViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWrongOrCollectionViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWrongOrCollectionViewPagerBinding>inflateInternal(inflater, R.layout.item_wrong_or_collection_view_pager, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root gets no layout parameters from a container.
   */
  @NonNull
  public static ItemWrongOrCollectionViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWrongOrCollectionViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWrongOrCollectionViewPagerBinding>inflateInternal(inflater, R.layout.item_wrong_or_collection_view_pager, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the lookup is made with this layout's id.
   */
  public static ItemWrongOrCollectionViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWrongOrCollectionViewPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemWrongOrCollectionViewPagerBinding)bind(component, view, R.layout.item_wrong_or_collection_view_pager);
  }
}
