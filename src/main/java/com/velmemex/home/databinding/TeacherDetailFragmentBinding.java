/*
 * Declares the views and the bindable TeacherDetailFragmentViewModel for the
 * teacher_detail_fragment layout, while a subclass implementing setTeacherDetailViewModel does the
 * binding. The static inflate and bind factories all reach inflateInternal or the base bind with
 * that layout id, and overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The view fields are final and set once by the constructor from views the subclass found.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.home.viewModel.TeacherDetailFragmentViewModel;

import org.kymjs.kjframe.widget.RoundImageView;

public abstract class TeacherDetailFragmentBinding extends ViewDataBinding {
  /**
   * Title bar view of this layout, held under the name of its layout id.
   */
  @NonNull
  public final CustomTitleView activityResetPasswordTitle;
  @NonNull
  public final RoundImageView head;
  @NonNull
  public final ImageView ic1;
  @NonNull
  public final ImageView ic2;
  @NonNull
  public final TextView introduce;
  @NonNull
  public final TextView name;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Holds the model last passed to setTeacherDetailViewModel; getTeacherDetailViewModel returns
   * it, or null before one is set.
   */
  @Bindable
  protected TeacherDetailFragmentViewModel mTeacherDetailViewModel;

  /**
   * _localFieldCount is the number of observables the subclass listens to; each view argument is
   * stored once in its field.
   */
  protected TeacherDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitleView activityResetPasswordTitle, RoundImageView head,
      ImageView ic1, ImageView ic2, TextView introduce, TextView name, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityResetPasswordTitle = activityResetPasswordTitle;
    this.head = head;
    this.ic1 = ic1;
    this.ic2 = ic2;
    this.introduce = introduce;
    this.name = name;
    this.recyclerView = recyclerView;
  }

  /**
   * Subclasses store the model and apply it to the views through their own binding pass.
   */
  public abstract void setTeacherDetailViewModel(
      @Nullable TeacherDetailFragmentViewModel teacherDetailViewModel);

  @Nullable
  public TeacherDetailFragmentViewModel getTeacherDetailViewModel() {
    return mTeacherDetailViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static TeacherDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TeacherDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeacherDetailFragmentBinding>inflateInternal(inflater, com.velmemex.home.R.layout.teacher_detail_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static TeacherDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TeacherDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeacherDetailFragmentBinding>inflateInternal(inflater, com.velmemex.home.R.layout.teacher_detail_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from teacher_detail_fragment, since that layout id is what
   * the base bind is given.
   */
  @NonNull
  public static TeacherDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TeacherDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TeacherDetailFragmentBinding)bind(component, view, com.velmemex.home.R.layout.teacher_detail_fragment);
  }
}
