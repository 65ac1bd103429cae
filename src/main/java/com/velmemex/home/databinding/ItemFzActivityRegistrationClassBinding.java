/*
 * Declares the abstract binding for item_fz_activity_registration_class, exposing no view fields
 * and one ActivityRegistrationItemViewModel variable whose setter the concrete subclass
 * implements. Callers get instances from the static inflate overloads, which inflate
 * R.layout.item_fz_activity_registration_class, or from bind on a view already inflated from it.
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
import com.velmemex.home.viewModel.ActivityRegistrationItemViewModel;

/**
 * Base binding for item_fz_activity_registration_class, one class open for registration.
 */
public abstract class ItemFzActivityRegistrationClassBinding extends ViewDataBinding {
  /**
   * Model stored by setRecommendViewModel and returned by getRecommendViewModel; it is null until
   * set.
   */
  @Bindable
  protected ActivityRegistrationItemViewModel mRecommendViewModel;

  /**
   * Passes only the observed-field count, since the layout's bound views are held privately by the
   * subclass.
   */
  protected ItemFzActivityRegistrationClassBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRecommendViewModel(@Nullable ActivityRegistrationItemViewModel recommendViewModel);

  @Nullable
  public ActivityRegistrationItemViewModel getRecommendViewModel() {
    return mRecommendViewModel;
  }

  @NonNull
  public static ItemFzActivityRegistrationClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFzActivityRegistrationClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout with root's layout params, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemFzActivityRegistrationClassBinding>inflateInternal(inflater, R.layout.item_fz_activity_registration_class, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFzActivityRegistrationClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFzActivityRegistrationClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the returned row view is detached.
    return ViewDataBinding.<ItemFzActivityRegistrationClassBinding>inflateInternal(inflater, R.layout.item_fz_activity_registration_class, null, false, component);
  }

  public static ItemFzActivityRegistrationClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFzActivityRegistrationClassBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding registered for the layout id, cast to this type, so the view should be
    // that layout's root.
    return (ItemFzActivityRegistrationClassBinding)bind(component, view, R.layout.item_fz_activity_registration_class);
  }
}
