/*
 * Data-binding base for the change_id_fragment layout: it keeps the title view and the etId text
 * field as final references and stores the bound ChangeIdViewModel, which only a subclass can
 * assign through the abstract setter. Each static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.velmemex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.user.R;
import com.velmemex.user.viewmodel.ChangeIdViewModel;

public abstract class ChangeIdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleView activityResetPasswordTitle;

  @NonNull
  public final EditText etId;

  /**
   * Nullable and protected: the concrete setter writes it and getChangeIdViewModel returns it
   * unchanged, so it stays null until a model is set.
   */
  @Bindable
  protected ChangeIdViewModel mChangeIdViewModel;

  protected ChangeIdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleView activityResetPasswordTitle, EditText etId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityResetPasswordTitle = activityResetPasswordTitle;
    this.etId = etId;
  }

  public abstract void setChangeIdViewModel(@Nullable ChangeIdViewModel changeIdViewModel);

  @Nullable
  public ChangeIdViewModel getChangeIdViewModel() {
    return mChangeIdViewModel;
  }

  @NonNull
  public static ChangeIdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeIdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new view is added to root follows attachToRoot.
    return ViewDataBinding.<ChangeIdFragmentBinding>inflateInternal(inflater, R.layout.change_id_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeIdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeIdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root view in a
    // hierarchy itself.
    return ViewDataBinding.<ChangeIdFragmentBinding>inflateInternal(inflater, R.layout.change_id_fragment, null, false, component);
  }

  public static ChangeIdFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeIdFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from change_id_fragment, and the result is
    // cast to this type.
    return (ChangeIdFragmentBinding)bind(component, view, R.layout.change_id_fragment);
  }
}
