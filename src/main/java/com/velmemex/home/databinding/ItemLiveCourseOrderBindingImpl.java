/*
 * Binds a live-course order item to a HomeLiveCourseItemViewModel. It fills the course image,
 * booked-people count, start time, course-and-section text and order text from the model's
 * observable liveEntity, and wires two click commands. Setting the model, a liveEntity change and
 * invalidateAll each set a persisted dirty bit and request a rebind; executeBindings then
 * snapshots and clears those bits and redraws. Bits above 0x7 live only in the local copy for one
 * pass and select which branch values are computed. Unlike the live-course item binding, it
 * switches no visibility, and its order text depends only on the bought and booked flags.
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
 * The superclass constructor receives the itemLiveOrderCountImage view, the course image and two
 * text views; the RelativeLayout, the root and the remaining text views are held here.
 */
public class ItemLiveCourseOrderBindingImpl extends ItemLiveCourseOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the itemLiveOrderCountImage id gets a fixed slot (7); mapBindings fills the other
        // slots.
        sViewsWithIds.put(R.id.item_live_order_count_image, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    // dirty bits: 0x1 liveEntity changed, 0x2 liveCourseModel set, 0x4 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLiveCourseOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots, 0 to 7. Here the course image is slot 2, and slot 1 is the
        // clickable RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLiveCourseOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single updateRegistration(0,
        // liveEntity) call.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.liveCourseImage.setTag(null);
        this.liveOrderCount.setTag(null);
        this.liveTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // This registers the binding on the root view; invalidateAll then schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which satisfies both the 0x7 and 0x6 guards,
                // so every view and both click handlers get rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero bits mean a change has been recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than liveCourseModel returns false and leaves state unchanged; a value of
        // the wrong type for that id throws ClassCastException.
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
        // The model is stored before bit 0x2 is set, so the scheduled pass reads it. A null model
        // leaves every derived value at the pass's null, zero and false defaults.
        this.mLiveCourseModel = LiveCourseModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.liveCourseModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the liveEntity registered in executeBindings; any other id
                // yields false.
                return onChangeLiveCourseModelLiveEntity((androidx.databinding.ObservableField<com.velmemex.home.response.LiveListResp>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveCourseModelLiveEntity(androidx.databinding.ObservableField<com.velmemex.home.response.LiveListResp> LiveCourseModelLiveEntity, int fieldId) {
        // Only a BR._all notification marks bit 0x1 and returns true, which requests a rebind;
        // other property ids are ignored.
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
        // Taking and zeroing the flags under the lock means a change made during the pass sets new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.home.viewModel.HomeLiveCourseItemViewModel liveCourseModel = mLiveCourseModel;
        java.lang.String liveCourseModelLiveEntityCourseImgLiveCourseModelLiveEntityGetCourseImg = null;
        java.lang.String liveCourseModelLiveEntityLiveTimeString = null;
        boolean liveCourseModelLiveEntityBookedGetLiveModelINVISIBLE = false;
        int liveCourseImageDraweeViewAndroidImageAsDrawableDrawableDefaultLiveCourse = 0;
        java.lang.String liveCourseModelLiveEntityBookedToTextView = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand orderClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand liveCourseModelToLiveClickCommand = null;
        com.velmemex.home.response.LiveListResp liveCourseModelLiveEntityGet = null;
        java.lang.String liveCourseModelLiveEntitySectionName = null;
        java.lang.String liveCourseModelLiveEntityLiveTime = null;
        java.lang.String liveCourseModelLiveEntityCourseName = null;
        java.lang.String liveCourseModelLiveEntitySectionText = null;
        java.lang.String liveCourseModelBookedPeopleString = null;
        java.lang.String liveCourseModelLiveEntityOrderText = null;
        boolean liveCourseModelLiveEntityBuy = false;
        androidx.databinding.ObservableField<com.velmemex.home.response.LiveListResp> liveCourseModelLiveEntity = null;
        int liveCourseModelBookedPeople = 0;

        // Any persisted bit recomputes the entity-derived values. Without a model or entity, the
        // count text is built from 0 and becomes "预约人数：0人".
        if ((dirtyFlags & 0x7L) != 0) {
            liveCourseImageDraweeViewAndroidImageAsDrawableDrawableDefaultLiveCourse = com.velmemex.res.R.mipmap.top_default_live_course;
            if (liveCourseModel != null) {
                // read liveCourseModel.liveEntity
                liveCourseModelLiveEntity = liveCourseModel.liveEntity;
            }
            // Re-registering on every pass keeps the change listener on the liveEntity of the
            // current model.
            updateRegistration(0, liveCourseModelLiveEntity);


            if (liveCourseModelLiveEntity != null) {
                // read liveCourseModel.liveEntity.get()
                liveCourseModelLiveEntityGet = liveCourseModelLiveEntity.get();
            }

            if (liveCourseModelLiveEntityGet != null) {
                liveCourseModelLiveEntitySectionName = liveCourseModelLiveEntityGet.getSectionName();
                liveCourseModelLiveEntityBuy = liveCourseModelLiveEntityGet.isBuy();
                liveCourseModelLiveEntityLiveTime = liveCourseModelLiveEntityGet.getLiveTime();
                liveCourseModelBookedPeople = liveCourseModelLiveEntityGet.getBookedPeople();
                liveCourseModelLiveEntityCourseImgLiveCourseModelLiveEntityGetCourseImg = liveCourseModelLiveEntityGet.getCourseImg();
                liveCourseModelLiveEntityCourseName = liveCourseModelLiveEntityGet.getCourseName();
            }
            // 0x40 marks a bought course and 0x20 an unbought one; only the unbought case goes on
            // to read the booked flag.
            if(liveCourseModelLiveEntityBuy) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }

            // read liveCourseModel.liveEntity.get().getLiveTime() + " 开播"
            liveCourseModelLiveEntityLiveTimeString = liveCourseModelLiveEntityLiveTime + " 开播";
            // read "预约人数：" + liveCourseModel.liveEntity.get().getBookedPeople() + "人"
            liveCourseModelBookedPeopleString = "预约人数：" + liveCourseModelBookedPeople + "人";
            // The two names are always joined with a colon: "Math" and "Unit 2" give "Math:Unit
            // 2", and an empty course name gives ":Unit 2".
            liveCourseModelLiveEntitySectionText = liveCourseModelLiveEntityCourseName + ":" + liveCourseModelLiveEntitySectionName;

            // Commands are refreshed only when the model is set or everything is invalidated. A
            // pass caused only by a liveEntity change skips this read, and it skips the 0x6 block
            // at the end too, so the current click handlers stay untouched.
            if ((dirtyFlags & 0x6L) != 0 && liveCourseModel != null) {
                // read liveCourseModel.toLiveClick
                liveCourseModelToLiveClickCommand = liveCourseModel.toLiveClick;
                // read liveCourseModel.orderClick
                orderClickCommand = liveCourseModel.orderClick;
            }
        }

        // This runs only for unbought courses, because a bought course shows a fixed waiting text
        // and never needs the booked flag.
        if ((dirtyFlags & 0x20L) != 0) {

                if (liveCourseModelLiveEntityGet != null) {
                    // read liveCourseModel.liveEntity.get().getBooked
                    liveCourseModelLiveEntityBookedGetLiveModelINVISIBLE = liveCourseModelLiveEntityGet.isBooked();
                }
            if((dirtyFlags & 0x20L) != 0) {
                    // Bits 0x10 and 0x8 record booked or not booked, for this pass only.
                    if(liveCourseModelLiveEntityBookedGetLiveModelINVISIBLE) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }
                // read liveCourseModel.liveEntity.get().getBooked ? "已预约" : "立即预约"
                liveCourseModelLiveEntityBookedToTextView = ((liveCourseModelLiveEntityBookedGetLiveModelINVISIBLE) ? ("已预约") : ("立即预约"));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a bought course gives "等待上课"; an unbought, booked course gives "已预约"; an
            // unbought course that is not booked gives "立即预约".
            liveCourseModelLiveEntityOrderText = ((liveCourseModelLiveEntityBuy) ? ("等待上课") : (liveCourseModelLiveEntityBookedToTextView));

            // Passes the course image string and the default live-course mipmap id to the image
            // adapter.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.liveCourseImage, liveCourseModelLiveEntityCourseImgLiveCourseModelLiveEntityGetCourseImg, liveCourseImageDraweeViewAndroidImageAsDrawableDrawableDefaultLiveCourse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveOrderCount, liveCourseModelBookedPeopleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveTime, liveCourseModelLiveEntityLiveTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, liveCourseModelLiveEntitySectionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, liveCourseModelLiveEntityOrderText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Clicking the RelativeLayout in slot 1 runs toLiveClick, and clicking the order text
            // view runs orderClick; null commands are passed when the model is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, liveCourseModelToLiveClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, orderClickCommand, false);
        }
    }
}
