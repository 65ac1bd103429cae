/*
 * Abstract binding for the item_bailong_home_teacher layout. It exposes the head image view and
 * the name text view, and holds a bindable HomeTeacherViewModel that a concrete subclass assigns
 * through setTeacherViewModel. The static inflate and bind methods create or attach a binding for
 * that layout, using the default DataBindingComponent unless one is passed.
 */
package com.velmemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.home.R;
import com.velmemex.home.viewModel.HomeTeacherViewModel;

import org.kymjs.kjframe.widget.RoundImageView;

public abstract class ItemBailongHomeTeacherBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView head;

  @NonNull
  public final TextView name;

  /**
   * Returned by getTeacherViewModel; it stays null until setTeacherViewModel assigns it.
   */
  @Bindable
  protected HomeTeacherViewModel mTeacherViewModel;

  protected ItemBailongHomeTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView head, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.name = name;
  }

  public abstract void setTeacherViewModel(HomeTeacherViewModel teacherViewModel);

  public HomeTeacherViewModel getTeacherViewModel() {
    return mTeacherViewModel;
  }

  /**
   * With attachToRoot false the inflated view is not added to root, though root still supplies
   * layout parameters.
   */
  @NonNull
  public static ItemBailongHomeTeacherBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBailongHomeTeacherBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemBailongHomeTeacherBinding>inflateInternal(inflater, R.layout.item_bailong_home_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBailongHomeTeacherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBailongHomeTeacherBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemBailongHomeTeacherBinding>inflateInternal(inflater, R.layout.item_bailong_home_teacher, null, false, component);
  }

  /**
   * Binds a view already inflated from item_bailong_home_teacher, using the default component.
   */
  public static ItemBailongHomeTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBailongHomeTeacherBinding bind(@NonNull View view, Object component) {
    return (ItemBailongHomeTeacherBinding)bind(component, view, R.layout.item_bailong_home_teacher);
  }
}
