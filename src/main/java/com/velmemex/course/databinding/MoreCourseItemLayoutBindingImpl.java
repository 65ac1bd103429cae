/*
 * Concrete binding for the course row that tracks its inputs with a four-bit dirty mask. A visible
 * change sets 0x1, a course change sets 0x2, a new item model sets 0x4 and invalidateAll sets 0x8.
 * executeBindings copies and clears the mask, then re-reads only the groups whose bits are set:
 * 0xd for visible, 0xe for the course name and 0xc for the click command. visible and course are
 * registered in observable slots 0 and 1, so their notifications come back through onFieldChange
 * into the mask. The results go to the name text, the root's click command and the selection
 * flag's visibility.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.course.BR;
import com.velmemex.course.bean.ClassCourseInfoBean;
import com.velmemex.course.viewModel.MoreCourseItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class MoreCourseItemLayoutBindingImpl extends MoreCourseItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No views are listed for id-only lookup; all three views the binding needs are mapped into
    // the bindings array.
    sViewsWithIds = null;
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Replaced with 8 by invalidateAll in the constructor before any pass runs.
   */
  private long mDirtyFlags = -1L;

  public MoreCourseItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array slots: 0 is the root RelativeLayout, 1 is the selection ImageView and 2 is the course
    // name TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MoreCourseItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots: 0 for visible and 1 for course.
    super(bindingComponent, root, 2
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        );
    this.courseName.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.selectedFlag.setTag(null);
    setRootTag(root);
    // The first pass runs with 0x8, which matches every group mask, so the text, the click command
    // and the visibility are all set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8 alone passes 0xd, 0xe and 0xc (for example 0x8 & 0xd = 0x8), so every view is
        // refreshed.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Other ids return false, meaning this layout has no such variable.
    if (BR.moreCourseItemViewModel == variableId) {
      setMoreCourseItemViewModel((MoreCourseItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMoreCourseItemViewModel(@Nullable MoreCourseItemViewModel MoreCourseItemViewModel) {
    this.mMoreCourseItemViewModel = MoreCourseItemViewModel;
    synchronized(this) {
      // 0x4 is in all three group masks, so a new model refreshes visible, course and the click
      // command.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.moreCourseItemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeMoreCourseItemViewModelVisible((ObservableInt) object, fieldId);
      case 1 :
        return onChangeMoreCourseItemViewModelCourse((ObservableField<ClassCourseInfoBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMoreCourseItemViewModelVisible(ObservableInt MoreCourseItemViewModelVisible, int fieldId) {
    // Only BR._all marks visible dirty; other ids return false, so no rebind follows.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMoreCourseItemViewModelCourse(ObservableField<ClassCourseInfoBean> MoreCourseItemViewModelCourse, int fieldId) {
    // The same rule applies to course: BR._all sets 0x2, which only the 0xe group reads.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String moreCourseItemViewModelCourseCourseName = null;
    ObservableInt moreCourseItemViewModelVisible = null;
    ClassCourseInfoBean moreCourseItemViewModelCourseGet = null;
    ObservableField<ClassCourseInfoBean> moreCourseItemViewModelCourse = null;
    MoreCourseItemViewModel moreCourseItemViewModel = mMoreCourseItemViewModel;
    // Stays 0, which is View.VISIBLE, when the model or its visible field is null.
    int moreCourseItemViewModelVisibleInt0Visible = 0;
    BindingCommand moreCourseItemViewModelChooseCourseCommand = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd = 0x1|0x4|0x8, so this block runs for a visible change, a new model or invalidation;
        // a course change alone (0x2) skips it.
        if ((dirtyFlags & 0xdL) != 0) {
                if (moreCourseItemViewModel != null) {
                    // read moreCourseItemViewModel.visible
                    moreCourseItemViewModelVisible = moreCourseItemViewModel.visible;
                }
                // Re-registering moves the listener to the current visible object, or drops it
                // when that object is null.
                updateRegistration(0, moreCourseItemViewModelVisible);


                if (moreCourseItemViewModelVisible != null) {
                    // read moreCourseItemViewModel.visible.get()
                    moreCourseItemViewModelVisibleInt0Visible = moreCourseItemViewModelVisible.get();
                }
        }
        // 0xe = 0x2|0x4|0x8. For example, a course change gives 0x2 & 0xe = 0x2, so the name is
        // read again while visibility is left untouched.
        if ((dirtyFlags & 0xeL) != 0) {


                if (moreCourseItemViewModel != null) {
                    // read moreCourseItemViewModel.course
                    moreCourseItemViewModelCourse = moreCourseItemViewModel.course;
                }
                updateRegistration(1, moreCourseItemViewModelCourse);


                if (moreCourseItemViewModelCourse != null) {
                    // read moreCourseItemViewModel.course.get()
                    moreCourseItemViewModelCourseGet = moreCourseItemViewModelCourse.get();
                }


                // A null model, course field or course value leaves the name null, and the text is
                // then set to null.
                if (moreCourseItemViewModelCourseGet != null) {
                    // read moreCourseItemViewModel.course.get().courseName
                    moreCourseItemViewModelCourseCourseName = moreCourseItemViewModelCourseGet.getCourseName();
                }
        }
        // 0xc = 0x4|0x8: the command is not observed, so it is read again only when the model is
        // replaced or on invalidation.
        if ((dirtyFlags & 0xcL) != 0 && moreCourseItemViewModel != null) {
                // read moreCourseItemViewModel.chooseCourseCommand
                moreCourseItemViewModelChooseCourseCommand = moreCourseItemViewModel.chooseCourseCommand;
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        TextViewBindingAdapter.setText(this.courseName, moreCourseItemViewModelCourseCourseName);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        ViewAdapter.onClickCommand(this.mboundView0, moreCourseItemViewModelChooseCourseCommand, false);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // The int from visible goes straight to setVisibility, so it must hold a View visibility
        // constant such as View.GONE.
        this.selectedFlag.setVisibility(moreCourseItemViewModelVisibleInt0Visible);
    }
  }
  /* flag mapping
      flag 0 (0x1L): moreCourseItemViewModel.visible
      flag 1 (0x2L): moreCourseItemViewModel.course
      flag 2 (0x4L): moreCourseItemViewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
