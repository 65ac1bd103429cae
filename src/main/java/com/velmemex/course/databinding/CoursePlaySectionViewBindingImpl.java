/*
 * Binds a CoursePlaySectionViewModel to a section row of eight views, setting the section name
 * text, the visibility of a maintenance marker and a play image, and click commands on the row and
 * the play image. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads those bits, pulls values from the view model and pushes them
 * to the views. Bit 0x1 marks a chapterInfo change, 0x2 an isMaintain change, 0x4 a new view model
 * and 0x8 a full invalidation, and each view update runs only when one of its bits is set.
 */
package com.velmemex.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmemex.course.BR;
import com.velmemex.course.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class CoursePlaySectionViewBindingImpl extends CoursePlaySectionViewBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no bound expression are found by id and put at bindings indices 5
        // to 7, after the root at 0 and the four bound views at 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.download_progressbar, 5);
        sViewsWithIds.put(R.id.section_isnew, 6);
        sViewsWithIds.put(R.id.section_time, 7);
    }
    /**
     * Kept only so its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CoursePlaySectionViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an eight-slot array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CoursePlaySectionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable listener slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags that let mapBindings find the bound views are cleared once the views are
        // captured, and setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
        this.sectionLayout.setTag(null);
        this.sectionMaintain.setTag(null);
        this.sectionName.setTag(null);
        this.sectionPlay.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views are filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 is in every mask that executeBindings tests, so
                // every view is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // coursePlaySectionViewModel is the only variable this layout has, so any other id returns
        // false and lets the caller know it was not taken.
        if (BR.coursePlaySectionViewModel == variableId) {
            setCoursePlaySectionViewModel((com.velmemex.course.viewModel.CoursePlaySectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoursePlaySectionViewModel(@Nullable com.velmemex.course.viewModel.CoursePlaySectionViewModel CoursePlaySectionViewModel) {
        // Bit 0x4 is in all three update masks (0xd, 0xc, 0xe), so a new model rebinds the name,
        // the commands and both visibilities.
        this.mCoursePlaySectionViewModel = CoursePlaySectionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.coursePlaySectionViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for chapterInfo, 1 for
        // isMaintain.
        switch (localFieldId) {
            case 0 :
                return onChangeCoursePlaySectionViewModelChapterInfo((androidx.databinding.ObservableField<com.velmemex.base.bean.CourseWareBean.CourseSection>) object, fieldId);
            case 1 :
                return onChangeCoursePlaySectionViewModelIsMaintain((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoursePlaySectionViewModelChapterInfo(androidx.databinding.ObservableField<com.velmemex.base.bean.CourseWareBean.CourseSection> CoursePlaySectionViewModelChapterInfo, int fieldId) {
        // Only the whole-object change id counts. Returning true asks for a rebind, and any other
        // id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoursePlaySectionViewModelIsMaintain(androidx.databinding.ObservableBoolean CoursePlaySectionViewModelIsMaintain, int fieldId) {
        // Same rule as for chapterInfo, but bit 0x2 only reaches the visibility updates, because
        // 0x2 masked with 0xd or 0xc is zero.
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
        // The flags are copied and reset under the lock, so a change made while binding sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String coursePlaySectionViewModelChapterInfoSectionName = null;
        com.velmemex.base.bean.CourseWareBean.CourseSection coursePlaySectionViewModelChapterInfoGet = null;
        com.velmemex.course.viewModel.CoursePlaySectionViewModel coursePlaySectionViewModel = mCoursePlaySectionViewModel;
        int coursePlaySectionViewModelIsMaintainAndCoursePlaySectionViewModelIsMaintainGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.velmemex.base.bean.CourseWareBean.CourseSection> coursePlaySectionViewModelChapterInfo = null;
        boolean coursePlaySectionViewModelIsMaintainGet = false;
        androidx.databinding.ObservableBoolean coursePlaySectionViewModelIsMaintain = null;
        boolean coursePlaySectionViewModelIsMaintainNot = false;
        int coursePlaySectionViewModelIsMaintainNotViewVISIBLEViewINVISIBLE = 0;
        BindingCommand coursePlaySectionViewModelActionCommand = null;
        BindingCommand coursePlaySectionViewModelPlayCommand = null;
        com.velmemex.base.bean.CourseWareBean.CourseSection coursePlaySectionViewModelChapterInfoGetCast = null;

        // 0xf covers all four bits. With none set, no value is read and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1, 0x4 and 0x8: the name is reread when the field's value changes, the
                // model is replaced, or everything is invalidated.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (coursePlaySectionViewModel != null) {
                        // read coursePlaySectionViewModel.chapterInfo
                        coursePlaySectionViewModelChapterInfo = coursePlaySectionViewModel.getChapterInfo();
                    }
                    // Registering even when the value is null moves slot 0 to the current
                    // observable and stops listening to the one from an earlier model.
                    updateRegistration(0, coursePlaySectionViewModelChapterInfo);


                    if (coursePlaySectionViewModelChapterInfo != null) {
                        // read coursePlaySectionViewModel.chapterInfo.get()
                        coursePlaySectionViewModelChapterInfoGet = coursePlaySectionViewModelChapterInfo.get();
                    }


                    // read coursePlaySectionViewModel.chapterInfo.get() as com.velmemex.base.bean.CourseWareBean.CourseSection
                    coursePlaySectionViewModelChapterInfoGetCast = ((com.velmemex.base.bean.CourseWareBean.CourseSection) (coursePlaySectionViewModelChapterInfoGet));


                    // A null model, field or section leaves the name null, so setText clears the
                    // text view.
                    if (coursePlaySectionViewModelChapterInfoGetCast != null) {
                        // read coursePlaySectionViewModel.chapterInfo.get().sectionName
                        coursePlaySectionViewModelChapterInfoSectionName = coursePlaySectionViewModelChapterInfoGetCast.getSectionName();
                    }
                }
                // The commands are plain fields with no listener, so only a new model (0x4) or a
                // full invalidation (0x8) rereads them.
                if ((dirtyFlags & 0xcL) != 0) {

                    if (coursePlaySectionViewModel != null) {
                        // read coursePlaySectionViewModel.actionCommand
                        coursePlaySectionViewModelActionCommand = coursePlaySectionViewModel.actionCommand;
                        // read coursePlaySectionViewModel.playCommand
                        coursePlaySectionViewModelPlayCommand = coursePlaySectionViewModel.playCommand;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (coursePlaySectionViewModel != null) {
                            // read coursePlaySectionViewModel.isMaintain
                            coursePlaySectionViewModelIsMaintain = coursePlaySectionViewModel.isMaintain;
                        }
                        // Slot 1 now follows the current model's isMaintain, or nothing if it is
                        // null.
                        updateRegistration(1, coursePlaySectionViewModelIsMaintain);


                        if (coursePlaySectionViewModelIsMaintain != null) {
                            // read coursePlaySectionViewModel.isMaintain.get()
                            coursePlaySectionViewModelIsMaintainGet = coursePlaySectionViewModelIsMaintain.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(coursePlaySectionViewModelIsMaintainGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read coursePlaySectionViewModel.isMaintain.get() ? View.VISIBLE : View.GONE
                        coursePlaySectionViewModelIsMaintainAndCoursePlaySectionViewModelIsMaintainGetViewVISIBLEViewGONE = ((coursePlaySectionViewModelIsMaintainGet) ? (View.VISIBLE) : (View.GONE));
                        // read !coursePlaySectionViewModel.isMaintain.get()
                        coursePlaySectionViewModelIsMaintainNot = !coursePlaySectionViewModelIsMaintainGet;
                    if((dirtyFlags & 0xeL) != 0) {
                        if(coursePlaySectionViewModelIsMaintainNot) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read (!coursePlaySectionViewModel.isMaintain.get()) ? View.VISIBLE : View.INVISIBLE
                        coursePlaySectionViewModelIsMaintainNotViewVISIBLEViewINVISIBLE = ((coursePlaySectionViewModelIsMaintainNot) ? (View.VISIBLE) : (View.INVISIBLE));
                }
        }
        // The play command goes to the whole row and the action command to the play image, and
        // both are null when there is no model.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onClickCommand(this.sectionLayout, coursePlaySectionViewModelPlayCommand, false);
            ViewAdapter.onClickCommand(this.sectionPlay, coursePlaySectionViewModelActionCommand, false);
        }
        // For isMaintain true, the marker is VISIBLE and the play image INVISIBLE. For false or a
        // null model, the marker is GONE and the play image VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.sectionMaintain.setVisibility(coursePlaySectionViewModelIsMaintainAndCoursePlaySectionViewModelIsMaintainGetViewVISIBLEViewGONE);
            this.sectionPlay.setVisibility(coursePlaySectionViewModelIsMaintainNotViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionName, coursePlaySectionViewModelChapterInfoSectionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
