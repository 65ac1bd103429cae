/*
 * Declares the typed views of the activity_exam_h5 layout: a progress bar, title bar parts and a
 * BridgeWebView, plus a bindable ExamH5ViewModel slot. Static inflate and bind factories build or
 * attach a binding for that layout. The inflate overloads without a component delegate to the ones
 * taking a component, passing DataBindingUtil's default, and each ends in inflateInternal with
 * R.layout.activity_exam_h5. A concrete subclass supplies setExamH5ViewModel and the actual value
 * binding.
 */
package com.velmemex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.R;
import com.velmemex.base.jsBridge.BridgeWebView;
import com.velmemex.base.viewModel.ExamH5ViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ActivityExamH5Binding extends ViewDataBinding {
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final LinearLayout rightClickView;

  @NonNull
  public final ImageView titleLeftImage;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView titleRightImage;

  @NonNull
  public final TextView titleSubName;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final BridgeWebView webView;

  @Bindable
  protected ExamH5ViewModel mExamH5ViewModel;

  /**
   * The base class receives the local field count, the number of observables the subclass may
   * listen to, and stores each view passed in. The caller must pass the views in exactly this
   * parameter order.
   */
  protected ActivityExamH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialProgressBar progressBar, LinearLayout rightClickView, ImageView titleLeftImage,
      TextView titleName, ImageView titleRightImage, TextView titleSubName,
      RelativeLayout titleView, BridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rightClickView = rightClickView;
    this.titleLeftImage = titleLeftImage;
    this.titleName = titleName;
    this.titleRightImage = titleRightImage;
    this.titleSubName = titleSubName;
    this.titleView = titleView;
    this.webView = webView;
  }

  /**
   * Implemented by the concrete binding, which stores the model in mExamH5ViewModel and schedules
   * a rebind. The getter below only returns that stored value.
   */
  public abstract void setExamH5ViewModel(@Nullable ExamH5ViewModel examH5ViewModel);

  @Nullable
  public ExamH5ViewModel getExamH5ViewModel() {
    return mExamH5ViewModel;
  }

  @NonNull
  public static ActivityExamH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityExamH5Binding>inflateInternal(inflater, R.layout.activity_exam_h5, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is detached and its layout params come from the
    // layout file alone.
    return ViewDataBinding.<ActivityExamH5Binding>inflateInternal(inflater, R.layout.activity_exam_h5, null, false, component);
  }

  public static ActivityExamH5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamH5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_exam_h5.
    return (ActivityExamH5Binding)bind(component, view, R.layout.activity_exam_h5);
  }
}
