/*
 * Typed binding for the activity_agree layout. It holds final references to the layout's views
 * that have ids, filled in through the protected constructor by the concrete
 * ActivityAgreeBindingImpl. Its static inflate and bind factories all end in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_agree. The non-deprecated overloads only supply
 * DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.velmemex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.main.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ActivityAgreeBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final WebView webView;

  /**
   * The views arrive already located and cast by the subclass, which passes 0 for _localFieldCount
   * because this layout observes no fields.
   */
  protected ActivityAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, MaterialProgressBar progressBar, View statusBarView,
      CustomTitleView titleView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.progressBar = progressBar;
    this.statusBarView = statusBarView;
    this.titleView = titleView;
    this.webView = webView;
  }

  @NonNull
  public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps behaviour the same as calling the component overload
    // with DataBindingUtil's current default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgreeBinding>inflateInternal(inflater, R.layout.activity_agree, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned binding's root is not
    // attached to any view group and the caller must add it.
    return ViewDataBinding.<ActivityAgreeBinding>inflateInternal(inflater, R.layout.activity_agree, null, false, component);
  }

  public static ActivityAgreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type using the activity_agree layout id.
    return (ActivityAgreeBinding)bind(component, view, R.layout.activity_agree);
  }
}
