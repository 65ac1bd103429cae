/*
 * Binds the course_play_chapter_item layout to a CoursePlayChapterItemViewModel. Two buttons run
 * the view model's evaluationCommand and downloadCommand, and a RecyclerView lists
 * observableCapterList through the view model's item binding and adapter. The list is the only
 * observed value: its changes and view-model replacement set bits in mDirtyFlags. executeBindings
 * then applies the click commands, a one-time linear layout with vertical dividers, and the
 * adapter, according to those bits.
 */
package com.velmemex.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmemex.course.BR;
import com.velmemex.course.R;

/**
 * Concrete binding that maps the layout's views by index and keeps the RecyclerView in step with
 * the view model's chapter list.
 */
public class CoursePlayChapterItemBindingImpl extends CoursePlayChapterItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // download_layout has an id but no binding expression, so it is mapped by id to index 4,
        // which is why mapBindings is asked for 5 views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.download_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Button that runs evaluationCommand when clicked.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * Button that runs downloadCommand when clicked.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * All bits set until invalidateAll narrows them to 0x4. Bit meanings are in the flag mapping
     * at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public CoursePlayChapterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array layout: 0 root RelativeLayout, 1 and 2 the buttons, 3 the RecyclerView, 4
        // download_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CoursePlayChapterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observation slot, slot 0, for observableCapterList.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.moreChapterRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside masks 0x7 and 0x6, so a full invalidation also binds the
                // commands and the adapter, not only the one-time layout setup.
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
        // Only coursePlayChapterItemViewModel is accepted; any other variable id returns false.
        if (BR.coursePlayChapterItemViewModel == variableId) {
            setCoursePlayChapterItemViewModel((com.velmemex.course.viewModel.CoursePlayChapterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoursePlayChapterItemViewModel(@Nullable com.velmemex.course.viewModel.CoursePlayChapterItemViewModel CoursePlayChapterItemViewModel) {
        mCoursePlayChapterItemViewModel = CoursePlayChapterItemViewModel;
        synchronized(this) {
            // Bit 0x2 re-reads all view-model fields, because both masks 0x7 and 0x6 include it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.coursePlayChapterItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the chapter list registered in executeBindings. Other slot ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeCoursePlayChapterItemViewModelObservableCapterList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoursePlayChapterItemViewModelObservableCapterList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> CoursePlayChapterItemViewModelObservableCapterList, int fieldId) {
        // A change reported as BR._all marks bit 0x1, which falls only inside mask 0x7, so the
        // adapter is set again while the commands are left alone.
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
        // Bits are taken and cleared under the lock, so a list change arriving mid-bind gets its
        // own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<me.goldze.mvvmhabit.base.MultiItemViewModel> coursePlayChapterItemViewModelItemCapterBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand coursePlayChapterItemViewModelDownloadCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand coursePlayChapterItemViewModelEvaluationCommand = null;
        com.velmemex.course.viewModel.CoursePlayChapterItemViewModel coursePlayChapterItemViewModel = mCoursePlayChapterItemViewModel;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> coursePlayChapterItemViewModelObservableCapterList = null;
        com.velmemex.course.adapter.CourseChapterPlayAdapter coursePlayChapterItemViewModelCapterAdapter = null;

        // 0x7 covers every bit, so the item binding, list and adapter are read on any change. All
        // three stay null when there is no view model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (coursePlayChapterItemViewModel != null) {
                    // read viewModel.itemCapterBinding
                    coursePlayChapterItemViewModelItemCapterBinding = coursePlayChapterItemViewModel.itemCapterBinding;
                    // read viewModel.observableCapterList
                    coursePlayChapterItemViewModelObservableCapterList = coursePlayChapterItemViewModel.observableCapterList;
                    // read viewModel.capterAdapter
                    coursePlayChapterItemViewModelCapterAdapter = coursePlayChapterItemViewModel.capterAdapter;
                }
                // Moves observation to the current list instance, or to nothing when it is null,
                // so replacing the view model stops watching the old list.
                updateRegistration(0, coursePlayChapterItemViewModelObservableCapterList);


                // 0x6 = 0x2 | 0x4: the commands are plain fields, so they are re-read only on
                // view-model replacement or full invalidation.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (coursePlayChapterItemViewModel != null) {
                            // read viewModel.evaluationCommand
                            coursePlayChapterItemViewModelEvaluationCommand = coursePlayChapterItemViewModel.evaluationCommand;
                        }


                        if (coursePlayChapterItemViewModel != null) {
                            // read viewModel.downloadCommand
                            coursePlayChapterItemViewModelDownloadCommand = coursePlayChapterItemViewModel.downloadCommand;
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, coursePlayChapterItemViewModelEvaluationCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, coursePlayChapterItemViewModelDownloadCommand, false);
        }
        // Runs only on full invalidation: it sets a linear layout manager and vertical dividers
        // once, since neither depends on the view model.
        if ((dirtyFlags & 0x4L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.moreChapterRecycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.moreChapterRecycler, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes the item binding, list and adapter read above. Item ids and the view-holder
            // factory are left null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.moreChapterRecycler, coursePlayChapterItemViewModelItemCapterBinding, coursePlayChapterItemViewModelObservableCapterList, coursePlayChapterItemViewModelCapterAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.observableCapterList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
