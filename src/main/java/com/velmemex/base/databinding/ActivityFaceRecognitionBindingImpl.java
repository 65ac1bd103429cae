/*
 * Binds the activity_face_recognition layout to a FaceRecognitionViewModel: it hands the view
 * model to the included photo_label binding and wires the takePhoto2 button to the view model's
 * uploadPhoto command. No observable fields are watched, so only setFaceNewViewModel or
 * invalidateAll mark work pending. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to the included binding as well. executeBindings updates this layout first, then runs
 * the included binding's pending work in the same pass.
 */
package com.velmemex.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmemex.base.BR;
import com.velmemex.base.R;

public class ActivityFaceRecognitionBindingImpl extends ActivityFaceRecognitionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots; slot 0 holds one include, the photo_label layout, whose binding is
        // placed in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"photo_label"},
            new int[] {3},
            new int[] {R.layout.photo_label});
        // Slots 0 to 3 are absent from this map; the constructor reads them as the root,
        // takePhoto2, an inner LinearLayout and the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.texture_view, 4);
        sViewsWithIds.put(R.id.ll_tips, 5);
        sViewsWithIds.put(R.id.tv_01, 6);
        sViewsWithIds.put(R.id.tv_02, 7);
        sViewsWithIds.put(R.id.tv_03, 8);
        sViewsWithIds.put(R.id.rl_root, 9);
        sViewsWithIds.put(R.id.cancel, 10);
        sViewsWithIds.put(R.id.ll_root_tips, 11);
        sViewsWithIds.put(R.id.tips, 12);
        sViewsWithIds.put(R.id.next, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * The binding of the included photo_label layout, which receives the same view model in
     * executeBindings.
     */
    @Nullable
    private final com.velmemex.base.databinding.PhotoLabelBinding mboundView0;

    public ActivityFaceRecognitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityFaceRecognitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed here, which is why onFieldChange
        // handles no case.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (Button) bindings[13]
            , (RelativeLayout) bindings[9]
            , (Button) bindings[1]
            , (com.velmemex.base.view.AutoFitSurfaceView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (com.velmemex.base.databinding.PhotoLabelBinding) bindings[3];
        // Links the included binding to this one, so it is treated as part of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.takePhoto2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so both rerun on the next pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding still counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.faceNewViewModel == variableId) {
            setFaceNewViewModel((com.velmemex.base.viewModel.FaceRecognitionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaceNewViewModel(@Nullable com.velmemex.base.viewModel.FaceRecognitionViewModel FaceNewViewModel) {
        this.mFaceNewViewModel = FaceNewViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model; together with the 0x2 bit from invalidateAll it
            // falls within the 0x3 mask used in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.faceNewViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.velmemex.base.viewModel.FaceRecognitionViewModel faceNewViewModel = mFaceNewViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand faceNewViewModelUploadPhotoAndroidViewViewOnClickListenerCommand = null;

        // For example, the first pass after construction has flags 0x2, and 0x2 & 0x3 is nonzero,
        // so the command lookup runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the command stays null and onClickCommand is called with
                // null for takePhoto2.
                if (faceNewViewModel != null) {
                    // read faceNewViewModel.uploadPhoto
                    faceNewViewModelUploadPhotoAndroidViewViewOnClickListenerCommand = faceNewViewModel.uploadPhoto;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setFaceNewViewModel(faceNewViewModel);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.takePhoto2, faceNewViewModelUploadPhotoAndroidViewViewOnClickListenerCommand, false);
        }
        // Runs after the view model is handed to the included binding, so its own pass sees the
        // new value.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faceNewViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
