/*
 * Declares the binding type for the course_section_item layout: nine view references passed in by
 * a concrete subclass, a bindable CourseSectionViewModel slot, and static factories. The inflate
 * overloads build the layout and its binding through ViewDataBinding.inflateInternal, and the bind
 * overloads attach a binding to a view already inflated from that layout. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.velmemex.course.databinding;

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

import com.velmemex.course.R;
import com.velmemex.course.viewModel.CourseSectionViewModel;

public abstract class CourseSectionItemBinding extends ViewDataBinding {
  public final TextView sectionExercise;

  public final TextView sectionKnowledgePoints;

  public final TextView sectionLecture;

  public final TextView sectionLimitTime;

  public final TextView sectionMaintain;

  public final TextView sectionName;

  public final ImageView sectionPlay;

  public final TextView tvRemainProgress0;

  public final TextView tvRemainTime;

  @Bindable
  protected CourseSectionViewModel mCourseSectionViewModel;

  /**
   * _localFieldCount is the number of observable listener slots the subclass will register. The
   * view arguments are stored as given, in this order.
   */
  protected CourseSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sectionExercise, TextView sectionKnowledgePoints, TextView sectionLecture,
      TextView sectionLimitTime, TextView sectionMaintain, TextView sectionName,
      ImageView sectionPlay, TextView tvRemainProgress0, TextView tvRemainTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionExercise = sectionExercise;
    this.sectionKnowledgePoints = sectionKnowledgePoints;
    this.sectionLecture = sectionLecture;
    this.sectionLimitTime = sectionLimitTime;
    this.sectionMaintain = sectionMaintain;
    this.sectionName = sectionName;
    this.sectionPlay = sectionPlay;
    this.tvRemainProgress0 = tvRemainProgress0;
    this.tvRemainTime = tvRemainTime;
  }

  public abstract void setCourseSectionViewModel(@Nullable CourseSectionViewModel courseSectionViewModel);

  @Nullable
  public CourseSectionViewModel getCourseSectionViewModel() {
    // Returns whatever the subclass last stored, or null before any model is set.
    return mCourseSectionViewModel;
  }

  @NonNull
  public static CourseSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root. Otherwise root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<CourseSectionItemBinding>inflateInternal(inflater, R.layout.course_section_item, root, attachToRoot, component);
  }

  @NonNull
  public static CourseSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<CourseSectionItemBinding>inflateInternal(inflater, R.layout.course_section_item, null, false, component);
  }

  public static CourseSectionItemBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from course_section_item, and the cast assumes the
    // returned binding is of this layout's type.
    return (CourseSectionItemBinding)bind(component, view, R.layout.course_section_item);
  }
}
