/*
 * Declares the binding type for the item_online_exam layout. It exposes seven TextViews and two
 * bindable variables: the exam entity and the item click listener. The setters are abstract and
 * are implemented by a subclass that does the actual binding. The static inflate and bind helpers
 * all resolve to that one layout, and they use the default binding component when the caller
 * passes none.
 */
package com.velmemex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.R;
import com.velmemex.exam.online.entities.OnlineExamEntity;

public abstract class ItemOnlineExamBinding extends ViewDataBinding {
  @NonNull
  public final TextView examDuration;

  @NonNull
  public final TextView examName;

  @NonNull
  public final TextView examScore;

  @NonNull
  public final TextView examState;

  @NonNull
  public final TextView examTime;

  /**
   * Both title views are handed in by the subclass but receive no bound values.
   */
  @NonNull
  public final TextView tvTitleExamDuration;

  @NonNull
  public final TextView tvTitleExamTime;

  /**
   * Read by the subclass both when it refreshes the texts and when the row is clicked, so the
   * click always reports the entity set most recently.
   */
  @Bindable
  protected OnlineExamEntity mOnlineExam;

  /**
   * May stay null; the subclass then ignores clicks.
   */
  @Bindable
  protected OnlineExamEntity.OnItemClickListener mItemClickListener;

  /**
   * The subclass supplies the views in this parameter order and passes how many observable fields
   * it watches.
   */
  protected ItemOnlineExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView examDuration, TextView examName, TextView examScore, TextView examState,
      TextView examTime, TextView tvTitleExamDuration, TextView tvTitleExamTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examDuration = examDuration;
    this.examName = examName;
    this.examScore = examScore;
    this.examState = examState;
    this.examTime = examTime;
    this.tvTitleExamDuration = tvTitleExamDuration;
    this.tvTitleExamTime = tvTitleExamTime;
  }

  /**
   * Implementations store the value, mark the binding dirty and request a rebind rather than
   * touching views directly.
   */
  public abstract void setOnlineExam(@Nullable OnlineExamEntity onlineExam);

  @Nullable
  public OnlineExamEntity getOnlineExam() {
    return mOnlineExam;
  }

  public abstract void setItemClickListener(
      @Nullable OnlineExamEntity.OnItemClickListener itemClickListener);

  @Nullable
  public OnlineExamEntity.OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ItemOnlineExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOnlineExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_online_exam and returns the binding for it; the new view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemOnlineExamBinding>inflateInternal(inflater, R.layout.item_online_exam, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnlineExamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is never attached and root-level layout params from a parent
    // are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOnlineExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOnlineExamBinding>inflateInternal(inflater, R.layout.item_online_exam, null, false, component);
  }

  public static ItemOnlineExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnlineExamBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_online_exam layout for the cast to succeed.
    return (ItemOnlineExamBinding)bind(component, view, R.layout.item_online_exam);
  }
}
