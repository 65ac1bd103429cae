/*
 * Drives the course download screen from CourseDownloadViewModel: a chapter list shown in the
 * RecyclerView, a button whose label switches between download-all and pause-all, and click
 * targets wired to the view model's commands. Two observables are watched, isDownloadAll in
 * listener slot 0 and observableChapterList in slot 1; their change callbacks and the view model
 * setter only raise bits in mDirtyFlags. executeBindings snapshots those bits and applies a
 * different mask to each group of views, so a change to one observable rewrites only the views
 * that depend on it. The RecyclerView's layout manager and divider are set up only on a full
 * refresh from invalidateAll.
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

public class CourseDownloadActivityBindingImpl extends CourseDownloadActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only download_all_layout is located by id; it lands in slot 4, after the tagged views in
        // slots 0 to 3.
        sViewsWithIds.put(R.id.download_all_layout, 4);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView2 is the button whose text and command follow the download-all state; mboundView3
     * shares the cancel command with the root.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;

    public CourseDownloadActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: four tagged views plus the id-only layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CourseDownloadActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots: 0 for isDownloadAll and 1 for observableChapterList.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.moreChapterRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x8, which every mask below includes, so the next
            // pass rewrites all views, including the one-time RecyclerView setup.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id without touching state.
        if (BR.courseDownloadViewModel == variableId) {
            setCourseDownloadViewModel((com.velmemex.course.viewModel.CourseDownloadViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourseDownloadViewModel(@Nullable com.velmemex.course.viewModel.CourseDownloadViewModel CourseDownloadViewModel) {
        this.mCourseDownloadViewModel = CourseDownloadViewModel;
        synchronized (this) {
            // Bit 0x4 is in every mask except the lone 0x8 check, so a new view model rereads the
            // commands, label and list but does not reset the layout manager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.courseDownloadViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The slot numbers match the updateRegistration calls in executeBindings; an
                // unknown slot is ignored.
                return onChangeCourseDownloadViewModelIsDownloadAll((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeCourseDownloadViewModelObservableChapterList((androidx.databinding.ObservableList<com.velmemex.course.viewModel.DownloadItemViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCourseDownloadViewModelIsDownloadAll(androidx.databinding.ObservableBoolean CourseDownloadViewModelIsDownloadAll, int fieldId) {
        // Only BR._all marks the flag; notifications for a specific property id are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCourseDownloadViewModelObservableChapterList(androidx.databinding.ObservableList<com.velmemex.course.viewModel.DownloadItemViewModel> CourseDownloadViewModelObservableChapterList, int fieldId) {
        // Marks bit 0x2, so only the adapter block reruns; the label and commands are left as they
        // are.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so that a change during this pass sets bits for a
            // later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<com.velmemex.course.viewModel.DownloadItemViewModel> courseDownloadViewModelItemBinding = null;
        com.velmemex.course.adapter.CourseDownloadAdapter courseDownloadViewModelChapterAdapter = null;
        int courseDownloadViewModelIsDownloadAllInt0StringCoursePauseAllInt0StringCourseDownloadAll = 0;
        androidx.databinding.ObservableList<com.velmemex.course.viewModel.DownloadItemViewModel> courseDownloadViewModelObservableChapterList = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand courseDownloadViewModelCancelCommand = null;
        com.velmemex.course.viewModel.CourseDownloadViewModel courseDownloadViewModel = mCourseDownloadViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand courseDownloadViewModelDownloadAllCommand = null;
        androidx.databinding.ObservableBoolean courseDownloadViewModelIsDownloadAll = null;
        boolean courseDownloadViewModelIsDownloadAllGet = false;

        // 0xf is the union of all four input bits. Example: when isDownloadAll flips, the flags
        // are 0x1, which passes 0xd but neither 0xe nor 0xc, so only the button label is
        // recomputed and rewritten.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe means the list, the view model or a full refresh; it rereads the adapter, list
            // and item binding together, since setAdapter takes all three.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (courseDownloadViewModel != null) {
                        // read courseDownloadViewModel.chapterAdapter
                        courseDownloadViewModelChapterAdapter = courseDownloadViewModel.chapterAdapter;
                        // read courseDownloadViewModel.observableChapterList
                        courseDownloadViewModelObservableChapterList = courseDownloadViewModel.observableChapterList;
                        // read courseDownloadViewModel.itemBinding
                        courseDownloadViewModelItemBinding = courseDownloadViewModel.itemBinding;
                    }
                    // Moves listener slot 1 to the current list, or unregisters it when the view
                    // model is null, so that list changes reach onFieldChange as slot 1.
                    updateRegistration(1, courseDownloadViewModelObservableChapterList);
            }

            // 0xd means the download-all flag, the view model or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (courseDownloadViewModel != null) {
                            // read courseDownloadViewModel.isDownloadAll
                            courseDownloadViewModelIsDownloadAll = courseDownloadViewModel.isDownloadAll;
                        }
                        updateRegistration(0, courseDownloadViewModelIsDownloadAll);

                        // A null view model or field leaves the flag false, which selects the
                        // download-all label.
                        if (courseDownloadViewModelIsDownloadAll != null) {
                            // read courseDownloadViewModel.isDownloadAll.get()
                            courseDownloadViewModelIsDownloadAllGet = courseDownloadViewModelIsDownloadAll.get();
                        }

                    if((dirtyFlags & 0xdL) != 0) {
                        if(courseDownloadViewModelIsDownloadAllGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // true picks course_pause_all and false picks course_download_all; the value
                    // is a string resource id and is passed to setText as such.
                    courseDownloadViewModelIsDownloadAllInt0StringCoursePauseAllInt0StringCourseDownloadAll = ((courseDownloadViewModelIsDownloadAllGet) ? com.velmemex.res.R.string.course_pause_all : com.velmemex.res.R.string.course_download_all);
            }
            // 0xc means the view model or a full refresh only: the commands hang off the view
            // model itself, so neither observable's change rereads them.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (courseDownloadViewModel != null) {
                        // read courseDownloadViewModel.cancelCommand
                        courseDownloadViewModelCancelCommand = courseDownloadViewModel.cancelCommand;
                        // read courseDownloadViewModel.downloadAllCommand
                        courseDownloadViewModelDownloadAllCommand = courseDownloadViewModel.downloadAllCommand;
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both the root layout and mboundView3 run cancelCommand when clicked; mboundView2
            // runs downloadAllCommand.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, courseDownloadViewModelCancelCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, courseDownloadViewModelDownloadAllCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, courseDownloadViewModelCancelCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setText(courseDownloadViewModelIsDownloadAllInt0StringCoursePauseAllInt0StringCourseDownloadAll);
        }
        // 0x8 is set only by invalidateAll, so the linear layout manager and vertical divider are
        // applied once per full refresh rather than on each list or view model change.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.moreChapterRecycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.moreChapterRecycler, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Hands the item binding, the observed list and the view model's own adapter to the
            // RecyclerView; item ids and the view holder factory are left null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.moreChapterRecycler, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(courseDownloadViewModelItemBinding), courseDownloadViewModelObservableChapterList, courseDownloadViewModelChapterAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<java.lang.Object>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseDownloadViewModel.isDownloadAll
        flag 1 (0x2L): courseDownloadViewModel.observableChapterList
        flag 2 (0x4L): courseDownloadViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): courseDownloadViewModel.isDownloadAll ? R.string.course_pause_all : R.string.course_download_all
        flag 5 (0x20L): courseDownloadViewModel.isDownloadAll ? R.string.course_pause_all : R.string.course_download_all
    flag mapping end*/
}
