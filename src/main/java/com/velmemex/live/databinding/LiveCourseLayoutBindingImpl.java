/*
 * Binds the course-info layout to a LiveCourseInfoViewModel by watching a single observable, the
 * model's courseInfo field. Any dirty bit makes executeBindings walk from the model to courseInfo,
 * then the entity, then the teacher, checking each step for null. It then sets the visibility of
 * the description and teacher containers, the teacher name and description texts, and the avatar
 * image. The setter, the observable callback and invalidateAll only OR bits into mDirtyFlags and
 * request a rebind. Because only courseInfo is watched, changes made inside the entity without
 * setting courseInfo again are not seen until some other dirty bit triggers a rebind.
 */
package com.velmemex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.BR;
import com.velmemex.live.R;

import me.goldze.mvvmhabit.utils.StringUtils;

public class LiveCourseLayoutBindingImpl extends LiveCourseLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.teacher_intro_tip, 6);
        sViewsWithIds.put(R.id.web_view_parent, 7);
        sViewsWithIds.put(R.id.teacher_layout, 8);
        // Ids cover slots 6 to 9, which hold views exposed by the base class but never set here.
        // Slots 0 to 5 are views located by their binding tags.
        sViewsWithIds.put(R.id.teacher_intro, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public LiveCourseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: six tag-located views (0 to 5) and four id-located views (6 to 9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LiveCourseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Watches one local field, courseInfo, registered in slot 0. The avatar comes from tag
        // slot 4 and the other public views from the id slots.
        super(bindingComponent, root, 1
            , (org.kymjs.kjframe.widget.RoundImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // The avatar's lookup tag is cleared like the other tag-located views, and the root then
        // gets the binding as its tag.
        this.teacherHead.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7 test in executeBindings, so it forces the full
                // recompute.
                mDirtyFlags = 0x4L;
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
        if (BR.liveCourseModel == variableId) {
            setLiveCourseModel((com.velmemex.live.viewmodel.LiveCourseInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveCourseModel(@Nullable com.velmemex.live.viewmodel.LiveCourseInfoViewModel LiveCourseModel) {
        this.mLiveCourseModel = LiveCourseModel;
        synchronized(this) {
            // 0x2 also falls within 0x7. In this binding every dirty bit leads to the same full
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.liveCourseModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other id returns false.
                return onChangeLiveCourseModelCourseInfo((androidx.databinding.ObservableField<com.velmemex.live.entity.LiveCourseEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveCourseModelCourseInfo(androidx.databinding.ObservableField<com.velmemex.live.entity.LiveCourseEntity> LiveCourseModelCourseInfo, int fieldId) {
        // Only BR._all notifications mark the binding dirty; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Locals start at 0, false or null, so a missing model, entity or teacher yields empty
        // values instead of dereferencing null.
        int imgCourseTeacherHead = 0;
        int liveCourseModelCourseInfoCourseDescViewGONEViewVISIBLE = 0;
        int liveCourseModelCourseInfoTeacherNameViewGONEViewVISIBLE = 0;
        boolean stringUtilsIsEmptyLiveCourseModelCourseInfoCourseDesc = false;
        boolean stringUtilsIsEmptyLiveCourseModelCourseInfoTeacherName = false;
        java.lang.String liveCourseModelCourseInfoCourseDesc = null;
        java.lang.String liveCourseModelCourseInfoTeacherDesc = null;
        java.lang.String liveCourseModelCourseInfoTeacherName = null;
        androidx.databinding.ObservableField<com.velmemex.live.entity.LiveCourseEntity> liveCourseModelCourseInfo = null;
        java.lang.String liveCourseModelCourseInfoTeacherImg = null;
        com.velmemex.live.viewmodel.LiveCourseInfoViewModel liveCourseModel = mLiveCourseModel;
        com.velmemex.live.entity.LiveCourseEntity liveCourseModelCourseInfoGet = null;
        com.velmemex.live.entity.LiveCourseEntity.TeacherEntity liveCourseModelCourseInfoTeacher = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // A resource id from another module's R. It is handed to
            // ViewAdapter.setRoundImageViewUri together with the teacher's image string.
            imgCourseTeacherHead = com.velmemex.res.R.mipmap.course_teacher_head;


                if (liveCourseModel != null) {
                    // read liveCourseModel.courseInfo
                    liveCourseModelCourseInfo = liveCourseModel.courseInfo;
                }
                // Registering the current courseInfo moves the listener off any previous one; a
                // null value leaves slot 0 unwatched.
                updateRegistration(0, liveCourseModelCourseInfo);


                if (liveCourseModelCourseInfo != null) {
                    // read liveCourseModel.courseInfo.get()
                    liveCourseModelCourseInfoGet = liveCourseModelCourseInfo.get();
                }


                // When courseInfo or its value is null, the description and teacher stay null, and
                // StringUtils.isEmpty below receives null.
                if (liveCourseModelCourseInfoGet != null) {
                    // read liveCourseModel.courseInfo.get().courseDesc
                    liveCourseModelCourseInfoCourseDesc = liveCourseModelCourseInfoGet.getCourseDesc();
                    // read liveCourseModel.courseInfo.get().teacher
                    liveCourseModelCourseInfoTeacher = liveCourseModelCourseInfoGet.getTeacher();
                }


                // read StringUtils.isEmpty(liveCourseModel.courseInfo.get().courseDesc)
                stringUtilsIsEmptyLiveCourseModelCourseInfoCourseDesc = StringUtils.isEmpty(liveCourseModelCourseInfoCourseDesc);
            if((dirtyFlags & 0x7L) != 0) {
                if(stringUtilsIsEmptyLiveCourseModelCourseInfoCourseDesc) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // A null teacher leaves the image, name and description null, and those nulls flow
                // on to setText and the avatar adapter.
                if (liveCourseModelCourseInfoTeacher != null) {
                    // read liveCourseModel.courseInfo.get().teacher.img
                    liveCourseModelCourseInfoTeacherImg = liveCourseModelCourseInfoTeacher.getImg();
                    // read liveCourseModel.courseInfo.get().teacher.name
                    liveCourseModelCourseInfoTeacherName = liveCourseModelCourseInfoTeacher.getName();
                    // read liveCourseModel.courseInfo.get().teacher.desc
                    liveCourseModelCourseInfoTeacherDesc = liveCourseModelCourseInfoTeacher.getDesc();
                }


                // read StringUtils.isEmpty(liveCourseModel.courseInfo.get().courseDesc) ? View.GONE : View.VISIBLE
                liveCourseModelCourseInfoCourseDescViewGONEViewVISIBLE = (stringUtilsIsEmptyLiveCourseModelCourseInfoCourseDesc) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read StringUtils.isEmpty(liveCourseModel.courseInfo.get().teacher.name)
                stringUtilsIsEmptyLiveCourseModelCourseInfoTeacherName = StringUtils.isEmpty(liveCourseModelCourseInfoTeacherName);
            if((dirtyFlags & 0x7L) != 0) {
                if(stringUtilsIsEmptyLiveCourseModelCourseInfoTeacherName) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read StringUtils.isEmpty(liveCourseModel.courseInfo.get().teacher.name) ? View.GONE : View.VISIBLE
                liveCourseModelCourseInfoTeacherNameViewGONEViewVISIBLE = (stringUtilsIsEmptyLiveCourseModelCourseInfoTeacherName) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Uses the same 0x7 mask, so every pass sets all five view values together even when only
        // one input changed.
        if ((dirtyFlags & 0x7L) != 0) {

            // mboundView1 follows the description: if StringUtils.isEmpty reports it empty it gets
            // View.GONE (8), otherwise View.VISIBLE (0). mboundView2 follows the teacher name the
            // same way.
            this.mboundView1.setVisibility(liveCourseModelCourseInfoCourseDescViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(liveCourseModelCourseInfoTeacherNameViewGONEViewVISIBLE);
            // The teacher name both fills this text and decides mboundView2's visibility, so a
            // named teacher keeps mboundView2 visible even when the description is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, liveCourseModelCourseInfoTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, liveCourseModelCourseInfoTeacherDesc);
            com.velmemex.live.adapter.ViewAdapter.setRoundImageViewUri(this.teacherHead, liveCourseModelCourseInfoTeacherImg, imgCourseTeacherHead);
        }
    }
    /**
     * Every bit starts set, but invalidateAll in the constructor replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveCourseModel.courseInfo
        flag 1 (0x2L): liveCourseModel
        flag 2 (0x4L): null
        flag 3 (0x8L): StringUtils.isEmpty(liveCourseModel.courseInfo.get().courseDesc) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): StringUtils.isEmpty(liveCourseModel.courseInfo.get().courseDesc) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): StringUtils.isEmpty(liveCourseModel.courseInfo.get().teacher.name) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): StringUtils.isEmpty(liveCourseModel.courseInfo.get().teacher.name) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
