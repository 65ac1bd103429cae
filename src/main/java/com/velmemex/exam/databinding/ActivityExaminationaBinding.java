/*
 * Abstract binding for the activity_examinationa layout. It exposes final references to the parent
 * LinearLayout, a BridgeWebView, a MaterialProgressBar and a status bar view, and it holds a
 * bindable ExaminationViewModel. Every inflate and bind factory ends in ViewDataBinding's internal
 * inflate or bind for that one layout id, and the overloads without a component pass the default
 * binding component. ActivityExaminationaBindingImpl supplies the setter and the binding that
 * feeds the view model's url into the web view.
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

import com.velmemex.base.jsBridge.BridgeWebView;
import com.velmemex.exam.R;
import com.velmemex.exam.viewModel.ExaminationViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ActivityExaminationaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout examinationParentLayout;

  @NonNull
  public final BridgeWebView examinationWebView;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final View statusBarView;

  /**
   * Read through getExaminationViewModel. In the Impl it is written only by
   * setExaminationViewModel, which also marks it dirty and requests a rebind.
   */
  @Bindable
  protected ExaminationViewModel mExaminationViewModel;

  /**
   * _localFieldCount is the number of observable slots the binding tracks. The Impl passes 1,
   * which is the slot for the url field.
   */
  protected ActivityExaminationaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout examinationParentLayout, BridgeWebView examinationWebView,
      MaterialProgressBar progressBar, View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examinationParentLayout = examinationParentLayout;
    this.examinationWebView = examinationWebView;
    this.progressBar = progressBar;
    this.statusBarView = statusBarView;
  }

  /**
   * Implementations store the model, flag it as changed and schedule a rebind. Passing null is
   * allowed.
   */
  public abstract void setExaminationViewModel(@Nullable ExaminationViewModel ExaminationViewModel);

  @Nullable
  public ExaminationViewModel getExaminationViewModel() {
    return mExaminationViewModel;
  }

  @NonNull
  public static ActivityExaminationaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExaminationaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExaminationaBinding>inflateInternal(inflater, R.layout.activity_examinationa, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExaminationaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExaminationaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false mean the layout's root view gets no parent-derived layout
    // parameters. The caller must add it to a parent or set it as content.
    return ViewDataBinding.<ActivityExaminationaBinding>inflateInternal(inflater, R.layout.activity_examinationa, null, false, component);
  }

  public static ActivityExaminationaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExaminationaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of the activity_examinationa layout and casts the result to
    // this type.
    return (ActivityExaminationaBinding)bind(component, view, R.layout.activity_examinationa);
  }
}
