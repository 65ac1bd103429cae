/*
 * Declares the feedback layout's binding: the title view, the feedLayout container, and a
 * protected FeedbackViewModel slot that getFeedbackViewModel reads. setFeedbackViewModel is left
 * abstract for the concrete binding to implement. The static inflate and bind helpers target
 * R.layout.feedback_fragment. The overloads without a component supply DataBindingUtil's default
 * component and forward to the deprecated ones.
 */
package com.velmemex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.user.R;
import com.velmemex.user.viewmodel.FeedbackViewModel;

public abstract class FeedbackFragmentBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The concrete setFeedbackViewModel writes this field. It stays null until a view model is set.
   */
  @Bindable
  protected FeedbackViewModel mFeedbackViewModel;

  public final CustomTitleView activityResetPasswordTitle;

  public final RelativeLayout feedLayout;

  /**
   * The title view and feedLayout arrive already taken from the layout; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FeedbackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleView activityResetPasswordTitle, RelativeLayout feedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityResetPasswordTitle = activityResetPasswordTitle;
    this.feedLayout = feedLayout;
  }

  public abstract void setFeedbackViewModel(@Nullable FeedbackViewModel feedbackViewModel);

  @Nullable
  public FeedbackViewModel getFeedbackViewModel() {
    return mFeedbackViewModel;
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<FeedbackFragmentBinding>inflateInternal(inflater, R.layout.feedback_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view of the result starts out detached.
    return ViewDataBinding.<FeedbackFragmentBinding>inflateInternal(inflater, R.layout.feedback_fragment, null, false, component);
  }

  public static FeedbackFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id, so the view must come from feedback_fragment.
    return (FeedbackFragmentBinding)bind(component, view, R.layout.feedback_fragment);
  }
}
