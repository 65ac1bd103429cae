/*
 * Declares the view fields and factories for the live_review_item_audition_live_list layout, which
 * shows one LiveReviewListResponse.LiveReview and reports clicks to an
 * OnLiveReviewItemClickListener. The two variables sit in protected fields that the getters read
 * and the subclass setters write. inflate builds a new view from the layout resource, optionally
 * under a parent. bind wraps a view already inflated from it. The shorter overloads pass
 * DataBindingUtil's default component.
 */
package com.velmemex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.R;
import com.velmemex.live.response.LiveReviewListResponse;
import com.velmemex.live.viewmodel.AuditionLiveListViewModel;

public abstract class LiveReviewItemAuditionLiveListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemLiveCover;

  @NonNull
  public final TextView itemLiveName;

  @NonNull
  public final TextView itemLiveTeacher;

  @NonNull
  public final TextView itemLiveTeacherName;

  @NonNull
  public final TextView itemLiveTime;

  @NonNull
  public final ImageView itemLiveTimeImage;

  /**
   * Receives row clicks; stays null until setListener is called.
   */
  @Bindable
  protected AuditionLiveListViewModel.OnLiveReviewItemClickListener mListener;

  /**
   * The review shown by this row; null until setLiveReview is called.
   */
  @Bindable
  protected LiveReviewListResponse.LiveReview mLiveReview;

  /**
   * Each view argument is assigned to its public final field, so callers get typed views straight
   * from the binding.
   */
  protected LiveReviewItemAuditionLiveListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemLiveCover, TextView itemLiveName, TextView itemLiveTeacher,
      TextView itemLiveTeacherName, TextView itemLiveTime, ImageView itemLiveTimeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLiveCover = itemLiveCover;
    this.itemLiveName = itemLiveName;
    this.itemLiveTeacher = itemLiveTeacher;
    this.itemLiveTeacherName = itemLiveTeacherName;
    this.itemLiveTime = itemLiveTime;
    this.itemLiveTimeImage = itemLiveTimeImage;
  }

  public abstract void setListener(@Nullable AuditionLiveListViewModel.OnLiveReviewItemClickListener listener);

  @Nullable
  public AuditionLiveListViewModel.OnLiveReviewItemClickListener getListener() {
    return mListener;
  }

  public abstract void setLiveReview(@Nullable LiveReviewListResponse.LiveReview liveReview);

  @Nullable
  public LiveReviewListResponse.LiveReview getLiveReview() {
    return mLiveReview;
  }

  @NonNull
  public static LiveReviewItemAuditionLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveReviewItemAuditionLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.live_review_item_audition_live_list, root, attachToRoot, component);
  }

  @NonNull
  public static LiveReviewItemAuditionLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveReviewItemAuditionLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to add the returned root view.
    return ViewDataBinding.<LiveReviewItemAuditionLiveListBinding>inflateInternal(inflater, R.layout.live_review_item_audition_live_list, null, false, component);
  }

  public static LiveReviewItemAuditionLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveReviewItemAuditionLiveListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from this item layout.
    return (LiveReviewItemAuditionLiveListBinding)bind(component, view, R.layout.live_review_item_audition_live_list);
  }
}
