/*
 * Declares typed handles for the views of the photo_label layout and the static inflate and bind
 * entry points, and leaves pushing data into those views to a subclass that implements
 * setFaceNewViewModel. Every inflate and bind path ends in ViewDataBinding with
 * R.layout.photo_label and casts the result to this type. A caller inflates or binds first, then
 * hands in a FaceRecognitionViewModel. Until the setter runs, the getter returns null.
 */
package com.velmemex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.R;
import com.velmemex.base.viewModel.FaceRecognitionViewModel;

public abstract class PhotoLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final RelativeLayout rlFace;

  @NonNull
  public final RelativeLayout rlLeftTop;

  @NonNull
  public final RelativeLayout rlRightTop;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view;

  @Bindable
  protected FaceRecognitionViewModel mFaceNewViewModel;

  /**
   * Receives views the subclass has already found in the inflated layout. _localFieldCount is the
   * number of observable slots the subclass will register, and it is passed unchanged to
   * ViewDataBinding.
   */
  protected PhotoLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAppIcon, RelativeLayout rlFace, RelativeLayout rlLeftTop,
      RelativeLayout rlRightTop, TextView tvAppName, TextView tvDate, TextView tvName,
      TextView tvTime, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppIcon = ivAppIcon;
    this.rlFace = rlFace;
    this.rlLeftTop = rlLeftTop;
    this.rlRightTop = rlRightTop;
    this.tvAppName = tvAppName;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.view = view;
  }

  public abstract void setFaceNewViewModel(@Nullable FaceRecognitionViewModel faceNewViewModel);

  @Nullable
  public FaceRecognitionViewModel getFaceNewViewModel() {
    return mFaceNewViewModel;
  }

  @NonNull
  public static PhotoLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the binding component set app-wide through DataBindingUtil, which can be null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhotoLabelBinding>inflateInternal(inflater, R.layout.photo_label, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to a container.
    return ViewDataBinding.<PhotoLabelBinding>inflateInternal(inflater, R.layout.photo_label, null, false, component);
  }

  public static PhotoLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from photo_label rather than inflating a new one.
    return (PhotoLabelBinding)bind(component, view, R.layout.photo_label);
  }
}
