/*
 * Binds one hot-class item row. It reads a class record from the view model's observable field and
 * writes its name, learner count, yen-prefixed price, bought-state visibility and image into the
 * row, and it wires the row and the study view to the view model's commands. Work is tracked in a
 * bitmask of dirty flags guarded by the instance lock: 0x1 means the observed field changed, 0x2
 * means a new view model was set and 0x4 means a full invalidation. Setters and field listeners
 * only raise flags and request a rebind; executeBindings later consumes the flags and decides
 * which views to refresh.
 */
package com.velmemex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.home.BR;
import com.velmemex.home.viewModel.HomeMutiRecommendViewModel;
import com.velmemex.res.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class ItemFzHotClassBindingImpl extends ItemFzHotClassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemFzHotClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the six tagged views of the layout into an array indexed by binding tag. The
        // private constructor relies on that order: 0 row, 1 image, 2 name, 3 learner count, 4
        // price, 5 study view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFzHotClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot (id 0) is reserved for the view model's field, which
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        // Clears the binding tags once the views are mapped, and setRootTag then marks the root so
        // the binding can be found from that view.
        this.className.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.price.setTag(null);
        this.riv.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every view, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value instead of ORing into it. 0x4 alone passes
                // both the 0x7 and the 0x6 checks in executeBindings, so every text, image and
                // click handler is refreshed.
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
        // Only the recommendItemViewModel id is accepted, and any other id returns false. A wrong
        // object type for the right id fails at the cast.
        if (BR.recommendItemViewModel == variableId) {
            setRecommendItemViewModel((HomeMutiRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecommendItemViewModel(@Nullable HomeMutiRecommendViewModel RecommendItemViewModel) {
        this.mRecommendItemViewModel = RecommendItemViewModel;
        synchronized(this) {
            // Flag 0x2 refreshes both the field-driven views and the click commands, because both
            // come from the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recommendItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Any other slot reports no change and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendItemViewModelField((androidx.databinding.ObservableField<com.velmemex.home.bean.FZRecommendClass.FZCategory.FZClass>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecommendItemViewModelField(androidx.databinding.ObservableField<com.velmemex.home.bean.FZRecommendClass.FZCategory.FZClass> RecommendItemViewModelField, int fieldId) {
        // Only a whole-object change notification marks the field dirty. A notification for a
        // single property id returns false and leaves the views as they are.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock. A change that arrives while the
            // views are being written therefore raises fresh flags and schedules another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String recommendItemViewModelFieldGetClassName = null;
        com.velmemex.home.viewModel.HomeMutiRecommendViewModel recommendItemViewModel = mRecommendItemViewModel;
        com.velmemex.home.bean.FZRecommendClass.FZCategory.FZClass recommendItemViewModelFieldGet = null;
        boolean recommendItemViewModelFieldGetIsBuy = false;
        java.lang.String mboundView3AndroidStringViewTextAppRecommendItemViewModelFieldGetClassPeopleIntrolearning = null;
        int recommendItemViewModelFieldGetIsBuyViewVISIBLEViewGONE = 0;
        java.lang.String recommendItemViewModelFieldGetClassImg = null;
        int recommendItemViewModelFieldGetClassPeople = 0;
        int RcommendItemViewModelFieldClassImgInt0 = 0;
        java.lang.String priceText = null;
        java.lang.String recommendItemViewModelFieldGetClassPrice = null;
        androidx.databinding.ObservableField<com.velmemex.home.bean.FZRecommendClass.FZCategory.FZClass> recommendItemViewModelField = null;
        BindingCommand recommendItemViewModelToStudy = null;
        BindingCommand recommendItemViewModelToClassIntro = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Takes the placeholder from the shared res module's R. It is passed to
                // setImageUri together with the class image URL.
                RcommendItemViewModelFieldClassImgInt0 = R.mipmap.top_default_recommend_image;

                if ((dirtyFlags & 0x6L) != 0) {
                    if (recommendItemViewModel != null) {
                        // read recommendItemViewModel.toClassIntro
                        recommendItemViewModelToClassIntro = recommendItemViewModel.toClassIntro;
                        // read recommendItemViewModel.toStudy
                        recommendItemViewModelToStudy = recommendItemViewModel.toStudy;
                    }
                }

                if (recommendItemViewModel != null) {
                    // read recommendItemViewModel.field
                    recommendItemViewModelField = recommendItemViewModel.field;
                }
                // Re-registering slot 0 moves the change listener to whatever field the current
                // view model exposes. With a null view model or field the slot is cleared, and no
                // field changes arrive until a later pass.
                updateRegistration(0, recommendItemViewModelField);


                if (recommendItemViewModelField != null) {
                    // read recommendItemViewModel.field.get()
                    recommendItemViewModelFieldGet = recommendItemViewModelField.get();
                }


                // With no class record the defaults stand: name, image and price are null, the
                // learner count is 0 and the class counts as not bought. The count text then reads
                // 0 followed by the learning suffix, and the study view is hidden.
                if (recommendItemViewModelFieldGet != null) {
                    // read recommendItemViewModel.field.get().isBuy
                    recommendItemViewModelFieldGetIsBuy = recommendItemViewModelFieldGet.isBuy();
                    // read recommendItemViewModel.field.get().classPrice
                    recommendItemViewModelFieldGetClassPrice = recommendItemViewModelFieldGet.getClassPrice();
                    // read recommendItemViewModel.field.get().classPeople
                    recommendItemViewModelFieldGetClassPeople = recommendItemViewModelFieldGet.getClassPeople();
                    // read recommendItemViewModel.field.get().className
                    recommendItemViewModelFieldGetClassName = recommendItemViewModelFieldGet.getClassName();
                    // read recommendItemViewModel.field.get().classImg
                    recommendItemViewModelFieldGetClassImg = recommendItemViewModelFieldGet.getClassImg();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(recommendItemViewModelFieldGetIsBuy) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read recommendItemViewModel.field.get().isBuy ? View.VISIBLE : View.GONE
                recommendItemViewModelFieldGetIsBuyViewVISIBLEViewGONE = recommendItemViewModelFieldGetIsBuy ? android.view.View.VISIBLE : android.view.View.GONE;
                // A null price stays null, so the text is cleared rather than showing the yen sign
                // alone; a price of 99 gives ¥99.
                priceText = recommendItemViewModelFieldGetClassPrice == null ? null : "\u00a5" + recommendItemViewModelFieldGetClassPrice;
                // A classPeople of 120 gives 120 followed by the learning suffix. The count is a
                // primitive and never null, so this text is always set.
                mboundView3AndroidStringViewTextAppRecommendItemViewModelFieldGetClassPeopleIntrolearning = Integer.toString(recommendItemViewModelFieldGetClassPeople)+"人学习";
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.className, recommendItemViewModelFieldGetClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringViewTextAppRecommendItemViewModelFieldGetClassPeopleIntrolearning);
            this.mboundView5.setVisibility(recommendItemViewModelFieldGetIsBuyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceText);
            ViewAdapter.setImageUri(this.riv, recommendItemViewModelFieldGetClassImg, RcommendItemViewModelFieldClassImgInt0);
        }
        // Click commands are rebound only when a new view model is set or everything is
        // invalidated, not on a field change alone, because they are read from the view model
        // itself.
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, recommendItemViewModelToClassIntro, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, recommendItemViewModelToStudy, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
