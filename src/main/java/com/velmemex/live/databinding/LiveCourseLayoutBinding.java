/*
 * Declares the typed binding for the course-info layout. It holds the teacher avatar
 * RoundImageView, the teacher intro text and its tip, the teacher RelativeLayout, the
 * RelativeLayout kept in webViewParent, and the bound LiveCourseInfoViewModel. Static inflate and
 * bind factories resolve the default binding component and delegate to the base class with this
 * layout's id. The concrete subclass locates the views and implements the model setter.
 */
package com.velmemex.live.databinding;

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

import com.velmemex.live.R;
import com.velmemex.live.viewmodel.LiveCourseInfoViewModel;

public abstract class LiveCourseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final org.kymjs.kjframe.widget.RoundImageView teacherHead;

  @NonNull
  public final TextView teacherIntro;

  @NonNull
  public final TextView teacherIntroTip;

  @NonNull
  public final RelativeLayout teacherLayout;

  @NonNull
  public final RelativeLayout webViewParent;

  @Bindable
  protected LiveCourseInfoViewModel mLiveCourseModel;

  /**
   * The subclass finds these views in the bound view tree and hands them in; this constructor only
   * stores them.
   */
  protected LiveCourseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      org.kymjs.kjframe.widget.RoundImageView teacherHead, TextView teacherIntro,
      TextView teacherIntroTip, RelativeLayout teacherLayout, RelativeLayout webViewParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teacherHead = teacherHead;
    this.teacherIntro = teacherIntro;
    this.teacherIntroTip = teacherIntroTip;
    this.teacherLayout = teacherLayout;
    this.webViewParent = webViewParent;
  }

  /**
   * The subclass implementation raises its model dirty bit and requests a refresh. Go through this
   * setter rather than the protected field, or the views will not update.
   */
  public abstract void setLiveCourseModel(@Nullable LiveCourseInfoViewModel liveCourseModel);

  @Nullable
  public LiveCourseInfoViewModel getLiveCourseModel() {
    return mLiveCourseModel;
  }

  @NonNull
  public static LiveCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: root supplies layout parameters, and
    // attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<LiveCourseLayoutBinding>inflateInternal(inflater, R.layout.live_course_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LiveCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so it is detached and lacks parent layout parameters
    // until someone adds it.
    return ViewDataBinding.<LiveCourseLayoutBinding>inflateInternal(inflater, R.layout.live_course_layout, null, false, component);
  }

  public static LiveCourseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveCourseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from live_course_layout and casts the result to this
    // type.
    return (LiveCourseLayoutBinding)bind(component, view, R.layout.live_course_layout);
  }
}
