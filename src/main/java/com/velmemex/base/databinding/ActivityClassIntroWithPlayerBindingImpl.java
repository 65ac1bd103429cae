/*
 * Connects a class-intro screen's views to a ClassIntroWithPlayerViewModel: a web view, a video
 * player with its control bar, collect and sign-up controls, and an audition tips banner. Each
 * change sets a bit in mDirtyFlags, and executeBindings later pushes only the changed values to
 * the views. Bits 0x1 to 0x100 stand for the nine observable fields the view model exposes, 0x200
 * means the view model object was replaced, and 0x400 means rebind everything. Each change reaches
 * the views in three steps: an observable fires, onFieldChange maps it to a bit and requests a
 * rebind, and executeBindings clears the bits under the lock and applies the matching view
 * updates.
 */
package com.velmemex.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmemex.base.BR;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Each expression block in executeBindings is guarded by a mask made of its own field bit plus
 * 0x600, so setting a new view model or calling invalidateAll refreshes every block, while a
 * single field change refreshes only its own views.
 */
public class ActivityClassIntroWithPlayerBindingImpl extends ActivityClassIntroWithPlayerBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id and stored at slots 18
        // to 39 of the bindings array. Slots 0 to 17 are filled by mapBindings from the views that
        // carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velmemex.base.R.id.detail_status_bar, 18);
        sViewsWithIds.put(com.velmemex.base.R.id.title_view, 19);
        sViewsWithIds.put(com.velmemex.base.R.id.root_view, 20);
        sViewsWithIds.put(com.velmemex.base.R.id.scroll_view, 21);
        sViewsWithIds.put(com.velmemex.base.R.id.video_parent, 22);
        sViewsWithIds.put(com.velmemex.base.R.id.float_play_layout, 23);
        sViewsWithIds.put(com.velmemex.base.R.id.bottom_bar, 24);
        sViewsWithIds.put(com.velmemex.base.R.id.full_screen_view, 25);
        sViewsWithIds.put(com.velmemex.base.R.id.video_player_view, 26);
        sViewsWithIds.put(com.velmemex.base.R.id.gesture_volume_layout, 27);
        sViewsWithIds.put(com.velmemex.base.R.id.gesture_iv_player_volume, 28);
        sViewsWithIds.put(com.velmemex.base.R.id.geture_tv_volume_percentage, 29);
        sViewsWithIds.put(com.velmemex.base.R.id.gesture_bright_layout, 30);
        sViewsWithIds.put(com.velmemex.base.R.id.gesture_iv_player_bright, 31);
        sViewsWithIds.put(com.velmemex.base.R.id.geture_tv_bright_percentage, 32);
        sViewsWithIds.put(com.velmemex.base.R.id.activity_demand_play_small_all_ll, 33);
        sViewsWithIds.put(com.velmemex.base.R.id.activity_demand_play_small_img, 34);
        sViewsWithIds.put(com.velmemex.base.R.id.activity_demand_hasplay_time_tv, 35);
        sViewsWithIds.put(com.velmemex.base.R.id.activity_demand_seekbar, 36);
        sViewsWithIds.put(com.velmemex.base.R.id.activity_demand_full_all_ll, 37);
        sViewsWithIds.put(com.velmemex.base.R.id.activity_demand_all_time_tv, 38);
        sViewsWithIds.put(com.velmemex.base.R.id.activity_demand_full_img, 39);
    }

    @NonNull
    private final android.widget.LinearLayout auditionTipsLayout;
    @NonNull
    private final android.widget.TextView auditionTipsText;
    @NonNull
    private final android.widget.ImageView closeSmallWindowImage;
    @NonNull
    private final android.widget.ImageView collectIcon;
    @NonNull
    private final android.widget.TextView collectText;

    /**
     * mapBindings walks the inflated tree once and returns an array of 40 views, one per slot,
     * which the private constructor then spreads into fields.
     */
    public ActivityClassIntroWithPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private ActivityClassIntroWithPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding can listen to, matching cases 0 to
        // 8 in onFieldChange. Each cast must match the parameter order of the parent constructor,
        // or the views would be assigned to the wrong fields or fail with a ClassCastException.
        super(bindingComponent, root, 9
                , (android.widget.TextView) bindings[38]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[35]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.SeekBar) bindings[36]
                , (android.widget.TextView) bindings[11]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.view.View) bindings[18]
                , (android.widget.FrameLayout) bindings[23]
                , (android.widget.FrameLayout) bindings[25]
                , (android.widget.RelativeLayout) bindings[30]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.RelativeLayout) bindings[27]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[29]
                , (android.widget.FrameLayout) bindings[20]
                , (com.velmemex.base.view.MyScrollView) bindings[21]
                , (android.widget.TextView) bindings[7]
                , (com.velmemex.base.view.CustomTitleView) bindings[19]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.FrameLayout) bindings[22]
                , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[8]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[26]
                , (com.velmemex.base.jsBridge.BridgeWebView) bindings[1]
        );
        // Clears the tag on each view that has a binding expression once mapBindings has located
        // it, leaving the view tags empty.
        this.activityDemandFullLl.setTag(null);
        this.activityDemandLogo.setTag(null);
        this.activityDemandPlaySmallLl.setTag(null);
        this.activityDemandSpeedTv.setTag(null);
        this.backgroundView.setTag(null);
        this.btnFunc.setTag(null);
        this.classIntroCallView.setTag(null);
        this.classIntroCollection.setTag(null);
        // These five views only appear in this binding's expressions and are not exposed by the
        // parent class, so they are kept as private fields here.
        this.auditionTipsLayout = (android.widget.LinearLayout) bindings[15];
        this.auditionTipsLayout.setTag(null);
        this.auditionTipsText = (android.widget.TextView) bindings[16];
        this.auditionTipsText.setTag(null);
        this.closeSmallWindowImage = (android.widget.ImageView) bindings[2];
        this.closeSmallWindowImage.setTag(null);
        this.collectIcon = (android.widget.ImageView) bindings[4];
        this.collectIcon.setTag(null);
        this.collectText = (android.widget.TextView) bindings[5];
        this.collectText.setTag(null);
        this.signUpButton.setTag(null);
        this.videoBack.setTag(null);
        this.videoPlayer.setTag(null);
        this.videoPlayerBottomBar.setTag(null);
        this.webView.setTag(null);
        // Marks the root so the binding can later be found from the view, then schedules a full
        // first pass of executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x400 alone is enough, because every mask in
            // executeBindings includes it, so every block runs on the next pass.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the writers use, so a bit set on another thread is seen.
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the classIntroViewModel variable is known here. Any other id leaves the binding
        // untouched and returns false so the caller can tell it was not applied.
        if (BR.classIntroViewModel == variableId) {
            setClassIntroViewModel((com.velmemex.base.viewModel.ClassIntroWithPlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClassIntroViewModel(@Nullable com.velmemex.base.viewModel.ClassIntroWithPlayerViewModel ClassIntroViewModel) {
        // Null is accepted. In that case every command and observable read in executeBindings
        // stays null, booleans read as false and texts as null.
        this.mClassIntroViewModel = ClassIntroViewModel;
        synchronized (this) {
            // 0x200 is part of every block mask, so a new view model re-reads all fields,
            // re-registers all nine listeners and rebinds every click command.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.classIntroViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the id passed to updateRegistration in executeBindings, and slot n
        // sets bit 1 << n. For example, slot 6 (audition tips text) sets 0x40. Returning true
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeClassIntroViewModelIsFull((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeClassIntroViewModelControllerBarVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeClassIntroViewModelWaterUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeClassIntroViewModelIsBuy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeClassIntroViewModelLiveDataButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeClassIntroViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeClassIntroViewModelLiveDataAuditionTipsText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeClassIntroViewModelHasCollect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onChangeClassIntroViewModelLiveDataAuditionFinished((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeClassIntroViewModelIsFull(androidx.databinding.ObservableBoolean ClassIntroViewModelIsFull, int fieldId) {
        // Only a whole-value change is acted on, and ObservableBoolean and ObservableField report
        // their set() calls that way. Any other field id is ignored and returns false, so no
        // rebind happens.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClassIntroViewModelControllerBarVisibility(androidx.databinding.ObservableBoolean ClassIntroViewModelControllerBarVisibility, int fieldId) {
        // Bit 0x2 drives only the bottom control bar's visibility in executeBindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClassIntroViewModelWaterUrl(androidx.databinding.ObservableField<java.lang.String> ClassIntroViewModelWaterUrl, int fieldId) {
        // Bit 0x4 drives only the watermark logo image.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClassIntroViewModelIsBuy(androidx.databinding.ObservableBoolean ClassIntroViewModelIsBuy, int fieldId) {
        // Bit 0x8 drives only the sign-up button label.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClassIntroViewModelLiveDataButtonText(androidx.databinding.ObservableField<java.lang.String> ClassIntroViewModelLiveDataButtonText, int fieldId) {
        // Bit 0x10 drives only the text of btnFunc.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClassIntroViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ClassIntroViewModelUrl, int fieldId) {
        // Bit 0x20 drives only the URL loaded into webView.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClassIntroViewModelLiveDataAuditionTipsText(androidx.databinding.ObservableField<java.lang.String> ClassIntroViewModelLiveDataAuditionTipsText, int fieldId) {
        // Bit 0x40 drives only the audition tips text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClassIntroViewModelHasCollect(androidx.databinding.ObservableBoolean ClassIntroViewModelHasCollect, int fieldId) {
        // Bit 0x80 drives both the collect icon and the collect label, which always change
        // together.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClassIntroViewModelLiveDataAuditionFinished(androidx.databinding.ObservableBoolean ClassIntroViewModelLiveDataAuditionFinished, int fieldId) {
        // Bit 0x100 drives only the audition tips banner's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a change arriving while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BindingCommand viewModelPlayPauseCommand = null;
        java.lang.String viewModelUrl = null;
        java.lang.String viewModelAuditionTipsText = null;
        int videoPlayerBottomBarViewModelControllerBarVisibilityViewVISIBLEViewGONE = 0;
        BindingCommand viewModelFullHalfCommand = null;
        int viewModelLiveDataAuditionFinishedViewVISIBLEViewGONE = 0;
        BindingCommand viewModelSpeedCommand = null;
        java.lang.String viewModelLiveDataButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWaterUrl = null;
        java.lang.String viewModelWaterUrlGet = null;
        int collectionIconViewModelHasCollectCollectedIconResCollectIcon = 0;
        androidx.databinding.ObservableBoolean viewModelControllerBarVisibility = null;
        java.lang.String btnAuditionTxtSignUpText = null;
        com.velmemex.base.viewModel.ClassIntroWithPlayerViewModel viewModel = mClassIntroViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLiveDataAuditionTipsText = null;
        BindingCommand closeWindowClick = null;
        BindingCommand viewModelSignUpClick = null;
        androidx.databinding.ObservableBoolean viewModelHasCollect = null;
        androidx.databinding.ObservableBoolean viewModelIsFull = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLiveDataButtonText1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrl1 = null;
        java.lang.String textCollectTextCollectedString = null;
        androidx.databinding.ObservableBoolean viewModelLiveDataAuditionFinished = null;
        boolean viewModelLiveDataAuditionFinishedGet = false;
        androidx.databinding.ObservableBoolean viewModelIsBuy = null;
        boolean viewModelIsBuyIsBuyBoolean = false;
        BindingCommand viewModelConsultation = null;
        BindingCommand viewModelRegisterOrOrder = null;
        boolean viewModelControllerBarVisibilityGet = false;
        int videoBackViewModelIsFullViewVISIBLEViewGONE = 0;
        BindingCommand viewModelShowBarCommand = null;
        boolean viewModelIsFullGet = false;
        BindingCommand viewModelCollectClass = null;
        boolean viewModelHasCollectGet = false;

        // 0x7ff covers all eleven bits in use (nine fields, the view model bit and the invalidate
        // bit). If none are set, nothing is read or written.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // The commands are plain fields, not observables, so they are re-read only when the
            // view model is replaced or everything is invalidated. Assigning a new command to an
            // existing view model has no effect until then.
            if ((dirtyFlags & 0x600L) != 0) {

                if (viewModel != null) {
                    // read the click commands of viewModel
                    viewModelSignUpClick = viewModel.signUp;
                    closeWindowClick = viewModel.closeSmallVideoWindow;
                    viewModelRegisterOrOrder = viewModel.registerOrOrder;
                    viewModelConsultation = viewModel.consultation;
                    viewModelFullHalfCommand = viewModel.fullHalfCommand;
                    viewModelShowBarCommand = viewModel.ShowBarCommand;
                    viewModelPlayPauseCommand = viewModel.PlayPauseCommand;
                    viewModelSpeedCommand = viewModel.SpeedCommand;
                    viewModelCollectClass = viewModel.collectClass;
                }
            }
            // Example: isFull.set(true) triggers slot 0, which sets 0x1. Here 0x1 & 0x601 is
            // nonzero, so the back button becomes VISIBLE, while the 0x600 click block is skipped
            // because neither of its bits is set.
            if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFull
                    viewModelIsFull = viewModel.isFull;
                }
                // Re-registers the listener for slot 0 on the current observable, so a replaced
                // view model stops driving this binding through its old field. With a null
                // observable the slot ends up with no listener.
                updateRegistration(0, viewModelIsFull);


                if (viewModelIsFull != null) {
                    // read viewModel.isFull.get()
                    viewModelIsFullGet = viewModelIsFull.get();
                }
                if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModelIsFullGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read viewModel.isFull.get() ? View.VISIBLE : View.GONE
                videoBackViewModelIsFullViewVISIBLEViewGONE = ((viewModelIsFullGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.controllerBarVisibility
                    viewModelControllerBarVisibility = viewModel.controllerBarVisibility;
                }
                // Slot 1 is attached to controllerBarVisibility, so its changes arrive through
                // onChangeClassIntroViewModelControllerBarVisibility as bit 0x2.
                updateRegistration(1, viewModelControllerBarVisibility);


                if (viewModelControllerBarVisibility != null) {
                    // read viewModel.controllerBarVisibility.get()
                    viewModelControllerBarVisibilityGet = viewModelControllerBarVisibility.get();
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModelControllerBarVisibilityGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read viewModel.controllerBarVisibility.get() ? View.VISIBLE : View.GONE
                videoPlayerBottomBarViewModelControllerBarVisibilityViewVISIBLEViewGONE = ((viewModelControllerBarVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.waterUrl
                    viewModelWaterUrl = viewModel.waterUrl;
                }
                // The watermark URL may be null if either the view model or the field is missing.
                // That null is passed straight to setImageUri below.
                updateRegistration(2, viewModelWaterUrl);


                if (viewModelWaterUrl != null) {
                    // read viewModel.waterUrl.get()
                    viewModelWaterUrlGet = viewModelWaterUrl.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isBuy
                    viewModelIsBuy = viewModel.isBuy;
                }
                // Slot 3 listens to isBuy, which selects the sign-up button's label.
                updateRegistration(3, viewModelIsBuy);


                if (viewModelIsBuy != null) {
                    // read viewModel.isBuy.get()
                    viewModelIsBuyIsBuyBoolean = viewModelIsBuy.get();
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModelIsBuyIsBuyBoolean) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                // read viewModel.isBuy.get() ? "已报名" : "立即报名"
                btnAuditionTxtSignUpText = ((viewModelIsBuyIsBuyBoolean) ? ("已报名") : ("立即报名"));
            }
            if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    // read viewModel.liveDataButtonText
                    viewModelLiveDataButtonText1 = viewModel.liveDataButtonText;
                }
                // Slot 4 is attached to liveDataButtonText, whose value becomes btnFunc's text
                // unchanged.
                updateRegistration(4, viewModelLiveDataButtonText1);


                if (viewModelLiveDataButtonText1 != null) {
                    // read viewModel.liveDataButtonText.get()
                    viewModelLiveDataButtonText = viewModelLiveDataButtonText1.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl1 = viewModel.url;
                }
                // Slot 5 is attached to url, and the value read here is handed to
                // BridgeWebViewAdapter.setUrl below.
                updateRegistration(5, viewModelUrl1);


                if (viewModelUrl1 != null) {
                    // read viewModel.url.get()
                    viewModelUrl = viewModelUrl1.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    // read viewModel.liveDataAuditionTipsText
                    viewModelLiveDataAuditionTipsText = viewModel.liveDataAuditionTipsText;
                }
                // Slot 6 is attached to liveDataAuditionTipsText, shown in the audition tips
                // banner.
                updateRegistration(6, viewModelLiveDataAuditionTipsText);


                if (viewModelLiveDataAuditionTipsText != null) {
                    // read viewModel.liveDataAuditionTipsText.get()
                    viewModelAuditionTipsText = viewModelLiveDataAuditionTipsText.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasCollect
                    viewModelHasCollect = viewModel.hasCollect;
                }
                updateRegistration(7, viewModelHasCollect);


                if (viewModelHasCollect != null) {
                    // read viewModel.hasCollect.get()
                    viewModelHasCollectGet = viewModelHasCollect.get();
                }
                if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModelHasCollectGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read viewModel.hasCollect.get() ? "已收藏" : "收藏"
                textCollectTextCollectedString = viewModelHasCollectGet ? "已收藏" : "收藏";
                // read viewModel.hasCollect.get() ? @mipmap/class_intro__collectioned : @mipmap/class_intro__collection
                collectionIconViewModelHasCollectCollectedIconResCollectIcon = (viewModelHasCollectGet) ? (com.velmemex.res.R.mipmap.class_intro__collectioned) : (com.velmemex.res.R.mipmap.class_intro__collection);
            }
            if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // read viewModel.liveDataAuditionFinished
                    viewModelLiveDataAuditionFinished = viewModel.liveDataAuditionFinished;
                }
                // Slot 8 is attached to liveDataAuditionFinished, which shows or hides the whole
                // audition tips layout.
                updateRegistration(8, viewModelLiveDataAuditionFinished);


                if (viewModelLiveDataAuditionFinished != null) {
                    // read viewModel.liveDataAuditionFinished.get()
                    viewModelLiveDataAuditionFinishedGet = viewModelLiveDataAuditionFinished.get();
                }
                if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModelLiveDataAuditionFinishedGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read viewModel.liveDataAuditionFinished.get() ? View.VISIBLE : View.GONE
                viewModelLiveDataAuditionFinishedViewVISIBLEViewGONE = ((viewModelLiveDataAuditionFinishedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Every clickable view is rewired together. If the view model is null, each view receives
        // a null command.
        if ((dirtyFlags & 0x600L) != 0) {

            ViewAdapter.onClickCommand(this.activityDemandFullLl, viewModelFullHalfCommand, false);
            ViewAdapter.onClickCommand(this.activityDemandPlaySmallLl, viewModelPlayPauseCommand, false);
            ViewAdapter.onClickCommand(this.activityDemandSpeedTv, viewModelSpeedCommand, false);
            ViewAdapter.onClickCommand(this.btnFunc, viewModelRegisterOrOrder, false);
            ViewAdapter.onClickCommand(this.classIntroCallView, viewModelConsultation, false);
            ViewAdapter.onClickCommand(this.classIntroCollection, viewModelCollectClass, false);
            ViewAdapter.onClickCommand(this.closeSmallWindowImage, closeWindowClick, false);
            ViewAdapter.onClickCommand(this.signUpButton, viewModelSignUpClick, false);
            // The back button and activityDemandFullLl share fullHalfCommand, so both toggle
            // between full and half screen.
            ViewAdapter.onClickCommand(this.videoBack, viewModelFullHalfCommand, false);
            ViewAdapter.onClickCommand(this.videoPlayer, viewModelShowBarCommand, false);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Loads the watermark image from the URL string read above.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.activityDemandLogo, viewModelWaterUrlGet, 0);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Null text clears the button label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFunc, viewModelLiveDataButtonText);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Visible only while liveDataAuditionFinished is true. Otherwise the whole banner,
            // with its text, is GONE.
            this.auditionTipsLayout.setVisibility(viewModelLiveDataAuditionFinishedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.auditionTipsText, viewModelAuditionTipsText);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Receives a mipmap resource id chosen from the two collect icons by hasCollect.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageSrc(this.collectIcon, collectionIconViewModelHasCollectCollectedIconResCollectIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectText, textCollectTextCollectedString);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The label is the literal chosen from isBuy above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signUpButton, btnAuditionTxtSignUpText);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.videoBack.setVisibility(videoBackViewModelIsFullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The bar is shown only while controllerBarVisibility is true.
            this.videoPlayerBottomBar.setVisibility(videoPlayerBottomBarViewModelControllerBarVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The URL is passed on through the project's BridgeWebViewAdapter, and only when the
            // url field or the view model changes.
            com.velmemex.base.adapter.BridgeWebViewAdapter.setUrl(this.webView, viewModelUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
