/*
 * Declares the typed view fields and factory methods for the live_ppt_layout layout, plus a
 * LivePPTViewModel variable that concrete subclasses set. The inflate methods inflate that layout
 * resource and bind it, with or without a parent. bind wraps a view already inflated from that
 * layout. The overloads without a component pass DataBindingUtil's default component.
 */
package com.velmemex.live.databinding;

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
import com.velmemex.live.R;
import com.velmemex.live.viewmodel.LivePPTViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class LivePptLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BridgeWebView examinationWebView;

  @NonNull
  public final View noDataView;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final LinearLayout webViewParent;

  @Bindable
  protected LivePPTViewModel mLivePPTModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; each
   * view argument is kept in its public final field.
   */
  protected LivePptLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BridgeWebView examinationWebView, View noDataView, MaterialProgressBar progressBar,
      LinearLayout webViewParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examinationWebView = examinationWebView;
    this.noDataView = noDataView;
    this.progressBar = progressBar;
    this.webViewParent = webViewParent;
  }

  public abstract void setLivePPTModel(@Nullable LivePPTViewModel livePPTModel);

  @Nullable
  public LivePPTViewModel getLivePPTModel() {
    return mLivePPTModel;
  }

  @NonNull
  public static LivePptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivePptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the LayoutInflater rule: with true, the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.live_ppt_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LivePptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivePptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root view.
    return ViewDataBinding.<LivePptLayoutBinding>inflateInternal(inflater, R.layout.live_ppt_layout, null, false, component);
  }

  public static LivePptLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePptLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base lookup result for this layout id, so the cast holds only for views inflated
    // from live_ppt_layout.
    return (LivePptLayoutBinding)bind(component, view, R.layout.live_ppt_layout);
  }
}
