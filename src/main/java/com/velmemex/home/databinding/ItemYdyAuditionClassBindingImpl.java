/*
 * Binds one list row to a HomeYdyRecommendViewModel: the view model's observable field holds a
 * RecommendClass whose image, name, audience text, price, learner count and bought state fill the
 * row, and its toClassIntro and toStudy commands become click handlers. Setting the view model or
 * replacing the field's value only sets a bit in mDirtyFlags and asks for a rebind;
 * executeBindings later takes and clears those bits and pushes values into the views. Bit 0x1
 * means the field's value was replaced, 0x2 that the view model was set, and 0x4 that everything
 * must be rebound. The field listener is registered in slot 0 during executeBindings, so field
 * changes are seen only after a first binding pass.
 */
package com.velmemex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.home.BR;
import com.velmemex.home.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class ItemYdyAuditionClassBindingImpl extends ItemYdyAuditionClassBinding  {

    /**
     * This row includes no other layouts, so the include table stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // view_line gets slot 8 so it can be passed to the parent constructor even though nothing
        // is bound to it.
        sViewsWithIds.put(R.id.view_line, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Scans the root hierarchy into 9 slots, 0 to 8: tagged views fill slots 0 to 7, and view_line
     * fills slot 8 through sViewsWithIds.
     */
    public ItemYdyAuditionClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemYdyAuditionClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding listens to, matching the single field
        // registered in slot 0.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        // The layout tags were only needed to locate views in mapBindings, so each one is cleared
        // once its view is held.
        this.itemClassImage.setTag(null);
        this.itemClassIntroduce.setTag(null);
        this.itemClassPrice.setTag(null);
        this.itemClassStudyCount.setTag(null);
        this.itemClassTitleName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because a full rebind already covers every
                // other pending bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ydyAuditionRecommendViewModel == variableId) {
            setYdyAuditionRecommendViewModel((com.velmemex.home.viewModel.HomeYdyRecommendViewModel) variable);
        }
        else {
            // An unknown id returns false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setYdyAuditionRecommendViewModel(@Nullable com.velmemex.home.viewModel.HomeYdyRecommendViewModel YdyAuditionRecommendViewModel) {
        // The model is stored before its bit is set, so a pass triggered by the bit reads the new
        // model.
        this.mYdyAuditionRecommendViewModel = YdyAuditionRecommendViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read both commands and the field and move the slot 0
            // listener to the new field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ydyAuditionRecommendViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one filled by updateRegistration(0, ...) in executeBindings, so
                // the object here is the view model's field.
                return onChangeYdyAuditionRecommendViewModelField((androidx.databinding.ObservableField<com.velmemex.home.bean.RecommendClass>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeYdyAuditionRecommendViewModelField(androidx.databinding.ObservableField<com.velmemex.home.bean.RecommendClass> YdyAuditionRecommendViewModelField, int fieldId) {
        // Only BR._all, reported when the field's value is replaced, marks the row dirty; any
        // other property id returns false and causes no rebind.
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
        // Flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0 or false; when the view model, its field or the field's
        // value is null, these defaults reach the views, e.g. isBuy false and a count of 0.
        java.lang.String ydyAuditionRecommendViewModelFieldClassImg = null;
        com.velmemex.home.viewModel.HomeYdyRecommendViewModel ydyAuditionRecommendViewModel = mYdyAuditionRecommendViewModel;
        java.lang.String numberFormatClassPeooleStrStudy = null;
        androidx.databinding.ObservableField<com.velmemex.home.bean.RecommendClass> ydyAuditionRecommendViewModelField = null;
        int ydyAuditionRecommendViewModelFieldFitPeopleEmptyViewGONEViewVISIBLE = 0;
        int ydyAuditionRecommendViewModelFieldClassPeople = 0;
        java.lang.String ydyAuditionRecommendViewModelFieldFitPeople = null;
        java.lang.String ydyAuditionRecommendViewModelFieldClassPriceStrView = null;
        com.velmemex.home.bean.RecommendClass ydyAuditionRecommendViewModelFieldGet = null;
        int ydyAuditionRecommendViewModelFieldIsBuyViewVISIBLEViewGONE = 0;
        int ydyAuditionRecommendViewModelFieldIsBuyViewINVISIBLEViewVISIBLE = 0;
        boolean ydyAuditionRecommendViewModelFieldIsBuy = false;
        java.lang.String ydyAuditionRecommendViewModelFieldClassName = null;
        BindingCommand ydyAuditionRecommendViewModelToClassIntroCom0 = null;
        BindingCommand ydyAuditionRecommendViewModelToStudyCom0 = null;
        boolean ydyAuditionRecommendViewModelFieldFitPeopleEmpty = false;
        int dataBindingUtilGetRoundDefaultImgRecommend = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxYdyAuditionRecommendViewModelFieldClassPeople = null;

        // Mask 0x7 covers all three causes, so any pending change re-reads every value.
        if ((dirtyFlags & 0x7L) != 0) {



                // Commands are read only for 0x2 or 0x4; after a field-only change (0x1) they stay
                // null, and the click bindings at the end are skipped as well.
                if ((dirtyFlags & 0x6L) != 0 && ydyAuditionRecommendViewModel != null) {
                    // read ydyAuditionRecommendViewModel.toStudy
                    ydyAuditionRecommendViewModelToStudyCom0 = ydyAuditionRecommendViewModel.toStudy;
                    // read ydyAuditionRecommendViewModel.toClassIntro
                    ydyAuditionRecommendViewModelToClassIntroCom0 = ydyAuditionRecommendViewModel.toClassIntro;
                }
                if (ydyAuditionRecommendViewModel != null) {
                    // read ydyAuditionRecommendViewModel.field
                    ydyAuditionRecommendViewModelField = ydyAuditionRecommendViewModel.field;
                }
                // Registers a listener on the current field in slot 0, replacing the one
                // registered there before; a null field leaves the slot without a listener.
                updateRegistration(0, ydyAuditionRecommendViewModelField);


                // Resource id handed to setImageUri together with the image address.
                dataBindingUtilGetRoundDefaultImgRecommend = com.velmemex.res.R.mipmap.top_default_recommend_image;
                if (ydyAuditionRecommendViewModelField != null) {
                    // read ydyAuditionRecommendViewModel.field.get()
                    ydyAuditionRecommendViewModelFieldGet = ydyAuditionRecommendViewModelField.get();
                }


                if (ydyAuditionRecommendViewModelFieldGet != null) {
                    // read ydyAuditionRecommendViewModel.field.get().fitPeople
                    ydyAuditionRecommendViewModelFieldFitPeople = ydyAuditionRecommendViewModelFieldGet.getFitPeople();
                    // read ydyAuditionRecommendViewModel.field.get().isBuy
                    ydyAuditionRecommendViewModelFieldIsBuy = ydyAuditionRecommendViewModelFieldGet.isBuy();
                    // read ydyAuditionRecommendViewModel.field.get().classImg
                    ydyAuditionRecommendViewModelFieldClassImg = ydyAuditionRecommendViewModelFieldGet.getClassImg();
                    // read ydyAuditionRecommendViewModel.field.get().classPeople
                    ydyAuditionRecommendViewModelFieldClassPeople = ydyAuditionRecommendViewModelFieldGet.getClassPeople();
                    // read ydyAuditionRecommendViewModel.field.get().className
                    ydyAuditionRecommendViewModelFieldClassName = ydyAuditionRecommendViewModelFieldGet.getClassName();
                    // read ydyAuditionRecommendViewModel.field.get().classPrice
                    ydyAuditionRecommendViewModelFieldClassPriceStrView = ydyAuditionRecommendViewModelFieldGet.getClassPrice();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Records in the local flag copy which way isBuy went: 0x10 and 0x40 when bought,
                // 0x8 and 0x20 otherwise.
                if(ydyAuditionRecommendViewModelFieldIsBuy) {
                        dirtyFlags |= 0x10L;
                                                dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                                                dirtyFlags |= 0x20L;
                }
            }


                // read ydyAuditionRecommendViewModel.field.get().fitPeople.empty()
                ydyAuditionRecommendViewModelFieldFitPeopleEmpty = me.goldze.mvvmhabit.utils.StringUtils.isEmpty(ydyAuditionRecommendViewModelFieldFitPeople);
                // read ydyAuditionRecommendViewModel.field.get().isBuy ? View.VISIBLE : View.GONE
                ydyAuditionRecommendViewModelFieldIsBuyViewVISIBLEViewGONE = ((ydyAuditionRecommendViewModelFieldIsBuy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ydyAuditionRecommendViewModel.field.get().isBuy ? View.INVISIBLE : View.VISIBLE
                ydyAuditionRecommendViewModelFieldIsBuyViewINVISIBLEViewVISIBLE = ((ydyAuditionRecommendViewModelFieldIsBuy) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read "已有" + (ydyAuditionRecommendViewModel.field.get().classPeople)
                androidxDatabindingViewDataBindingSafeUnboxYdyAuditionRecommendViewModelFieldClassPeople = ("已有") + (ydyAuditionRecommendViewModelFieldClassPeople);
                if((dirtyFlags & 0x7L) != 0) {
                    // Records whether fitPeople was empty: 0x100 when empty, 0x80 otherwise.
                    if(ydyAuditionRecommendViewModelFieldFitPeopleEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read "已有" + (ydyAuditionRecommendViewModel.field.get().classPeople) + ("人学习")
                numberFormatClassPeooleStrStudy = (androidxDatabindingViewDataBindingSafeUnboxYdyAuditionRecommendViewModelFieldClassPeople) + ("人学习");


                // read ydyAuditionRecommendViewModel.field.get().fitPeople.empty() ? View.GONE : View.VISIBLE
                ydyAuditionRecommendViewModelFieldFitPeopleEmptyViewGONEViewVISIBLE = ((ydyAuditionRecommendViewModelFieldFitPeopleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for every cause in 0x7, since both the view model and its field feed these
            // values.
            ViewAdapter.setImageUri(this.itemClassImage, ydyAuditionRecommendViewModelFieldClassImg, dataBindingUtilGetRoundDefaultImgRecommend);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemClassIntroduce, ydyAuditionRecommendViewModelFieldFitPeople);
            // The audience text is hidden with GONE when StringUtils.isEmpty reports fitPeople
            // empty, so it takes no space in the row.
            this.itemClassIntroduce.setVisibility(ydyAuditionRecommendViewModelFieldFitPeopleEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemClassPrice, ydyAuditionRecommendViewModelFieldClassPriceStrView);
            // The count is placed between two fixed text pieces, e.g. classPeople 25 gives
            // "已有25人学习", and 0 when no class is loaded.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemClassStudyCount, numberFormatClassPeooleStrStudy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemClassTitleName, ydyAuditionRecommendViewModelFieldClassName);
            // isBuy true makes mboundView5 INVISIBLE, keeping its space, and mboundView7 VISIBLE;
            // isBuy false shows mboundView5 and sets mboundView7 to GONE.
            this.mboundView5.setVisibility(ydyAuditionRecommendViewModelFieldIsBuyViewINVISIBLEViewVISIBLE);
            this.mboundView7.setVisibility(ydyAuditionRecommendViewModelFieldIsBuyViewVISIBLEViewGONE);
        }
        // Click commands are rebound only when the view model was set or everything invalidated; a
        // field change keeps the existing handlers.
        if ((dirtyFlags & 0x6L) != 0) {

            // A tap on the whole row runs toClassIntro, while mboundView7, shown only for bought
            // classes, runs toStudy.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, ydyAuditionRecommendViewModelToClassIntroCom0, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, ydyAuditionRecommendViewModelToStudyCom0, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
