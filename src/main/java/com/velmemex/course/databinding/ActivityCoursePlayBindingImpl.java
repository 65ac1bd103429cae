/*
 * Keeps the course play screen's views in step with a CoursePlayActivityViewModel. Each setter,
 * observable change or full invalidation sets bits in mDirtyFlags, and executeBindings later reads
 * those bits so that only the affected values are pushed into the views. Bits 0x1 to 0x40 stand
 * for the seven observables the view model exposes, 0x80 for the view model itself and 0x100 for a
 * full refresh; higher bits only record which way a boolean went during one pass. The
 * updateRegistration calls inside executeBindings hook each observable up, so its later changes
 * come back through onFieldChange and start the next pass.
 */
package com.velmemex.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.base.adapter.OtherViewAdapter;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.utils.SharedLocalUtils;
import com.velmemex.course.BR;
import com.velmemex.course.R;
import com.velmemex.course.viewModel.course.CoursePlayActivityViewModel;

import java.util.Calendar;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

/**
 * Fills the view fields declared in ActivityCoursePlayBinding and owns the dirty-bit bookkeeping.
 * A new layout expression therefore needs its own bit and its own mask in executeBindings, and a
 * new observable also needs a new local field id.
 */
public class ActivityCoursePlayBindingImpl extends ActivityCoursePlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Maps view ids that carry no binding expression to their slots 18 to 38 in the bindings
        // array. Slots 0 to 17 hold the views that take part in bindings, and the constructor
        // clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_play_parent_view, 18);
        sViewsWithIds.put(R.id.top_bar, 19);
        sViewsWithIds.put(R.id.ll_show_seek_second, 20);
        sViewsWithIds.put(R.id.cover_thumbnail, 21);
        sViewsWithIds.put(R.id.audio_mode_view, 22);
        sViewsWithIds.put(R.id.video_audio_model_tip, 23);
        sViewsWithIds.put(R.id.video_play_pause_image, 24);
        sViewsWithIds.put(R.id.audition_tips, 25);
        sViewsWithIds.put(R.id.video_replay_image, 26);
        sViewsWithIds.put(R.id.play_tip, 27);
        sViewsWithIds.put(R.id.gesture_player_bright_rl, 28);
        sViewsWithIds.put(R.id.gesture_player_bright_iv, 29);
        sViewsWithIds.put(R.id.gesture_bright_percentage_tv, 30);
        sViewsWithIds.put(R.id.gesture_player_volume_rl, 31);
        sViewsWithIds.put(R.id.gesture_player_volume_iv, 32);
        sViewsWithIds.put(R.id.gesture_volume_percentage_tv, 33);
        sViewsWithIds.put(R.id.video_play_magic_indicator, 34);
        sViewsWithIds.put(R.id.test, 35);
        sViewsWithIds.put(R.id.tv_temp_message, 36);
        sViewsWithIds.put(R.id.tv_temp_message2, 37);
        sViewsWithIds.put(R.id.tv_double_speed_tip, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any binding runs. Every access goes through synchronized(this), because setters and change
     * callbacks write it while executeBindings reads and clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityCoursePlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 39-slot array, with index 0 being the
        // root ConstraintLayout; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityCoursePlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observable local fields and matches ids 0 to 6 used by
        // updateRegistration and onFieldChange. Each cast must match the view type at that slot,
        // or construction fails with ClassCastException.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.velmemex.course.view.CustomViewPager) bindings[35]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (org.kymjs.kjframe.widget.RoundImageView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // The tags on bound views were only needed to find them during mapping, so they are
        // cleared, leaving getTag free on those views.
        this.audioModeBackgroundIv.setTag(null);
        this.changeAudio.setTag(null);
        this.changeVideoPlayModel.setTag(null);
        this.halfFullScreenImageView.setTag(null);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.playBar.setTag(null);
        this.showSeekSecond.setTag(null);
        this.showSeekTotalSecond.setTag(null);
        this.videoAudioModeCourseImage.setTag(null);
        this.videoBackImage.setTag(null);
        this.videoCourseLogo.setTag(null);
        this.videoCourseYear.setTag(null);
        this.videoPlayView.setTag(null);
        this.videoProgressSeekBar.setTag(null);
        this.videoProgressTime.setTag(null);
        this.videoShareImage.setTag(null);
        this.videoSpeedTv.setTag(null);
        this.videoTotalTime.setTag(null);
        // Ties this binding object to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; nothing reaches the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 is part of every source mask tested in
                // executeBindings, so it alone forces every view update, including the watermark
                // and year text that no other bit reaches.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x100 after invalidateAll, means executeBindings still has
            // work to do; there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the playActivityViewModel variable is known. Any other id returns false so the
        // caller can tell the value was not applied, and a value of the wrong type fails the cast
        // with ClassCastException.
        if (BR.playActivityViewModel == variableId) {
            setPlayActivityViewModel((CoursePlayActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayActivityViewModel(@Nullable CoursePlayActivityViewModel PlayActivityViewModel) {
        // The field is written outside the lock and bit 0x80 is set afterwards. 0x80 is in every
        // view-model mask, so the next pass rereads all observables and commands from the new
        // object. A null view model is accepted: reads then stay null or false, which gives GONE
        // for the year label and the controller-bar views, INVISIBLE for the seek bar and total
        // time, null current-time texts, and "/null" on showSeekTotalSecond.
        this.mPlayActivityViewModel = PlayActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Lets observers of this binding's own bindable variable know that it was replaced.
        notifyPropertyChanged(BR.playActivityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateRegistration for that observable, so ids
        // 0 to 6 here must stay in step with the registrations in executeBindings. Each handler
        // marks dirty bit 1 << id, for example id 4 gives 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangePlayActivityViewModelField((androidx.databinding.ObservableField<com.velmemex.base.bean.CourseWareBean>) object, fieldId);
            case 1 :
                return onChangePlayActivityViewModelHalfScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePlayActivityViewModelCurrentPlayTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePlayActivityViewModelTotalTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePlayActivityViewModelShowProgressBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePlayActivityViewModelShowMP3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePlayActivityViewModelControllerBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown id reports no change, so no rebind is requested.
        return false;
    }
    private boolean onChangePlayActivityViewModelField(androidx.databinding.ObservableField<com.velmemex.base.bean.CourseWareBean> PlayActivityViewModelField, int fieldId) {
        // A whole-value change on the observable arrives as BR._all, and other field ids are
        // ignored. Returning true asks the binding to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayActivityViewModelHalfScreen(androidx.databinding.ObservableBoolean PlayActivityViewModelHalfScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayActivityViewModelCurrentPlayTime(androidx.databinding.ObservableField<java.lang.String> PlayActivityViewModelCurrentPlayTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayActivityViewModelTotalTime(androidx.databinding.ObservableField<java.lang.String> PlayActivityViewModelTotalTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayActivityViewModelShowProgressBar(androidx.databinding.ObservableBoolean PlayActivityViewModelShowProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayActivityViewModelShowMP3(androidx.databinding.ObservableBoolean PlayActivityViewModelShowMP3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayActivityViewModelControllerBarVisible(androidx.databinding.ObservableBoolean PlayActivityViewModelControllerBarVisible, int fieldId) {
        // Bit 0x40 feeds both the controller-bar views and the MP3 button, because mask 0x1e0 also
        // contains it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a change that lands while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from one view model, even if
        // setPlayActivityViewModel runs meanwhile.
        CoursePlayActivityViewModel playActivityViewModel = mPlayActivityViewModel;
        // placeholder for the audio mode course image
        int courseImagePlaceholder = ((dirtyFlags & 0x181L) != 0) ? com.velmemex.res.R.mipmap.voice_model_default : 0;
        // These defaults are used when the view model or an observable is null. A value is written
        // to its views only when its group's mask matches, so defaults for untouched groups never
        // reach the screen.
        ObservableField<CourseWareBean> playActivityViewModelField = null;
        CourseWareBean playActivityViewModelFieldGet = null;
        java.lang.String courseWareBeanCourseImgUrl = null;
        java.lang.Boolean courseWareBeanShowCourseYear = null;
        boolean courseWareBeanShowCourseYearUnboxed = false;
        int visibilityVideoCourseYear = 0;
        ObservableBoolean playActivityViewModelHalfScreen = null;
        boolean playActivityViewModelHalfScreenGet = false;
        BindingCommand playActivityViewModelChangeMP3Mode = null;
        BindingCommand playActivityViewModelBackCommand = null;
        BindingCommand playActivityViewModelHalfOrFullScreen = null;
        BindingCommand playActivityViewModelShowBarCommand = null;
        BindingCommand playActivityViewModelChangeSpeed = null;
        BindingCommand playActivityViewModelChangeVideoMode = null;
        BindingCommand playActivityViewModelShareCommand = null;
        ObservableField<java.lang.String> playActivityViewModelCurrentPlayTime = null;
        java.lang.String playActivityViewModelCurrentPlayTimeGet = null;
        ObservableField<java.lang.String> playActivityViewModelTotalTime = null;
        java.lang.String playActivityViewModelTotalTimeGet = null;
        java.lang.String stringValueOfPlayActivityViewModelTotalTimeGet = null;
        ObservableBoolean playActivityViewModelShowProgressBar = null;
        boolean playActivityViewModelShowProgressBarGet = false;
        int playActivityViewModelShowProgressBarViewVISIBLEViewINVISIBLE = 0;
        ObservableBoolean playActivityViewModelShowMP3 = null;
        boolean playActivityViewModelShowMP3Get = false;
        ObservableBoolean playActivityViewModelControllerBarVisible = null;
        boolean playActivityViewModelControllerBarVisibleGet = false;
        int visibilityPlayActivityViewModelControllerBarVisibleGetViewVISIBLEViewGONE = 0;
        int visibilityChangeAudio = 0;
        int playActivityViewModelHalfScreenVideoFullscreenVideoHalf = 0;

        // 0x1ff is the union of all source bits. If none is set, the branch bits tested further
        // down can't be set either, so the pass writes nothing.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // 0x181 means the course ware field changed (0x1), the view model was replaced
                // (0x80), or a full refresh was requested (0x100).
                if ((dirtyFlags & 0x181L) != 0) {
                    if (playActivityViewModel != null) {
                        // read PlayActivityViewModel.field
                        playActivityViewModelField = playActivityViewModel.field;
                    }
                    // Registering again on each pass keeps local field 0 listening to whichever
                    // ObservableField the current view model holds; a different object from a new
                    // view model takes over the listener.
                    updateRegistration(0, playActivityViewModelField);


                    if (playActivityViewModelField != null) {
                        // read PlayActivityViewModel.field.get()
                        playActivityViewModelFieldGet = playActivityViewModelField.get();
                    }


                    // A null CourseWareBean leaves both the url and showCourseYear null. safeUnbox
                    // turns the null Boolean into false, so the year label becomes GONE and the
                    // images get a null url.
                    if ((playActivityViewModelFieldGet) != null) {
                        // read PlayActivityViewModel.field.get().courseImgUrl
                        courseWareBeanCourseImgUrl = playActivityViewModelFieldGet.getCourseImgUrl();
                        // read PlayActivityViewModel.field.get().showCourseYear
                        courseWareBeanShowCourseYear = playActivityViewModelFieldGet.getShowCourseYear();
                    }
                    courseWareBeanShowCourseYearUnboxed = ViewDataBinding.safeUnbox(courseWareBeanShowCourseYear);


                    // Records which way showCourseYear went: 0x4000 for true, 0x2000 for false.
                    if((dirtyFlags & 0x181L) != 0) {
                        if(courseWareBeanShowCourseYearUnboxed) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read (PlayActivityViewModel.field.get().showCourseYear) ? (View.VISIBLE) : (View.GONE)
                        visibilityVideoCourseYear = ((courseWareBeanShowCourseYearUnboxed) ? (View.VISIBLE) : (View.GONE));
                }


                // The half-screen icon group covers its own change (0x2), a new view model, or a
                // full refresh.
                if ((dirtyFlags & 0x182L) != 0) {
                    if (playActivityViewModel != null) {
                        // read PlayActivityViewModel.halfScreen
                        playActivityViewModelHalfScreen = playActivityViewModel.halfScreen;
                    }
                    updateRegistration(1, playActivityViewModelHalfScreen);


                    if (playActivityViewModelHalfScreen != null) {
                        // read PlayActivityViewModel.halfScreen.get()
                        playActivityViewModelHalfScreenGet = playActivityViewModelHalfScreen.get();
                    }


                    // Branch bits 0x40000 (half screen) and 0x20000 (not half screen) decide which
                    // of the two icon resources is resolved after this block.
                    if((dirtyFlags & 0x182L) != 0) {
                        if(playActivityViewModelHalfScreenGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                }


            // Commands are plain fields, not observables, so they are reread only when the view
            // model is replaced or on a full refresh. With a null view model all seven stay null.
            if ((dirtyFlags & 0x180L) != 0) {


                    if (playActivityViewModel != null) {
                        // read PlayActivityViewModel.changeMP3Mode
                        playActivityViewModelChangeMP3Mode = playActivityViewModel.changeMP3Mode;
                        // read PlayActivityViewModel.backCommand
                        playActivityViewModelBackCommand = playActivityViewModel.backCommand;
                        // read PlayActivityViewModel.halfOrFullScreen
                        playActivityViewModelHalfOrFullScreen = playActivityViewModel.halfOrFullScreen;
                        // read PlayActivityViewModel.showBarCommand
                        playActivityViewModelShowBarCommand = playActivityViewModel.showBarCommand;
                        // read PlayActivityViewModel.changeSpeed
                        playActivityViewModelChangeSpeed = playActivityViewModel.changeSpeed;
                        // read PlayActivityViewModel.changeVideoMode
                        playActivityViewModelChangeVideoMode = playActivityViewModel.changeVideoMode;
                        // read PlayActivityViewModel.shareCommand
                        playActivityViewModelShareCommand = playActivityViewModel.shareCommand;
                }


            }
            if ((dirtyFlags & 0x184L) != 0) {


                    if (playActivityViewModel != null) {
                        // read PlayActivityViewModel.currentPlayTime
                        playActivityViewModelCurrentPlayTime = playActivityViewModel.currentPlayTime;
                    }
                    // Local field id 2 must match case 2 in onFieldChange.
                    updateRegistration(2, playActivityViewModelCurrentPlayTime);


                    if (playActivityViewModelCurrentPlayTime != null) {
                        // read PlayActivityViewModel.currentPlayTime.get()
                        playActivityViewModelCurrentPlayTimeGet = playActivityViewModelCurrentPlayTime.get();
                    }
            }
            // Total time feeds two views. For example, a value of "12:30" gives "/12:30" on the
            // seek overlay, while videoTotalTime shows the bare "12:30".
            if ((dirtyFlags & 0x188L) != 0) {


                    if (playActivityViewModel != null) {
                        // read PlayActivityViewModel.totalTime
                        playActivityViewModelTotalTime = playActivityViewModel.totalTime;
                    }
                    updateRegistration(3, playActivityViewModelTotalTime);


                    if (playActivityViewModelTotalTime != null) {
                        // read PlayActivityViewModel.totalTime.get()
                        playActivityViewModelTotalTimeGet = playActivityViewModelTotalTime.get();
                    }


                    // read ("/")+(PlayActivityViewModel.totalTime.get())
                    stringValueOfPlayActivityViewModelTotalTimeGet = ("/") + (playActivityViewModelTotalTimeGet);
            }
            // The seek bar and the total time are hidden with INVISIBLE rather than GONE, so their
            // space in the layout is kept when the progress bar is hidden.
            if ((dirtyFlags & 0x190L) != 0) {


                    if (playActivityViewModel != null) {
                        // read PlayActivityViewModel.showProgressBar
                        playActivityViewModelShowProgressBar = playActivityViewModel.showProgressBar;
                    }
                    updateRegistration(4, playActivityViewModelShowProgressBar);


                    if (playActivityViewModelShowProgressBar != null) {
                        // read PlayActivityViewModel.showProgressBar.get()
                        playActivityViewModelShowProgressBarGet = playActivityViewModelShowProgressBar.get();
                    }


                    // Records a true showProgressBar as 0x400 and a false one as 0x200.
                    if((dirtyFlags & 0x190L) != 0) {
                        if(playActivityViewModelShowProgressBarGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read PlayActivityViewModel.showProgressBar.get() ? View.VISIBLE : View.INVISIBLE
                        playActivityViewModelShowProgressBarViewVISIBLEViewINVISIBLE = ((playActivityViewModelShowProgressBarGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // 0x1e0 includes 0x40 as well as 0x20, because the MP3 button's visibility combines
            // showMP3 with the controller-bar flag. A controller-bar change alone therefore
            // rereads showMP3 too.
            if ((dirtyFlags & 0x1e0L) != 0) {


                    if (playActivityViewModel != null) {
                        // read PlayActivityViewModel.showMP3
                        playActivityViewModelShowMP3 = playActivityViewModel.showMP3;
                    }
                    updateRegistration(5, playActivityViewModelShowMP3);


                    if (playActivityViewModelShowMP3 != null) {
                        // read PlayActivityViewModel.showMP3.get()
                        playActivityViewModelShowMP3Get = playActivityViewModelShowMP3.get();
                    }


                    // 0x1000 (showMP3 true) makes the block after the controller-bar group reread
                    // controllerBarVisible, for passes where that group was skipped.
                    if((dirtyFlags & 0x1e0L) != 0) {
                        if(playActivityViewModelShowMP3Get) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
            }
            // The controller-bar group covers its own change (0x40), a new view model, or a full
            // refresh.
            if ((dirtyFlags & 0x1c0L) != 0) {


                    if (playActivityViewModel != null) {
                        // read PlayActivityViewModel.controllerBarVisible
                        playActivityViewModelControllerBarVisible = playActivityViewModel.controllerBarVisible;
                    }
                    updateRegistration(6, playActivityViewModelControllerBarVisible);


                    if (playActivityViewModelControllerBarVisible != null) {
                        // read PlayActivityViewModel.controllerBarVisible.get()
                        playActivityViewModelControllerBarVisibleGet = playActivityViewModelControllerBarVisible.get();
                    }


                    // Mask 0x11c0 also contains 0x1000, so this branch bit is recorded whenever
                    // showMP3 is true in this pass.
                    if((dirtyFlags & 0x11c0L) != 0) {
                        if(playActivityViewModelControllerBarVisibleGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read (PlayActivityViewModel.controllerBarVisible.get()) ? (View.VISIBLE) : (View.GONE)
                        visibilityPlayActivityViewModelControllerBarVisibleGetViewVISIBLEViewGONE = ((playActivityViewModelControllerBarVisibleGet) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // Each icon id is nonzero only when its branch bit is set, so only the icon that will
        // actually be chosen is resolved.
        int videoHalfResource = ((dirtyFlags & 0x20000L) != 0) ? com.velmemex.res.R.mipmap.video_half : 0;
        int videoFullscreenResource = ((dirtyFlags & 0x40000L) != 0) ? com.velmemex.res.R.mipmap.video_fullscreen : 0;
        // the MP3 button visibility also depends on the controller bar
        if ((dirtyFlags & 0x1000L) != 0) {

                // Reached only when showMP3 is true. If only 0x20 changed, the 0x1c0 group above
                // was skipped, so the controller-bar flag is read and registered here; otherwise
                // this repeats the same read.
                if (playActivityViewModel != null) {
                    // read PlayActivityViewModel.controllerBarVisible
                    playActivityViewModelControllerBarVisible = playActivityViewModel.controllerBarVisible;
                }
                updateRegistration(6, playActivityViewModelControllerBarVisible);


                if (playActivityViewModelControllerBarVisible != null) {
                    // read PlayActivityViewModel.controllerBarVisible.get()
                    playActivityViewModelControllerBarVisibleGet = playActivityViewModelControllerBarVisible.get();
                }


                if((dirtyFlags & 0x11c0L) != 0) {
                    if(playActivityViewModelControllerBarVisibleGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read (PlayActivityViewModel.controllerBarVisible.get()) ? (View.VISIBLE) : (View.GONE)
                    visibilityPlayActivityViewModelControllerBarVisibleGetViewVISIBLEViewGONE = ((playActivityViewModelControllerBarVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Worked cases: showMP3 true with controllerBarVisible true gives VISIBLE, showMP3 true
        // with it false gives GONE, and showMP3 false gives GONE whatever the controller bar says.
        if ((dirtyFlags & 0x1e0L) != 0) {

                // read PlayActivityViewModel.showMP3.get() ? controller bar visibility : View.GONE
                visibilityChangeAudio = ((playActivityViewModelShowMP3Get) ? (visibilityPlayActivityViewModelControllerBarVisibleGetViewVISIBLEViewGONE) : (View.GONE));
        }
        if ((dirtyFlags & 0x182L) != 0) {

                // read PlayActivityViewModel.halfScreen.get() ? R.mipmap.video_fullscreen : R.mipmap.video_half
                playActivityViewModelHalfScreenVideoFullscreenVideoHalf = ((playActivityViewModelHalfScreenGet) ? (videoFullscreenResource) : (videoHalfResource));
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            OtherViewAdapter.setGaosiUrl(this.audioModeBackgroundIv, courseWareBeanCourseImgUrl, 0);
            // The same url goes to both the background view and videoAudioModeCourseImage.
            // courseImagePlaceholder is set whenever this block runs, so the second view always
            // has the voice-mode default to fall back on.
            ViewAdapter.setImageUri(this.videoAudioModeCourseImage, courseWareBeanCourseImgUrl, courseImagePlaceholder);
            // GONE when showCourseYear is false or missing, so the label takes no space.
            this.videoCourseYear.setVisibility(visibilityVideoCourseYear);
        }
        if ((dirtyFlags & 0x1e0L) != 0) {
            // api target 1

            this.changeAudio.setVisibility(visibilityChangeAudio);
        }
        // All seven click targets take their commands from the same snapshot, so a null view model
        // leaves each of them bound to a null command.
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.changeAudio, playActivityViewModelChangeMP3Mode, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.changeVideoPlayModel, playActivityViewModelChangeVideoMode, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.halfFullScreenImageView, playActivityViewModelHalfOrFullScreen, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.videoBackImage, playActivityViewModelBackCommand, false);
            // A tap on the video surface runs showBarCommand.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.videoPlayView, playActivityViewModelShowBarCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.videoShareImage, playActivityViewModelShareCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.videoSpeedTv, playActivityViewModelChangeSpeed, false);
        }
        // Receives the resource id picked above: video_fullscreen while halfScreen is true,
        // video_half otherwise.
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            ViewAdapter.setImageSrc(this.halfFullScreenImageView, playActivityViewModelHalfScreenVideoFullscreenVideoHalf);
        }
        // The play bar, back button and share button appear and disappear together, and are GONE
        // when controllerBarVisible is false.
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1

            this.playBar.setVisibility(visibilityPlayActivityViewModelControllerBarVisibleGetViewVISIBLEViewGONE);
            this.videoBackImage.setVisibility(visibilityPlayActivityViewModelControllerBarVisibleGetViewVISIBLEViewGONE);
            this.videoShareImage.setVisibility(visibilityPlayActivityViewModelControllerBarVisibleGetViewVISIBLEViewGONE);
        }
        // The current play time is written to both the seek overlay text and the progress text.
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.showSeekSecond, playActivityViewModelCurrentPlayTimeGet);
            TextViewBindingAdapter.setText(this.videoProgressTime, playActivityViewModelCurrentPlayTimeGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.showSeekTotalSecond, stringValueOfPlayActivityViewModelTotalTimeGet);
            // Unlike showSeekTotalSecond, this view gets the raw value without the "/" prefix.
            TextViewBindingAdapter.setText(this.videoTotalTime, playActivityViewModelTotalTimeGet);
        }
        // Only invalidateAll sets 0x100, so the watermark image and the year text are written on
        // the first bind and after later full invalidations, but not when the view model changes.
        // The year comes from Calendar at bind time and is followed by a fixed suffix.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            ViewAdapter.setImageUri(this.videoCourseLogo, SharedLocalUtils.getWaterMarking(), 0);
            TextViewBindingAdapter.setText(this.videoCourseYear, Calendar.getInstance().get(Calendar.YEAR) + "\u5e74\u8bfe\u7a0b");
        }
        // Both views follow showProgressBar, with 0x190 covering its own change, a new view model
        // or a full refresh.
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            this.videoProgressSeekBar.setVisibility(playActivityViewModelShowProgressBarViewVISIBLEViewINVISIBLE);
            this.videoTotalTime.setVisibility(playActivityViewModelShowProgressBarViewVISIBLEViewINVISIBLE);
        }
    }
}
