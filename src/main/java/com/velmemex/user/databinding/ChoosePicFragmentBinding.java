/*
 * Declares the views and the view-model slot for the choose-picture layout binding. Its static
 * helpers either inflate R.layout.choose_pic_fragment or attach to a view that already exists. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component on to
 * the deprecated overloads, which call ViewDataBinding's inflateInternal or bind.
 */
package com.velmemex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.user.R;
import com.velmemex.user.viewmodel.ChoosePicViewModel;

public abstract class ChoosePicFragmentBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The concrete setChoosePicViewModel writes this field. getChoosePicViewModel returns it, which
   * is null until a view model is set.
   */
  @Bindable
  protected ChoosePicViewModel mChoosePicViewModel;

  public final TextView cancel;

  public final TextView localPic;

  public final TextView takePhoto;

  /**
   * Receives the three text views already taken from the layout. _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected ChoosePicFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView localPic, TextView takePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.localPic = localPic;
    this.takePhoto = takePhoto;
  }

  public abstract void setChoosePicViewModel(@Nullable ChoosePicViewModel choosePicViewModel);

  @Nullable
  public ChoosePicViewModel getChoosePicViewModel() {
    return mChoosePicViewModel;
  }

  @NonNull
  public static ChoosePicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoosePicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters, and the caller must add
    // the inflated view itself.
    return ViewDataBinding.<ChoosePicFragmentBinding>inflateInternal(inflater, R.layout.choose_pic_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChoosePicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoosePicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root view starts out detached.
    return ViewDataBinding.<ChoosePicFragmentBinding>inflateInternal(inflater, R.layout.choose_pic_fragment, null, false, component);
  }

  public static ChoosePicFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChoosePicFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed in, so view must come from choose_pic_fragment.
    return (ChoosePicFragmentBinding)bind(component, view, R.layout.choose_pic_fragment);
  }
}
