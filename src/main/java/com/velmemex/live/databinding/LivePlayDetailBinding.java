/*
 * Binds the live_play_detail layout, giving typed access to the teacher avatar image, the intro
 * text and the teacher container, plus a bindable LivePlayDetailViewModel. The inflate overloads
 * build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * that is already inflated. The non-deprecated forms forward to the deprecated ones with
 * DataBindingUtil's default component. A subclass implements the view model setter and the binding
 * logic.
 */
package com.velmemex.live.databinding;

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

import com.velmemex.live.R;
import com.velmemex.live.viewmodel.LivePlayDetailViewModel;

/**
 * The three view fields are final and assigned only in the constructor, so the same views are used
 * for the binding's whole life.
 */
public abstract class LivePlayDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView teacherHead;

  @NonNull
  public final TextView teacherIntro;

  @NonNull
  public final RelativeLayout teacherLayout;

  /**
   * This field is protected so the subclass setter can store into it; the getter returns null
   * until a model has been set.
   */
  @Bindable
  protected LivePlayDetailViewModel mLivePlayDetailViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable registration slots to reserve;
   * LivePlayDetailBindingImpl passes 0 because it observes nothing.
   */
  protected LivePlayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView teacherHead, TextView teacherIntro, RelativeLayout teacherLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teacherHead = teacherHead;
    this.teacherIntro = teacherIntro;
    this.teacherLayout = teacherLayout;
  }

  public abstract void setLivePlayDetailViewModel(@Nullable LivePlayDetailViewModel livePlayDetailViewModel);

  @Nullable
  public LivePlayDetailViewModel getLivePlayDetailViewModel() {
    return mLivePlayDetailViewModel;
  }

  @NonNull
  public static LivePlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<LivePlayDetailBinding>inflateInternal(inflater, R.layout.live_play_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LivePlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned root has no layout parameters from a
    // container until something adds it.
    return ViewDataBinding.<LivePlayDetailBinding>inflateInternal(inflater, R.layout.live_play_detail, null, false, component);
  }

  public static LivePlayDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePlayDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from live_play_detail; ViewDataBinding's
    // bind helper looks up the binding by that layout id.
    return (LivePlayDetailBinding)bind(component, view, R.layout.live_play_detail);
  }
}
