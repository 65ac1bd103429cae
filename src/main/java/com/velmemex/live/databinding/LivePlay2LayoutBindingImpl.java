/*
 * Connects the live-play layout's views to a LivePlay2ViewModel. The constructor maps the view
 * tree into an indexed array and passes it to the base class. Setting the view model stores it,
 * marks a dirty bit and asks for a rebind. executeBindings then takes and clears the dirty bits
 * under the object lock, reads nine click commands and two ObservableBoolean flags from the view
 * model, and applies click handlers and visibilities. The two flags are watched in registration
 * slots 0 and 1, so their changes come back through onFieldChange, set their own dirty bit and
 * lead to another pass.
 */
package com.velmemex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmemex.live.BR;
import com.velmemex.live.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class LivePlay2LayoutBindingImpl extends LivePlay2LayoutBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each listed view id to its slot in the bindings array, covering slots 11 to 29.
        // Slots 0 to 10 are not listed here; they are the eleven views whose tags the constructor
        // clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_live_avrootview_rl, 11);
        sViewsWithIds.put(R.id.txcvv, 12);
        sViewsWithIds.put(R.id.activity_live_loading_ll, 13);
        sViewsWithIds.put(R.id.activity_live_no_video_LL, 14);
        sViewsWithIds.put(R.id.activity_live_top_tip_img, 15);
        sViewsWithIds.put(R.id.live_tip_ll, 16);
        sViewsWithIds.put(R.id.activity_live_tip_tv, 17);
        sViewsWithIds.put(R.id.activity_live_time_tip_tv, 18);
        sViewsWithIds.put(R.id.activity_live_title_rl, 19);
        sViewsWithIds.put(R.id.live_sign_tips, 20);
        sViewsWithIds.put(R.id.activity_live_msg_ll, 21);
        sViewsWithIds.put(R.id.tabs, 22);
        sViewsWithIds.put(R.id.indicator, 23);
        sViewsWithIds.put(R.id.activity_message_cursor_img, 24);
        sViewsWithIds.put(R.id.split, 25);
        sViewsWithIds.put(R.id.placeholder, 26);
        sViewsWithIds.put(R.id.activity_message_viewpager, 27);
        sViewsWithIds.put(R.id.close_or_open_window, 28);
        sViewsWithIds.put(R.id.common_sign_up, 29);
    }
    /**
     * The root RelativeLayout from slot 0 is kept here rather than passed to the base constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * mapBindings walks the view tree under root into a 30-slot array (indexes 0 to 29), which the
     * private constructor then unpacks.
     */
    public LivePlay2LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the array by fixed slot numbers, so every index must match sViewsWithIds or the
     * tagged views. A wrong index yields the wrong view or a ClassCastException from the casts.
     */
    private LivePlay2LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable registration slots; executeBindings uses them as slots
        // 0 and 1 through updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Once the array is built, tags are cleared on the eleven views held in slots 0 to 10.
        this.activityAskTableTv.setTag(null);
        this.activityCourseTableTv.setTag(null);
        this.activityLiveBackImg.setTag(null);
        this.activityLiveFullImg.setTag(null);
        this.activityLiveShareImg.setTag(null);
        this.activityMessageEvaluationTv.setTag(null);
        this.activityMessageTableTv.setTag(null);
        this.btnFunc.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.signUp.setTag(null);
        this.videoBar.setTag(null);
        // setRootTag links root back to this binding. invalidateAll then replaces the all-ones
        // starting value of mDirtyFlags with 0x8, so the first executeBindings pass runs every
        // dirty-gated block.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, which drops any per-field bits; bit 3 alone passes every mask
        // tested in executeBindings (0xf, 0xc, 0xe, 0x2e).
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit is set, that is, between a setter or observable
            // change and the next executeBindings, which zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.livePlay2ViewModel is accepted. Any other id returns false and changes nothing, and
     * a non-null object of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.livePlay2ViewModel == variableId) {
            setLivePlay2ViewModel((com.velmemex.live.viewmodel.LivePlay2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLivePlay2ViewModel(@Nullable com.velmemex.live.viewmodel.LivePlay2ViewModel LivePlay2ViewModel) {
        // Null is allowed. executeBindings then reads no commands or flags, so every click command
        // is null and the back image, video bar and share image all get GONE.
        this.mLivePlay2ViewModel = LivePlay2ViewModel;
        synchronized(this) {
            // Bit 2 passes masks 0xc, 0xe and 0xf, so a new view model refreshes the commands,
            // both flags and all three visibilities on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.livePlay2ViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 is auditionFromApp and 1
        // is visibility. Any other slot falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeLivePlay2ViewModelAuditionFromApp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLivePlay2ViewModelVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0 only for whole-object notifications (BR._all). Any other fieldId returns false,
     * which reports no change.
     */
    private boolean onChangeLivePlay2ViewModelAuditionFromApp(androidx.databinding.ObservableBoolean LivePlay2ViewModelAuditionFromApp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works the same way as the auditionFromApp handler above, but sets bit 1 for the visibility
     * flag.
     */
    private boolean onChangeLivePlay2ViewModelVisibility(androidx.databinding.ObservableBoolean LivePlay2ViewModelVisibility, int fieldId) {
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
            // Copies and zeroes the shared flags inside the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean livePlay2ViewModelAuditionFromApp = null;
        boolean livePlay2ViewModelAuditionFromAppGet = false;
        androidx.databinding.ObservableBoolean livePlay2ViewModelVisibility = null;
        com.velmemex.live.viewmodel.LivePlay2ViewModel livePlay2ViewModel = mLivePlay2ViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand livePlay2ViewModelClosedTipsCommand = null;
        int livePlay2ViewModelAuditionFromAppViewVISIBLEViewGONE = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand livePlay2ViewModelChangeChatCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand livePlay2ViewModelSignUp = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand livePlay2ViewModelChangeAskCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand livePlay2ViewModelChangeCourseCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand livePlay2ViewModelShareCommand = null;
        boolean livePlay2ViewModelVisibilityGet = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand livePlay2ViewModelChangeEavCommand = null;
        int livePlay2ViewModelVisibilityViewVISIBLEViewGONE = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand livePlay2ViewModelFullScreenCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand livePlay2ViewModelBackCommand = null;

        // Any of bits 0 to 3 makes auditionFromApp be reread, because the share image depends on
        // it whichever input changed.
        if ((dirtyFlags & 0xfL) != 0) {



                // Commands are reread only when the view model changed or everything was
                // invalidated (bits 2 and 3). A flag change alone leaves the click handlers that
                // were bound before untouched.
                if ((dirtyFlags & 0xcL) != 0 && livePlay2ViewModel != null) {
                    // read livePlay2ViewModel.closedTipsCommand
                    livePlay2ViewModelClosedTipsCommand = livePlay2ViewModel.closedTipsCommand;
                    // read livePlay2ViewModel.changeChatCommand
                    livePlay2ViewModelChangeChatCommand = livePlay2ViewModel.changeChatCommand;
                    // read livePlay2ViewModel.signUp
                    livePlay2ViewModelSignUp = livePlay2ViewModel.signUp;
                    // read livePlay2ViewModel.changeAskCommand
                    livePlay2ViewModelChangeAskCommand = livePlay2ViewModel.changeAskCommand;
                    // read livePlay2ViewModel.changeCourseCommand
                    livePlay2ViewModelChangeCourseCommand = livePlay2ViewModel.changeCourseCommand;
                    // read livePlay2ViewModel.shareCommand
                    livePlay2ViewModelShareCommand = livePlay2ViewModel.shareCommand;
                    // read livePlay2ViewModel.changeEavCommand
                    livePlay2ViewModelChangeEavCommand = livePlay2ViewModel.changeEavCommand;
                    // read livePlay2ViewModel.fullScreenCommand
                    livePlay2ViewModelFullScreenCommand = livePlay2ViewModel.fullScreenCommand;
                    // read livePlay2ViewModel.backCommand
                    livePlay2ViewModelBackCommand = livePlay2ViewModel.backCommand;
                }


                if (livePlay2ViewModel != null) {
                    // read livePlay2ViewModel.auditionFromApp
                    livePlay2ViewModelAuditionFromApp = livePlay2ViewModel.auditionFromApp;
                }
                // Slot 0 is re-registered on each pass, so the binding follows whichever
                // ObservableBoolean the current view model holds; with a null model the slot is
                // given null.
                updateRegistration(0, livePlay2ViewModelAuditionFromApp);

                if (livePlay2ViewModelAuditionFromApp != null) {
                    // read livePlay2ViewModel.auditionFromApp.get()
                    livePlay2ViewModelAuditionFromAppGet = livePlay2ViewModelAuditionFromApp.get();
                }
            // Bits 0x10 and 0x20 exist only in this local copy and record the branch taken. 0x20
            // means auditionFromApp is true, which later forces the visibility flag to be read.
            if((dirtyFlags & 0xfL) != 0) {
                if(livePlay2ViewModelAuditionFromAppGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // Visibility is read here when the flag itself, the view model or the whole layout
            // changed (bits 1 to 3).
            if ((dirtyFlags & 0xeL) != 0) {



                    if (livePlay2ViewModel != null) {
                        // read livePlay2ViewModel.visibility
                        livePlay2ViewModelVisibility = livePlay2ViewModel.visibility;
                    }
                    updateRegistration(1, livePlay2ViewModelVisibility);

                    if (livePlay2ViewModelVisibility != null) {
                        // read livePlay2ViewModel.visibility.get()
                        livePlay2ViewModelVisibilityGet = livePlay2ViewModelVisibility.get();
                    }
                if((dirtyFlags & 0x2eL) != 0) {
                    if(livePlay2ViewModelVisibilityGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read livePlay2ViewModel.visibility.get() ? View.VISIBLE : View.GONE
                    livePlay2ViewModelVisibilityViewVISIBLEViewGONE = ((livePlay2ViewModelVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // This block is reached even when only bit 0 changed, because with auditionFromApp true
        // the share image needs the visibility value. Example: with dirty 0x1 and auditionFromApp
        // true, the 0xe block is skipped, 0x20 is set, and this block reads visibility. With
        // auditionFromApp false, visibility is never read and the share image becomes GONE.
        if ((dirtyFlags & 0x20L) != 0) {

                if (livePlay2ViewModel != null) {
                    // read livePlay2ViewModel.visibility
                    livePlay2ViewModelVisibility = livePlay2ViewModel.visibility;
                }
                updateRegistration(1, livePlay2ViewModelVisibility);

                if (livePlay2ViewModelVisibility != null) {
                    // read livePlay2ViewModel.visibility.get()
                    livePlay2ViewModelVisibilityGet = livePlay2ViewModelVisibility.get();
                }
            if((dirtyFlags & 0x2eL) != 0) {
                if(livePlay2ViewModelVisibilityGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read livePlay2ViewModel.visibility.get() ? View.VISIBLE : View.GONE
                livePlay2ViewModelVisibilityViewVISIBLEViewGONE = ((livePlay2ViewModelVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Passes for any of bits 0 to 3, so the share image is recomputed whenever either flag or
        // the view model changes.
        if ((dirtyFlags & 0xfL) != 0) {
            // share button follows the visibility flag only for auditions from the app, otherwise it is hidden
            livePlay2ViewModelAuditionFromAppViewVISIBLEViewGONE = ((livePlay2ViewModelAuditionFromAppGet) ? (livePlay2ViewModelVisibilityViewVISIBLEViewGONE) : (android.view.View.GONE));

            this.activityLiveShareImg.setVisibility(livePlay2ViewModelAuditionFromAppViewVISIBLEViewGONE);
        }
        // All nine clickable views are rebound together, each with false as the third argument.
        // When the view model is null, each receives a null command.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onClickCommand(this.activityAskTableTv, livePlay2ViewModelChangeAskCommand, false);
            ViewAdapter.onClickCommand(this.activityCourseTableTv, livePlay2ViewModelChangeCourseCommand, false);
            ViewAdapter.onClickCommand(this.activityLiveBackImg, livePlay2ViewModelBackCommand, false);
            ViewAdapter.onClickCommand(this.activityLiveFullImg, livePlay2ViewModelFullScreenCommand, false);
            ViewAdapter.onClickCommand(this.activityLiveShareImg, livePlay2ViewModelShareCommand, false);
            ViewAdapter.onClickCommand(this.activityMessageEvaluationTv, livePlay2ViewModelChangeEavCommand, false);
            ViewAdapter.onClickCommand(this.activityMessageTableTv, livePlay2ViewModelChangeChatCommand, false);
            ViewAdapter.onClickCommand(this.btnFunc, livePlay2ViewModelClosedTipsCommand, false);
            ViewAdapter.onClickCommand(this.signUp, livePlay2ViewModelSignUp, false);
        }
        // The back image and video bar follow visibility directly, unlike the share image. They
        // are skipped when only auditionFromApp changed, because bit 0 alone fails mask 0xe.
        if ((dirtyFlags & 0xeL) != 0) {

            this.activityLiveBackImg.setVisibility(livePlay2ViewModelVisibilityViewVISIBLEViewGONE);
            this.videoBar.setVisibility(livePlay2ViewModelVisibilityViewVISIBLEViewGONE);
        }
    }
    // bit 0: auditionFromApp, bit 1: visibility, bit 2: view model, bit 3: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
