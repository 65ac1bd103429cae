/*
 * Keeps the local-play screen's views in step with a PlayLocalVideoViewModel. On each rebind it
 * copies the model's course year text and visibility, the share button's visibility, the waterUrl
 * image and five click commands onto those views. Pending work is tracked as bits in mDirtyFlags.
 * Setting the model, calling invalidateAll, and change notices from the four observables
 * registered in slots 0 to 3 each set bits under a lock. executeBindings later takes and clears
 * those bits, then redoes only the reads and view updates whose masks they hit.
 */
package com.velmemex.study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.study.BR;
import com.velmemex.study.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class ActivityLocalPlayBindingImpl extends ActivityLocalPlayBinding {

    /**
     * There are no included layouts, so null is passed through to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 25 of the bindings array. Slots 0 to 7 hold the views that
        // receive bound values, and they are not listed in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.local_video_root_view, 8);
        sViewsWithIds.put(R.id.gesture_volume_layout, 9);
        sViewsWithIds.put(R.id.gesture_iv_player_volume, 10);
        sViewsWithIds.put(R.id.geture_tv_volume_percentage, 11);
        sViewsWithIds.put(R.id.gesture_bright_layout, 12);
        sViewsWithIds.put(R.id.gesture_iv_player_bright, 13);
        sViewsWithIds.put(R.id.geture_tv_bright_percentage, 14);
        sViewsWithIds.put(R.id.play_title_layout, 15);
        sViewsWithIds.put(R.id.play_control_layout, 16);
        sViewsWithIds.put(R.id.play_control_left, 17);
        sViewsWithIds.put(R.id.play_control_left_play_time, 18);
        sViewsWithIds.put(R.id.play_control_seek_bar, 19);
        sViewsWithIds.put(R.id.play_control_right, 20);
        sViewsWithIds.put(R.id.play_control_right_all_time, 21);
        sViewsWithIds.put(R.id.video_replay_image, 22);
        sViewsWithIds.put(R.id.tv_message, 23);
        sViewsWithIds.put(R.id.tv_temp_message, 24);
        sViewsWithIds.put(R.id.tv_temp_message2, 25);
    }

    public ActivityLocalPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 26-slot array, one slot per view this binding keeps, and hands it
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityLocalPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, matching the four observable slots used by onFieldChange
        // and updateRegistration. Each bindings index is cast to the type of the matching
        // base-class parameter. For example, bindings[0] is the root RelativeLayout that becomes
        // localVideoLineLayout, and bindings[1] is the video view.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            );
        // These eight views are exactly slots 0 to 7, the ones executeBindings updates. Their tags
        // are reset to null once mapping is done.
        this.activityDemandLocalCourseYear.setTag(null);
        this.activityDemandLocalLogo.setTag(null);
        this.backFullscreen.setTag(null);
        this.localVideoLineLayout.setTag(null);
        this.playControlLeftButton.setTag(null);
        this.playControlRightSpeed.setTag(null);
        this.videoPlayView.setTag(null);
        this.videoShare.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first full bind. Without it, the views would keep their layout defaults
        // until something else requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x20 rather than ORing it in, which also drops the
                // all-ones starting value of mDirtyFlags. Bit 0x20 is inside every mask that
                // executeBindings tests (0x31, 0x30, 0x32, 0x34, 0x38), so the next pass rereads
                // and reapplies everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the playLocalVideoViewModel id. Any other id leaves the binding
        // untouched and returns false, which lets a caller tell whether the variable belongs to
        // this layout.
        boolean variableSet = true;
        if (BR.playLocalVideoViewModel == variableId) {
            setPlayLocalVideoViewModel((com.velmemex.study.viewmodel.PlayLocalVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayLocalVideoViewModel(@Nullable com.velmemex.study.viewmodel.PlayLocalVideoViewModel PlayLocalVideoViewModel) {
        // The field is written before the flag is set, so the rebind that follows sees the new
        // model. Bit 0x10 is in every executeBindings mask, so a new model, even null, reruns all
        // reads and re-registers all four observables.
        this.mPlayLocalVideoViewModel = PlayLocalVideoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.playLocalVideoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayLocalVideoViewModelCourseYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePlayLocalVideoViewModelIsShowShare((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePlayLocalVideoViewModelIsShowYear((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePlayLocalVideoViewModelWaterUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a notice carrying the _all id; returning true lets the base class
     * schedule a rebind. With only 0x1 set, the next pass touches just the course year text (mask
     * 0x31). Notices with any other id are ignored.
     */
    private boolean onChangePlayLocalVideoViewModelCourseYear(androidx.databinding.ObservableField<java.lang.String> PlayLocalVideoViewModelCourseYear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern for isShowShare with bit 0x2. With only that bit set, the next pass
     * updates just the share button's visibility (mask 0x32).
     */
    private boolean onChangePlayLocalVideoViewModelIsShowShare(androidx.databinding.ObservableBoolean PlayLocalVideoViewModelIsShowShare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses bit 0x4 for isShowYear. With only that bit set, the next pass redoes just the course
     * year view's visibility (mask 0x34) and leaves its text alone, since 0x4 & 0x31 is 0.
     */
    private boolean onChangePlayLocalVideoViewModelIsShowYear(androidx.databinding.ObservableBoolean PlayLocalVideoViewModelIsShowYear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses bit 0x8 for waterUrl. With only that bit set, the next pass reloads just the logo image
     * (mask 0x38).
     */
    private boolean onChangePlayLocalVideoViewModelWaterUrl(androidx.databinding.ObservableField<java.lang.String> PlayLocalVideoViewModelWaterUrl, int fieldId) {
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
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being updated therefore sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0. If the model is null they stay that way, so the
        // views get null text, GONE visibility and null commands.
        int playLocalVideoViewModelIsShowYearViewVISIBLEViewGONE = 0;
        com.velmemex.study.viewmodel.PlayLocalVideoViewModel playLocalVideoViewModel = mPlayLocalVideoViewModel;
        java.lang.String playLocalVideoViewModelCourseYearGet = null;
        BindingCommand playLocalVideoViewModelShareCommand = null;
        BindingCommand playLocalVideoViewModelShowBarCommand = null;
        boolean playLocalVideoViewModelIsShowYearInt0 = false;
        java.lang.String playLocalVideoViewModelWaterUrlGet = null;
        BindingCommand playLocalVideoViewModelPlayPauseCommand = null;
        boolean playLocalVideoViewModelIsShowShareGet = false;
        BindingCommand playLocalVideoViewModelSpeedCommand = null;
        androidx.databinding.ObservableField<java.lang.String> playLocalVideoViewModelCourseYear = null;
        androidx.databinding.ObservableField<java.lang.String> playLocalVideoViewModelWaterUrl = null;
        BindingCommand playLocalVideoViewModelFinishCommand = null;
        androidx.databinding.ObservableBoolean playLocalVideoViewModelIsShowShare = null;
        androidx.databinding.ObservableBoolean playLocalVideoViewModelIsShowYear = null;
        int playLocalVideoViewModelIsShowShareViewGONE = 0;

        // Mask 0x3f covers bits 0 to 5: the four observables, the model itself and the
        // full-invalidate bit. If none of them is set, nothing needs to be read.
        if ((dirtyFlags & 0x3fL) != 0) {
              // The course year block runs for its own bit 0x1, for the model bit 0x10, or for the
              // full bit 0x20.
              if ((dirtyFlags & 0x31L) != 0) {

                    if (playLocalVideoViewModel != null) {
                        // read playLocalVideoViewModel.courseYear
                        playLocalVideoViewModelCourseYear = playLocalVideoViewModel.courseYear;
                    }
                    // Registers slot 0 on the current courseYear observable. Passing null, when
                    // there is no model, drops any earlier listener, so a field of a replaced
                    // model stops triggering rebinds.
                    updateRegistration(0, playLocalVideoViewModelCourseYear);


                    if (playLocalVideoViewModelCourseYear != null) {
                        // read playLocalVideoViewModel.courseYear.get()
                        playLocalVideoViewModelCourseYearGet = playLocalVideoViewModelCourseYear.get();
                    }
              }
              // The commands are plain fields, not observables. They are reread only when the
              // model is replaced or everything is invalidated (mask 0x30), never on an observable
              // change.
              if ((dirtyFlags & 0x30L) != 0) {

                    if (playLocalVideoViewModel != null) {
                        // read playLocalVideoViewModel.ShareCommand
                        playLocalVideoViewModelShareCommand = playLocalVideoViewModel.ShareCommand;
                        // read playLocalVideoViewModel.PlayPauseCommand
                        playLocalVideoViewModelPlayPauseCommand = playLocalVideoViewModel.PlayPauseCommand;
                        // read playLocalVideoViewModel.SpeedCommand
                        playLocalVideoViewModelSpeedCommand = playLocalVideoViewModel.SpeedCommand;
                        // read playLocalVideoViewModel.FinishCommand
                        playLocalVideoViewModelFinishCommand = playLocalVideoViewModel.FinishCommand;
                        // read playLocalVideoViewModel.ShowBarCommand
                        playLocalVideoViewModelShowBarCommand = playLocalVideoViewModel.ShowBarCommand;
                    }
              }
              if ((dirtyFlags & 0x32L) != 0) {

                    if (playLocalVideoViewModel != null) {
                        // read playLocalVideoViewModel.isShowShare
                        playLocalVideoViewModelIsShowShare = playLocalVideoViewModel.isShowShare;
                    }
                    // Slot 1 follows the current isShowShare, and is released when the model is
                    // null.
                    updateRegistration(1, playLocalVideoViewModelIsShowShare);


                    // If isShowShare holds true, the share button gets VISIBLE. If it holds false,
                    // or there is no model or no observable, the value stays false and the button
                    // gets GONE.
                    if (playLocalVideoViewModelIsShowShare != null) {
                        // read playLocalVideoViewModel.isShowShare.get()
                        playLocalVideoViewModelIsShowShareGet = playLocalVideoViewModelIsShowShare.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(playLocalVideoViewModelIsShowShareGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read playLocalVideoViewModel.isShowShare.viewGONE
                    playLocalVideoViewModelIsShowShareViewGONE = ((playLocalVideoViewModelIsShowShareGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
              }
              if ((dirtyFlags & 0x34L) != 0) {

                    if (playLocalVideoViewModel != null) {
                        // read playLocalVideoViewModel.isShowYear
                        playLocalVideoViewModelIsShowYear = playLocalVideoViewModel.isShowYear;
                    }
                    // Slot 2 follows the current isShowYear. Its value drives only the visibility
                    // of the course year text: true gives VISIBLE, anything else GONE.
                    updateRegistration(2, playLocalVideoViewModelIsShowYear);


                    if (playLocalVideoViewModelIsShowYear != null) {
                        // read playLocalVideoViewModel.isShowYear.get()
                        playLocalVideoViewModelIsShowYearInt0 = playLocalVideoViewModelIsShowYear.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(playLocalVideoViewModelIsShowYearInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read playLocalVideoViewModel.isShowYear.viewVISIBLEViewGONE
                    playLocalVideoViewModelIsShowYearViewVISIBLEViewGONE = ((playLocalVideoViewModelIsShowYearInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
              }
              if ((dirtyFlags & 0x38L) != 0) {

                    if (playLocalVideoViewModel != null) {
                        // read playLocalVideoViewModel.waterUrl
                        playLocalVideoViewModelWaterUrl = playLocalVideoViewModel.waterUrl;
                    }
                    // Slot 3 follows the current waterUrl. If the model or the field is null, the
                    // string stays null and null is passed on to the image adapter.
                    updateRegistration(3, playLocalVideoViewModelWaterUrl);


                    if (playLocalVideoViewModelWaterUrl != null) {
                        // read playLocalVideoViewModel.waterUrl.get()
                        playLocalVideoViewModelWaterUrlGet = playLocalVideoViewModelWaterUrl.get();
                    }
              }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The text and the visibility of this view come from different observables under
            // different masks (0x31 and 0x34), so either one can change without redoing the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityDemandLocalCourseYear, playLocalVideoViewModelCourseYearGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.activityDemandLocalCourseYear.setVisibility(playLocalVideoViewModelIsShowYearViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Loads the waterUrl string into the logo view through the mvvmhabit image
            // ViewAdapter, with 0 as the third argument.
            ViewAdapter.setImageUri(this.activityDemandLocalLogo, playLocalVideoViewModelWaterUrlGet, 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The five click handlers are rebound only when the model changes or everything is
            // invalidated. ShowBarCommand is attached to the video view itself, so tapping the
            // video runs it.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backFullscreen, playLocalVideoViewModelFinishCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.playControlLeftButton, playLocalVideoViewModelPlayPauseCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.playControlRightSpeed, playLocalVideoViewModelSpeedCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.videoPlayView, playLocalVideoViewModelShowBarCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.videoShare, playLocalVideoViewModelShareCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Applies the VISIBLE or GONE value computed from isShowShare, only when bit 0x2, the
            // model bit or the full bit is set.
            this.videoShare.setVisibility(playLocalVideoViewModelIsShowShareViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playLocalVideoViewModel.courseYear
        flag 1 (0x2L): playLocalVideoViewModel.isShowShare
        flag 2 (0x4L): playLocalVideoViewModel.isShowYear
        flag 3 (0x8L): playLocalVideoViewModel.waterUrl
        flag 4 (0x10L): playLocalVideoViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): playLocalVideoViewModel.isShowShare.viewGONE
        flag 7 (0x80L): playLocalVideoViewModel.isShowShare.viewGONE
        flag 8 (0x100L): playLocalVideoViewModel.isShowYear.viewVISIBLEViewGONE
        flag 9 (0x200L): playLocalVideoViewModel.isShowYear.viewVISIBLEViewGONE
    flag mapping end*/
}
