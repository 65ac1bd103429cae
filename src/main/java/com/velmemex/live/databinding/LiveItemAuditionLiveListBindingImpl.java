/*
 * Connects one audition live list row to an ItemAuditionLiveListViewModel. It copies the model's
 * entity fields, status text, status image visibility and mask alpha into the row's views and
 * wires the row click. Setters and observable callbacks only set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later swaps the bits out, reads only the
 * inputs whose bits are set, and writes only the views that depend on them. Four observables are
 * watched in local slots 0 to 3, and each pass registers them again so a replaced observable is
 * followed.
 */
package com.velmemex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmemex.live.BR;
import com.velmemex.live.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;
import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * Bit layout of mDirtyFlags: 0x1 is the entity field, 0x2 statusImageVisible, 0x4 liveStatusText,
 * 0x8 liveMaskAlpha, 0x10 the view model variable itself and 0x20 full invalidation. Bits from
 * 0x40 up are set only in executeBindings' local copy, to record which branch a condition took.
 */
public class LiveItemAuditionLiveListBindingImpl extends LiveItemAuditionLiveListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 10 gets the time icon, which has an id but no expression. It is the highest index,
        // which is why 11 is passed to mapBindings as the array size.
        sViewsWithIds.put(R.id.item_live_time_image, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public LiveItemAuditionLiveListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 11-entry array. Tagged expression
        // views go in by their tag index, and id-only views go in through the sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LiveItemAuditionLiveListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching localFieldIds 0 to 3 in updateRegistration
        // and onFieldChange. The casts rely on the layout placing each view type at these indices.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the binding marker tags left from mapping, so the views carry no stale tag.
        this.itemLiveCover.setTag(null);
        this.itemLiveName.setTag(null);
        this.itemLiveStateImage.setTag(null);
        this.itemLiveTeacher.setTag(null);
        this.itemLiveTeacherName.setTag(null);
        this.itemLiveTime.setTag(null);
        this.liveMask.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found from the view
        // later. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value becomes the single bit
                // 0x20. In executeBindings 0x20 satisfies every group mask (0x30, 0x31, 0x32,
                // 0x34, 0x38), so every view is written, and the 0x20-only block also runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is left, including bits set after the last executeBindings
            // swap.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted. Any other id returns false, telling the caller
        // the variable does not belong to this layout.
        if (BR.auditionItemViewModel == variableId) {
            setAuditionItemViewModel((com.velmemex.live.viewmodel.ItemAuditionLiveListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuditionItemViewModel(@Nullable com.velmemex.live.viewmodel.ItemAuditionLiveListViewModel AuditionItemViewModel) {
        // The reference is stored before the bit is set, so a pass that sees 0x10 reads the new
        // model. Example: setting a model sets 0x10, which matches every group mask except the
        // 0x20-only block. All model-driven views refresh, while the fixed image and text are left
        // as they are.
        this.mAuditionItemViewModel = AuditionItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.auditionItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. Unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAuditionItemViewModelField((androidx.databinding.ObservableField<com.velmemex.live.entity.AuditionLiveEntity>) object, fieldId);
            case 1 :
                return onChangeAuditionItemViewModelStatusImageVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeAuditionItemViewModelLiveStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAuditionItemViewModelLiveMaskAlpha((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuditionItemViewModelField(androidx.databinding.ObservableField<com.velmemex.live.entity.AuditionLiveEntity> AuditionItemViewModelField, int fieldId) {
        // Only a whole-object change (BR._all, the id that ObservableField.set reports) marks the
        // entity dirty. Returning true makes the framework request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as slot 0, but it sets 0x2, which only drives the status image visibility.
     */
    private boolean onChangeAuditionItemViewModelStatusImageVisible(androidx.databinding.ObservableInt AuditionItemViewModelStatusImageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuditionItemViewModelLiveStatusText(androidx.databinding.ObservableField<java.lang.String> AuditionItemViewModelLiveStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting 0x8, which only drives the mask alpha.
     */
    private boolean onChangeAuditionItemViewModelLiveMaskAlpha(androidx.databinding.ObservableFloat AuditionItemViewModelLiveMaskAlpha, int fieldId) {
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
        // Bits are copied and cleared together under the lock. Changes that arrive during the pass
        // set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String auditionItemViewModelLiveStatusTextGet = null;
        com.velmemex.live.viewmodel.ItemAuditionLiveListViewModel auditionItemViewModel = mAuditionItemViewModel;
        float auditionItemViewModelLiveMaskAlphaGet = 0f;
        java.lang.String auditionItemViewModelFieldCourseImg = null;
        java.lang.String auditionItemViewModelFieldTeacherName = null;
        BindingCommand onItemClick = null;
        java.lang.String auditionItemViewModelFieldLiveTime = null;
        java.lang.String auditionItemViewModelFieldSectionName = null;
        boolean auditionItemViewModelFieldBuy = false;
        int auditionItemViewModelFieldLiveType = 0;
        boolean auditionItemViewModelFieldLiveTypeInt1 = false;
        boolean auditionItemViewModelFieldBuyLiveTypeInt1 = false;
        boolean auditionItemViewModelFieldTeacherNameEmpty = false;
        int auditionItemViewModelFieldTeacherNameEmptyViewGoneViewVisible = 0;
        int auditionItemViewModelFieldBuyLiveTypeInt1ViewVisibleViewGone = 0;
        androidx.databinding.ObservableField<com.velmemex.live.entity.AuditionLiveEntity> auditionItemViewModelField1 = null;
        // The default 0 equals View.VISIBLE, so a missing model or observable leaves the status
        // image shown.
        int auditionItemViewModelStatusImageVisibleGet = 0;
        androidx.databinding.ObservableInt auditionItemViewModelStatusImageVisible = null;
        com.velmemex.live.entity.AuditionLiveEntity auditionItemViewModelFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> auditionItemViewModelLiveStatusText = null;
        androidx.databinding.ObservableFloat auditionItemViewModelLiveMaskAlpha = null;

        // 0x3f covers all six input bits. When none is set, every read is skipped, and so are the
        // later blocks, since they test the same bits.
        if ((dirtyFlags & 0x3fL) != 0) {

            // The click command is a plain field on the model, so only a new model or full
            // invalidation (0x30) reads it again.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (auditionItemViewModel != null) {
                        // read auditionItemViewModel.onItemClick
                        onItemClick = auditionItemViewModel.onItemClick;
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (auditionItemViewModel != null) {
                        // read auditionItemViewModel.field
                        auditionItemViewModelField1 = auditionItemViewModel.field;
                    }
                    // Registering slot 0 on each pass moves the listener off any previous field
                    // object. A null field just removes the registration.
                    updateRegistration(0, auditionItemViewModelField1);


                    if (auditionItemViewModelField1 != null) {
                        // read auditionItemViewModel.field.get()
                        auditionItemViewModelFieldGet = auditionItemViewModelField1.get();
                    }


                    // A null entity leaves all five values at their defaults: the texts and image
                    // URL stay null and buy stays false.
                    if (auditionItemViewModelFieldGet != null) {
                        // read auditionItemViewModel.field.get().liveTime
                        auditionItemViewModelFieldLiveTime = auditionItemViewModelFieldGet.getLiveTime();
                        // read auditionItemViewModel.field.get().teacherName
                        auditionItemViewModelFieldTeacherName = auditionItemViewModelFieldGet.getTeacherName();
                        // read auditionItemViewModel.field.get().buy
                        auditionItemViewModelFieldBuy = auditionItemViewModelFieldGet.isBuy();
                        // read auditionItemViewModel.field.get().courseImg
                        auditionItemViewModelFieldCourseImg = auditionItemViewModelFieldGet.getCourseImg();
                        // read auditionItemViewModel.field.get().sectionName
                        auditionItemViewModelFieldSectionName = auditionItemViewModelFieldGet.getSectionName();
                    }
                // 0x800 and 0x400 mark buy being true or false. Only 0x800 is used later, to
                // decide whether liveType is read.
                if((dirtyFlags & 0x31L) != 0) {
                    if(auditionItemViewModelFieldBuy) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read StringUtils.isEmpty(auditionItemViewModel.field.get().teacherName)
                    auditionItemViewModelFieldTeacherNameEmpty = StringUtils.isEmpty(auditionItemViewModelFieldTeacherName);
                // 0x200 and 0x100 mark the empty and non-empty teacher name branches. Nothing
                // reads them afterwards.
                if((dirtyFlags & 0x31L) != 0) {
                    if(auditionItemViewModelFieldTeacherNameEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read StringUtils.isEmpty(auditionItemViewModel.field.get().teacherName) ? View.GONE : View.VISIBLE
                    auditionItemViewModelFieldTeacherNameEmptyViewGoneViewVisible = ((auditionItemViewModelFieldTeacherNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (auditionItemViewModel != null) {
                        // read auditionItemViewModel.statusImageVisible
                        auditionItemViewModelStatusImageVisible = auditionItemViewModel.statusImageVisible;
                    }
                    // Slot 1. If the observable is null, the visibility stays 0 (VISIBLE).
                    updateRegistration(1, auditionItemViewModelStatusImageVisible);


                    if (auditionItemViewModelStatusImageVisible != null) {
                        // read auditionItemViewModel.statusImageVisible.get()
                        auditionItemViewModelStatusImageVisibleGet = auditionItemViewModelStatusImageVisible.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (auditionItemViewModel != null) {
                        // read auditionItemViewModel.liveStatusText
                        auditionItemViewModelLiveStatusText = auditionItemViewModel.liveStatusText;
                    }
                    // Slot 2. A null observable or model leaves the status text null, so
                    // mboundView4 is cleared.
                    updateRegistration(2, auditionItemViewModelLiveStatusText);


                    if (auditionItemViewModelLiveStatusText != null) {
                        // read auditionItemViewModel.liveStatusText.get()
                        auditionItemViewModelLiveStatusTextGet = auditionItemViewModelLiveStatusText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (auditionItemViewModel != null) {
                        // read auditionItemViewModel.liveMaskAlpha
                        auditionItemViewModelLiveMaskAlpha = auditionItemViewModel.liveMaskAlpha;
                    }
                    updateRegistration(3, auditionItemViewModelLiveMaskAlpha);


                    // A missing alpha observable leaves 0f, so the mask is written fully
                    // transparent.
                    if (auditionItemViewModelLiveMaskAlpha != null) {
                        // read auditionItemViewModel.liveMaskAlpha.get()
                        auditionItemViewModelLiveMaskAlphaGet = auditionItemViewModelLiveMaskAlpha.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {

                // liveType is read only when buy is true, because the combined condition below
                // ignores it otherwise. With buy false it stays 0.
                if (auditionItemViewModelFieldGet != null) {
                    // read auditionItemViewModel.field.get().liveType
                    auditionItemViewModelFieldLiveType = auditionItemViewModelFieldGet.getLiveType();
                }


                // read (auditionItemViewModel.field.get().liveType) == (1)
                auditionItemViewModelFieldLiveTypeInt1 = (auditionItemViewModelFieldLiveType) == (1);
        }

        // Example: buy true with liveType 1 gives true, so mboundView5 is VISIBLE. Buy true with
        // liveType 2, or buy false with any type, gives GONE.
        if ((dirtyFlags & 0x31L) != 0) {

                // read auditionItemViewModel.field.get().buy ? (auditionItemViewModel.field.get().liveType) == (1) : false
                auditionItemViewModelFieldBuyLiveTypeInt1 = ((auditionItemViewModelFieldBuy) ? (auditionItemViewModelFieldLiveTypeInt1) : (false));
            // 0x80 and 0x40 record the true and false outcome and are not read afterwards.
            if((dirtyFlags & 0x31L) != 0) {
                if(auditionItemViewModelFieldBuyLiveTypeInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                auditionItemViewModelFieldBuyLiveTypeInt1ViewVisibleViewGone = ((auditionItemViewModelFieldBuyLiveTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            ViewAdapter.setImageUri(this.itemLiveCover, auditionItemViewModelFieldCourseImg, R.mipmap.default_play_video_image);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLiveName, auditionItemViewModelFieldSectionName);
            // The teacher label hides when StringUtils.isEmpty reports the name empty. The name
            // text view is still set, possibly to null.
            this.itemLiveTeacher.setVisibility(auditionItemViewModelFieldTeacherNameEmptyViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLiveTeacherName, auditionItemViewModelFieldTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLiveTime, auditionItemViewModelFieldLiveTime);
            // Only the visibility of mboundView5 comes from data. Its text is fixed and written in
            // the 0x20 block.
            this.mboundView5.setVisibility(auditionItemViewModelFieldBuyLiveTypeInt1ViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            this.itemLiveStateImage.setVisibility(auditionItemViewModelStatusImageVisibleGet);
        }
        // Values that never change are written only on full invalidation, so replacing the model
        // (0x10) does not rewrite them.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            ViewAdapter.setImageGif(this.itemLiveStateImage, R.mipmap.live);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, "已报名");
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                // View.setAlpha needs API 11, so on older builds the alpha binding is skipped.
                this.liveMask.setAlpha(auditionItemViewModelLiveMaskAlphaGet);
            }
        }
        // The click command is rebound only on a new model or on full invalidation.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, onItemClick, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, auditionItemViewModelLiveStatusTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
