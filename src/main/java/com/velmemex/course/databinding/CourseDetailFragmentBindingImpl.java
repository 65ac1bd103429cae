/*
 * Keeps the course detail screen in step with CourseDetailViewModel: the title, the
 * course-description and teacher rows, and the teacher's name, description and head image all come
 * from the CourseInfoBean held in the view model's courseInfo field. Setting the view model or
 * changing courseInfo only raises bits in mDirtyFlags and asks for a rebind. executeBindings later
 * takes a snapshot of those bits, reads the bean and writes every view in one pass. The
 * constructor runs invalidateAll so that the first pass happens even before any view model is set.
 * Flags are read and written only while holding the object's lock, so setters and change callbacks
 * cannot interleave with the snapshot.
 */
package com.velmemex.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.course.BR;
import com.velmemex.course.R;

import me.goldze.mvvmhabit.utils.StringUtils;

public class CourseDetailFragmentBindingImpl extends CourseDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the four views that have ids but no bound expressions to slots 7 to 10 of the
        // bindings array, after slots 0 to 6, which are filled from the layout's tagged views;
        // these slot numbers must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.teacher_intro_tip, 7);
        sViewsWithIds.put(R.id.course_introduce, 8);
        sViewsWithIds.put(R.id.teacher_layout, 9);
        sViewsWithIds.put(R.id.teacher_intro, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views without ids are held by their slot number: mboundView2 and mboundView3 are the rows
     * hidden when the course description or the teacher name is empty, and mboundView4 and
     * mboundView6 show the teacher's name and description.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    public CourseDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root once into an 11-slot array, which covers slots 0 to 10 as read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CourseDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can listen to, slot 0 being
        // courseInfo; the views cast here are handed to the superclass in its parameter order.
        super(bindingComponent, root, 1
                , (com.velmemex.base.view.CustomTitleView) bindings[1]
                , (com.velmemex.base.jsBridge.BridgeWebView) bindings[8]
                , (org.kymjs.kjframe.widget.RoundImageView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[9]
        );
        // Clears the tag each bound view carried for the mapping step.
        this.activityResetPasswordTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.teacherHead.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first executeBindings writes every view even with
        // no view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any pending bits are replaced by 0x4, which alone
            // passes the 0x7 mask in executeBindings and so forces every view to be rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from any set or change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves this binding untouched and returns false, letting the caller see
        // that the variable is not part of this layout.
        if (BR.courseDetailViewModel == variableId) {
            setCourseDetailViewModel((com.velmemex.course.viewModel.CourseDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourseDetailViewModel(@Nullable com.velmemex.course.viewModel.CourseDetailViewModel CourseDetailViewModel) {
        this.mCourseDetailViewModel = CourseDetailViewModel;
        synchronized (this) {
            // Bit 0x2 marks a new view model; executeBindings then rereads courseInfo from it and
            // moves the listener, so a null view model clears every bound value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.courseDetailViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the courseInfo field registered in executeBindings; a change reported
                // for any other slot is ignored.
                return onChangeCourseDetailViewModelCourseInfo((androidx.databinding.ObservableField<com.velmemex.course.bean.CourseInfoBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCourseDetailViewModelCourseInfo(androidx.databinding.ObservableField<com.velmemex.course.bean.CourseInfoBean> CourseDetailViewModelCourseInfo, int fieldId) {
        // Only a whole-object notification, as ObservableField.set sends, marks courseInfo dirty;
        // a notification for a single property id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so that a change arriving during this pass sets fresh
        // bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxCourseDetailViewModelCourseInfoCourseDescIsEmptyViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCourseDetailViewModelCourseInfoTeacherNameIsEmptyViewVISIBLEViewGONE = 0;
        java.lang.String courseDetailViewModelCourseInfoCourseName = null;
        int courseTeacherHead = 0;
        java.lang.String courseDetailViewModelCourseInfoTeacherName = null;
        java.lang.String courseDetailViewModelCourseInfoTeacherHeadUrl = null;
        com.velmemex.course.bean.CourseInfoBean courseDetailViewModelCourseInfoGet = null;
        androidx.databinding.ObservableField<com.velmemex.course.bean.CourseInfoBean> courseDetailViewModelCourseInfo = null;
        com.velmemex.course.viewModel.CourseDetailViewModel courseDetailViewModel = mCourseDetailViewModel;
        java.lang.String courseDetailViewModelCourseInfoTeacherDesc = null;
        java.lang.String courseDetailViewModelCourseInfoCourseDesc = null;
        boolean courseDetailViewModelCourseInfoTeacherNameIsEmpty = false;
        boolean courseDetailViewModelCourseInfoCourseDescIsEmpty = false;

        // 0x7 covers courseInfo, the view model and the full refresh, so any one of them
        // recomputes everything; for example, flags of 0x1 after courseInfo.set(bean) still reread
        // all five bean fields.
        if ((dirtyFlags & 0x7L) != 0) {


            if (courseDetailViewModel != null) {
                // read courseDetailViewModel.courseInfo
                courseDetailViewModelCourseInfo = courseDetailViewModel.courseInfo;
            }
            courseTeacherHead = com.velmemex.res.R.mipmap.course_teacher_head;
            // Re-points listener slot 0 at the current courseInfo, so after a view model swap the
            // old field no longer triggers rebinds.
            updateRegistration(0, courseDetailViewModelCourseInfo);


            // Any null link in the chain (view model, field or bean) leaves the strings null, so
            // null is passed as text below and the visibility checks receive null.
            if (courseDetailViewModelCourseInfo != null) {
                // read courseDetailViewModel.courseInfo.get()
                courseDetailViewModelCourseInfoGet = courseDetailViewModelCourseInfo.get();
            }


            if (courseDetailViewModelCourseInfoGet != null) {
                // read courseDetailViewModel.courseInfo.get().courseName
                courseDetailViewModelCourseInfoCourseName = courseDetailViewModelCourseInfoGet.getCourseName();
                // read courseDetailViewModel.courseInfo.get().teacherDesc
                courseDetailViewModelCourseInfoTeacherDesc = courseDetailViewModelCourseInfoGet.getTeacherDesc();
                // read courseDetailViewModel.courseInfo.get().teacherName
                courseDetailViewModelCourseInfoTeacherName = courseDetailViewModelCourseInfoGet.getTeacherName();
                // read courseDetailViewModel.courseInfo.get().courseDesc
                courseDetailViewModelCourseInfoCourseDesc = courseDetailViewModelCourseInfoGet.getCourseDesc();
                // read courseDetailViewModel.courseInfo.get().teacherHeadUrl
                courseDetailViewModelCourseInfoTeacherHeadUrl = courseDetailViewModelCourseInfoGet.getTeacherHeadUrl();
            }


            // These two results alone drive the row visibility; the empty test is delegated to
            // StringUtils.isEmpty.
            courseDetailViewModelCourseInfoTeacherNameIsEmpty = StringUtils.isEmpty(courseDetailViewModelCourseInfoTeacherName);
            courseDetailViewModelCourseInfoCourseDescIsEmpty = StringUtils.isEmpty(courseDetailViewModelCourseInfoCourseDesc);
            if ((dirtyFlags & 0x7L) != 0) {
                if (courseDetailViewModelCourseInfoTeacherNameIsEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (courseDetailViewModelCourseInfoCourseDescIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // Example: an empty courseDesc with a non-empty teacherName gives mboundView2 GONE and
            // mboundView3 VISIBLE; the teacher row hides only when the name is empty, whatever
            // teacherDesc holds.
            androidxDatabindingViewDataBindingSafeUnboxCourseDetailViewModelCourseInfoTeacherNameIsEmptyViewVISIBLEViewGONE = (courseDetailViewModelCourseInfoTeacherNameIsEmpty) ? View.GONE : View.VISIBLE;
            androidxDatabindingViewDataBindingSafeUnboxCourseDetailViewModelCourseInfoCourseDescIsEmptyViewVISIBLEViewGONE = (courseDetailViewModelCourseInfoCourseDescIsEmpty) ? View.GONE : View.VISIBLE;
        }
        // This uses the same mask as the compute block, so the values written here are the ones
        // just computed; with none of these bits set, the views keep their old state.
        if ((dirtyFlags & 0x7L) != 0) {

            // The course name becomes the title bar text.
            this.activityResetPasswordTitle.setTitleName(courseDetailViewModelCourseInfoCourseName);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCourseDetailViewModelCourseInfoCourseDescIsEmptyViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCourseDetailViewModelCourseInfoTeacherNameIsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, courseDetailViewModelCourseInfoTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, courseDetailViewModelCourseInfoTeacherDesc);
            // The bundled teacher-head mipmap goes along with the URL on every pass, whether or
            // not a URL was read.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.teacherHead, courseDetailViewModelCourseInfoTeacherHeadUrl, courseTeacherHead);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseDetailViewModel.courseInfo
        flag 1 (0x2L): courseDetailViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): courseDetailViewModel.courseInfo.get().courseDesc.isEmpty() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): courseDetailViewModel.courseInfo.get().courseDesc.isEmpty() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): courseDetailViewModel.courseInfo.get().teacherName.isEmpty() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): courseDetailViewModel.courseInfo.get().teacherName.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
