/*
 * Wires the choose-picture layout to a ChoosePicViewModel by attaching three click commands. The
 * commands are not observed: there are zero local fields and onFieldChange always returns false.
 * Only setChoosePicViewModel (bit 0x1) or invalidateAll (bit 0x2) mark the binding dirty.
 * executeBindings then re-reads all three commands and attaches them to localPic, takePhoto and
 * the inner LinearLayout mboundView3.
 */
package com.velmemex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.user.BR;
import com.velmemex.user.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ChoosePicFragmentBindingImpl extends ChoosePicFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cancel has an id but no binding expression, so it lands in slot 4; slots 0 to 3 come
        // from the layout's binding tags.
        sViewsWithIds.put(R.id.cancel, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A click on this inner layout runs finishCommand.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ChoosePicFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has five slots, indices 0 to 4, which cover the root, localPic,
        // takePhoto, mboundView3 and cancel.
        this(bindingComponent, root, com.velmemex.user.databinding.ChoosePicFragmentBindingImpl.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChoosePicFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero, because this binding has no observable fields to register.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.localPic.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.takePhoto.setTag(null);
        setRootTag(root);
        // Starts the first pass. invalidateAll replaces the all-ones starting value of mDirtyFlags
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside 0x3, the only mask used, so a full pass rebinds every command.
                mDirtyFlags = 0x2L;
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
            // Any variable id other than choosePicViewModel is rejected with false.
            if (BR.choosePicViewModel == variableId) {
                setChoosePicViewModel((com.velmemex.user.viewmodel.ChoosePicViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setChoosePicViewModel(@Nullable com.velmemex.user.viewmodel.ChoosePicViewModel ChoosePicViewModel) {
        this.mChoosePicViewModel = ChoosePicViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass fetch the commands from the new instance. With null, all
            // three clicks get null commands.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.choosePicViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No ObservableField is ever registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a setter call during this pass
        // schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand choosePicViewModelLocalCommand = null;
        BindingCommand choosePicViewModelFinishCommand = null;
        BindingCommand choosePicViewModelPhotoCommand = null;
        com.velmemex.user.viewmodel.ChoosePicViewModel choosePicViewModel = mChoosePicViewModel;

        // Both checks use 0x3, the union of the two bits, so any dirty state rebinds all three
        // commands at once.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (choosePicViewModel != null) {
                        // read choosePicViewModel.localCommand
                        choosePicViewModelLocalCommand = choosePicViewModel.localCommand;
                        // read choosePicViewModel.photoCommand
                        choosePicViewModelPhotoCommand = choosePicViewModel.photoCommand;
                        // read choosePicViewModel.finishCommand
                        choosePicViewModelFinishCommand = choosePicViewModel.finishCommand;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.onClickCommand(this.localPic, choosePicViewModelLocalCommand, false);
            ViewAdapter.onClickCommand(this.mboundView3, choosePicViewModelFinishCommand, false);
            ViewAdapter.onClickCommand(this.takePhoto, choosePicViewModelPhotoCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): choosePicViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
