/*
 * Declares the views of R.layout.message_fragment as public final fields and keeps the
 * MessageViewModel bound to them. A concrete subclass fills the fields through the constructor and
 * implements setMessageViewModel. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which inflate or bind that
 * layout through ViewDataBinding.
 */
package com.velmemex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmemex.study.R;
import com.velmemex.study.viewmodel.MessageViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityCommonTitleBarLeft;

  @NonNull
  public final TextView deleteAll;

  @NonNull
  public final TextView edit;

  @NonNull
  public final View mainDivider;

  @NonNull
  public final SmartRefreshLayout messageFresh;

  @NonNull
  public final RecyclerView moreChapterRecycler;

  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final TextView readAll;

  @NonNull
  public final MagicIndicator tabs;

  /**
   * Written by the subclass's setMessageViewModel and read through getMessageViewModel; it is null
   * until a view model is set.
   */
  @Bindable
  protected MessageViewModel mMessageViewModel;

  /**
   * _localFieldCount is the number of observables the subclass can watch; each view argument is
   * stored as passed.
   */
  protected MessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityCommonTitleBarLeft, TextView deleteAll, TextView edit, View mainDivider,
      SmartRefreshLayout messageFresh, RecyclerView moreChapterRecycler, LinearLayout noDataView,
      TextView readAll, MagicIndicator tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCommonTitleBarLeft = activityCommonTitleBarLeft;
    this.deleteAll = deleteAll;
    this.edit = edit;
    this.mainDivider = mainDivider;
    this.messageFresh = messageFresh;
    this.moreChapterRecycler = moreChapterRecycler;
    this.noDataView = noDataView;
    this.readAll = readAll;
    this.tabs = tabs;
  }

  public abstract void setMessageViewModel(@Nullable MessageViewModel messageViewModel);

  @Nullable
  public MessageViewModel getMessageViewModel() {
    return mMessageViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned binding's
   * root view is not added to it.
   */
  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageFragmentBinding>inflateInternal(inflater, R.layout.message_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageFragmentBinding>inflateInternal(inflater, R.layout.message_fragment, null, false, component);
  }

  /**
   * The view is expected to be the root of a message_fragment layout, and the result is cast to
   * this type.
   */
  public static MessageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageFragmentBinding)bind(component, view, R.layout.message_fragment);
  }
}
