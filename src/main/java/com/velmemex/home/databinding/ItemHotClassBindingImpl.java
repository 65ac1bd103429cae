/*
 * Binds a hot-class list item to a HomeRecommendViewModel. It fills a rounded cover image, a
 * title, an audience line that is hidden when empty, the original and current prices, and a study
 * count. A study button is shown only for bought classes. The root runs toClassIntro when clicked
 * and the study button runs toStudy. The constructor maps views and calls invalidateAll, which
 * schedules executeBindings. Pending work lives in mDirtyFlags, guarded by synchronized(this): 0x1
 * means the observed field changed, 0x2 means a new view model was set, and 0x4 comes from
 * invalidateAll.
 */
package com.velmemex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.home.BR;
import com.velmemex.home.R;
import com.velmemex.home.bean.RecommendClass;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;
import me.goldze.mvvmhabit.utils.StringUtils;

public class ItemHotClassBindingImpl extends ItemHotClassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 8 holds the study image, which has an id but no bound expression, so mapBindings
        // can place it.
        sViewsWithIds.put(R.id.item_class_study_image, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemHotClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 covers slots 0 to 8. Slot 0 is the root, 1 to 7 are bound views and
        // 8 is the study image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHotClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 watches recommendViewModel.field.
        // The views are passed in the superclass's parameter order, so the bindings indices differ
        // from it.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.itemClassImage.setTag(null);
        this.itemClassIntroduce.setTag(null);
        this.itemClassOriginalPrice.setTag(null);
        this.itemClassPrice.setTag(null);
        this.itemClassStudyCount.setTag(null);
        this.itemClassTitleName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views and applies the strike-through
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing. 0x4 falls inside the 0x7, 0x4 and 0x6 masks, so
                // every update block in executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only recommendViewModel is recognised. Other ids return false without changing anything.
        if (BR.recommendViewModel == variableId) {
            setRecommendViewModel((com.velmemex.home.viewModel.HomeRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecommendViewModel(@Nullable com.velmemex.home.viewModel.HomeRecommendViewModel RecommendViewModel) {
        this.mRecommendViewModel = RecommendViewModel;
        synchronized(this) {
            // 0x2 triggers the content block (0x7) and both click commands (0x6). It does not
            // trigger the strike-through (0x4).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recommendViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the field registered by updateRegistration(0, ...) in executeBindings.
                return onChangeRecommendViewModelField((androidx.databinding.ObservableField<com.velmemex.home.bean.RecommendClass>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecommendViewModelField(androidx.databinding.ObservableField<com.velmemex.home.bean.RecommendClass> RecommendViewModelField, int fieldId) {
        // Only a whole-value change marks the field dirty (0x1). Any other property id is ignored.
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
        // Takes and clears the flags under the lock, so a change made during this pass schedules a
        // later one instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.home.viewModel.HomeRecommendViewModel recommendViewModel = mRecommendViewModel;
        RecommendClass recommendViewModelFieldGetValue = null;
        ObservableField<RecommendClass> recommendViewModelField = null;
        BindingCommand recommendViewModelToStudy = null;
        BindingCommand recommendViewModelToClassIntro = null;
        int recommendViewModelFieldGetClassPeople = 0;
        java.lang.String recommendViewModelFieldGetOriginalPrice = null;
        java.lang.String recommendViewModelFieldGetFitPeople = null;
        boolean recommendViewModelFieldGetIsBuy = false;
        java.lang.String recommendViewModelFieldGetClassName = null;
        java.lang.String recommendViewModelFieldGetClassImg = null;
        java.lang.String recommendViewModelFieldGetClassPrice = null;
        java.lang.String classPeopleText = null;
        java.lang.String originalPriceText = null;
        java.lang.String classPriceText = null;
        boolean stringUtilsIsEmptyFitPeople = false;
        boolean recommendViewModelFieldGetOriginalPriceIsEmpty = false;
        int studyVisibility = 0;
        int introduceVisibility = 0;
        int defaultClassImage = 0;

        // 0x7 covers a field change, a view-model change or invalidateAll. The placeholder image
        // is set here alongside the content.
        if ((dirtyFlags & 0x7L) != 0) {
                defaultClassImage = com.velmemex.res.R.mipmap.top_default_recommend_image;

            // Both commands are re-read only when the view model changed or on invalidate, since a
            // field change alone cannot replace them.
            if ((dirtyFlags & 0x6L) != 0) {
                if (recommendViewModel != null) {
                    // read recommendViewModel.toStudy
                    recommendViewModelToStudy = recommendViewModel.toStudy;
                    // read recommendViewModel.toClassIntro
                    recommendViewModelToClassIntro = recommendViewModel.toClassIntro;
                }
            }

                if (recommendViewModel != null) {
                    // read recommendViewModel.field
                    recommendViewModelField = recommendViewModel.field;
                }
                // Re-points observable slot 0 at the current field, or at nothing when the view
                // model is null, so a later set() reaches onFieldChange.
                updateRegistration(0, recommendViewModelField);

                if (recommendViewModelField != null) {
                    // read recommendViewModel.field.get()
                    recommendViewModelFieldGetValue = recommendViewModelField.get();
                }

                // With no value, the strings stay null, the count stays 0 and isBuy stays false.
                // The study button then ends up INVISIBLE.
                if (recommendViewModelFieldGetValue != null) {
                    recommendViewModelFieldGetClassPeople = recommendViewModelFieldGetValue.getClassPeople();
                    recommendViewModelFieldGetOriginalPrice = recommendViewModelFieldGetValue.getOriginalPrice();
                    recommendViewModelFieldGetFitPeople = recommendViewModelFieldGetValue.getFitPeople();
                    recommendViewModelFieldGetIsBuy = recommendViewModelFieldGetValue.isBuy();
                    recommendViewModelFieldGetClassName = recommendViewModelFieldGetValue.getClassName();
                    recommendViewModelFieldGetClassImg = recommendViewModelFieldGetValue.getClassImg();
                    recommendViewModelFieldGetClassPrice = recommendViewModelFieldGetValue.getClassPrice();
                }
            // Records the isBuy branch in the local flags (0x400 true, 0x200 false). The
            // visibility value itself is derived a few lines below.
            if((dirtyFlags & 0x7L) != 0) {
                if(recommendViewModelFieldGetIsBuy) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // The count is followed by a fixed suffix, for example 12 gives "12" plus that
                // suffix. A missing value still produces "0" plus the suffix.
                classPeopleText = recommendViewModelFieldGetClassPeople + "\u4eba\u5b66\u4e60";
                // A null price stays null instead of becoming the prefix followed by "null". The
                // same holds for the current price below.
                originalPriceText = recommendViewModelFieldGetOriginalPrice == null ? null : "\u00a5" + recommendViewModelFieldGetOriginalPrice;
                // read StringUtils.isEmpty(recommendViewModel.field.get().getFitPeople())
                stringUtilsIsEmptyFitPeople = StringUtils.isEmpty(recommendViewModelFieldGetFitPeople);
                // read recommendViewModel.field.get().isBuy() ? View.VISIBLE : View.INVISIBLE
                studyVisibility = recommendViewModelFieldGetIsBuy ? View.VISIBLE : View.INVISIBLE;
                classPriceText = recommendViewModelFieldGetClassPrice == null ? null : "\u00a5" + recommendViewModelFieldGetClassPrice;
            if((dirtyFlags & 0x7L) != 0) {
                if(stringUtilsIsEmptyFitPeople) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // A null original price leaves the empty test false. That leads to the equality
                // branch, whose null guard keeps the price shown.
                if (recommendViewModelFieldGetOriginalPrice != null) {
                    // read recommendViewModel.field.get().getOriginalPrice().isEmpty()
                    recommendViewModelFieldGetOriginalPriceIsEmpty = recommendViewModelFieldGetOriginalPrice.isEmpty();
                }
            // 0x20 (not empty) is the flag that gates the equality check. Note it is a different
            // bit from the matching check in the recommended-item binding.
            if((dirtyFlags & 0x7L) != 0) {
                if(recommendViewModelFieldGetOriginalPriceIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read StringUtils.isEmpty(recommendViewModel.field.get().getFitPeople()) ? View.GONE : View.VISIBLE
                introduceVisibility = stringUtilsIsEmptyFitPeople ? View.GONE : View.VISIBLE;
        }
        boolean hideOriginalPrice = false;
        int originalPriceVisibility = 0;

        // equals runs only for a non-empty original price. If the current price is null, the
        // comparison is false and the original stays visible.
        if ((dirtyFlags & 0x20L) != 0) {
                if (recommendViewModelFieldGetOriginalPrice != null) {
                    // read recommendViewModel.field.get().getOriginalPrice().equals(recommendViewModel.field.get().getClassPrice())
                    hideOriginalPrice = recommendViewModelFieldGetOriginalPrice.equals(recommendViewModelFieldGetClassPrice);
                }
        }
        // Example: original "" is hidden without comparing. Original "99" against current "99" is
        // hidden. Original "129" against current "99" is shown.
        if ((dirtyFlags & 0x7L) != 0) {
                // the original price is hidden when it is empty or equal to the current price
                hideOriginalPrice = recommendViewModelFieldGetOriginalPriceIsEmpty ? true : hideOriginalPrice;
            if((dirtyFlags & 0x7L) != 0) {
                if(hideOriginalPrice) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // GONE frees the space, unlike the INVISIBLE used for the study button.
                originalPriceVisibility = hideOriginalPrice ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // All content views are written together whenever any of field, view model or
            // invalidate is dirty, even if only one value changed.
            ViewAdapter.setImageUri(this.itemClassImage, recommendViewModelFieldGetClassImg, defaultClassImage);
            TextViewBindingAdapter.setText(this.itemClassIntroduce, recommendViewModelFieldGetFitPeople);
            this.itemClassIntroduce.setVisibility(introduceVisibility);
            TextViewBindingAdapter.setText(this.itemClassOriginalPrice, originalPriceText);
            this.itemClassOriginalPrice.setVisibility(originalPriceVisibility);
            TextViewBindingAdapter.setText(this.itemClassPrice, classPriceText);
            TextViewBindingAdapter.setText(this.itemClassStudyCount, classPeopleText);
            TextViewBindingAdapter.setText(this.itemClassTitleName, recommendViewModelFieldGetClassName);
            this.mboundView7.setVisibility(studyVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The strike-through on the original price depends only on 0x4, so only invalidateAll
            // reapplies it.
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.showDeleteLine(this.itemClassOriginalPrice, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The root opens the class introduction and slot 7 (the study button) runs toStudy.
            // Both are refreshed together under 0x6.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, recommendViewModelToClassIntro, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, recommendViewModelToStudy, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendViewModel.field
        flag 1 (0x2L): recommendViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): StringUtils.isEmpty(recommendViewModel.field.get().getFitPeople()) is false
        flag 4 (0x10L): StringUtils.isEmpty(recommendViewModel.field.get().getFitPeople()) is true
        flag 5 (0x20L): recommendViewModel.field.get().getOriginalPrice().isEmpty() is false
        flag 6 (0x40L): recommendViewModel.field.get().getOriginalPrice().isEmpty() is true
        flag 7 (0x80L): original price shown (View.VISIBLE)
        flag 8 (0x100L): original price hidden (View.GONE)
        flag 9 (0x200L): recommendViewModel.field.get().isBuy() is false
        flag 10 (0x400L): recommendViewModel.field.get().isBuy() is true
    flag mapping end*/
}
