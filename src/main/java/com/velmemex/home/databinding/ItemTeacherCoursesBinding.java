/*
 * Declares the binding for layout item_teacher_courses: public final references to its className
 * and price TextViews and its RoundedImageView, plus the bindable ItemTeacherDetailViewModel that
 * a concrete subclass applies through the abstract setter. The static inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or bind with that layout id. They differ only in the
 * parent, the attach flag and the binding component passed.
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
import com.velmemex.home.viewModel.ItemTeacherDetailViewModel;

public abstract class ItemTeacherCoursesBinding extends ViewDataBinding {
  @NonNull
  public final TextView className;

  @NonNull
  public final TextView price;

  @NonNull
  public final RoundedImageView riv;

  /**
   * Written by the subclass setter and returned by getItemTeacherDetail; null until a view model
   * is set.
   */
  @Bindable
  protected ItemTeacherDetailViewModel mItemTeacherDetail;

  /**
   * The subclass locates the views and passes them in; _localFieldCount is how many observable
   * fields it watches.
   */
  protected ItemTeacherCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView className, TextView price, RoundedImageView riv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.className = className;
    this.price = price;
    this.riv = riv;
  }

  public abstract void setItemTeacherDetail(ItemTeacherDetailViewModel itemTeacherDetail);

  public ItemTeacherDetailViewModel getItemTeacherDetail() {
    return mItemTeacherDetail;
  }

  @NonNull
  public static ItemTeacherCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeacherCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The passed component is handed through unchanged to inflateInternal with this layout id.
    return ViewDataBinding.<ItemTeacherCoursesBinding>inflateInternal(inflater, R.layout.item_teacher_courses, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTeacherCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeacherCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTeacherCoursesBinding>inflateInternal(inflater, R.layout.item_teacher_courses, null, false, component);
  }

  public static ItemTeacherCoursesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeacherCoursesBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from item_teacher_courses; the cast assumes the binding found
    // for that layout id is of this type.
    return (ItemTeacherCoursesBinding)bind(component, view, R.layout.item_teacher_courses);
  }
}
