/*
 * Fills one registration row from the ActivityRegistrationItemViewModel. Image, name, learner
 * count, price and fit-people text come from the model's observable RecommendClass field, and the
 * root and study views run the model's toClassIntro and toStudy commands. Changes are recorded as
 * bits in mDirtyFlags (0x1 field, 0x2 model, 0x4 invalidate) and applied later in executeBindings,
 * which takes and clears them under the instance lock. Any of the three bits refreshes the texts,
 * image and visibilities; only a model change or full invalidation reattaches the two click
 * commands.
 */
package com.velmemex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.home.BR;
import com.velmemex.home.bean.RecommendClass;
import com.velmemex.home.viewModel.ActivityRegistrationItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * Binds one class open for registration. Slots: 0 root (click toClassIntro), 1 image, 2 name,
 * 3 people, 4 price, 5 fit people (gone when empty), 6 study (visible when bought, click toStudy).
 */
public class ItemFzActivityRegistrationClassBindingImpl extends ItemFzActivityRegistrationClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemFzActivityRegistrationClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers seven tagged views into slots 0 to 6. No includes or id-only views exist, so
        // both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemFzActivityRegistrationClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, the model's field; this binding exposes no public view fields.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The first invalidation marks the row dirty so the first pass fills every view.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.recommendViewModel == variableId) {
            setRecommendViewModel((ActivityRegistrationItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRecommendViewModel(@Nullable ActivityRegistrationItemViewModel RecommendViewModel) {
        this.mRecommendViewModel = RecommendViewModel;
        synchronized(this) {
            // 0x2 is in both the 0x7 value mask and the 0x6 click mask, so a new model rebinds
            // everything.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recommendViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; a set on the field arrives with BR._all and sets 0x1.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityRegistrationItemViewModel viewModel = mRecommendViewModel;
        ObservableField<RecommendClass> field = null;
        RecommendClass value = null;
        BindingCommand toClassIntro = null;
        BindingCommand toStudy = null;
        String classImg = null;
        String className = null;
        int classPeople = 0;
        String classPrice = null;
        String fitPeople = null;
        // These defaults are what the views show when the model, its field or the field's value is
        // null.
        boolean isBuy = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                field = viewModel.field;
                toClassIntro = viewModel.toClassIntro;
                toStudy = viewModel.toStudy;
            }
            // Moves the slot 0 listener to the current field, or unregisters it when field is
            // null.
            updateRegistration(0, field);
            if (field != null) {
                value = field.get();
            }
            if (value != null) {
                classImg = value.getClassImg();
                className = value.getClassName();
                classPeople = value.getClassPeople();
                classPrice = value.getClassPrice();
                fitPeople = value.getFitPeople();
                isBuy = value.isBuy();
            }
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, classImg, com.velmemex.res.R.mipmap.top_default_recommend_image);
            TextViewBindingAdapter.setText(this.mboundView2, className);
            // The count is concatenated with a fixed suffix, so a null value still shows 0 with
            // the suffix, and 12 becomes 12 followed by the suffix.
            TextViewBindingAdapter.setText(this.mboundView3, classPeople + "\u4eba\u5b66\u4e60");
            // A null price stays null rather than showing the prefix alone, and a price of 99
            // becomes the prefix followed by 99.
            TextViewBindingAdapter.setText(this.mboundView4, classPrice == null ? null : "\u00a5" + classPrice);
            TextViewBindingAdapter.setText(this.mboundView5, fitPeople);
            // Text is set even when empty, but the view is hidden whenever StringUtils.isEmpty
            // reports fitPeople empty.
            this.mboundView5.setVisibility(StringUtils.isEmpty(fitPeople) ? View.GONE : View.VISIBLE);
            // The study view shows only for bought classes; with no value, isBuy stays false and
            // the view is hidden.
            this.mboundView6.setVisibility(isBuy ? View.VISIBLE : View.GONE);
        }
        // Example: a field update leaves only 0x1, and 0x1 & 0x6 is 0, so both click commands stay
        // as they were while the content above refreshes.
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, toClassIntro, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, toStudy, false);
        }
    }

    // 0x1 recommendViewModel.field, 0x2 recommendViewModel, 0x4 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
