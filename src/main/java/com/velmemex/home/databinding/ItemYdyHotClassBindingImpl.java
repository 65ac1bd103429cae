/*
 * Binds one list row to a HomeRecommendViewModel: the field's RecommendClass supplies image, name,
 * audience text, current and original price and learner count, and toClassIntro becomes the row's
 * click handler. Setters only set bits in mDirtyFlags and request a rebind; executeBindings takes
 * and clears the bits, works out texts and visibilities, then writes them to the views. Bit 0x1
 * marks a replaced field value, 0x2 a newly set view model and 0x4 a full rebind. Higher bits are
 * set only in the local copy during a pass, and bit 0x20 decides whether the two prices are
 * compared.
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

public class ItemYdyHotClassBindingImpl extends ItemYdyHotClassBinding  {

    /**
     * This row includes no other layouts, so the include table stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // tv_study has no binding expression, so its slot 7 comes from this id map; it reaches the
        // parent as tvStudy but is never updated here.
        sViewsWithIds.put(R.id.tv_study, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemYdyHotClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root hierarchy into 8 slots, 0 to 7, where slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemYdyHotClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables listened to, matching the field registered in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Layout tags were only needed by mapBindings to locate views, so each is cleared once its
        // view is held.
        this.itemClassImage.setTag(null);
        this.itemClassIntroduce.setTag(null);
        this.itemClassOriginalPrice.setTag(null);
        this.itemClassPrice.setTag(null);
        this.itemClassStudyCount.setTag(null);
        this.itemClassTitleName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.recommendViewModel == variableId) {
            setRecommendViewModel((com.velmemex.home.viewModel.HomeRecommendViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendViewModel(@Nullable com.velmemex.home.viewModel.HomeRecommendViewModel RecommendViewModel) {
        // The model is stored before its bit is set, so the pass triggered by 0x2 sees it.
        this.mRecommendViewModel = RecommendViewModel;
        synchronized(this) {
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
        // Only BR._all, reported when the field's value is replaced, marks bit 0x1; other property
        // ids cause no rebind.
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
        // Taking and clearing flags under the lock lets a change during the pass set fresh bits
        // and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults reach the views when the view model, field or its value is null: null texts, a
        // count of "0" and no price comparison.
        java.lang.String recommendViewModelFieldFitPeople = null;
        int recommendViewModelFieldFitPeopleViewGONEViewVISIBLE = 0;
        java.lang.String recommendViewModelFieldClassImg = null;
        java.lang.String recommendViewModelFieldClassName = null;
        java.lang.String recommendViewModelFieldClassPriceView = null;
        java.lang.String recommendViewModelFieldOriginalPriceView = null;
        java.lang.String recommendViewModelFieldClassPeopleStr = null;
        int recommendViewModelFieldClassPeople = 0;
        int dataBindingUtilGetRoundDefaultImgRecommend = 0;
        int recommendViewModelFieldOriginalPriceVisibility = 0;
        boolean recommendViewModelFieldOriginalPriceEmpty = false;
        boolean recommendViewModelFieldOriginalPriceEmptyOrEqual = false;
        boolean recommendViewModelFieldFitPeopleEmpty = false;
        java.lang.String recommendViewModelFieldOriginalPrice = null;
        com.velmemex.home.viewModel.HomeRecommendViewModel recommendViewModel = mRecommendViewModel;
        com.velmemex.home.bean.RecommendClass recommendViewModelFieldGet = null;
        BindingCommand recommendViewModelToClassIntroCom0 = null;
        androidx.databinding.ObservableField<com.velmemex.home.bean.RecommendClass> recommendViewModelField = null;
        java.lang.String recommendViewModelFieldClassPrice = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // The click command is re-read only for 0x2 or 0x4, matching the guard on the
                // click binding at the end.
                if ((dirtyFlags & 0x6L) != 0 && recommendViewModel != null) {
                    // read recommendViewModel.toClassIntro
                    recommendViewModelToClassIntroCom0 = recommendViewModel.toClassIntro;
                }
                if (recommendViewModel != null) {
                    // read recommendViewModel.field
                    recommendViewModelField = recommendViewModel.field;
                }
                // Moves the slot 0 listener to the current field, dropping the previous one; a
                // null field leaves the slot empty.
                updateRegistration(0, recommendViewModelField);


                // Resource id passed to setImageUri together with the image address.
                dataBindingUtilGetRoundDefaultImgRecommend = com.velmemex.res.R.mipmap.top_default_recommend_image;
                if (recommendViewModelField != null) {
                    // read recommendViewModel.field.get()
                    recommendViewModelFieldGet = recommendViewModelField.get();
                }


                if (recommendViewModelFieldGet != null) {
                    // read recommendViewModel.field.get().classPeople
                    recommendViewModelFieldClassPeople = recommendViewModelFieldGet.getClassPeople();
                    // read recommendViewModel.field.get().originalPrice
                    recommendViewModelFieldOriginalPrice = recommendViewModelFieldGet.getOriginalPrice();
                    // read recommendViewModel.field.get().fitPeople
                    recommendViewModelFieldFitPeople = recommendViewModelFieldGet.getFitPeople();
                    // read recommendViewModel.field.get().className
                    recommendViewModelFieldClassName = recommendViewModelFieldGet.getClassName();
                    // read recommendViewModel.field.get().classImg
                    recommendViewModelFieldClassImg = recommendViewModelFieldGet.getClassImg();
                    // read recommendViewModel.field.get().classPrice
                    recommendViewModelFieldClassPrice = recommendViewModelFieldGet.getClassPrice();
                }


                // read "" + (recommendViewModel.field.get().classPeople)
                recommendViewModelFieldClassPeopleStr = ("" + (recommendViewModelFieldClassPeople));
                // read "¥" + (recommendViewModel.field.get().originalPrice)
                recommendViewModelFieldOriginalPriceView = recommendViewModelFieldOriginalPrice == null ? null : ("¥") + (recommendViewModelFieldOriginalPrice);


                // read recommendViewModel.field.get().fitPeople.empty()
                recommendViewModelFieldFitPeopleEmpty = me.goldze.mvvmhabit.utils.StringUtils.isEmpty(recommendViewModelFieldFitPeople);
                // read "¥" + (recommendViewModel.field.get().classPrice)
                recommendViewModelFieldClassPriceView = recommendViewModelFieldClassPrice == null ? null : ("¥") + (recommendViewModelFieldClassPrice);
                // Records in the local copy whether fitPeople was empty: 0x10 when empty, 0x8
                // otherwise.
                if((dirtyFlags & 0x7L) != 0) {
                    if(recommendViewModelFieldFitPeopleEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // An original price of null keeps the empty flag false.
                if (recommendViewModelFieldOriginalPrice != null) {
                    // read recommendViewModel.field.get().originalPrice.isEmpty()
                    recommendViewModelFieldOriginalPriceEmpty = recommendViewModelFieldOriginalPrice.isEmpty();
                }
                // Bit 0x20, set when the original price is not empty, is what lets the comparison
                // below run within this same pass.
                if((dirtyFlags & 0x7L) != 0) {
                    if(recommendViewModelFieldOriginalPriceEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read recommendViewModel.field.get().fitPeople.empty() ? View.GONE : View.VISIBLE
                recommendViewModelFieldFitPeopleViewGONEViewVISIBLE = ((recommendViewModelFieldFitPeopleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Compares the two prices only when the original price is not empty, e.g. original "99"
        // and class price "99" gives true.
        if ((dirtyFlags & 0x20L) != 0) {

                if (recommendViewModelFieldOriginalPrice != null) {
                    // read recommendViewModel.field.get().originalPrice.equals(recommendViewModel.field.get().classPrice)
                    recommendViewModelFieldOriginalPriceEmptyOrEqual = recommendViewModelFieldOriginalPrice.equals(recommendViewModelFieldClassPrice);
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // read originalPrice.isEmpty() || originalPrice.equals(classPrice)
                if (recommendViewModelFieldOriginalPriceEmpty) {
                    // An empty original price counts as matching, so no comparison is needed to
                    // hide it.
                    recommendViewModelFieldOriginalPriceEmptyOrEqual = true;
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Records which way the combined test went: 0x100 when the original price is
                // hidden, 0x80 when shown.
                if(recommendViewModelFieldOriginalPriceEmptyOrEqual) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (originalPrice.isEmpty() || originalPrice.equals(classPrice)) ? View.GONE : View.VISIBLE
                recommendViewModelFieldOriginalPriceVisibility = ((recommendViewModelFieldOriginalPriceEmptyOrEqual) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewAdapter.setImageUri(this.itemClassImage, recommendViewModelFieldClassImg, dataBindingUtilGetRoundDefaultImgRecommend);
            // Audience text is set and then hidden with GONE when StringUtils.isEmpty reports it
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemClassIntroduce, recommendViewModelFieldFitPeople);
            this.itemClassIntroduce.setVisibility(recommendViewModelFieldFitPeopleViewGONEViewVISIBLE);
            // Both prices get a "¥" prefix, e.g. "199" becomes "¥199"; a null price stays null
            // instead of becoming a prefixed "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemClassOriginalPrice, recommendViewModelFieldOriginalPriceView);
            this.itemClassOriginalPrice.setVisibility(recommendViewModelFieldOriginalPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemClassPrice, recommendViewModelFieldClassPriceView);
            // The learner count is shown as a bare number, e.g. classPeople 42 gives "42".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemClassStudyCount, recommendViewModelFieldClassPeopleStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemClassTitleName, recommendViewModelFieldClassName);
        }
        // Only a full rebind (0x4) applies showDeleteLine to the original price, because its
        // argument is the constant true and never depends on the model.
        if ((dirtyFlags & 0x4L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.showDeleteLine(this.itemClassOriginalPrice, true);
        }
        // The row's click handler changes only when the view model was set or everything
        // invalidated; field changes keep it.
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, recommendViewModelToClassIntroCom0, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
