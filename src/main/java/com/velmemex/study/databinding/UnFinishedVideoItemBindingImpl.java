/*
 * Fills one download row from an UnFinishedVideoItemViewModel. The model's progress, status text
 * and size text are observed in slots 0 to 2. A change in any of them, or a new model, raises the
 * single dirty flag, and executeBindings rewrites the whole row. The name and icon come from the
 * model's detail object, which is read on each pass but not observed.
 */
package com.velmemex.study.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.base.view.RvSlideLayout;
import com.velmemex.study.BR;
import com.velmemex.study.R;
import com.velmemex.study.bean.DownloadCategoryInfoBean;
import com.velmemex.study.viewmodel.UnFinishedVideoItemViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds un_finished_video_item. Slots (all tagged): 0 root, 1 row, 2 icon, 3 name, 4 progress,
 * 5 state, 6 size, 7 delete.
 */
public class UnFinishedVideoItemBindingImpl extends UnFinishedVideoItemBinding {

    @NonNull
    private final RvSlideLayout mboundView0;
    /**
     * A single pending-rebind bit; its start value of 1 forces the first pass.
     */
    private long mDirtyFlags = 1;

    public UnFinishedVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed: all eight slots, 0 to 7, are found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private UnFinishedVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots match the three registrations in executeBindings.
        super(bindingComponent, root, 3
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]);
        this.mboundView0 = (RvSlideLayout) bindings[0];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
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
        if (BR.unFinishedVideoItemViewModel == variableId) {
            setUnFinishedVideoItemViewModel((UnFinishedVideoItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUnFinishedVideoItemViewModel(@Nullable UnFinishedVideoItemViewModel unFinishedVideoItemViewModel) {
        this.mUnFinishedVideoItemViewModel = unFinishedVideoItemViewModel;
        notifyPropertyChanged(BR.unFinishedVideoItemViewModel);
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
            // Cleared before reading, so a change during the pass triggers another pass.
            mDirtyFlags = 0;
        }
        UnFinishedVideoItemViewModel vm = mUnFinishedVideoItemViewModel;
        ObservableInt progressField = vm != null ? vm.progress : null;
        ObservableField<String> status = vm != null ? vm.statusText : null;
        ObservableField<String> size = vm != null ? vm.sizeText : null;
        // Each registration moves its listener to the current model's field, or drops it when the
        // model is null.
        updateRegistration(0, progressField);
        updateRegistration(1, status);
        updateRegistration(2, size);
        DownloadCategoryInfoBean.DownloadDetail detail = vm != null ? vm.detail : null;
        TextViewBindingAdapter.setText(this.courseName, detail != null ? detail.getSectionName() : null);
        // A null detail passes a null URL, with R.mipmap.download_class_default handed over as the
        // fallback image.
        me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.icon,
                detail != null ? detail.getIconUrl() : null, R.mipmap.download_class_default);
        // With no model or no field, the bar shows 0.
        this.progress.setProgress(progressField != null ? progressField.get() : 0);
        TextViewBindingAdapter.setText(this.downloadStatus, status != null ? status.get() : null);
        TextViewBindingAdapter.setText(this.downloadSize, size != null ? size.get() : null);
        // Clicks on the row and on the delete view are rebound on every pass to the current
        // model's clickCommand and deleteCommand.
        ViewAdapter.onClickCommand(this.itemlayout, vm != null ? vm.clickCommand : null, false);
        ViewAdapter.onClickCommand(this.deletelayout, vm != null ? vm.deleteCommand : null, false);
    }
}
