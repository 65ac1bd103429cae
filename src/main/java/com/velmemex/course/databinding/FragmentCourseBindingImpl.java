/*
 * Binds a course screen layout to a CourseViewModel by mapping the inflated view tree into fields,
 * watching seven observables on the view model, and pushing their values into view visibility,
 * click commands, recycler adapters, an image and a text view. Setters and observable callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits under the object lock, re-reads only the view-model members whose bit groups are
 * dirty, and applies them to the views. Bits 0x1 to 0x40 stand for local observables 0 to 6, 0x80
 * for the view-model variable, and 0x100 for a full invalidation.
 */
package com.velmemex.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.course.BR;
import com.velmemex.course.R;

public class FragmentCourseBindingImpl extends FragmentCourseBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array.
     * Slots 13, 14 and 15 get no updates here but are still handed to the base constructor as
     * fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 13);
        sViewsWithIds.put(R.id.teacher_tip, 14);
        sViewsWithIds.put(R.id.course_introduce_title, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings walks the root and fills a 16-slot array, indexes 0 to 15, from tagged views and
     * the id table, then the private constructor unpacks it.
     */
    public FragmentCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed up is the number of observables this binding can register, matching cases 0 to
     * 6 in onFieldChange. Each cast is tied to a fixed slot index, so a view moved in the layout
     * needs its index changed here too.
     */
    private FragmentCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (org.kymjs.kjframe.widget.RoundImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (com.velmemex.base.view.CustomTitleView) bindings[13]
            );
        // The tags mapBindings used to find these views are cleared once read, so the views no
        // longer carry them.
        this.allRefresh.setTag(null);
        this.courseFresh.setTag(null);
        this.introduceLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.moreChapterRecycler.setTag(null);
        this.moreCourseIcon.setTag(null);
        this.moreCourseRecycler.setTag(null);
        this.teacherIcon.setTag(null);
        this.teacherName.setTag(null);
        // setRootTag links the root to this binding so it can be found again from the view.
        // invalidateAll comes last so the first executeBindings applies every group.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than OR-ing into them and sets only 0x100. Every apply mask in
     * executeBindings includes 0x100, so this one bit reruns all groups, and it is the only bit
     * that sets the layout managers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Stays true while any bit is set and turns false only after executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.courseViewModel is accepted. Any other id returns false and changes nothing, while a
     * null variable still replaces the model with null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.courseViewModel == variableId) {
            setCourseViewModel((com.velmemex.course.viewModel.CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseViewModel(@Nullable com.velmemex.course.viewModel.CourseViewModel CourseViewModel) {
        this.mCourseViewModel = CourseViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.courseViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings. Case n must set bit
     * 1<<n, for example 3 maps to 0x8, so these cases, the registration ids and the masks have to
     * change together. An unknown id returns false and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCourseViewModelCourseVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCourseViewModelChapterVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCourseViewModelObservableNameList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 3 :
                return onChangeCourseViewModelTeacherHead((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCourseViewModelObservableCapterList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel>) object, fieldId);
            case 5 :
                return onChangeCourseViewModelTeacherName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeCourseViewModelVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only for whole-object notifications, where fieldId is BR._all,
     * and returns true so the base class schedules a rebind. Any other property id returns false
     * and leaves the flags untouched.
     */
    private boolean onChangeCourseViewModelCourseVisible(androidx.databinding.ObservableBoolean CourseViewModelCourseVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseViewModelChapterVisible(androidx.databinding.ObservableBoolean CourseViewModelChapterVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseViewModelObservableNameList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> CourseViewModelObservableNameList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseViewModelTeacherHead(androidx.databinding.ObservableField<java.lang.String> CourseViewModelTeacherHead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseViewModelObservableCapterList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> CourseViewModelObservableCapterList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseViewModelTeacherName(androidx.databinding.ObservableField<java.lang.String> CourseViewModelTeacherName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseViewModelVisible(androidx.databinding.ObservableInt CourseViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads the view-model values for each dirty group into locals,
     * then it writes those locals to the views under the same masks.
     */
    @Override
    protected void executeBindings() {
        // Copying then zeroing under the lock means a change that arrives while views are being
        // updated sets a fresh bit and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at 0, false and null, which is what a null model yields. For example,
        // with no model courseVisible reads false, so courseFresh becomes GONE and mboundView1
        // VISIBLE, and visible reads 0, which is View.VISIBLE.
        int courseViewModelCourseVisibleViewVISIBLEViewGONE = 0;
        int courseViewModelCourseVisibleViewGONEViewVISIBLE = 0;
        int courseViewModelChapterVisibleViewVISIBLEViewGONE = 0;
        int courseViewModelChapterVisibleViewGONEViewVISIBLE = 0;
        boolean courseViewModelCourseVisibleGet = false;
        boolean courseViewModelChapterVisibleGet = false;
        androidx.databinding.ObservableBoolean CourseViewModelCourseVisible = null;
        androidx.databinding.ObservableBoolean CourseViewModelChapterVisible = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand CourseViewModelCourseDetailCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand CourseViewModelMoreCourseCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<me.goldze.mvvmhabit.base.ItemViewModel> CourseViewModelItemNameBinding = null;
        com.velmemex.course.adapter.CourseNameAdapter CourseViewModelNameAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<me.goldze.mvvmhabit.base.MultiItemViewModel> CourseViewModelItemCapterBinding = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> CourseViewModelObservableNameList = null;
        androidx.databinding.ObservableField<java.lang.String> CourseViewModelTeacherHead = null;
        java.lang.String CourseViewModelTeacherHeadGet = null;
        com.velmemex.course.adapter.CourseChapterAdapter CourseViewModelCapterAdapter = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> CourseViewModelObservableCapterList = null;
        androidx.databinding.ObservableField<java.lang.String> CourseViewModelTeacherName = null;
        androidx.databinding.ObservableInt CourseViewModelVisible = null;
        com.velmemex.course.viewModel.CourseViewModel CourseViewModel = mCourseViewModel;
        java.lang.String courseViewModelTeacherNameGet = null;
        int courseViewModelVisibleGet = 0;

        // 0x1ff covers bits 0x1 through 0x100. When none is set the read phase is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each group mask is its own bit OR 0x80 OR 0x100. For example, a teacherName change
            // sets only 0x20, which matches 0x1a0 and no other mask, so only teacherName is
            // re-read and only setText runs.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (CourseViewModel != null) {
                        // read courseViewModel.courseVisible
                        CourseViewModelCourseVisible = CourseViewModel.courseVisible;
                    }
                    // Runs on every pass through the group so that a replaced model moves the
                    // listener for field 0 to the new observable. The old one is dropped, and
                    // nothing is registered when the value is null.
                    updateRegistration(0, CourseViewModelCourseVisible);


                    if (CourseViewModelCourseVisible != null) {
                        // read courseViewModel.courseVisible.get()
                        courseViewModelCourseVisibleGet = CourseViewModelCourseVisible.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(courseViewModelCourseVisibleGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // The two values are always opposite. true gives VISIBLE (0) and GONE (8), and
                    // false gives GONE and VISIBLE.
                    courseViewModelCourseVisibleViewVISIBLEViewGONE = ((courseViewModelCourseVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    courseViewModelCourseVisibleViewGONEViewVISIBLE = ((courseViewModelCourseVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // The adapter, item binding and list are read together, but only the list is
            // registered, as field 4. Replacing the adapter or item binding on the same model
            // takes effect only after a model set or invalidateAll.
            if ((dirtyFlags & 0x190L) != 0) {


                    if (CourseViewModel != null) {
                        // read courseViewModel.capterAdapter
                        CourseViewModelCapterAdapter = CourseViewModel.capterAdapter;
                        // read courseViewModel.itemCapterBinding
                        CourseViewModelItemCapterBinding = CourseViewModel.itemCapterBinding;
                        // read courseViewModel.observableCapterList
                        CourseViewModelObservableCapterList = CourseViewModel.observableCapterList;
                    }
                    updateRegistration(4, CourseViewModelObservableCapterList);
            }

            if ((dirtyFlags & 0x182L) != 0) {


                    if (CourseViewModel != null) {
                        // read courseViewModel.chapterVisible
                        CourseViewModelChapterVisible = CourseViewModel.chapterVisible;
                    }
                    updateRegistration(1, CourseViewModelChapterVisible);


                    if (CourseViewModelChapterVisible != null) {
                        // read courseViewModel.chapterVisible.get()
                        courseViewModelChapterVisibleGet = CourseViewModelChapterVisible.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(courseViewModelChapterVisibleGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // As with the course pair, true shows moreChapterRecycler and hides
                    // mboundView11, and false does the reverse.
                    courseViewModelChapterVisibleViewGONEViewVISIBLE = ((courseViewModelChapterVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    courseViewModelChapterVisibleViewVISIBLEViewGONE = ((courseViewModelChapterVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The commands have no observable of their own, so the mask holds only 0x80 and 0x100
            // and they are refreshed only on a model set or invalidation.
            if ((dirtyFlags & 0x180L) != 0) {


                    if (CourseViewModel != null) {
                        // read courseViewModel.courseDetailCommand
                        CourseViewModelCourseDetailCommand = CourseViewModel.courseDetailCommand;
                        // read courseViewModel.moreCourseCommand
                        CourseViewModelMoreCourseCommand = CourseViewModel.moreCourseCommand;
                    }
            }

            // The name list is registered as field 2. Its item binding and adapter, like the
            // chapter ones, are read without a listener.
            if ((dirtyFlags & 0x184L) != 0) {


                    if (CourseViewModel != null) {
                        // read courseViewModel.observableNameList
                        CourseViewModelObservableNameList = CourseViewModel.observableNameList;
                        // read courseViewModel.itemNameBinding
                        CourseViewModelItemNameBinding = CourseViewModel.itemNameBinding;
                        // read courseViewModel.nameAdapter
                        CourseViewModelNameAdapter = CourseViewModel.nameAdapter;
                    }
                    updateRegistration(2, CourseViewModelObservableNameList);
            }

            if ((dirtyFlags & 0x188L) != 0) {


                    if (CourseViewModel != null) {
                        // read courseViewModel.teacherHead
                        CourseViewModelTeacherHead = CourseViewModel.teacherHead;
                    }
                    updateRegistration(3, CourseViewModelTeacherHead);


                    if (CourseViewModelTeacherHead != null) {
                        // read courseViewModel.teacherHead.get()
                        CourseViewModelTeacherHeadGet = CourseViewModelTeacherHead.get();
                    }
            }

            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (CourseViewModel != null) {
                        // read courseViewModel.teacherName
                        CourseViewModelTeacherName = CourseViewModel.teacherName;
                    }
                    updateRegistration(5, CourseViewModelTeacherName);


                    if (CourseViewModelTeacherName != null) {
                        // read courseViewModel.teacherName.get()
                        courseViewModelTeacherNameGet = CourseViewModelTeacherName.get();
                    }
            }

            // courseViewModelVisibleGet keeps its default 0 when the model or the observable is
            // null.
            if ((dirtyFlags & 0x1c0L) != 0) {


                    if (CourseViewModel != null) {
                        // read courseViewModel.visible
                        CourseViewModelVisible = CourseViewModel.visible;
                    }
                    updateRegistration(6, CourseViewModelVisible);


                    if (CourseViewModelVisible != null) {
                        // read courseViewModel.visible.get()
                        courseViewModelVisibleGet = CourseViewModelVisible.get();
                    }
            }
        }
        // The apply masks mirror the read masks, so a view is touched only when its source group
        // was dirty in this snapshot.
        if ((dirtyFlags & 0x181L) != 0) {

            this.courseFresh.setVisibility(courseViewModelCourseVisibleViewVISIBLEViewGONE);
            this.introduceLayout.setVisibility(courseViewModelCourseVisibleViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(courseViewModelCourseVisibleViewGONEViewVISIBLE);
            this.mboundView10.setVisibility(courseViewModelCourseVisibleViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(courseViewModelCourseVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Rebinding with a null model passes null commands to the click adapter for both
            // views.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.introduceLayout, CourseViewModelCourseDetailCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.moreCourseIcon, CourseViewModelMoreCourseCommand, false);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView11.setVisibility(courseViewModelChapterVisibleViewGONEViewVISIBLE);
            this.moreChapterRecycler.setVisibility(courseViewModelChapterVisibleViewVISIBLEViewGONE);
        }
        // Runs only on invalidation, not on a model change. The chapter recycler gets a default
        // linear manager, and the course recycler gets orientation 0, which is
        // LinearLayoutManager.HORIZONTAL, not reversed, plus a horizontal line manager.
        if ((dirtyFlags & 0x100L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.moreChapterRecycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.moreCourseRecycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(0, false));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.moreCourseRecycler, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Null ItemIds and ViewHolderFactory leave those choices to the adapter library's
            // defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.moreChapterRecycler, CourseViewModelItemCapterBinding, CourseViewModelObservableCapterList, CourseViewModelCapterAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The raw int goes straight to setVisibility, so the observable should hold
            // View.VISIBLE (0), INVISIBLE (4) or GONE (8).
            this.moreCourseIcon.setVisibility(courseViewModelVisibleGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.moreCourseRecycler, CourseViewModelItemNameBinding, CourseViewModelObservableNameList, CourseViewModelNameAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The head string may be null when the model or field is missing. The
            // course_teacher_head mipmap is passed alongside it.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.teacherIcon, CourseViewModelTeacherHeadGet, com.velmemex.res.R.mipmap.course_teacher_head);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // A null name from a missing model or field is passed through to the text adapter as
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherName, courseViewModelTeacherNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
