/*
 * Binds one child row of a chapter download list to a DownloadItemViewModel, filling the chapter
 * name, video length, status text, progress bar and progress text, status icon, click command and
 * several visibilities from that model. setDownloadChildrenModel and the observable-field
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and rewrites just the views tied to them. Each observable read
 * during a rebind is registered under a fixed local id 0 to 6, the same id onFieldChange receives,
 * so both methods must keep those ids in step.
 */
package com.velmemex.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmemex.course.BR;
import com.velmemex.res.R;

public class ItemChildForChapterDownloadBindingImpl extends ItemChildForChapterDownloadBinding   {

    /**
     * Both stay null, so mapBindings collects no included layouts and no id-only views; every
     * entry in its array comes from the layout's bound views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Takes the child click command, and its visibility follows childIsShow.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Shows mVideoLength, and its visibility follows videoSizeShow.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Second progress text view: it shows downloadProgressStr and hides together with the progress
     * bar.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Status icon: its image comes from downloadFlag and its visibility from mIsHasVideo.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;

    /**
     * mapBindings gathers the layout's 9 bound views into an array indexed 0 to 8, which the
     * private constructor splits between the superclass fields and the mboundView fields.
     */
    public ItemChildForChapterDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemChildForChapterDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, one for each local id 0 to 6 used by
        // updateRegistration and onFieldChange. Array indices 6, 7, 3 and 2 become downladinfo,
        // downloadProgressbar, downloadstatus and itemChildSectionName.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[6]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the layout's binding markers once the views have been
        // collected.
        this.downladinfo.setTag(null);
        this.downloadProgressbar.setTag(null);
        this.downloadstatus.setTag(null);
        this.itemChildSectionName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag links the root to this binding, and invalidateAll schedules the first full
        // bind, so the views receive values even before a model is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x100 is the full-refresh bit, and every mask in executeBindings contains it. Assigning
     * instead of or-ing therefore loses nothing, because this bit alone rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has views to update. The lock is the same one every
     * writer of mDirtyFlags uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every id except BR.downloadChildrenModel returns false, so the caller can tell the variable
     * was not handled; a value of the wrong type for that id fails on the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.downloadChildrenModel == variableId) {
            setDownloadChildrenModel((com.velmemex.course.viewModel.DownloadItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 marks the model as replaced and is part of every read mask in executeBindings. All
     * fields are therefore read again from the new model and each observable is re-registered; a
     * null model leaves every view at its default value.
     */
    public void setDownloadChildrenModel(@Nullable com.velmemex.course.viewModel.DownloadItemViewModel DownloadChildrenModel) {
        this.mDownloadChildrenModel = DownloadChildrenModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.downloadChildrenModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 childIsShow, 1 downloadstatus, 2
     * videoSizeShow, 3 downloadProgress, 4 downloadProgressStr, 5 downloadFlag, 6 downloadTotal. A
     * true result tells the base binding to schedule a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadChildrenModelChildIsShow((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDownloadChildrenModelDownloadstatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDownloadChildrenModelVideoSizeShow((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeDownloadChildrenModelDownloadProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeDownloadChildrenModelDownloadProgressStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDownloadChildrenModelDownloadFlag((androidx.databinding.ObservableField<com.velmemex.course.Utils.CourseUtils.DOWNLOAD_STATUS>) object, fieldId);
            case 6 :
                return onChangeDownloadChildrenModelDownloadTotal((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which is what ObservableInt and ObservableField report
     * on set, marks bit 0x1; any other property id is ignored. The six handlers below follow the
     * same pattern with bits 0x2 through 0x40.
     */
    private boolean onChangeDownloadChildrenModelChildIsShow(androidx.databinding.ObservableInt DownloadChildrenModelChildIsShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadChildrenModelDownloadstatus(androidx.databinding.ObservableField<java.lang.String> DownloadChildrenModelDownloadstatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadChildrenModelVideoSizeShow(androidx.databinding.ObservableInt DownloadChildrenModelVideoSizeShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadChildrenModelDownloadProgress(androidx.databinding.ObservableInt DownloadChildrenModelDownloadProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadChildrenModelDownloadProgressStr(androidx.databinding.ObservableField<java.lang.String> DownloadChildrenModelDownloadProgressStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadChildrenModelDownloadFlag(androidx.databinding.ObservableField<com.velmemex.course.Utils.CourseUtils.DOWNLOAD_STATUS> DownloadChildrenModelDownloadFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadChildrenModelDownloadTotal(androidx.databinding.ObservableInt DownloadChildrenModelDownloadTotal, int fieldId) {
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
        // Taking a snapshot and clearing it under the lock means a change that arrives while views
        // are being written sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fallbacks when the model or a field is null: null for text, 0 for ints (which is
        // View.VISIBLE when used as a visibility) and false for booleans.
        java.lang.String DownloadChildrenModelDownloadProgressStrGet = null;
        java.lang.String downloadstatusGet = null;
        java.lang.String DownloadChildrenModelVideoLength = null;
        int childIsShowGet = 0;
        com.velmemex.course.viewModel.DownloadItemViewModel downloadChildrenModel = mDownloadChildrenModel;
        int DownloadChildrenModelDownloadProgressGet = 0;
        boolean DownloadChildrenModelIsHasVideo = false;
        int videoSizeShowGet = 0;
        com.velmemex.course.Utils.CourseUtils.DOWNLOAD_STATUS downloadFlagGet = null;
        boolean downloadFlagIsStart = false;
        boolean downloadFlagIsWait = false;
        int downloadTotalGet = 0;
        java.lang.String DownloadChildrenModelChapterName = null;
        int isHasVideoVisibility = 0;
        int progressVisibility = 0;
        boolean isProgressNegative = false;
        int downloadingIcon = 0;
        int pauseIcon = 0;
        int finishIcon = 0;
        int waitOrFinishIcon = 0;
        int downloadFlagIcon = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand DownloadChildrenModelOnChildClick = null;
        androidx.databinding.ObservableInt DownloadChildrenModelChildIsShow = null;
        androidx.databinding.ObservableInt DownloadChildrenModelVideoSizeShow = null;
        androidx.databinding.ObservableField<com.velmemex.course.Utils.CourseUtils.DOWNLOAD_STATUS> DownloadChildrenModelDownloadFlag = null;
        androidx.databinding.ObservableInt DownloadChildrenModelDownloadProgress = null;
        androidx.databinding.ObservableInt DownloadChildrenModelDownloadTotal = null;
        androidx.databinding.ObservableField<java.lang.String> DownloadChildrenModelDownloadProgressStr = null;
        androidx.databinding.ObservableField<java.lang.String> DownloadChildrenModelDownloadstatus = null;

        // 0x1ff spans the seven field bits, the model bit and the full-refresh bit. The branch
        // bits from 0x200 up are added to the local copy inside this block and tested afterwards.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is the field's own bit plus 0x80 and 0x100, so the field is re-read when
            // it changes, when the model is replaced, or on a full refresh. updateRegistration
            // also runs with null, so the slot stops following the previous model's field.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (downloadChildrenModel != null) {
                        // read downloadChildrenModel.childIsShow
                        DownloadChildrenModelChildIsShow = downloadChildrenModel.childIsShow;
                    }
                    updateRegistration(0, DownloadChildrenModelChildIsShow);


                    // childIsShow holds a View visibility constant, which is passed unchanged to
                    // mboundView1.setVisibility.
                    if (DownloadChildrenModelChildIsShow != null) {
                        // read downloadChildrenModel.childIsShow.get()
                        childIsShowGet = DownloadChildrenModelChildIsShow.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (downloadChildrenModel != null) {
                        // read downloadChildrenModel.downloadstatus
                        DownloadChildrenModelDownloadstatus = downloadChildrenModel.downloadstatus;
                    }
                    updateRegistration(1, DownloadChildrenModelDownloadstatus);


                    if (DownloadChildrenModelDownloadstatus != null) {
                        // read downloadChildrenModel.downloadstatus.get()
                        downloadstatusGet = DownloadChildrenModelDownloadstatus.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (downloadChildrenModel != null) {
                        // read downloadChildrenModel.videoSizeShow
                        DownloadChildrenModelVideoSizeShow = downloadChildrenModel.videoSizeShow;
                    }
                    updateRegistration(2, DownloadChildrenModelVideoSizeShow);


                    if (DownloadChildrenModelVideoSizeShow != null) {
                        // read downloadChildrenModel.videoSizeShow.get()
                        videoSizeShowGet = DownloadChildrenModelVideoSizeShow.get();
                    }
            }
            // A negative progress hides downladinfo, the progress bar and mboundView5. Example: -1
            // gives View.GONE, while 40 gives View.VISIBLE and sets the bar's progress to 40.
            if ((dirtyFlags & 0x188L) != 0) {
                    if (downloadChildrenModel != null) {
                        // read downloadChildrenModel.downloadProgress
                        DownloadChildrenModelDownloadProgress = downloadChildrenModel.downloadProgress;
                    }
                    updateRegistration(3, DownloadChildrenModelDownloadProgress);


                    if (DownloadChildrenModelDownloadProgress != null) {
                        // read downloadChildrenModel.downloadProgress.get()
                        DownloadChildrenModelDownloadProgressGet = DownloadChildrenModelDownloadProgress.get();
                    }


                    // read (downloadChildrenModel.downloadProgress.get()) < (0)
                    isProgressNegative = (DownloadChildrenModelDownloadProgressGet) < (0);
                if((dirtyFlags & 0x188L) != 0) {
                    if(isProgressNegative) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read (downloadChildrenModel.downloadProgress.get()) < (0) ? View.GONE : View.VISIBLE
                progressVisibility = ((isProgressNegative) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (downloadChildrenModel != null) {
                        // read downloadChildrenModel.downloadProgressStr
                        DownloadChildrenModelDownloadProgressStr = downloadChildrenModel.downloadProgressStr;
                    }
                    updateRegistration(4, DownloadChildrenModelDownloadProgressStr);


                    if (DownloadChildrenModelDownloadProgressStr != null) {
                        // read downloadChildrenModel.downloadProgressStr.get()
                        DownloadChildrenModelDownloadProgressStrGet = DownloadChildrenModelDownloadProgressStr.get();
                    }
            }
            // The icon is chosen in two steps. START sets 0x4000; any other value, null included,
            // sets 0x2000, which enables the WAIT test after this block.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (downloadChildrenModel != null) {
                        // read downloadChildrenModel.downloadFlag
                        DownloadChildrenModelDownloadFlag = downloadChildrenModel.downloadFlag;
                    }
                    updateRegistration(5, DownloadChildrenModelDownloadFlag);


                    if (DownloadChildrenModelDownloadFlag != null) {
                        // read downloadChildrenModel.downloadFlag.get()
                        downloadFlagGet = DownloadChildrenModelDownloadFlag.get();
                    }


                    // read (downloadChildrenModel.downloadFlag.get()) == (com.velmemex.course.Utils.CourseUtils.DOWNLOAD_STATUS.START)
                    downloadFlagIsStart = ((downloadFlagGet) == (com.velmemex.course.Utils.CourseUtils.DOWNLOAD_STATUS.START));
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(downloadFlagIsStart) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // downloadTotal becomes the progress bar maximum through OtherViewAdapter.setMax.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (downloadChildrenModel != null) {
                        // read downloadChildrenModel.downloadTotal
                        DownloadChildrenModelDownloadTotal = downloadChildrenModel.downloadTotal;
                    }
                    updateRegistration(6, DownloadChildrenModelDownloadTotal);


                    if (DownloadChildrenModelDownloadTotal != null) {
                        // read downloadChildrenModel.downloadTotal.get()
                        downloadTotalGet = DownloadChildrenModelDownloadTotal.get();
                    }
            }
            // These four are plain fields, not observables, so they refresh only when the model is
            // replaced or invalidateAll runs. Changing them in place on the same model shows
            // nothing until then.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (downloadChildrenModel != null) {
                        // read downloadChildrenModel.mVideoLength
                        DownloadChildrenModelVideoLength = downloadChildrenModel.mVideoLength;
                        // read downloadChildrenModel.mIsHasVideo
                        DownloadChildrenModelIsHasVideo = downloadChildrenModel.mIsHasVideo;
                        // read downloadChildrenModel.mChapterName
                        DownloadChildrenModelChapterName = downloadChildrenModel.mChapterName;
                        // read downloadChildrenModel.onChildClick
                        DownloadChildrenModelOnChildClick = downloadChildrenModel.onChildClick;
                    }

                // When mIsHasVideo is true mboundView8 is shown; when it is false, including when
                // the model is null, it gets View.GONE.
                if((dirtyFlags & 0x180L) != 0) {
                    if(DownloadChildrenModelIsHasVideo) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read downloadChildrenModel.mIsHasVideo ? View.VISIBLE : View.GONE
                isHasVideoVisibility = DownloadChildrenModelIsHasVideo ? View.VISIBLE : View.GONE;

            }
        }
        // Reached only when downloadFlag was re-read and is not START. WAIT sets 0x10000 for the
        // pause icon; any other value or null sets 0x8000 for the finish icon.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read (downloadChildrenModel.downloadFlag.get()) == (com.velmemex.course.Utils.CourseUtils.DOWNLOAD_STATUS.WAIT)
                downloadFlagIsWait = ((downloadFlagGet) == (com.velmemex.course.Utils.CourseUtils.DOWNLOAD_STATUS.WAIT));
            if((dirtyFlags & 0x2000L) != 0) {
                if(downloadFlagIsWait) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Only the icon id of the chosen branch is loaded; the others stay 0 and are never used.
        if ((dirtyFlags & 0x4000L) != 0) {
                downloadingIcon = R.mipmap.course_downloading;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
                pauseIcon = R.mipmap.course_download_pause;
        }
        if ((dirtyFlags & 0x8000L) != 0) {
                finishIcon = R.mipmap.course_download_finish;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // read downloadFlag == WAIT ? R.mipmap.course_download_pause : R.mipmap.course_download_finish
                waitOrFinishIcon = ((downloadFlagIsWait) ? (pauseIcon) : (finishIcon));
        }
        // Worked example: START gives course_downloading, WAIT gives course_download_pause, and
        // any other value or null gives course_download_finish. The icon is applied only under
        // this same 0x1a0 mask.
        if ((dirtyFlags & 0x1a0L) != 0) {
                // read downloadFlag == START ? R.mipmap.course_downloading : (downloadFlag == WAIT ? R.mipmap.course_download_pause : R.mipmap.course_download_finish)
                downloadFlagIcon = ((downloadFlagIsStart) ? (downloadingIcon) : (waitOrFinishIcon));
        }
        // Each view write uses the same mask as its read, so a progress change touches only these
        // views. downladinfo and mboundView5 always share one visibility, and the block below also
        // gives them the same text.
        if ((dirtyFlags & 0x188L) != 0) {

            this.downladinfo.setVisibility(progressVisibility);
            this.downloadProgressbar.setProgress(DownloadChildrenModelDownloadProgressGet);
            this.downloadProgressbar.setVisibility(progressVisibility);
            this.mboundView5.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downladinfo, DownloadChildrenModelDownloadProgressStrGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, DownloadChildrenModelDownloadProgressStrGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.velmemex.base.adapter.OtherViewAdapter.setMax(this.downloadProgressbar, downloadTotalGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadstatus, downloadstatusGet);
        }
        // The text, click command and video-length text come from the plain model fields, so they
        // change only with the 0x80 or 0x100 bits.
        if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChildSectionName, DownloadChildrenModelChapterName);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, DownloadChildrenModelOnChildClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, DownloadChildrenModelVideoLength);
            this.mboundView8.setVisibility(isHasVideoVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView1.setVisibility(childIsShowGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView4.setVisibility(videoSizeShowGet);
        }
        // mboundView8 gets its image from downloadFlag even while mIsHasVideo keeps it hidden.
        if ((dirtyFlags & 0x1a0L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageSrc(this.mboundView8, downloadFlagIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: downloadChildrenModel.childIsShow
        0x2L: downloadChildrenModel.downloadstatus
        0x4L: downloadChildrenModel.videoSizeShow
        0x8L: downloadChildrenModel.downloadProgress
        0x10L: downloadChildrenModel.downloadProgressStr
        0x20L: downloadChildrenModel.downloadFlag
        0x40L: downloadChildrenModel.downloadTotal
        0x80L: downloadChildrenModel
        0x100L: null
        0x200L / 0x400L: downloadChildrenModel.mIsHasVideo false / true
        0x800L / 0x1000L: downloadProgress.get() < 0 false / true
        0x2000L / 0x4000L: downloadFlag.get() == START false / true
        0x8000L / 0x10000L: downloadFlag.get() == WAIT false / true
    flag mapping end*/
}
