/*
 * Binds the local video playback layout to a PlayLocalVideoViewModel: course year text and its
 * visibility, a logo image loaded from waterUrl, share button visibility and click, and the back
 * button click. Four observables in the model are registered as local fields 0 to 3. When one
 * changes, onFieldChange sets its bit in mDirtyFlags: 0x1 courseYear, 0x2 waterUrl, 0x4
 * isShowShare, 0x8 isShowYear. Setting the model sets 0x10 and invalidateAll sets 0x20.
 * executeBindings re-reads and re-registers only the observables whose own bit or the model or all
 * bit is set, and updates only the views that depend on them.
 */
package com.velmemex.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.study.BR;
import com.velmemex.study.R;
import com.velmemex.study.viewmodel.PlayLocalVideoViewModel;

public class PlayLocalVideoFragmentBindingImpl extends PlayLocalVideoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The video container and video view carry ids but no binding expressions, so they have no
        // binding tags. This table lets mapBindings put them in slots 5 and 6 by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_demand_local_videoview_rl, 5);
        sViewsWithIds.put(R.id.activity_demand_local_origin_videoview, 6);
    }

    public PlayLocalVideoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Of the 7 slots, 0 to 4 come from binding tags and 5 and 6 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlayLocalVideoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves one listener slot per observable read from the model.
        super(bindingComponent, root, 4
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (com.velmemex.study.view.CustomVideoView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[4]
            );
        // Only tagged views are cleared; the two views found by id never had a binding tag.
        this.activityDemandLocalCourseYear.setTag(null);
        this.activityDemandLocalLogo.setTag(null);
        this.backFullscreen.setTag(null);
        this.localVideoLineLayout.setTag(null);
        this.videoShare.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so it recomputes all
                // values and re-registers all four observables.
                mDirtyFlags = 0x20L;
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
        // Returns false for any id but playLocalVideoViewModel, leaving the binding unchanged.
        if (BR.playLocalVideoViewModel == variableId) {
            setPlayLocalVideoViewModel((PlayLocalVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayLocalVideoViewModel(@Nullable PlayLocalVideoViewModel PlayLocalVideoViewModel) {
        this.mPlayLocalVideoViewModel = PlayLocalVideoViewModel;
        synchronized(this) {
            // Every mask in executeBindings also contains 0x10. Swapping the model therefore
            // re-reads all four observables and both commands from the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.playLocalVideoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 courseYear, 1 waterUrl, 2
        // isShowShare, 3 isShowYear. Each cast relies on the slot holding the type registered
        // there.
        switch (localFieldId) {
            case 0 :
                return onChangePlayLocalVideoViewModelCourseYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePlayLocalVideoViewModelWaterUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePlayLocalVideoViewModelIsShowShare((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePlayLocalVideoViewModelIsShowYear((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayLocalVideoViewModelCourseYear(androidx.databinding.ObservableField<java.lang.String> PlayLocalVideoViewModelCourseYear, int fieldId) {
        // Only BR._all counts as a change, and returning true lets the base class schedule a
        // rebind. Any other field id is ignored and returns false. The next three handlers follow
        // the same rule for their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayLocalVideoViewModelWaterUrl(androidx.databinding.ObservableField<java.lang.String> PlayLocalVideoViewModelWaterUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayLocalVideoViewModelIsShowShare(androidx.databinding.ObservableBoolean PlayLocalVideoViewModelIsShowShare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayLocalVideoViewModelIsShowYear(androidx.databinding.ObservableBoolean PlayLocalVideoViewModelIsShowYear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so changes arriving during the update set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playLocalVideoViewModelCourseYearGet = null;
        java.lang.String playLocalVideoViewModelWaterUrlGet = null;
        androidx.databinding.ObservableBoolean playLocalVideoViewModelIsShowShare = null;
        boolean playLocalVideoViewModelIsShowShareGet = false;
        boolean playLocalVideoViewModelIsShowYearGet = false;
        int playLocalVideoViewModelIsShowYearInt4 = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand playLocalVideoViewModelShareCommand = null;
        com.velmemex.study.viewmodel.PlayLocalVideoViewModel playLocalVideoViewModel = mPlayLocalVideoViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand playLocalVideoViewModelFinishCommand = null;
        androidx.databinding.ObservableField<java.lang.String> playLocalVideoViewModelWaterUrl = null;
        androidx.databinding.ObservableBoolean playLocalVideoViewModelIsShowYear = null;
        androidx.databinding.ObservableField<java.lang.String> playLocalVideoViewModelCourseYear = null;

        // 0x3f is any of the six input bits. The commands are read only on the model or all bit
        // (0x30), since they are plain fields with no listener.
        if ((dirtyFlags & 0x3fL) != 0) {



                if ((dirtyFlags & 0x30L) != 0 && playLocalVideoViewModel != null) {
                    // read playLocalVideoViewModel.FinishCommand
                    playLocalVideoViewModelFinishCommand = playLocalVideoViewModel.FinishCommand;
                    // read playLocalVideoViewModel.ShareCommand
                    playLocalVideoViewModelShareCommand = playLocalVideoViewModel.ShareCommand;
                }
        }
        // Example: a courseYear change sets only 0x1. That matches 0x31 here and at the text
        // update below, while 0x32, 0x34 and 0x38 do not match, so the logo, share button and year
        // visibility are left as they were.
        if ((dirtyFlags & 0x31L) != 0) {
                // read playLocalVideoViewModel != null ? playLocalVideoViewModel.courseYear : null
                playLocalVideoViewModelCourseYear = ((playLocalVideoViewModel != null) ? playLocalVideoViewModel.courseYear : null);

                // Registers slot 0 on the current courseYear observable, so a later change to it
                // arrives at onFieldChange with id 0.
                updateRegistration(0, playLocalVideoViewModelCourseYear);


                if (playLocalVideoViewModelCourseYear != null) {
                    // read playLocalVideoViewModel.courseYear.get()
                    playLocalVideoViewModelCourseYearGet = playLocalVideoViewModelCourseYear.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // read playLocalVideoViewModel != null ? playLocalVideoViewModel.waterUrl : null
                playLocalVideoViewModelWaterUrl = ((playLocalVideoViewModel != null) ? playLocalVideoViewModel.waterUrl : null);

                updateRegistration(1, playLocalVideoViewModelWaterUrl);


                if (playLocalVideoViewModelWaterUrl != null) {
                    // read playLocalVideoViewModel.waterUrl.get()
                    playLocalVideoViewModelWaterUrlGet = playLocalVideoViewModelWaterUrl.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                // read playLocalVideoViewModel != null ? playLocalVideoViewModel.isShowShare : null
                playLocalVideoViewModelIsShowShare = ((playLocalVideoViewModel != null) ? playLocalVideoViewModel.isShowShare : null);

                updateRegistration(2, playLocalVideoViewModelIsShowShare);


                if (playLocalVideoViewModelIsShowShare != null) {
                    // read playLocalVideoViewModel.isShowShare.get()
                    playLocalVideoViewModelIsShowShareGet = playLocalVideoViewModelIsShowShare.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(playLocalVideoViewModelIsShowShareGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                // read playLocalVideoViewModel != null ? playLocalVideoViewModel.isShowYear : null
                playLocalVideoViewModelIsShowYear = ((playLocalVideoViewModel != null) ? playLocalVideoViewModel.isShowYear : null);

                updateRegistration(3, playLocalVideoViewModelIsShowYear);


                if (playLocalVideoViewModelIsShowYear != null) {
                    // read playLocalVideoViewModel.isShowYear.get()
                    playLocalVideoViewModelIsShowYearGet = playLocalVideoViewModelIsShowYear.get();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(playLocalVideoViewModelIsShowYearGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read playLocalVideoViewModel.isShowYear.get() ? 0 : 4
                playLocalVideoViewModelIsShowYearInt4 = ((playLocalVideoViewModelIsShowYearGet) ? (0) : (4));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityDemandLocalCourseYear, playLocalVideoViewModelCourseYearGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.activityDemandLocalCourseYear.setVisibility(playLocalVideoViewModelIsShowYearInt4);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The logo is reloaded only when the waterUrl, model or all bit is set; a null model
            // or observable passes a null url.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.activityDemandLocalLogo, playLocalVideoViewModelWaterUrlGet, 0);
        }
        // Click commands are rebound only on the model or all bit, because no observable reports
        // their change.
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backFullscreen, playLocalVideoViewModelFinishCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.videoShare, playLocalVideoViewModelShareCommand, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Unlike the year, the share icon uses GONE when hidden, so it takes no space. A null
            // model leaves isShowShareGet false and the icon hidden.
            this.videoShare.setVisibility(playLocalVideoViewModelIsShowShareGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
