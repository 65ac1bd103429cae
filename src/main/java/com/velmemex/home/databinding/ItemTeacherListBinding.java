/*
 * Declares the binding for layout item_teacher_list: public final references to its name TextView,
 * right ImageView and RoundImageView, plus the bindable HomeTeacherViewModel that a concrete
 * subclass applies through the abstract setter. The static inflate overloads call
 * ViewDataBinding.inflateInternal with that layout id, and bind casts the binding found for an
 * existing view. The one- and three-argument forms fill in DataBindingUtil's default component.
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

import com.velmemex.home.R;
import com.velmemex.home.viewModel.HomeTeacherViewModel;

import org.kymjs.kjframe.widget.RoundImageView;

public abstract class ItemTeacherListBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView right;

  @NonNull
  public final RoundImageView riv;

  /**
   * Written by the subclass setter and returned by getTeacherViewModel; null until a view model is
   * set.
   */
  @Bindable
  protected HomeTeacherViewModel mTeacherViewModel;

  /**
   * The subclass supplies the already located views and the count of observable fields it watches.
   */
  protected ItemTeacherListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, ImageView right, RoundImageView riv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.right = right;
    this.riv = riv;
  }

  public abstract void setTeacherViewModel(HomeTeacherViewModel teacherViewModel);

  public HomeTeacherViewModel getTeacherViewModel() {
    return mTeacherViewModel;
  }

  @NonNull
  public static ItemTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTeacherListBinding>inflateInternal(inflater, R.layout.item_teacher_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTeacherListBinding>inflateInternal(inflater, R.layout.item_teacher_list, null, false, component);
  }

  public static ItemTeacherListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeacherListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_teacher_list; the cast assumes the binding found for that
    // layout id has this type.
    return (ItemTeacherListBinding)bind(component, view, R.layout.item_teacher_list);
  }
}
