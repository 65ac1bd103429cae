/*
 * Concrete binding of a course-section row. executeBindings reads the view model's isMaintain flag
 * and chapterInfo field and registers them as observed local fields 0 and 1. It then writes the
 * row's texts, visibilities and click commands. setCourseSectionViewModel marks 0x4 and requests a
 * rebind; an observable change instead reaches onFieldChange, which marks 0x1 or 0x2 and returns
 * true so the base class schedules the pass. The dirty word is read and cleared under the instance
 * lock, and then every view is updated in one pass without branching per bit.
 */
package com.velmemex.course.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.course.BR;
import com.velmemex.course.bean.AppIndexChapterListBean;
import com.velmemex.course.viewModel.CourseSectionViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Section row of the course list. Name, maintenance tag, limit text and progress come from
 * chapterInfo/isMaintain; the play icon, lecture, practice and knowledge-point buttons and the row
 * run the view model's commands. Dirty bits: 0x1 isMaintain, 0x2 chapterInfo, 0x4 new model,
 * 0x8 full rebind.
 */
public class CourseSectionItemBindingImpl extends CourseSectionItemBinding {

  /**
   * The root RelativeLayout, taken from bindings[0]; it carries the whole-row click command.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * -1 sets every bit so a pending pass is reported before invalidateAll narrows the word to 0x8.
   */
  private long mDirtyFlags = -1L;

  public CourseSectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 mapped views: the root plus the nine handed to the superclass constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
  }

  private CourseSectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local observable fields, slot 0 for isMaintain and slot 1 for chapterInfo, matching the
    // updateRegistration calls in executeBindings.
    super(bindingComponent, root, 2
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The tags only served mapBindings to locate the views and are cleared once the references are
    // held.
    this.mboundView0.setTag(null);
    this.sectionName.setTag(null);
    this.sectionMaintain.setTag(null);
    this.sectionPlay.setTag(null);
    this.sectionLecture.setTag(null);
    this.sectionExercise.setTag(null);
    this.sectionKnowledgePoints.setTag(null);
    this.sectionLimitTime.setTag(null);
    this.tvRemainProgress0.setTag(null);
    this.tvRemainTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.courseSectionViewModel == variableId) {
      setCourseSectionViewModel((CourseSectionViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setCourseSectionViewModel(@Nullable CourseSectionViewModel CourseSectionViewModel) {
    this.mCourseSectionViewModel = CourseSectionViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.courseSectionViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object notifications (BR._all) mark the row dirty; a change reported for a
    // specific property id returns false and schedules nothing.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      // Slot 0 is isMaintain (0x1); any other slot is treated as chapterInfo (0x2).
      mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
    }
    return true;
  }

  /**
   * Keeps the text "null" out of concatenations; for example, a null learned hour with a total of
   * "10" yields "/10".
   */
  private static String nonNull(String s) {
    return s == null ? "" : s;
  }

  /**
   * Hidden views use GONE, so they take no layout space.
   */
  private static int visible(boolean b) {
    return b ? View.VISIBLE : View.GONE;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // If none of the four known bits is set, no view is touched.
    if ((dirtyFlags & 0xfL) == 0) {
      return;
    }
    CourseSectionViewModel viewModel = mCourseSectionViewModel;
    ObservableBoolean isMaintain = viewModel == null ? null : viewModel.isMaintain;
    ObservableField<AppIndexChapterListBean.CSectionList> chapterInfo = viewModel == null ? null : viewModel.chapterInfo;
    // Registrations follow the current model on each pass; passing null for a slot drops its
    // listener, so a replaced or cleared model stops driving this row.
    updateRegistration(0, isMaintain);
    updateRegistration(1, chapterInfo);
    AppIndexChapterListBean.CSectionList info = chapterInfo == null ? null : chapterInfo.get();
    boolean maintain = isMaintain != null && isMaintain.get();

    BindingCommand rowCommand = viewModel == null ? null : viewModel.chapterCommand;
    BindingCommand playCommand = viewModel == null ? null : viewModel.startPlayCommand;
    BindingCommand lectureCommand = viewModel == null ? null : viewModel.lectureCommand;
    BindingCommand practiceCommand = viewModel == null ? null : viewModel.practiceCommand;
    BindingCommand knowledgeCommand = viewModel == null ? null : viewModel.knowledgeCommand;
    // Commands are bound before the null check below, so with no model every button receives a
    // null command.
    ViewAdapter.onClickCommand(this.mboundView0, rowCommand, false);
    ViewAdapter.onClickCommand(this.sectionPlay, playCommand, false);
    ViewAdapter.onClickCommand(this.sectionLecture, lectureCommand, false);
    ViewAdapter.onClickCommand(this.sectionExercise, practiceCommand, false);
    ViewAdapter.onClickCommand(this.sectionKnowledgePoints, knowledgeCommand, false);

    // The maintenance tag is updated even when the section info is missing.
    this.sectionMaintain.setVisibility(visible(maintain));
    // Without section info only the name is cleared; the other texts and visibilities keep
    // whatever a previous bind left, which matters for recycled rows.
    if (info == null || viewModel == null) {
      TextViewBindingAdapter.setText(this.sectionName, null);
      return;
    }
    TextViewBindingAdapter.setText(this.sectionName, info.getSectionName());
    this.sectionLecture.setVisibility(visible(info.isHasLecture()));
    this.sectionExercise.setVisibility(visible(info.isHasPractice()));
    this.sectionKnowledgePoints.setVisibility(visible(info.isHasKnowledgePoints()));
    // The play button is hidden while the section is under maintenance.
    this.sectionPlay.setVisibility(visible(!maintain));

    // Null date and time strings become empty before reaching the view model; the limit label
    // shows only when the returned text is non-empty.
    String limit = viewModel.getLimitTimeString(nonNull(info.getLimitStartDateStr()), nonNull(info.getLimitEndDateStr()),
        nonNull(info.getLimitStartTimeStr()), nonNull(info.getLimitEndTimeStr()));
    TextViewBindingAdapter.setText(this.sectionLimitTime, limit);
    this.sectionLimitTime.setVisibility(visible(!TextUtils.isEmpty(limit)));

    // The two progress styles are independent checks, so both progress views can be visible or
    // hidden at once.
    boolean style0 = viewModel.showProgressStyle0();
    boolean style1 = viewModel.showProgressStyle1();
    // Shown as learned/total; for example, "2" and "10" give "2/10".
    TextViewBindingAdapter.setText(this.tvRemainProgress0, nonNull(info.getLearnedHour()) + "/" + nonNull(info.getTotalLearnHour()));
    this.tvRemainProgress0.setVisibility(visible(style0));
    // A finished section shows the fixed finished text; otherwise the remaining prefix is followed
    // by getRemainingDuration(), or by nothing when that is null.
    TextViewBindingAdapter.setText(this.tvRemainTime, info.isFinish() ? "已完成" : "剩余" + nonNull(info.getRemainingDuration()));
    this.tvRemainTime.setVisibility(visible(style1));
  }
}
