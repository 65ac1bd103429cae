/*
 * Declares the views of R.layout.message_item as public final fields and keeps the
 * MessageItemViewModel bound to them. A concrete subclass supplies the views through the
 * constructor and implements setMessageItemViewModel. The inflate and bind overloads without a
 * component use DataBindingUtil.getDefaultComponent() and end in ViewDataBinding calls for that
 * layout.
 */
package com.velmemex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.study.R;
import com.velmemex.study.viewmodel.MessageItemViewModel;

public abstract class MessageItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView deletelayout;

  @NonNull
  public final RelativeLayout itemlayout;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setMessageItemViewModel and returned by getMessageItemViewModel; it
   * is null until a view model is set.
   */
  @Bindable
  protected MessageItemViewModel mMessageItemViewModel;

  /**
   * _localFieldCount is the number of observables the subclass can watch; the views are stored as
   * passed.
   */
  protected MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView date, TextView deletelayout, RelativeLayout itemlayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.date = date;
    this.deletelayout = deletelayout;
    this.itemlayout = itemlayout;
    this.title = title;
  }

  public abstract void setMessageItemViewModel(@Nullable MessageItemViewModel messageItemViewModel);

  @Nullable
  public MessageItemViewModel getMessageItemViewModel() {
    return mMessageItemViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the item's root view.
   */
  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.message_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches the item view itself.
   */
  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.message_item, null, false, component);
  }

  /**
   * The view is expected to be the root of a message_item layout, and the result is cast to this
   * type.
   */
  public static MessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageItemBinding)bind(component, view, R.layout.message_item);
  }
}
