/*
 * Exposes the views of the activity_face_record layout as final fields and holds two bindable
 * variables, a FaceRecordViewModel and a PLAY_ACTION value from that view model class, for a
 * concrete subclass to bind. Static inflate and bind methods create the binding through
 * ViewDataBinding, using the default component when none is given. The subclass passes the views
 * to the constructor and implements both setters; the getters here return the stored values.
 */
package com.velmemex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.R;
import com.velmemex.base.view.RecordAutoFitTextureView;
import com.velmemex.base.viewModel.FaceRecordViewModel;

public abstract class ActivityFaceRecordBinding extends ViewDataBinding {
  public final Button confirmUpload;

  public final FrameLayout flVideo;

  public final Button reRecord;

  public final Button takePhoto;

  public final RecordAutoFitTextureView textureView;

  public final VideoView videoView;

  /**
   * Set through setACTION by the subclass and returned by getACTION.
   */
  @Bindable
  protected FaceRecordViewModel.PLAY_ACTION mACTION;

  /**
   * Set through setRecordViewModel by the subclass and returned by getRecordViewModel.
   */
  @Bindable
  protected FaceRecordViewModel mRecordViewModel;

  /**
   * The subclass supplies each view from its mapped view array; _localFieldCount is the number of
   * observable fields it watches.
   */
  protected ActivityFaceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmUpload, FrameLayout flVideo, Button reRecord, Button takePhoto,
      RecordAutoFitTextureView textureView, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmUpload = confirmUpload;
    this.flVideo = flVideo;
    this.reRecord = reRecord;
    this.takePhoto = takePhoto;
    this.textureView = textureView;
    this.videoView = videoView;
  }

  /**
   * Both setters are implemented by the subclass, which stores the value and schedules a rebind.
   */
  public abstract void setACTION(FaceRecordViewModel.PLAY_ACTION aCTION);

  public abstract void setRecordViewModel(FaceRecordViewModel recordViewModel);

  public FaceRecordViewModel.PLAY_ACTION getACTION() {
    return mACTION;
  }

  public FaceRecordViewModel getRecordViewModel() {
    return mRecordViewModel;
  }

  @NonNull
  public static ActivityFaceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a component, DataBindingUtil's default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<ActivityFaceRecordBinding>inflateInternal(inflater, R.layout.activity_face_record, null, false, component);
  }

  @NonNull
  public static ActivityFaceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceRecordBinding>inflateInternal(inflater, R.layout.activity_face_record, root, attachToRoot, component);
  }

  public static ActivityFaceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id naming activity_face_record.
    return (ActivityFaceRecordBinding)bind(component, view, R.layout.activity_face_record);
  }
}
