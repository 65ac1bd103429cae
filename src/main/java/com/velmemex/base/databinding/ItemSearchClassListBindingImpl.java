/*
 * Binds one class row in a search list. It reads the SearchClassBean held in the
 * ItemSearchClassViewModel's observable field and writes the image, name, audience text, people
 * count, price and visibility into the row's views. Three dirty bits drive updates:
 * setSearchClassModel sets 0x2, a change signalled by the watched field sets 0x1, and
 * invalidateAll sets 0x4. executeBindings then copies and clears these bits under the lock before
 * writing views. Click commands are attached again only when the model reference changes or
 * everything is invalidated.
 */
package com.velmemex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.base.BR;
import com.velmemex.base.R;
import com.velmemex.base.bean.SearchClassBean;
import com.velmemex.base.viewModel.ItemSearchClassViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;
import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * Holds the row root and one extra text view as private fields; the other bound views are fields
 * of ItemSearchClassListBinding.
 */
public class ItemSearchClassListBindingImpl extends ItemSearchClassListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the view with id fire in slot 7 of the bindings array, so mapBindings can find it
        // by id; it becomes the ImageView passed last to the superclass constructor.
        sViewsWithIds.put(R.id.fire, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemSearchClassListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into an array of 8 slots: slots 0 to 6 come from
        // the layout's tagged views and slot 7 comes from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSearchClassListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding may watch; only slot 0, the model's
        // field, is registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.classImage.setTag(null);
        this.classIntro.setTag(null);
        this.className.setTag(null);
        this.classPeopleCount.setTag(null);
        this.classPrice.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation state so the first bind writes every view and click command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than OR-ed, because 0x4 alone passes both the 0x7
                // and 0x6 masks in executeBindings and so covers every pending change.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind was requested that executeBindings has not yet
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
        // Only the searchClassModel variable id is accepted; any other id returns false, which
        // tells the caller this layout has no such variable.
        if (BR.searchClassModel == variableId) {
            setSearchClassModel((com.velmemex.base.viewModel.ItemSearchClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchClassModel(@Nullable com.velmemex.base.viewModel.ItemSearchClassViewModel SearchClassModel) {
        this.mSearchClassModel = SearchClassModel;
        synchronized(this) {
            // Bit 0x2 marks a new model reference; it passes both the 0x7 value mask and the 0x6
            // command mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchClassModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; slot 0 is the model's
        // field, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchClassModelField((androidx.databinding.ObservableField<com.velmemex.base.bean.SearchClassBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchClassModelField(androidx.databinding.ObservableField<com.velmemex.base.bean.SearchClassBean> SearchClassModelField, int fieldId) {
        // Only a BR._all notification marks bit 0x1 and returns true; any other field id is
        // ignored.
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
        // Copying and clearing under the lock means a change signalled while views are being
        // written sets fresh bits and queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemSearchClassViewModel searchClassModel = mSearchClassModel;
        ObservableField<SearchClassBean> searchClassModelField = null;
        SearchClassBean searchClassModelFieldGet = null;
        BindingCommand searchClassModelToClassIntro = null;
        BindingCommand searchClassModelToStudy = null;
        String searchClassModelFieldClassImg = null;
        String searchClassModelFieldClassPrice = null;
        int searchClassModelFieldClassStatus = 0;
        String searchClassModelFieldFitPeople = null;
        String searchClassModelFieldClassName = null;
        int searchClassModelFieldClassPeople = 0;
        String classPriceText = null;
        String classPeopleText = null;
        boolean classStatusIsTwo = false;
        boolean fitPeopleEmpty = false;
        int placeholderRes = 0;
        int classPriceVisibility = 0;
        int studyVisibility = 0;
        int classIntroVisibility = 0;

        // Any of the three bits recomputes every value-driven view. With a null model or a null
        // bean, each local keeps its default: URL, name, audience and price text null, count 0,
        // status 0.
        if ((dirtyFlags & 0x7L) != 0) {

                // placeholder shown while the class image loads
                placeholderRes = com.velmemex.res.R.mipmap.top_default_live_course;
                // Commands are read only for a new model or a full invalidation, because a change
                // inside the watched field does not replace them.
                if ((dirtyFlags & 0x6L) != 0) {

                    if (searchClassModel != null) {
                        // read searchClassModel.toClassIntro
                        searchClassModelToClassIntro = searchClassModel.toClassIntro;
                        // read searchClassModel.toStudy
                        searchClassModelToStudy = searchClassModel.toStudy;
                    }
                }
                if (searchClassModel != null) {
                    // read searchClassModel.field
                    searchClassModelField = searchClassModel.field;
                }
                // Registers the current field in slot 0, so a later change to it reaches
                // onFieldChange and marks bit 0x1.
                updateRegistration(0, searchClassModelField);


                if (searchClassModelField != null) {
                    // read searchClassModel.field.get()
                    searchClassModelFieldGet = searchClassModelField.get();
                }


                // Bean values are read only when the field holds a bean; otherwise the defaults
                // above flow through to the views.
                if (searchClassModelFieldGet != null) {
                    // read searchClassModel.field.get().classImg
                    searchClassModelFieldClassImg = searchClassModelFieldGet.getClassImg();
                    // read searchClassModel.field.get().classPrice
                    searchClassModelFieldClassPrice = searchClassModelFieldGet.getClassPrice();
                    // read searchClassModel.field.get().classStatus
                    searchClassModelFieldClassStatus = searchClassModelFieldGet.getClassStatus();
                    // read searchClassModel.field.get().fitPeople
                    searchClassModelFieldFitPeople = searchClassModelFieldGet.getFitPeople();
                    // read searchClassModel.field.get().className
                    searchClassModelFieldClassName = searchClassModelFieldGet.getClassName();
                    // read searchClassModel.field.get().classPeople
                    searchClassModelFieldClassPeople = searchClassModelFieldGet.getClassPeople();
                }


                    // read currency sign + (searchClassModel.field.get().classPrice)
                    classPriceText = searchClassModelFieldClassPrice == null ? null : ("\u00a5" + (searchClassModelFieldClassPrice));
                    // read (searchClassModel.field.get().classStatus)==(2)
                    classStatusIsTwo = ((searchClassModelFieldClassStatus) == (2));
                    // read (searchClassModel.field.get().classPeople) + suffix
                    classPeopleText = (searchClassModelFieldClassPeople) + "\u4eba\u5b66\u4e60";
                    // read StringUtils.isEmpty(searchClassModel.field.get().fitPeople)
                    fitPeopleEmpty = StringUtils.isEmpty(searchClassModelFieldFitPeople);
                if((dirtyFlags & 0x7L) != 0) {
                    if(classStatusIsTwo) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(fitPeopleEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read (searchClassModel.field.get().classStatus)==(2) ? (View.GONE) : (View.VISIBLE)
                    classPriceVisibility = classStatusIsTwo ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read (searchClassModel.field.get().classStatus)==(2) ? (View.VISIBLE) : (View.GONE)
                    studyVisibility = classStatusIsTwo ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read StringUtils.isEmpty(searchClassModel.field.get().fitPeople) ? (View.GONE) : (View.VISIBLE)
                    classIntroVisibility = fitPeopleEmpty ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Loads classImg into the image view and shows placeholderRes while it loads.
            ViewAdapter.setImageUri(this.classImage, searchClassModelFieldClassImg, placeholderRes);
            TextViewBindingAdapter.setText(this.classIntro, searchClassModelFieldFitPeople);
            // The audience text is hidden when fitPeople is empty; for example, an empty string
            // gives fitPeopleEmpty true and GONE.
            this.classIntro.setVisibility(classIntroVisibility);
            TextViewBindingAdapter.setText(this.className, searchClassModelFieldClassName);
            // The count always gets text: a count of 12 becomes "12" followed by the fixed suffix,
            // and a missing bean gives "0" with the suffix.
            TextViewBindingAdapter.setText(this.classPeopleCount, classPeopleText);
            TextViewBindingAdapter.setText(this.classPrice, classPriceText);
            // The price and mboundView4 have opposite visibility. A status of 2 hides the price
            // and shows mboundView4, and any other status, including the default 0, shows the
            // price and hides mboundView4.
            this.classPrice.setVisibility(classPriceVisibility);
            this.mboundView4.setVisibility(studyVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A tap on the whole row runs toClassIntro and a tap on mboundView4 runs toStudy; both
            // commands are null while the model is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, searchClassModelToClassIntro, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, searchClassModelToStudy, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchClassModel.field
        flag 1 (0x2L): searchClassModel
        flag 2 (0x4L): null
        flag 3 (0x8L): StringUtils.isEmpty(searchClassModel.field.get().fitPeople) is false
        flag 4 (0x10L): StringUtils.isEmpty(searchClassModel.field.get().fitPeople) is true
        flag 5 (0x20L): (searchClassModel.field.get().classStatus)==(2) is false
        flag 6 (0x40L): (searchClassModel.field.get().classStatus)==(2) is true
        flag 7 (0x80L): (searchClassModel.field.get().classStatus)==(2) is false
        flag 8 (0x100L): (searchClassModel.field.get().classStatus)==(2) is true
    flag mapping end*/
}
