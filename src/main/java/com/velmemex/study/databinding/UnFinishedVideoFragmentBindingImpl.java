/*
 * Binds an UnFinishedVideoViewModel to the download list fragment: a storage progress bar and
 * text, start/pause-all and delete-all buttons, and a list. Only the model's isDownload flag is
 * observed. Progress and spaceSize are read on each pass, but they refresh only when that flag
 * changes, the model is replaced or invalidateAll is called. The list adapter is set up with the
 * model's own adapter instance.
 */
package com.velmemex.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.study.BR;
import com.velmemex.study.R;
import com.velmemex.study.viewmodel.UnFinishedVideoViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds un_finished_video_fragment. Slots: 0 root, 2 storage bar, 3 storage text, 5 start/pause
 * all, 6 delete all, 7 list (tags); 1 title, 4 button row (ids).
 */
public class UnFinishedVideoFragmentBindingImpl extends UnFinishedVideoFragmentBinding {

    /**
     * Slots 1 and 4 are found by id instead of tag; their views are passed to the base class but
     * never written during binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_reset_password_title, 1);
        sViewsWithIds.put(R.id.downloadalllayout, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final Button mboundView5;
    @NonNull
    private final Button mboundView6;
    private long mDirtyFlags = 1;

    public UnFinishedVideoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private UnFinishedVideoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for isDownload.
        super(bindingComponent, root, 1
                , (CustomTitleView) bindings[1]
                , (RecyclerView) bindings[7]
                , (LinearLayout) bindings[4]
                , (ProgressBar) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.progress.setTag(null);
        this.downloadRecycler.setTag(null);
        // The list's layout manager and vertical divider are set once here, not on each bind.
        this.downloadRecycler.setLayoutManager(new LinearLayoutManager(root.getContext()));
        me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.downloadRecycler, LineManagers.vertical());
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.unFinishedVideoViewModel == variableId) {
            setUnFinishedVideoViewModel((UnFinishedVideoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUnFinishedVideoViewModel(@Nullable UnFinishedVideoViewModel unFinishedVideoViewModel) {
        this.mUnFinishedVideoViewModel = unFinishedVideoViewModel;
        notifyPropertyChanged(BR.unFinishedVideoViewModel);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a flag change during the pass schedules another pass.
            mDirtyFlags = 0;
        }
        UnFinishedVideoViewModel vm = mUnFinishedVideoViewModel;
        ObservableBoolean isDownload = vm != null ? vm.isDownload : null;
        // Moves the listener to the current model's isDownload, or drops it for a null model.
        updateRegistration(0, isDownload);
        // A null model resets the bar to 0; progress itself is not observed.
        this.progress.setProgress(vm != null ? vm.progress : 0);
        TextViewBindingAdapter.setText(this.mboundView3, vm != null ? vm.spaceSize : null);
        // A null model or isDownload true shows download_start_all, and isDownload false shows
        // download_pause_all. For example, setting isDownload to false rebinds and switches the
        // button to the pause-all text.
        this.mboundView5.setText(isDownload == null || isDownload.get() ? R.string.download_start_all : R.string.download_pause_all);
        // Both buttons are rebound to the current model's commands on every pass.
        ViewAdapter.onClickCommand(this.mboundView5, vm != null ? vm.startAllCommand : null, false);
        ViewAdapter.onClickCommand(this.mboundView6, vm != null ? vm.deleteAllCommand : null, false);
        // With a null model the list keeps its previous adapter. Otherwise the model's
        // downloadAdapter is passed, so that instance renders itemBinding over observableList
        // instead of a default adapter.
        if (vm != null) {
            BindingRecyclerViewAdapters.setAdapter(this.downloadRecycler, vm.itemBinding, vm.observableList, vm.downloadAdapter,
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
