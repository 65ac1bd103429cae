/*
 * Exposes the views of the activity_face_recognition layout as final fields and holds the
 * FaceRecognitionViewModel variable for a concrete subclass to bind. Static inflate and bind
 * methods create the binding through ViewDataBinding, using the default component when none is
 * given. The subclass supplies the view references to the constructor and implements the view
 * model setter; the getter here reads the stored field.
 */
package com.velmemex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.R;
import com.velmemex.base.view.AutoFitSurfaceView;
import com.velmemex.base.viewModel.FaceRecognitionViewModel;

public abstract class ActivityFaceRecognitionBinding extends ViewDataBinding {
  public final TextView cancel;

  public final LinearLayout llRootTips;

  public final LinearLayout llTips;

  public final Button next;

  public final RelativeLayout rlRoot;

  public final Button takePhoto2;

  public final AutoFitSurfaceView textureView;

  public final TextView tips;

  public final TextView tv01;

  public final TextView tv02;

  public final TextView tv03;

  /**
   * Written by the subclass setter and read back by getFaceNewViewModel.
   */
  @Bindable
  protected FaceRecognitionViewModel mFaceNewViewModel;

  /**
   * Each view is passed in by the subclass from its mapped view array; _localFieldCount tells the
   * base class how many observable fields the subclass watches.
   */
  protected ActivityFaceRecognitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, LinearLayout llRootTips, LinearLayout llTips, Button next,
      RelativeLayout rlRoot, Button takePhoto2, AutoFitSurfaceView textureView, TextView tips,
      TextView tv01, TextView tv02, TextView tv03) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.llRootTips = llRootTips;
    this.llTips = llTips;
    this.next = next;
    this.rlRoot = rlRoot;
    this.takePhoto2 = takePhoto2;
    this.textureView = textureView;
    this.tips = tips;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
  }

  /**
   * The implementation stores the view model, marks it dirty and requests a rebind.
   */
  public abstract void setFaceNewViewModel(FaceRecognitionViewModel faceNewViewModel);

  public FaceRecognitionViewModel getFaceNewViewModel() {
    return mFaceNewViewModel;
  }

  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a component, DataBindingUtil's default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<ActivityFaceRecognitionBinding>inflateInternal(inflater, R.layout.activity_face_recognition, null, false, component);
  }

  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceRecognitionBinding>inflateInternal(inflater, R.layout.activity_face_recognition, root, attachToRoot, component);
  }

  public static ActivityFaceRecognitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceRecognitionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id naming activity_face_recognition.
    return (ActivityFaceRecognitionBinding)bind(component, view, R.layout.activity_face_recognition);
  }
}
