/*
 * Keeps the download screen's views in step with a DownLoadViewModel by recording which inputs
 * changed as bits and running only the matching view updates. Each input sets its own bit under a
 * lock and then asks for a rebind: a new view model sets 0x4, a list change 0x1, a change to the
 * visible integer 0x2 and a full invalidation 0x8. executeBindings takes and clears those bits and
 * reads the needed model fields. It re-registers the list and the visible field under local slots
 * 0 and 1, so their later changes come back through onFieldChange. It then updates the recycler,
 * the space text, the progress bar and the empty view.
 */
package com.velmemex.study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.study.BR;
import com.velmemex.study.R;

public class DownloadFragmentBindingImpl extends DownloadFragmentBinding {

    /**
     * The title view has an id but no binding expression, so mapBindings finds it through this
     * table and stores it at index 5, and the constructor leaves its tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_reset_password_title, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DownloadFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of view slots mapBindings fills, and the casts below must use the same
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DownloadFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, matching updateRegistration slots 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (com.velmemex.base.view.CustomTitleView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            );
        // Clears the binding tags that mapBindings matched on, for every view that carries an
        // expression.
        this.downloadRecycler.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.noDataView.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 on its own matches every mask in executeBindings
                // (0xf, 0xd, 0xc, 0xe and 0x8), so all views refresh and the layout and line
                // managers are set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters and change callbacks, so a bit set on another thread
        // is seen here.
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
        // Only the downLoadViewModel id is taken; any other id returns false and changes nothing.
        // A value of the wrong type throws ClassCastException at the cast.
        if (BR.downLoadViewModel == variableId) {
            setDownLoadViewModel((com.velmemex.study.viewmodel.DownLoadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDownLoadViewModel(@Nullable com.velmemex.study.viewmodel.DownLoadViewModel DownLoadViewModel) {
        this.mDownLoadViewModel = DownLoadViewModel;
        synchronized(this) {
            // 0x4 runs the adapter, text/progress and visibility blocks but not the manager block.
            // For example, 0x4 & 0xd = 0x4, while 0x4 & 0x8 = 0.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding's bindable property before the rebind is scheduled.
        notifyPropertyChanged(BR.downLoadViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 is the observable list and 1 is
        // the visible ObservableInt.
        switch (localFieldId) {
            case 0 :
                return onChangeDownLoadViewModelObservableList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel>) object, fieldId);
            case 1 :
                return onChangeDownLoadViewModelVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownLoadViewModelObservableList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> DownLoadViewModelObservableList, int fieldId) {
        // Only a BR._all notification marks the list dirty. Returning true makes the runtime
        // schedule a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownLoadViewModelVisible(androidx.databinding.ObservableInt DownLoadViewModelVisible, int fieldId) {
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
            // Takes the flags and resets them inside the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String spaceSizeDownLoadViewModelSpaceSize = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> DownLoadViewModelObservableList = null;
        // Read once into a local, so the whole pass works on a single model.
        com.velmemex.study.viewmodel.DownLoadViewModel downLoadViewModel = mDownLoadViewModel;
        int progressDownLoadViewModelProgress = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<me.goldze.mvvmhabit.base.MultiItemViewModel> DownLoadViewModelItemBinding = null;
        int visibilityDownLoadViewModelVisibleGet = 0;
        com.velmemex.base.adapter.RvAdapter downLoadViewModelDownloadAdapter = null;
        androidx.databinding.ObservableInt DownLoadViewModelVisible = null;

        // Model fields are read only when a bit is set. The locals keep their null or 0 defaults
        // when the model is null.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (downLoadViewModel != null) {
                        // read downLoadViewModel.downloadAdapter
                        downLoadViewModelDownloadAdapter = downLoadViewModel.downloadAdapter;
                        // read downLoadViewModel.observableList
                        DownLoadViewModelObservableList = downLoadViewModel.observableList;
                        // read downLoadViewModel.itemBinding
                        DownLoadViewModelItemBinding = downLoadViewModel.itemBinding;
                    }
                    // Runs even when the model or list is null, so slot 0 always follows the list
                    // currently in the model.
                    updateRegistration(0, DownLoadViewModelObservableList);
            }
            if ((dirtyFlags & 0xcL) != 0) {


                    if (downLoadViewModel != null) {
                        // read downLoadViewModel.progress
                        progressDownLoadViewModelProgress = downLoadViewModel.progress;
                        // read downLoadViewModel.spaceSize
                        spaceSizeDownLoadViewModelSpaceSize = downLoadViewModel.spaceSize;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (downLoadViewModel != null) {
                        // read downLoadViewModel.visible
                        DownLoadViewModelVisible = downLoadViewModel.visible;
                    }
                    // Moves the slot-1 listener to the current visible field, so a later set on it
                    // comes back as bit 0x2.
                    updateRegistration(1, DownLoadViewModelVisible);


                    // With no model or no visible field, visibility stays 0, which is
                    // View.VISIBLE.
                    if (DownLoadViewModelVisible != null) {
                        // read downLoadViewModel.visible.get()
                        visibilityDownLoadViewModelVisibleGet = DownLoadViewModelVisible.get();
                    }
            }
        }
        // Only a full invalidation sets the layout and line managers, once after construction and
        // again after any later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.downloadRecycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.downloadRecycler, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Rebinds on a list change, a new model or a full invalidation, passing null item
            // binding, list or adapter through as read.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.downloadRecycler, DownLoadViewModelItemBinding, DownLoadViewModelObservableList, downLoadViewModelDownloadAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, spaceSizeDownLoadViewModelSpaceSize);
            // progress and spaceSize are plain fields, not observables, so a change to them shows
            // only after the model is set again or the binding is invalidated.
            this.progress.setProgress(progressDownLoadViewModelProgress);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The raw value from visible.get() goes straight to setVisibility, so the model must
            // hold View visibility constants.
            this.noDataView.setVisibility(visibilityDownLoadViewModelVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
