/*
 * Declares the binding for the message_detail_activity layout. It exposes eight views from that
 * layout as public final fields and holds the MessageDetailViewModel. A subclass passes the found
 * views into the constructor in a fixed order. The static inflate and bind overloads fall back to
 * DataBindingUtil.getDefaultComponent() and pass the layout id to ViewDataBinding. Screens reach
 * the views through these fields and hand over the model with setMessageDetailViewModel.
 */
package com.velmemex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.jsBridge.BridgeWebView;
import com.velmemex.base.view.CustomTitleView;
import com.velmemex.base.view.NoInfoView;
import com.velmemex.study.R;
import com.velmemex.study.viewmodel.MessageDetailViewModel;

public abstract class MessageDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityInfoDetailContentTv;

  @NonNull
  public final TextView activityInfoDetailInfoTitleTv;

  @NonNull
  public final NoInfoView activityInfoDetailNoinfoview;

  @NonNull
  public final Button activityInfoDetailSubmitBtn;

  @NonNull
  public final CustomTitleView activityResetPasswordTitle;

  @NonNull
  public final BridgeWebView infoDetail;

  @NonNull
  public final ScrollView messageDetailSl;

  @NonNull
  public final View statusBarView;

  @Bindable
  protected MessageDetailViewModel mMessageDetailViewModel;

  /**
   * The parameter order must match the order in which the subclass passes the found views. Two
   * arguments are plain TextViews, so swapping them would compile but bind the wrong fields.
   */
  protected MessageDetailActivityBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final TextView activityInfoDetailContentTv,
      @NonNull final TextView activityInfoDetailInfoTitleTv,
      @NonNull final NoInfoView activityInfoDetailNoinfoview,
      @NonNull final Button activityInfoDetailSubmitBtn,
      @NonNull final CustomTitleView activityResetPasswordTitle,
      @NonNull final BridgeWebView infoDetail, @NonNull final ScrollView messageDetailSl,
      @NonNull final View statusBarView) {
    // _localFieldCount is the number of observable slots the subclass registers listeners on.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityInfoDetailContentTv = activityInfoDetailContentTv;
    this.activityInfoDetailInfoTitleTv = activityInfoDetailInfoTitleTv;
    this.activityInfoDetailNoinfoview = activityInfoDetailNoinfoview;
    this.activityInfoDetailSubmitBtn = activityInfoDetailSubmitBtn;
    this.activityResetPasswordTitle = activityResetPasswordTitle;
    this.infoDetail = infoDetail;
    this.messageDetailSl = messageDetailSl;
    this.statusBarView = statusBarView;
  }

  @Nullable
  public MessageDetailViewModel getMessageDetailViewModel() {
    return mMessageDetailViewModel;
  }

  /**
   * The subclass supplies this. It is the path by which the bound model reaches the layout.
   */
  public abstract void setMessageDetailViewModel(
      @Nullable final MessageDetailViewModel messageDetailViewModel);

  @NonNull
  public static MessageDetailActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The three-argument form uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageDetailActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // With attachToRoot true the inflated screen is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.message_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MessageDetailActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageDetailActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // With no parent, the root's layout params are not resolved against a container, and the tree
    // is not attached anywhere.
    return ViewDataBinding.<MessageDetailActivityBinding>inflateInternal(inflater, R.layout.message_detail_activity, null, false, component);
  }

  public static MessageDetailActivityBinding bind(@NonNull final View view) {
    // Attaches to a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageDetailActivityBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view was inflated from message_detail_activity.
    return (MessageDetailActivityBinding)bind(component, view, R.layout.message_detail_activity);
  }
}
