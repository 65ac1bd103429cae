/*
 * Binds a course-play screen layout to a CoursePlayViewModel: the constructor finds the layout's
 * views, and observable fields on the view model drive visibility, text, images, click commands
 * and the pager adapter. Changes are tracked as bits in mDirtyFlags. setCoursePlayViewModel,
 * invalidateAll and onFieldChange set bits and ask for a rebind. executeBindings takes and clears
 * the bits, then re-reads and re-applies only the expressions whose mask overlaps them. Every mask
 * includes 0x100 (view model replaced) and 0x200 (full rebind), so either one refreshes
 * everything.
 */
package com.velmemex.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.course.BR;
import com.velmemex.course.R;

/**
 * Each observed field has a fixed slot from 0 to 7. The slot is the localFieldId in onFieldChange,
 * the id given to updateRegistration, and the position of that field's bit in mDirtyFlags (slot n
 * uses bit 1 << n). Changing one without the others would route a change to the wrong views.
 */
public class CoursePlayFragmentBindingImpl extends CoursePlayFragmentBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. These views have ids but no bound
     * expressions, and take slots 18 to 38. For example, the tabs view lands in bindings[19] and
     * is passed to the superclass from there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttom_bar_ll, 18);
        sViewsWithIds.put(R.id.tabs, 19);
        sViewsWithIds.put(R.id.play_with_video, 20);
        sViewsWithIds.put(R.id.gesture_volume_layout, 21);
        sViewsWithIds.put(R.id.gesture_iv_player_volume, 22);
        sViewsWithIds.put(R.id.geture_tv_volume_percentage, 23);
        sViewsWithIds.put(R.id.gesture_bright_layout, 24);
        sViewsWithIds.put(R.id.gesture_iv_player_bright, 25);
        sViewsWithIds.put(R.id.geture_tv_bright_percentage, 26);
        sViewsWithIds.put(R.id.activity_demand_loading_ll, 27);
        sViewsWithIds.put(R.id.replayvideo, 28);
        sViewsWithIds.put(R.id.activity_demand_title_rl, 29);
        sViewsWithIds.put(R.id.audition_tips, 30);
        sViewsWithIds.put(R.id.activity_demand_progress_rl, 31);
        sViewsWithIds.put(R.id.activity_demand_play_small_all_ll, 32);
        sViewsWithIds.put(R.id.activity_demand_play_small_img, 33);
        sViewsWithIds.put(R.id.activity_demand_hasplay_time_tv, 34);
        sViewsWithIds.put(R.id.activity_demand_seekbar, 35);
        sViewsWithIds.put(R.id.activity_demand_full_all_ll, 36);
        sViewsWithIds.put(R.id.activity_demand_all_time_tv, 37);
        sViewsWithIds.put(R.id.activity_demand_full_img, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The root's first child. Its visibility is the inverse of the video container's, set from
     * isViewShow.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Shows the viewMiddleTips text.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Receives courseImgUrl through OtherViewAdapter.setGaosiUrl.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    // dirty flags: one bit per observed field, 0x100 for the view model, 0x200 for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the layout's views into a 39-slot array (indices 0 to 38) and hands it to the
     * private constructor. Slots not listed in sViewsWithIds are found through the layout tags
     * that the private constructor clears afterwards.
     */
    public CoursePlayFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private CoursePlayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of observed local fields and matches slots 0 to 7. The casts and their
        // order must follow the superclass constructor's parameter list exactly. A wrong type
        // throws ClassCastException, and a wrong order binds the wrong view to a field.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.SeekBar) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (org.kymjs.kjframe.widget.RoundImageView) bindings[9]
            , (android.widget.Button) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Clears the tag that mapBindings used to find each bound view, now that the view is held
        // in a field.
        this.activityDemandCourseParticularYear.setTag(null);
        this.activityDemandFullLl.setTag(null);
        this.activityDemandLogo.setTag(null);
        this.activityDemandPlaySmallLl.setTag(null);
        this.activityDemandSpeedTv.setTag(null);
        this.activityDemandVideoview.setTag(null);
        this.activityDemandVideoviewRl.setTag(null);
        this.back.setTag(null);
        this.changeAudio.setTag(null);
        this.changeVideoRl.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mp3pic.setTag(null);
        this.videoBack.setTag(null);
        this.videoShare.setTag(null);
        this.viewPager.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind. It replaces the all-ones starting value of mDirtyFlags
        // with 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Pending field bits can be dropped because every mask in
                // executeBindings includes 0x200.
                mDirtyFlags = 0x200L;
        }
        // Only schedules the work; executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending. The read is under the same lock as every write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the coursePlayViewModel variable id. Any other id returns false, so callers
        // can tell that this layout ignores it.
        boolean variableSet = true;
        if (BR.coursePlayViewModel == variableId) {
            setCoursePlayViewModel((com.velmemex.course.viewModel.CoursePlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoursePlayViewModel(@Nullable com.velmemex.course.viewModel.CoursePlayViewModel CoursePlayViewModel) {
        // The field is written before the flag. The rebind that 0x100 triggers therefore reads the
        // new model, and executeBindings moves all eight registrations onto the new model's
        // observables.
        this.mCoursePlayViewModel = CoursePlayViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of the @Bindable getter that the view model was replaced.
        notifyPropertyChanged(BR.coursePlayViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The listener registered through updateRegistration(n, ...) calls this with localFieldId
        // n. Returning true marks the field dirty and leads to a rebind. An unknown id returns
        // false and causes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCoursePlayViewModelIsShowMp3Player((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCoursePlayViewModelIsViewShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCoursePlayViewModelViewMiddleTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCoursePlayViewModelWaterUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCoursePlayViewModelIsShowYear((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCoursePlayViewModelCourseImgUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeCoursePlayViewModelItems((androidx.databinding.ObservableList<com.velmemex.course.viewModel.CoursePlayBaseViewModel>) object, fieldId);
            case 7 :
                return onChangeCoursePlayViewModelIsShowMp3((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoursePlayViewModelIsShowMp3Player(androidx.databinding.ObservableBoolean CoursePlayViewModelIsShowMp3Player, int fieldId) {
        // Reacts only to a whole-object change (BR._all). It sets bit 0x1, which re-evaluates
        // changeVideoRl's visibility. Any other fieldId returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoursePlayViewModelIsViewShow(androidx.databinding.ObservableBoolean CoursePlayViewModelIsViewShow, int fieldId) {
        // Bit 0x2 re-evaluates both the video container's visibility and the inverse visibility of
        // mboundView1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoursePlayViewModelViewMiddleTips(androidx.databinding.ObservableField<java.lang.String> CoursePlayViewModelViewMiddleTips, int fieldId) {
        // Bit 0x4 re-applies the tip text on mboundView3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoursePlayViewModelWaterUrl(androidx.databinding.ObservableField<java.lang.String> CoursePlayViewModelWaterUrl, int fieldId) {
        // Bit 0x8 reloads the activityDemandLogo image.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoursePlayViewModelIsShowYear(androidx.databinding.ObservableBoolean CoursePlayViewModelIsShowYear, int fieldId) {
        // Bit 0x10 re-evaluates the year view's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoursePlayViewModelCourseImgUrl(androidx.databinding.ObservableField<java.lang.String> CoursePlayViewModelCourseImgUrl, int fieldId) {
        // Bit 0x20 reloads both images that use courseImgUrl.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoursePlayViewModelItems(androidx.databinding.ObservableList<com.velmemex.course.viewModel.CoursePlayBaseViewModel> CoursePlayViewModelItems, int fieldId) {
        // Bit 0x40 re-runs setAdapter on the ViewPager.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoursePlayViewModelIsShowMp3(androidx.databinding.ObservableBoolean CoursePlayViewModelIsShowMp3, int fieldId) {
        // Bit 0x80 re-evaluates changeAudio's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them in one locked step. A change that arrives during
        // the rest of this method sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every expression in this pass sees the same model.
        com.velmemex.course.viewModel.CoursePlayViewModel coursePlayViewModel = mCoursePlayViewModel;
        // These defaults are what the views receive when the view model or a field is null. For
        // example, a null model gives false for isViewShow, so the video container becomes
        // INVISIBLE and mboundView1 becomes VISIBLE.
        int voiceModelDefault = 0;
        boolean coursePlayViewModelIsShowMp3PlayerGetBoolean = false;
        androidx.databinding.ObservableList<com.velmemex.course.viewModel.CoursePlayBaseViewModel> coursePlayViewModelItems = null;
        boolean coursePlayViewModelIsViewShowGetBoolean = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand coursePlayViewModelSpeedCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand coursePlayViewModelFullHalfCommand = null;
        int coursePlayViewModelIsViewShowViewVISIBLEViewINVISIBLE = 0;
        int coursePlayViewModelIsViewShowViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> coursePlayViewModelViewMiddleTips = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand coursePlayViewModelPlayPauseCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand coursePlayViewModelOtherBackCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding coursePlayViewModelPageBinding = null;
        androidx.databinding.ObservableField<java.lang.String> coursePlayViewModelWaterUrl = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> coursePlayViewModelOnPageSelectedCommand = null;
        int coursePlayViewModelIsShowMp3ViewVISIBLEViewGONE = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand coursePlayViewModelBackCommand = null;
        int coursePlayViewModelIsShowYearViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean coursePlayViewModelIsViewShow = null;
        androidx.databinding.ObservableBoolean coursePlayViewModelIsShowYear = null;
        boolean coursePlayViewModelIsShowYearGetBoolean = false;
        int coursePlayViewModelIsShowMp3PlayerViewVISIBLEViewGONE = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand coursePlayViewModelShareCommand = null;
        androidx.databinding.ObservableBoolean coursePlayViewModelIsShowMp3 = null;
        androidx.databinding.ObservableBoolean coursePlayViewModelIsShowMp3Player = null;
        androidx.databinding.ObservableField<java.lang.String> coursePlayViewModelCourseImgUrl = null;
        me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles coursePlayViewModelPageTitles = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand coursePlayViewModelShowBarCommand = null;
        boolean coursePlayViewModelIsShowMp3GetBoolean = false;
        java.lang.String coursePlayViewModelViewMiddleTipsGet = null;
        java.lang.String coursePlayViewModelCourseImgUrlGet = null;
        java.lang.String coursePlayViewModelWaterUrlGet = null;

        // 0x320 is courseImgUrl (0x20), plus the view model (0x100), plus full rebind (0x200). The
        // drawable is resolved only when the two image calls that use it will run.
        if ((dirtyFlags & 0x320L) != 0) {
            voiceModelDefault = com.velmemex.res.R.mipmap.voice_model_default;
        }

        // 0x3ff covers all eight field bits plus 0x100 and 0x200. If it does not match, no read is
        // needed.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // The commands are plain fields, not observables, so only a new view model or a full
            // rebind (0x300) re-reads them.
            if ((dirtyFlags & 0x300L) != 0) {
                if (coursePlayViewModel != null) {
                    // read coursePlayViewModel.OtherBackCommand
                    coursePlayViewModelOtherBackCommand = coursePlayViewModel.OtherBackCommand;
                    // read coursePlayViewModel.BackCommand
                    coursePlayViewModelBackCommand = coursePlayViewModel.BackCommand;
                    // read coursePlayViewModel.onPageSelectedCommand
                    coursePlayViewModelOnPageSelectedCommand = coursePlayViewModel.onPageSelectedCommand;
                    // read coursePlayViewModel.ShareCommand
                    coursePlayViewModelShareCommand = coursePlayViewModel.ShareCommand;
                    // read coursePlayViewModel.SpeedCommand
                    coursePlayViewModelSpeedCommand = coursePlayViewModel.SpeedCommand;
                    // read coursePlayViewModel.PlayPauseCommand
                    coursePlayViewModelPlayPauseCommand = coursePlayViewModel.PlayPauseCommand;
                    // read coursePlayViewModel.fullHalfCommand
                    coursePlayViewModelFullHalfCommand = coursePlayViewModel.fullHalfCommand;
                    // read coursePlayViewModel.ShowBarCommand
                    coursePlayViewModelShowBarCommand = coursePlayViewModel.ShowBarCommand;
                }
            }


            // Worked example: after isShowMp3Player changes, the snapshot is 0x1. Then 0x1 & 0x301
            // is non-zero, so this block runs, while blocks such as 0x310 skip.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (coursePlayViewModel != null) {
                        // read coursePlayViewModel.isShowMp3Player
                        coursePlayViewModelIsShowMp3Player = coursePlayViewModel.isShowMp3Player;
                    }
                    // Moves the slot-0 listener to whatever observable the current model holds.
                    // Passing null, when the model is null, drops the earlier registration.
                    updateRegistration(0, coursePlayViewModelIsShowMp3Player);


                    if (coursePlayViewModelIsShowMp3Player != null) {
                        // read coursePlayViewModel.isShowMp3Player.get()
                        coursePlayViewModelIsShowMp3PlayerGetBoolean = coursePlayViewModelIsShowMp3Player.get();
                    }
                // These bits record the branch taken in the local copy only. mDirtyFlags is not
                // affected.
                if((dirtyFlags & 0x301L) != 0) {
                    if(coursePlayViewModelIsShowMp3PlayerGetBoolean) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read coursePlayViewModel.isShowMp3Player.get() ? View.VISIBLE : View.GONE
                    coursePlayViewModelIsShowMp3PlayerViewVISIBLEViewGONE = ((coursePlayViewModelIsShowMp3PlayerGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // Computes two opposite visibilities from one boolean. True gives VISIBLE for the
            // video container and INVISIBLE for mboundView1, and false gives the reverse.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (coursePlayViewModel != null) {
                        // read coursePlayViewModel.isViewShow
                        coursePlayViewModelIsViewShow = coursePlayViewModel.isViewShow;
                    }
                    updateRegistration(1, coursePlayViewModelIsViewShow);


                    if (coursePlayViewModelIsViewShow != null) {
                        // read coursePlayViewModel.isViewShow.get()
                        coursePlayViewModelIsViewShowGetBoolean = coursePlayViewModelIsViewShow.get();
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(coursePlayViewModelIsViewShowGetBoolean) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read coursePlayViewModel.isViewShow.get() ? View.VISIBLE : View.INVISIBLE
                    coursePlayViewModelIsViewShowViewVISIBLEViewINVISIBLE = ((coursePlayViewModelIsViewShowGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read coursePlayViewModel.isViewShow.get() ? View.INVISIBLE : View.VISIBLE
                    coursePlayViewModelIsViewShowViewINVISIBLEViewVISIBLE = ((coursePlayViewModelIsViewShowGetBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }


            // Only items is registered for changes. pageBinding and pageTitles are re-read solely
            // when items, the view model or a full rebind triggers this block.
            if ((dirtyFlags & 0x340L) != 0) {


                    if (coursePlayViewModel != null) {
                        // read coursePlayViewModel.pageBinding
                        coursePlayViewModelPageBinding = coursePlayViewModel.pageBinding;
                        // read coursePlayViewModel.items
                        coursePlayViewModelItems = coursePlayViewModel.items;
                        // read coursePlayViewModel.pageTitles
                        coursePlayViewModelPageTitles = coursePlayViewModel.pageTitles;
                    }
                    // Observing the list means changes to it set bit 0x40 and re-run setAdapter.
                    updateRegistration(6, coursePlayViewModelItems);
            }


            // A null field or null value leaves the text as null for setText.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (coursePlayViewModel != null) {
                        // read coursePlayViewModel.viewMiddleTips
                        coursePlayViewModelViewMiddleTips = coursePlayViewModel.viewMiddleTips;
                    }
                    updateRegistration(2, coursePlayViewModelViewMiddleTips);


                    if (coursePlayViewModelViewMiddleTips != null) {
                        // read coursePlayViewModel.viewMiddleTips.get()
                        coursePlayViewModelViewMiddleTipsGet = coursePlayViewModelViewMiddleTips.get();
                    }
            }


            // Same pattern as the other fields. The model's waterUrl observable is re-registered
            // in slot 3 and its current string is read for the logo.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (coursePlayViewModel != null) {
                        // read coursePlayViewModel.waterUrl
                        coursePlayViewModelWaterUrl = coursePlayViewModel.waterUrl;
                    }
                    updateRegistration(3, coursePlayViewModelWaterUrl);


                    if (coursePlayViewModelWaterUrl != null) {
                        // read coursePlayViewModel.waterUrl.get()
                        coursePlayViewModelWaterUrlGet = coursePlayViewModelWaterUrl.get();
                    }
            }


            // A false or missing isShowYear gives INVISIBLE. The view keeps its space in the
            // layout rather than collapsing.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (coursePlayViewModel != null) {
                        // read coursePlayViewModel.isShowYear
                        coursePlayViewModelIsShowYear = coursePlayViewModel.isShowYear;
                    }
                    updateRegistration(4, coursePlayViewModelIsShowYear);


                    if (coursePlayViewModelIsShowYear != null) {
                        // read coursePlayViewModel.isShowYear.get()
                        coursePlayViewModelIsShowYearGetBoolean = coursePlayViewModelIsShowYear.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(coursePlayViewModelIsShowYearGetBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read coursePlayViewModel.isShowYear.get() ? View.VISIBLE : View.INVISIBLE
                    coursePlayViewModelIsShowYearViewVISIBLEViewINVISIBLE = ((coursePlayViewModelIsShowYearGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }


            // Reads courseImgUrl once. Both image views and the blur-style placeholder call below
            // share that value.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (coursePlayViewModel != null) {
                        // read coursePlayViewModel.courseImgUrl
                        coursePlayViewModelCourseImgUrl = coursePlayViewModel.courseImgUrl;
                    }
                    updateRegistration(5, coursePlayViewModelCourseImgUrl);


                    if (coursePlayViewModelCourseImgUrl != null) {
                        // read coursePlayViewModel.courseImgUrl.get()
                        coursePlayViewModelCourseImgUrlGet = coursePlayViewModelCourseImgUrl.get();
                    }
            }


            // A false or missing isShowMp3 gives GONE, so changeAudio takes no space.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (coursePlayViewModel != null) {
                        // read coursePlayViewModel.isShowMp3
                        coursePlayViewModelIsShowMp3 = coursePlayViewModel.isShowMp3;
                    }
                    updateRegistration(7, coursePlayViewModelIsShowMp3);


                    if (coursePlayViewModelIsShowMp3 != null) {
                        // read coursePlayViewModel.isShowMp3.get()
                        coursePlayViewModelIsShowMp3GetBoolean = coursePlayViewModelIsShowMp3.get();
                    }
                if((dirtyFlags & 0x380L) != 0) {
                    if(coursePlayViewModelIsShowMp3GetBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read coursePlayViewModel.isShowMp3.get() ? View.VISIBLE : View.GONE
                    coursePlayViewModelIsShowMp3ViewVISIBLEViewGONE = ((coursePlayViewModelIsShowMp3GetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // From here on, the computed values are pushed to the views. Each guard uses the same mask
        // as the block that computed the value, so a view is touched only when its inputs may have
        // changed.
        if ((dirtyFlags & 0x310L) != 0) {

            this.activityDemandCourseParticularYear.setVisibility(coursePlayViewModelIsShowYearViewVISIBLEViewINVISIBLE);
        }
        // Wires each clickable view to its command from the model. With a null model, every
        // command is null.
        if ((dirtyFlags & 0x300L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.activityDemandFullLl, coursePlayViewModelFullHalfCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.activityDemandPlaySmallLl, coursePlayViewModelPlayPauseCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.activityDemandSpeedTv, coursePlayViewModelSpeedCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.activityDemandVideoview, coursePlayViewModelShowBarCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.back, coursePlayViewModelOtherBackCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.videoBack, coursePlayViewModelBackCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.videoShare, coursePlayViewModelShareCommand, false);

            // Only the page-selected callback is bound. The other two callbacks are passed as
            // null.
            me.goldze.mvvmhabit.binding.viewadapter.viewpager.ViewAdapter.onScrollChangeCommand(this.viewPager,(me.goldze.mvvmhabit.binding.command.BindingCommand)null,coursePlayViewModelOnPageSelectedCommand,(me.goldze.mvvmhabit.binding.command.BindingCommand)null);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Passes waterUrl with 0 as the third argument, unlike the courseImgUrl images, which
            // pass voiceModelDefault.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.activityDemandLogo, coursePlayViewModelWaterUrlGet, 0);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Both visibilities come from the same isViewShow read, so the two views always swap
            // together.
            this.activityDemandVideoviewRl.setVisibility(coursePlayViewModelIsViewShowViewVISIBLEViewINVISIBLE);
            this.mboundView1.setVisibility(coursePlayViewModelIsViewShowViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.changeAudio.setVisibility(coursePlayViewModelIsShowMp3ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Driven by isShowMp3Player, which is separate from isShowMp3 used for changeAudio
            // above.
            this.changeVideoRl.setVisibility(coursePlayViewModelIsShowMp3PlayerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Goes through the binding adapter rather than calling setText directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, coursePlayViewModelViewMiddleTipsGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Both views get the same URL and the voice_model_default drawable, which is resolved
            // only under the 0x320 mask.
            com.velmemex.base.adapter.OtherViewAdapter.setGaosiUrl(this.mboundView8, coursePlayViewModelCourseImgUrlGet, voiceModelDefault);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mp3pic, coursePlayViewModelCourseImgUrlGet, voiceModelDefault);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Passes a null adapter argument along with the item binding, list and page titles
            // read in the 0x340 block.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.viewPager, coursePlayViewModelPageBinding, coursePlayViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter) null, coursePlayViewModelPageTitles);
        }
    }
}
