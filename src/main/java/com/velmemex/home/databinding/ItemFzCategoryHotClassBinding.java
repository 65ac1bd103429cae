/*
 * Declares the abstract binding for item_fz_category_hot_class, with no view fields and one
 * HomeMutiRecommendViewModel variable set by the concrete subclass. Instances come from the static
 * inflate overloads for R.layout.item_fz_category_hot_class, or from bind on a view already
 * inflated from that layout.
 */
package com.velmemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.velmemex.home.R;
import com.velmemex.home.viewModel.HomeMutiRecommendViewModel;

/**
 * Base binding for item_fz_category_hot_class, a category header row of the FZ class grid.
 */
public abstract class ItemFzCategoryHotClassBinding extends ViewDataBinding {
  /**
   * Read by getRecommendCategoryViewModel; it stays null until setRecommendCategoryViewModel
   * stores a model.
   */
  @Bindable
  protected HomeMutiRecommendViewModel mRecommendCategoryViewModel;

  protected ItemFzCategoryHotClassBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model here and requests a rebind; null is accepted.
   */
  public abstract void setRecommendCategoryViewModel(@Nullable HomeMutiRecommendViewModel recommendCategoryViewModel);

  @Nullable
  public HomeMutiRecommendViewModel getRecommendCategoryViewModel() {
    return mRecommendCategoryViewModel;
  }

  @NonNull
  public static ItemFzCategoryHotClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the binding component. Root gives layout params, and attachToRoot decides whether
    // the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFzCategoryHotClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFzCategoryHotClassBinding>inflateInternal(inflater, R.layout.item_fz_category_hot_class, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFzCategoryHotClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFzCategoryHotClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the header view is returned detached.
    return ViewDataBinding.<ItemFzCategoryHotClassBinding>inflateInternal(inflater, R.layout.item_fz_category_hot_class, null, false, component);
  }

  public static ItemFzCategoryHotClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFzCategoryHotClassBinding bind(@NonNull View view, @Nullable Object component) {
    // Library lookup by layout id; the cast narrows the result to this type, so the view should be
    // this layout's root.
    return (ItemFzCategoryHotClassBinding)bind(component, view, R.layout.item_fz_category_hot_class);
  }
}
