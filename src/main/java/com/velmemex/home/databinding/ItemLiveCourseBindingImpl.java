/*
 * Binds one live-course list item to a HomeLiveCourseItemViewModel. It reads the model's
 * observable liveEntity, turns the LiveListResp fields into text, an image, visibility and click
 * commands, and pushes them into the item's views. Setting the model, a liveEntity change and
 * invalidateAll each set a bit in a shared dirty-flag word and request a rebind. executeBindings
 * later snapshots and clears that word and redraws. Higher bits exist only on a local copy during
 * one pass, where they select which derived values get computed. The liveEntity field is
 * re-registered on each pass, so its later changes arrive through onFieldChange.
 */
package com.velmemex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.home.BR;
import com.velmemex.home.R;
import com.velmemex.home.viewModel.HomeLiveCourseItemViewModel;

/**
 * The superclass constructor receives the itemLiveOrderCountImage view, the course image and the
 * two text views; the remaining bound views are kept here as mboundView fields.
 */
public class ItemLiveCourseBindingImpl extends ItemLiveCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the itemLiveOrderCountImage id gets a fixed slot, index 7 of the bindings array;
        // mapBindings fills the other slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_live_order_count_image, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    // dirty bits: 0x1 liveEntity changed, 0x2 liveCourseModel set, 0x4 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLiveCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an 8-slot array (indexes 0 to 7), which the
        // private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLiveCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the number of observed local fields: only liveEntity, which
        // executeBindings registers as id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the layout's binding markers from each view once the view has
        // been captured in a field.
        this.liveCourseImage.setTag(null);
        this.liveOrderCount.setTag(null);
        this.liveTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag attaches this binding to the root view; invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 alone passes every guard in executeBindings,
                // since each guard tests 0x7, 0x6 or a bit derived inside the pass. The
                // constructor's call replaces the initial all-ones value here.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the 0x4 left by invalidateAll, means executeBindings
            // has not yet consumed the recorded changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the liveCourseModel id is accepted. A value of another type for that id fails the
        // cast with ClassCastException, and any other id returns false without touching state.
        if (BR.liveCourseModel == variableId) {
            setLiveCourseModel((HomeLiveCourseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveCourseModel(@Nullable HomeLiveCourseItemViewModel LiveCourseModel) {
        // The field is written before the dirty bit, so the pass triggered by requestRebind reads
        // the new model. A null model makes that pass fall back to the zero, false and null
        // defaults declared at its top.
        this.mLiveCourseModel = LiveCourseModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs observers of this binding's own liveCourseModel property;
        // the view update is requested separately through requestRebind.
        notifyPropertyChanged(BR.liveCourseModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 matches the updateRegistration(0, liveEntity) call, so only the model's
                // liveEntity field is routed here; any other id reports no change.
                return onChangeLiveCourseModelLiveEntity((androidx.databinding.ObservableField<com.velmemex.home.response.LiveListResp>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveCourseModelLiveEntity(androidx.databinding.ObservableField<com.velmemex.home.response.LiveListResp> LiveCourseModelLiveEntity, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1 and returns true, which asks for
        // a rebind; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.home.viewModel.HomeLiveCourseItemViewModel liveCourseModel = mLiveCourseModel;
        androidx.databinding.ObservableField<com.velmemex.home.response.LiveListResp> liveCourseModelLiveEntity = null;
        com.velmemex.home.response.LiveListResp liveCourseModelLiveEntityGet = null;
        int liveCourseModelLiveEntityLiveStatus = 0;
        java.lang.String liveCourseModelLiveEntitySectionName = null;
        java.lang.String liveCourseModelLiveEntityLiveTime = null;
        java.lang.String liveCourseModelLiveEntityCourseImg = null;
        java.lang.String liveCourseModelLiveEntityCourseName = null;
        boolean liveCourseModelLiveEntityBuy = false;
        int liveCourseModelLiveEntityBookedPeople = 0;
        boolean liveCourseModelLiveEntityLiveStatusEquals1 = false;
        boolean liveCourseModelLiveEntityCourseNameIsEmpty = false;
        boolean liveCourseModelLiveEntityLiveTypeEquals1 = false;
        boolean liveCourseModelLiveEntityBuyAndLiveTypeEquals1 = false;
        boolean liveCourseModelLiveEntityBooked = false;
        int liveCourseImageDefaultLiveCourse = 0;
        int liveIconVisibility = 0;
        int orderButtonVisibility = 0;
        java.lang.String liveCourseModelLiveEntityLiveTimeStringKaiBo = null;
        java.lang.String liveCourseModelLiveEntityBookedPeopleStringPeople = null;
        java.lang.String liveCourseModelCourseNameStringColon = null;
        java.lang.String liveCourseModelLiveEntitySectionText = null;
        java.lang.String liveCourseModelLiveEntityBookedToTextView = null;
        java.lang.String liveCourseModelLiveEntityOrderText = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand toLiveClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand orderClickCommand = null;

        // Bits 0x1, 0x2 or 0x4 mean the model or its entity may differ, so everything derived from
        // the entity is recomputed. A null model or null entity leaves the numeric and boolean
        // locals at 0 or false.
        if ((dirtyFlags & 0x7L) != 0) {
            liveCourseImageDefaultLiveCourse = com.velmemex.res.R.mipmap.top_default_live_course;
            if (liveCourseModel != null) {
                // read liveCourseModel.liveEntity
                liveCourseModelLiveEntity = liveCourseModel.liveEntity;
            }
            // Re-registering slot 0 on every pass keeps the change listener on whichever
            // liveEntity the current model holds.
            updateRegistration(0, liveCourseModelLiveEntity);

            if (liveCourseModelLiveEntity != null) {
                // read liveCourseModel.liveEntity.get()
                liveCourseModelLiveEntityGet = liveCourseModelLiveEntity.get();
            }

            if (liveCourseModelLiveEntityGet != null) {
                liveCourseModelLiveEntityLiveStatus = liveCourseModelLiveEntityGet.getLiveStatus();
                liveCourseModelLiveEntitySectionName = liveCourseModelLiveEntityGet.getSectionName();
                liveCourseModelLiveEntityLiveTime = liveCourseModelLiveEntityGet.getLiveTime();
                liveCourseModelLiveEntityCourseImg = liveCourseModelLiveEntityGet.getCourseImg();
                liveCourseModelLiveEntityCourseName = liveCourseModelLiveEntityGet.getCourseName();
                liveCourseModelLiveEntityBuy = liveCourseModelLiveEntityGet.isBuy();
                liveCourseModelLiveEntityBookedPeople = liveCourseModelLiveEntityGet.getBookedPeople();
            }
            // Bits from 0x8 upward are set only on this local copy and decide which branch values
            // the rest of the pass computes. 0x4000 marks a bought course whose live type must
            // still be checked, and 0x2000 marks an unbought one.
            if(liveCourseModelLiveEntityBuy) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }

            liveCourseModelLiveEntityLiveStatusEquals1 = liveCourseModelLiveEntityLiveStatus == 1;
            liveCourseModelLiveEntityLiveTimeStringKaiBo = liveCourseModelLiveEntityLiveTime + " 开播";
            // For example, 12 booked people gives "预约人数：12人"; with no entity the count is 0.
            liveCourseModelLiveEntityBookedPeopleStringPeople = "预约人数：" + liveCourseModelLiveEntityBookedPeople + "人";
            if(liveCourseModelLiveEntityLiveStatusEquals1) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
            }

            // A null course name counts as non-empty and so takes the colon-prefix branch; only an
            // actual empty string drops the prefix.
            liveCourseModelLiveEntityCourseNameIsEmpty = liveCourseModelLiveEntityCourseName != null ? liveCourseModelLiveEntityCourseName.isEmpty() : false;
            if(liveCourseModelLiveEntityCourseNameIsEmpty) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }

            // a live course shows the live icon and hides the order button
            liveIconVisibility = ((liveCourseModelLiveEntityLiveStatusEquals1)?(View.VISIBLE):(View.GONE));
            orderButtonVisibility = ((liveCourseModelLiveEntityLiveStatusEquals1)?(View.GONE):(View.VISIBLE));

            // Commands are read only when the model was set or everything was invalidated. A pass
            // caused only by a liveEntity change (0x1) skips this read and also skips the listener
            // update at the end, so the existing click handlers stay in place.
            if ((dirtyFlags & 0x6L) != 0 && liveCourseModel != null) {
                // read liveCourseModel.toLiveClick
                toLiveClickCommand = liveCourseModel.toLiveClick;
                // read liveCourseModel.orderClick
                orderClickCommand = liveCourseModel.orderClick;
            }
        }

        if ((dirtyFlags & 0x4000L) != 0) {
            // This is evaluated only for bought courses; otherwise liveTypeEquals1 stays false,
            // and the conditional below never reads it.
            liveCourseModelLiveEntityLiveTypeEquals1 = (liveCourseModelLiveEntityGet != null ? liveCourseModelLiveEntityGet.getLiveType() : 0) == 1;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The colon string is built only for a non-empty name; for an empty name it stays null
            // and is not used.
            liveCourseModelCourseNameStringColon = liveCourseModelLiveEntityCourseName + ":";
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: course name "Math" and section "Unit 2" give "Math:Unit 2"; an empty course
            // name gives just "Unit 2".
            java.lang.String courseNamePrefix = ((liveCourseModelLiveEntityCourseNameIsEmpty)?(""):(liveCourseModelCourseNameStringColon));
            // This is true only when the course is bought and its live type is 1; otherwise bit
            // 0x20 marks that the booking text is still needed.
            liveCourseModelLiveEntityBuyAndLiveTypeEquals1 = ((liveCourseModelLiveEntityBuy)?(liveCourseModelLiveEntityLiveTypeEquals1):(false));
            if(liveCourseModelLiveEntityBuyAndLiveTypeEquals1) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            liveCourseModelLiveEntitySectionText = courseNamePrefix + liveCourseModelLiveEntitySectionName;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The booked flag is read only when the course is not a bought live-type-1 course,
            // because that case shows a fixed waiting text instead.
            if (liveCourseModelLiveEntityGet != null) {
                liveCourseModelLiveEntityBooked = liveCourseModelLiveEntityGet.isBooked();
            }
            if(liveCourseModelLiveEntityBooked) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            // read liveEntity.getBooked ? "已预约" : "立即预约"
            liveCourseModelLiveEntityBookedToTextView = ((liveCourseModelLiveEntityBooked) ? ("已预约") : ("立即预约"));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a bought course with live type 1 shows "等待上课". A bought course with live
            // type 2 that is booked shows "已预约", and one that is not booked shows "立即预约".
            liveCourseModelLiveEntityOrderText = ((liveCourseModelLiveEntityBuyAndLiveTypeEquals1) ? ("等待上课") : (liveCourseModelLiveEntityBookedToTextView));

            // The image adapter receives the course image string together with the default
            // live-course mipmap id read at the top of the pass.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.liveCourseImage, liveCourseModelLiveEntityCourseImg, liveCourseImageDefaultLiveCourse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveOrderCount, liveCourseModelLiveEntityBookedPeopleStringPeople);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveTime, liveCourseModelLiveEntityLiveTimeStringKaiBo);
            // mboundView2 takes the icon visibility and mboundView6 the order-button visibility;
            // with no entity the status defaults to 0, so the icon is gone and the button is
            // visible.
            this.mboundView2.setVisibility(liveIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, liveCourseModelLiveEntitySectionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, liveCourseModelLiveEntityOrderText);
            this.mboundView6.setVisibility(orderButtonVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The whole row (mboundView0) runs toLiveClick and the order text view runs
            // orderClick; after a null model is set, both commands are passed as null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, toLiveClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, orderClickCommand, false);
        }
    }
}
