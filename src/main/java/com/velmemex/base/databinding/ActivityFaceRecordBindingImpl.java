/*
 * Binds a face-recording screen's views to a FaceRecordViewModel. Five observables on the model
 * control visibility, the enabled state and button text: the play action, the end-of-recording
 * flag, the button text, the start-of-recording flag and the play-button flag. Five
 * BindingCommands on the model become click handlers. A new model or a changed registered
 * observable ORs a bit into mDirtyFlags and asks for a rebind; executeBindings later takes and
 * clears those bits and touches only the views whose mask matches. Bits 0x1 to 0x10 belong to
 * observables 0 to 4, 0x20 marks a new model and 0x80 forces a full refresh; the methods touch
 * mDirtyFlags only inside synchronized(this).
 */
package com.velmemex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.base.BR;
import com.velmemex.base.R;
import com.velmemex.base.view.RecordAutoFitTextureView;
import com.velmemex.base.viewModel.FaceRecordViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityFaceRecordBindingImpl extends ActivityFaceRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression: texture_view and video_view go into slots 7
     * and 8 of the bindings array so the constructor can pass them to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.texture_view, 7);
        sViewsWithIds.put(R.id.video_view, 8);
    }
    /**
     * Root layout, play image and cancel text have bindings but are not handed to the super
     * constructor, so this class keeps its own references to them.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView6;

    public ActivityFaceRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array: slots 0 to 6 are the tagged bound views, and slots 7
        // and 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFaceRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables this binding can listen to, matching cases 0 to 4 in
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 5
            , (Button) bindings[5]
            , (FrameLayout) bindings[1]
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (RecordAutoFitTextureView) bindings[7]
            , (VideoView) bindings[8]
            );
        // Clears the tags mapBindings used to locate each bound view; the root instead gets the
        // binding attached through setRootTag.
        this.confirmUpload.setTag(null);
        this.flVideo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.reRecord.setTag(null);
        this.takePhoto.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x80, which every mask in executeBindings
        // contains, so the first pass sets up every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction (0x80) until an executeBindings pass has taken and cleared
            // the bits, and again after any new change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not applied.
        if (BR.recordViewModel == variableId) {
            setRecordViewModel((FaceRecordViewModel) variable);
        }
        else if (BR.ACTION == variableId) {
            setACTION((FaceRecordViewModel.PLAY_ACTION) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecordViewModel(@Nullable FaceRecordViewModel recordViewModel) {
        this.mRecordViewModel = recordViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x20, so a new model (or null) re-reads all
            // commands and observables and moves every registration to the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.recordViewModel);
        super.requestRebind();
    }
    public void setACTION(@Nullable FaceRecordViewModel.PLAY_ACTION ACTION) {
        this.mACTION = ACTION;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings; each handler sets
        // bit 1 << id, and returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeRecordViewModelPlayAction((ObservableField<FaceRecordViewModel.PLAY_ACTION>) object, fieldId);
            case 1 :
                return onChangeRecordViewModelIsEndRecord((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeRecordViewModelButtonText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeRecordViewModelIsStartRecord((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeRecordViewModelIsShowPlayButton((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecordViewModelPlayAction(ObservableField<FaceRecordViewModel.PLAY_ACTION> RecordViewModelPlayAction, int fieldId) {
        // set() on ObservableField and ObservableBoolean notifies with BR._all, so a value change
        // lands here; other field ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordViewModelIsEndRecord(ObservableBoolean RecordViewModelIsEndRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: isEndRecord.set(true) sets 0x2, which matches the 0xa2 blocks only,
                    // so just the three record buttons get new visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordViewModelButtonText(ObservableField<String> RecordViewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordViewModelIsStartRecord(ObservableBoolean RecordViewModelIsStartRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordViewModelIsShowPlayButton(ObservableBoolean RecordViewModelIsShowPlayButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a change arriving while views are being updated sets
        // a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notRecordViewModelIsStartRecordGet = false;
        String recordViewModelButtonTextGetValue = null;
        boolean recordViewModelPlayActionGetPLAY = false;
        boolean recordViewModelIsShowPlayButtonGet = false;
        FaceRecordViewModel recordViewModel = mRecordViewModel;
        FaceRecordViewModel.PLAY_ACTION recordViewModelPlayActionGet = null;
        boolean recordViewModelIsEndRecordGet = false;
        int recordViewModelIsEndRecordINVISIBLEVISIBLE = 0;
        ObservableField<FaceRecordViewModel.PLAY_ACTION> recordViewModelPlayAction = null;
        int recordViewModelPlayActionGetPLAYVISIBLEINVISIBLE = 0;
        ObservableBoolean recordViewModelIsStartRecord = null;
        ObservableBoolean recordViewModelIsEndRecord = null;
        BindingCommand recordViewModelUploadRecord = null;
        ObservableBoolean recordViewModelIsShowPlayButton = null;
        BindingCommand recordViewModelCancelBtn = null;
        ObservableField<String> recordViewModelButtonText = null;
        BindingCommand recordViewModelPlay = null;
        BindingCommand recordViewModelRepeatRecord = null;
        int recordViewModelIsEndRecordVISIBLEGONE = 0;
        int recordViewModelIsShowPlayButtonVISIBLEGONE = 0;
        BindingCommand recordViewModelRecord = null;

        // 0xa0 means a new model or a full refresh; the commands are plain fields with no
        // observer, so this is the only time they are re-read.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (recordViewModel != null) {
                    // read recordViewModel.uploadRecord
                    recordViewModelUploadRecord = recordViewModel.uploadRecord;
                    // read recordViewModel.cancelBtn
                    recordViewModelCancelBtn = recordViewModel.cancelBtn;
                    // read recordViewModel.play
                    recordViewModelPlay = recordViewModel.play;
                    // read recordViewModel.repeatRecord
                    recordViewModelRepeatRecord = recordViewModel.repeatRecord;
                    // read recordViewModel.record
                    recordViewModelRecord = recordViewModel.record;
                }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

                if (recordViewModel != null) {
                    // read recordViewModel.playAction
                    recordViewModelPlayAction = recordViewModel.playAction;
                }
                // Moves listener 0 onto the current playAction observable (null drops it), so a
                // later set() reaches onFieldChange case 0.
                updateRegistration(0, recordViewModelPlayAction);

                if (recordViewModelPlayAction != null) {
                    // read recordViewModel.playAction.get()
                    recordViewModelPlayActionGet = recordViewModelPlayAction.get();
                }

                // read recordViewModel.playAction.get() == FaceRecordViewModel.PLAY_ACTION.PLAY
                recordViewModelPlayActionGetPLAY = (recordViewModelPlayActionGet) == (FaceRecordViewModel.PLAY_ACTION.PLAY);
            // The branch bits 0x100 to 0x8000 are set only in the local copy and never written
            // back to mDirtyFlags.
            if((dirtyFlags & 0xa1L) != 0) {
                if(recordViewModelPlayActionGetPLAY) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read recordViewModel.playAction.get() == FaceRecordViewModel.PLAY_ACTION.PLAY ? View.VISIBLE : View.INVISIBLE
                recordViewModelPlayActionGetPLAYVISIBLEINVISIBLE = ((recordViewModelPlayActionGetPLAY) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0xa2L) != 0) {

                if (recordViewModel != null) {
                    // read recordViewModel.isEndRecord
                    recordViewModelIsEndRecord = recordViewModel.isEndRecord;
                }
                updateRegistration(1, recordViewModelIsEndRecord);

                // read recordViewModel.isEndRecord.get()
                recordViewModelIsEndRecordGet = recordViewModelIsEndRecord != null ? recordViewModelIsEndRecord.get() : false;
            if((dirtyFlags & 0xa2L) != 0) {
                if(recordViewModelIsEndRecordGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read recordViewModel.isEndRecord.get() ? View.VISIBLE : View.GONE
                recordViewModelIsEndRecordVISIBLEGONE = ((recordViewModelIsEndRecordGet) ? (View.VISIBLE) : (View.GONE));

                // read recordViewModel.isEndRecord.get() ? View.INVISIBLE : View.VISIBLE
                recordViewModelIsEndRecordINVISIBLEVISIBLE = ((recordViewModelIsEndRecordGet) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xa4L) != 0) {

                if (recordViewModel != null) {
                    // read recordViewModel.buttonText
                    recordViewModelButtonText = recordViewModel.buttonText;
                }
                updateRegistration(2, recordViewModelButtonText);

                if (recordViewModelButtonText != null) {
                    // read recordViewModel.buttonText.get()
                    recordViewModelButtonTextGetValue = recordViewModelButtonText.get();
                }
        }
        if ((dirtyFlags & 0xa8L) != 0) {

                if (recordViewModel != null) {
                    // read recordViewModel.isStartRecord
                    recordViewModelIsStartRecord = recordViewModel.isStartRecord;
                }
                updateRegistration(3, recordViewModelIsStartRecord);

                // read !recordViewModel.isStartRecord.get()
                notRecordViewModelIsStartRecordGet = !(recordViewModelIsStartRecord != null ? recordViewModelIsStartRecord.get() : false);
        }
        // 0xb0 is 0x80, 0x20 and the isShowPlayButton bit 0x10; false or missing hides the play
        // image with GONE.
        if ((dirtyFlags & 0xb0L) != 0) {

                if (recordViewModel != null) {
                    // read recordViewModel.isShowPlayButton
                    recordViewModelIsShowPlayButton = recordViewModel.isShowPlayButton;
                }
                updateRegistration(4, recordViewModelIsShowPlayButton);

                // read recordViewModel.isShowPlayButton.get()
                recordViewModelIsShowPlayButtonGet = recordViewModelIsShowPlayButton != null ? recordViewModelIsShowPlayButton.get() : false;
            if((dirtyFlags & 0xb0L) != 0) {
                if(recordViewModelIsShowPlayButtonGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read recordViewModel.isShowPlayButton.get() ? View.VISIBLE : View.GONE
                recordViewModelIsShowPlayButtonVISIBLEGONE = ((recordViewModelIsShowPlayButtonGet) ? (View.VISIBLE) : (View.GONE));
        }
        // View writes run after all values are computed, each behind the same mask as its value
        // block, so a value left at its default in this pass never reaches a view.
        if ((dirtyFlags & 0xa1L) != 0) {
            this.flVideo.setVisibility(recordViewModelPlayActionGetPLAYVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.mboundView2.setVisibility(recordViewModelIsShowPlayButtonVISIBLEGONE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // With no model all five commands are null and are passed on as null click commands.
            ViewAdapter.onClickCommand(this.confirmUpload, recordViewModelUploadRecord, false);
            ViewAdapter.onClickCommand(this.mboundView2, recordViewModelPlay, false);
            ViewAdapter.onClickCommand(this.mboundView6, recordViewModelCancelBtn, false);
            ViewAdapter.onClickCommand(this.reRecord, recordViewModelRepeatRecord, false);
            ViewAdapter.onClickCommand(this.takePhoto, recordViewModelRecord, false);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            this.takePhoto.setEnabled(notRecordViewModelIsStartRecordGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // Text is null when the model or buttonText is missing.
            TextViewBindingAdapter.setText(this.takePhoto, recordViewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.confirmUpload.setVisibility(recordViewModelIsEndRecordVISIBLEGONE);
            this.reRecord.setVisibility(recordViewModelIsEndRecordVISIBLEGONE);
            this.takePhoto.setVisibility(recordViewModelIsEndRecordINVISIBLEVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
