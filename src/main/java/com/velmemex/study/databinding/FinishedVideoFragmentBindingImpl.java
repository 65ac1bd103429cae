/*
 * Keeps the finished-video screen in step with a FinishedVideoViewModel through three dirty bits:
 * 0x1 for a change to the observable list, 0x2 for a new view model and 0x4 for a full
 * invalidation. Each bit is set under a lock and followed by a rebind request. executeBindings
 * takes and clears the bits and reads the model's fields. It registers the list under local slot
 * 0, so later list changes come back through onFieldChange. It then updates the title, space text,
 * delete-all button, progress bar and recycler.
 */
package com.velmemex.study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.study.BR;
import com.velmemex.study.R;

public class FinishedVideoFragmentBindingImpl extends FinishedVideoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // downloadalllayout has an id but no binding expression, so mapBindings places it at index
        // 6 and the constructor does not clear its tag.
        sViewsWithIds.put(R.id.downloadalllayout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView5;

    public FinishedVideoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of view slots mapBindings fills, and the casts below must use the same
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FinishedVideoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used by updateRegistration(0, ...) for the list.
        super(bindingComponent, root, 1
            , (com.velmemex.base.view.CustomTitleView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[2]
            );
        // Unlike the download screen, the title is bound here, so its tag is cleared too.
        this.activityResetPasswordTitle.setTag(null);
        this.downloadRecycler.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own matches all three masks (0x7, 0x6 and 0x4), so a full
                // invalidation refreshes every bound view and sets the managers.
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
        // Only the finishedVideoViewModel id is taken; any other id returns false. A value of the
        // wrong type throws at the cast.
        if (BR.finishedVideoViewModel == variableId) {
            setFinishedVideoViewModel((com.velmemex.study.viewmodel.FinishedVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFinishedVideoViewModel(@Nullable com.velmemex.study.viewmodel.FinishedVideoViewModel FinishedVideoViewModel) {
        this.mFinishedVideoViewModel = FinishedVideoViewModel;
        synchronized(this) {
            // 0x2 matches 0x7 and 0x6 but not 0x4, so a new model refreshes the texts, command,
            // progress and adapter and leaves the layout managers as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.finishedVideoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeFinishedVideoViewModelObservableList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFinishedVideoViewModelObservableList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> FinishedVideoViewModelObservableList, int fieldId) {
        // Only BR._all marks the list dirty, and returning true makes the runtime schedule a
        // rebind.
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
            // Takes the flags and resets them inside the lock, so changes made during the pass
            // wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.study.viewmodel.FinishedVideoViewModel finishedVideoViewModel = mFinishedVideoViewModel;
        java.lang.String spaceSizeFinishedVideoViewModelSpaceSize = null;
        int progressFinishedVideoViewModelProgress = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand finishedVideoViewModelDeleteAllCommand = null;
        java.lang.String titleFinishedVideoViewModelTitle = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> FinishedVideoViewModelObservableList = null;
        com.velmemex.base.adapter.RvAdapter finishedVideoViewModelDownloadAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<me.goldze.mvvmhabit.base.ItemViewModel> FinishedVideoViewModelItemBinding = null;

        // Any of the three bits reads every model field, even when only the list changed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (finishedVideoViewModel != null) {
                    // read finishedVideoViewModel.progress
                    progressFinishedVideoViewModelProgress = finishedVideoViewModel.progress;
                    // read finishedVideoViewModel.deleteAllCommand
                    finishedVideoViewModelDeleteAllCommand = finishedVideoViewModel.deleteAllCommand;
                    // read finishedVideoViewModel.spaceSize
                    spaceSizeFinishedVideoViewModelSpaceSize = finishedVideoViewModel.spaceSize;
                    // read finishedVideoViewModel.title
                    titleFinishedVideoViewModelTitle = finishedVideoViewModel.title;
                }

                if (finishedVideoViewModel != null) {
                    // read finishedVideoViewModel.downloadAdapter
                    finishedVideoViewModelDownloadAdapter = finishedVideoViewModel.downloadAdapter;
                    // read finishedVideoViewModel.itemBinding
                    FinishedVideoViewModelItemBinding = finishedVideoViewModel.itemBinding;
                    // read finishedVideoViewModel.observableList
                    FinishedVideoViewModelObservableList = finishedVideoViewModel.observableList;
                }
                // Runs with null too, so slot 0 always follows the list currently held by the
                // model.
                updateRegistration(0, FinishedVideoViewModelObservableList);
        }
        // Skipped on a list-only change, because 0x1 & 0x6 = 0, so such a change touches only the
        // adapter.
        if ((dirtyFlags & 0x6L) != 0) {

            // Title, space text and progress are plain fields, so they refresh only when the model
            // is set again or the binding is invalidated.
            this.activityResetPasswordTitle.setTitleName(titleFinishedVideoViewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, spaceSizeFinishedVideoViewModelSpaceSize);
            // Makes the model's delete-all command the button's click handler, passing false as
            // the third argument; with no model the command is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, finishedVideoViewModelDeleteAllCommand, false);
            this.progress.setProgress(progressFinishedVideoViewModelProgress);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The managers are set only on a full invalidation.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.downloadRecycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.downloadRecycler, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for every bit, including list-only changes, and passes null list, item binding
            // or adapter through when no model is set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.downloadRecycler, FinishedVideoViewModelItemBinding, FinishedVideoViewModelObservableList, finishedVideoViewModelDownloadAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
