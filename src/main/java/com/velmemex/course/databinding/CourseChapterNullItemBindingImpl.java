/*
 * Concrete binding for the empty chapter row: it maps a single view, the root, and keeps a
 * dirty-flag word, but executeBindings writes nothing to any view. Setting the view model sets bit
 * 0x1 and invalidateAll sets 0x2. executeBindings only clears the flags, so hasPendingBindings
 * becomes false after the first rebind pass.
 */
package com.velmemex.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velmemex.course.BR;
import com.velmemex.course.viewModel.CourseChapterNullViewModel;

/**
 * Placeholder row of a collapsed chapter: only the root view, nothing bound to it.
 */
public class CourseChapterNullItemBindingImpl extends CourseChapterNullItemBinding {

  /**
   * Starts at -1, with every bit set, so a pending pass is reported even before the constructor's
   * invalidateAll narrows it.
   */
  private long mDirtyFlags = -1L;

  public CourseChapterNullItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private CourseChapterNullItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, which is why onFieldChange has nothing to track and returns
    // false.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Queues the first rebind pass; without it no pass is scheduled until a variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    if (BR.courseChapterNullViewModel == variableId) {
      setCourseChapterNullViewModel((CourseChapterNullViewModel) variable);
      return true;
    }
    // Any other id is refused with false, so callers can tell this layout has no such variable.
    return false;
  }

  @Override
  public void setCourseChapterNullViewModel(@Nullable CourseChapterNullViewModel CourseChapterNullViewModel) {
    this.mCourseChapterNullViewModel = CourseChapterNullViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.courseChapterNullViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
