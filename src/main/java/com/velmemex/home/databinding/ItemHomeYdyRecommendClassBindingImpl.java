/*
 * Binds one recommended-class list item to a HomeRecommendViewModel. It fills a cover image, a
 * title, an audience line, the original and current prices and a people count, and it attaches a
 * click command to the root layout. The constructor maps the inflated views and calls
 * invalidateAll, which requests a rebind. executeBindings later reads the view model's observable
 * field and pushes the values into the views. All pending work is tracked in mDirtyFlags, a bit
 * set guarded by synchronized(this): 0x1 is set when the observed field changes, 0x2 when a new
 * view model is set, and 0x4 by invalidateAll.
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

public class ItemHomeYdyRecommendClassBindingImpl extends ItemHomeYdyRecommendClassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll, 7);
        sViewsWithIds.put(R.id.tv_study, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemHomeYdyRecommendClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 covers slots 0 to 8. Slots 0 to 6 are the bound views and 7 to 8
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHomeYdyRecommendClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can watch. Slot 0 is
        // recommendViewModel.field, registered in executeBindings and handled in onFieldChange
        // case 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.itemClassImage.setTag(null);
        this.itemClassIntroduce.setTag(null);
        this.itemClassTitleName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Attaches this binding to the root view, so the root can later be resolved back to it.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills every view,
        // including the one-time strike-through.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them. 0x4 alone is enough because it
                // falls inside every mask executeBindings tests (0x7, 0x6 and 0x4), so all three
                // update blocks run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. This binding has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the recommendViewModel variable is known here. Any other id returns false and
        // leaves the binding unchanged.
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
            // Bit 0x2 lies inside masks 0x7 and 0x6, so the content and the click command are
            // rebound. It lies outside 0x4, so the strike-through is not reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recommendViewModel);
        // Schedules executeBindings for later instead of running it now. Several changes made
        // before that pass are therefore merged into one update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered by updateRegistration(0, ...) in executeBindings.
                // No other slot exists, so every other id falls through to false.
                return onChangeRecommendViewModelField((androidx.databinding.ObservableField<com.velmemex.home.bean.RecommendClass>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecommendViewModelField(androidx.databinding.ObservableField<com.velmemex.home.bean.RecommendClass> RecommendViewModelField, int fieldId) {
        // Only a whole-value change marks the field dirty (bit 0x1). Other property ids are
        // reported as unhandled and trigger no rebind.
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
        // Copies and clears the flags under the lock. A change that arrives during this pass then
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.home.viewModel.HomeRecommendViewModel recommendViewModel = mRecommendViewModel;
        java.lang.String recommendViewModelFieldGetOriginalPrice = null;
        java.lang.String recommendViewModelFieldGetClassPrice = null;
        java.lang.String recommendViewModelFieldGetFitPeople = null;
        java.lang.String recommendViewModelFieldGetClassName = null;
        java.lang.String recommendViewModelFieldGetClassImg = null;
        int recommendViewModelFieldGetClassPeople = 0;
        java.lang.String classPeopleText = null;
        java.lang.String originalPriceText = null;
        java.lang.String classPriceText = null;
        boolean recommendViewModelFieldGetOriginalPriceIsEmpty = false;
        int defaultClassImage = 0;
        BindingCommand recommendViewModelToClassIntro = null;
        ObservableField<RecommendClass> recommendViewModelField = null;
        RecommendClass recommendViewModelFieldGetValue = null;

        // 0x7 means the field changed, the view model changed, or invalidateAll ran. Any of these
        // requires re-reading the item content.
        if ((dirtyFlags & 0x7L) != 0) {
                defaultClassImage = com.velmemex.res.R.mipmap.top_default_live_course;

            // The click command is read only when the view model itself changed or on invalidate.
            // A change of the field alone cannot replace it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (recommendViewModel != null) {
                    // read recommendViewModel.toClassIntro
                    recommendViewModelToClassIntro = recommendViewModel.toClassIntro;
                }
            }

                if (recommendViewModel != null) {
                    // read recommendViewModel.field
                    recommendViewModelField = recommendViewModel.field;
                }
                // Points observable slot 0 at the current field, or at nothing when the view model
                // is null. Later set() calls on that field then reach onFieldChange.
                updateRegistration(0, recommendViewModelField);

                if (recommendViewModelField != null) {
                    // read recommendViewModel.field.get()
                    recommendViewModelFieldGetValue = recommendViewModelField.get();
                }

                // When there is no value, every string stays null and the people count stays 0.
                // The views then get null text and "0".
                if (recommendViewModelFieldGetValue != null) {
                    recommendViewModelFieldGetClassPeople = recommendViewModelFieldGetValue.getClassPeople();
                    recommendViewModelFieldGetOriginalPrice = recommendViewModelFieldGetValue.getOriginalPrice();
                    recommendViewModelFieldGetFitPeople = recommendViewModelFieldGetValue.getFitPeople();
                    recommendViewModelFieldGetClassName = recommendViewModelFieldGetValue.getClassName();
                    recommendViewModelFieldGetClassImg = recommendViewModelFieldGetValue.getClassImg();
                    recommendViewModelFieldGetClassPrice = recommendViewModelFieldGetValue.getClassPrice();
                }

                // Concatenating with an empty string turns the int into text, for example 12
                // becomes "12".
                classPeopleText = "" + recommendViewModelFieldGetClassPeople;
                // A null price stays null instead of becoming the prefix followed by "null". The
                // same holds for the current price on the next line.
                originalPriceText = recommendViewModelFieldGetOriginalPrice == null ? null : "\u00a5" + recommendViewModelFieldGetOriginalPrice;
                classPriceText = recommendViewModelFieldGetClassPrice == null ? null : "\u00a5" + recommendViewModelFieldGetClassPrice;
                // A null original price leaves the empty test false. The code then takes the
                // equality branch, whose own null guard keeps hideOriginalPrice false.
                if (recommendViewModelFieldGetOriginalPrice != null) {
                    // read recommendViewModel.field.get().getOriginalPrice().isEmpty()
                    recommendViewModelFieldGetOriginalPriceIsEmpty = recommendViewModelFieldGetOriginalPrice.isEmpty();
                }
            // Records in the local copy which branch applies. 0x8 (not empty) is what lets the
            // equality check below run.
            if((dirtyFlags & 0x7L) != 0) {
                if(recommendViewModelFieldGetOriginalPriceIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        boolean hideOriginalPrice = false;
        int originalPriceVisibility = 0;

        // equals is only evaluated for a non-empty original price. Comparing against a null
        // current price yields false, so the original price stays shown.
        if ((dirtyFlags & 0x8L) != 0) {
                if (recommendViewModelFieldGetOriginalPrice != null) {
                    // read recommendViewModel.field.get().getOriginalPrice().equals(recommendViewModel.field.get().getClassPrice())
                    hideOriginalPrice = recommendViewModelFieldGetOriginalPrice.equals(recommendViewModelFieldGetClassPrice);
                }
        }
        // Example: original "" is hidden without any comparison. Original "99" with current price
        // "99" is hidden. Original "129" with current price "99" is shown.
        if ((dirtyFlags & 0x7L) != 0) {
                // the original price is hidden when it is empty or equal to the current price
                hideOriginalPrice = recommendViewModelFieldGetOriginalPriceIsEmpty ? true : hideOriginalPrice;
            if((dirtyFlags & 0x7L) != 0) {
                if(hideOriginalPrice) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // GONE removes the view from layout entirely, so no blank space is left where the
                // original price would be.
                originalPriceVisibility = hideOriginalPrice ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The placeholder resource is passed along with the image URL on every content update.
            ViewAdapter.setImageUri(this.itemClassImage, recommendViewModelFieldGetClassImg, defaultClassImage);
            TextViewBindingAdapter.setText(this.itemClassIntroduce, recommendViewModelFieldGetFitPeople);
            TextViewBindingAdapter.setText(this.itemClassTitleName, recommendViewModelFieldGetClassName);
            TextViewBindingAdapter.setText(this.mboundView4, originalPriceText);
            this.mboundView4.setVisibility(originalPriceVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, classPriceText);
            TextViewBindingAdapter.setText(this.mboundView6, classPeopleText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The root layout's click runs toClassIntro. This is updated only under 0x6, so a
            // field change leaves the command untouched.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, recommendViewModelToClassIntro, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The strike-through is applied only under 0x4, which only invalidateAll sets. It is
            // not redone on each data or view-model change.
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.showDeleteLine(this.mboundView4, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendViewModel.field
        flag 1 (0x2L): recommendViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): recommendViewModel.field.get().getOriginalPrice().isEmpty() is false
        flag 4 (0x10L): recommendViewModel.field.get().getOriginalPrice().isEmpty() is true
        flag 5 (0x20L): original price shown (View.VISIBLE)
        flag 6 (0x40L): original price hidden (View.GONE)
    flag mapping end*/
}
