/*
 * Declares the typed handle for the activity_submit_ask_dialog layout. Five public final fields
 * expose views from that layout, and mSubmitAskDialogModel holds the bound
 * SubmitAskDialogViewModel. The static inflate and bind methods create or attach a binding through
 * ViewDataBinding. The overloads without a component argument forward to the deprecated ones,
 * passing DataBindingUtil.getDefaultComponent(). Setting the model is left to the concrete
 * subclass.
 */
package com.velmemex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.R;
import com.velmemex.live.viewmodel.SubmitAskDialogViewModel;

public abstract class ActivitySubmitAskDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout askParentView;

  @NonNull
  public final RelativeLayout feedLayout;

  @NonNull
  public final EditText questionContent;

  @NonNull
  public final Button submitAskButton;

  @NonNull
  public final ImageView submitAskClose;

  @Bindable
  protected SubmitAskDialogViewModel mSubmitAskDialogModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the view arguments
   * come from the subclass's mapped bindings array.
   */
  protected ActivitySubmitAskDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout askParentView, RelativeLayout feedLayout, EditText questionContent,
      Button submitAskButton, ImageView submitAskClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askParentView = askParentView;
    this.feedLayout = feedLayout;
    this.questionContent = questionContent;
    this.submitAskButton = submitAskButton;
    this.submitAskClose = submitAskClose;
  }

  public abstract void setSubmitAskDialogModel(@Nullable SubmitAskDialogViewModel submitAskDialogModel);

  @Nullable
  public SubmitAskDialogViewModel getSubmitAskDialogModel() {
    return mSubmitAskDialogModel;
  }

  @NonNull
  public static ActivitySubmitAskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitAskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout is inflated; with attachToRoot true, the new views are
    // added to root.
    return ViewDataBinding.<ActivitySubmitAskDialogBinding>inflateInternal(inflater, R.layout.activity_submit_ask_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubmitAskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitAskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return views that belong to no parent yet.
    return ViewDataBinding.<ActivitySubmitAskDialogBinding>inflateInternal(inflater, R.layout.activity_submit_ask_dialog, null, false, component);
  }

  public static ActivitySubmitAskDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitAskDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ActivitySubmitAskDialogBinding)bind(component, view, R.layout.activity_submit_ask_dialog);
  }
}
