/*
 * Keeps the chapter header row in step with a CourseChapterViewModel. Setting a model, or a change
 * to its observed capterName field, sets dirty bits and asks for a rebind; executeBindings then
 * takes the bits once under the lock, re-registers the observed field and pushes the name text,
 * plus the click command when the model changed.
 */
package com.velmemex.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.course.BR;
import com.velmemex.course.R;
import com.velmemex.course.viewModel.CourseChapterViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Chapter header row: name from capterName, row click runs itemClick. Dirty bits: 0x1
 * capterName, 0x2 new model, 0x4 full rebind.
 */
public class CourseChapterItemBindingImpl extends CourseChapterItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only expand_view is mapped by id, to slot 2; slot 0 (the root) and slot 1 (the chapter name)
    // are tagged views found by mapBindings.
    sViewsWithIds.put(R.id.expand_view, 2);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with all bits set, so the first executeBindings runs every branch.
   */
  private long mDirtyFlags = -1L;

  public CourseChapterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the number of view slots in bindings: root, chapter name and expand view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CourseChapterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        );
    // The tags used to find these views are cleared once they are mapped.
    this.chapterName.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    if (BR.courseChapterViewModel == variableId) {
      setCourseChapterViewModel((CourseChapterViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setCourseChapterViewModel(@Nullable CourseChapterViewModel CourseChapterViewModel) {
    this.mCourseChapterViewModel = CourseChapterViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.courseChapterViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, capterName, is observed; a change of any of its properties (BR._all) sets bit
    // 0x1, and returning true asks for a rebind.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CourseChapterViewModel viewModel = mCourseChapterViewModel;
    ObservableField<String> capterName = null;
    String capterNameGet = null;
    BindingCommand itemClick = null;
    // Mask 0x7 covers every bit, so a name change, a new model or a full rebind all re-read the
    // name; with a null model the name stays null and the text is cleared.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        capterName = viewModel.capterName;
        itemClick = viewModel.itemClick;
      }
      // Re-registering slot 0 moves the listener to the current model's field, or drops it when
      // the model is null.
      updateRegistration(0, capterName);
      if (capterName != null) {
        capterNameGet = capterName.get();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.chapterName, capterNameGet);
    }
    // Mask 0x6 leaves out the name bit, so the click command is re-applied only for a new model or
    // a full rebind, not for a name change.
    if ((dirtyFlags & 0x6L) != 0) {
      ViewAdapter.onClickCommand(this.mboundView0, itemClick, false);
    }
  }
}
