/*
 * Fills one class row of user_class_item_layout from UserClassItemViewModel: the image, name,
 * validity, price, people count and fit-people texts come from its ClassInfo, and the row and
 * delete area get its click commands. Nothing here is observed: the local field count is 0 and
 * onFieldChange always returns false. A row therefore changes only when a new view model is set
 * (bit 0x1) or on a full bind (bit 0x2). Each pass rebuilds every view of the row at once.
 */
package com.velmemex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.bean.MyClassInfoBean;
import com.velmemex.user.viewmodel.UserClassItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * Binds one UserClassItemViewModel to user_class_item_layout: the row (slot 1) opens the class,
 * the swipe menu (deletelayout) removes a collected class and exists only for type 2.
 */
public class UserClassItemLayoutBindingImpl extends UserClassItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // fire is the only view with an id and no expression, so it gets fixed slot 8.
        sViewsWithIds.put(R.id.fire, 8);
    }
    // views
    @NonNull
    private final com.velmemex.base.view.RvSlideLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    private long mDirtyFlags = -1L;

    public UserClassItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: the root is 0, the clickable row is 1, and the bound views fill 2 to
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UserClassItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable is watched, so changes inside ClassInfo after binding are not
        // shown until the view model is set again.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (com.velmemex.base.view.RvSlideLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.classImage.setTag(null);
        this.className.setTag(null);
        this.courseCount.setTag(null);
        this.deletelayout.setTag(null);
        this.fitPeople.setTag(null);
        this.include.setTag(null);
        this.peopleCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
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
        if (BR.userClassItemViewModel == variableId) {
            setUserClassItemViewModel((UserClassItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserClassItemViewModel(@Nullable UserClassItemViewModel UserClassItemViewModel) {
        this.mUserClassItemViewModel = UserClassItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userClassItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields, no notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When neither bit is set, the pass does nothing; otherwise every view below is rewritten.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        UserClassItemViewModel item = mUserClassItemViewModel;
        // A null item leaves every text null, shows the placeholder image, hides the delete area
        // and binds null commands.
        MyClassInfoBean.ClassInfo info = item != null ? item.mClassInfo : null;
        BindingCommand choose = item != null ? item.chooseCourseCommand : null;
        BindingCommand cancel = item != null ? item.cancelCollection : null;
        android.content.res.Resources res = this.className.getResources();
        String name = null;
        String img = null;
        String validity = null;
        String price = null;
        String people = null;
        String fit = null;
        if (info != null) {
            name = info.getName();
            img = info.getImg();
            // Validity false gives the invalid label; otherwise an empty EndDate gives "" and a
            // non-empty one is formatted into user_class_valid_until.
            validity = !info.isValidity() ? res.getString(R.string.user_class_invalid)
                    : StringUtils.isEmpty(info.getEndDate()) ? "" : res.getString(R.string.user_class_valid_until, info.getEndDate());
            // For example, IsBuy false with Price "99" gives user_class_price formatted with "99";
            // IsBuy true gives the bought label whatever the price.
            price = info.isBuy() ? res.getString(R.string.user_class_bought)
                    : StringUtils.isEmpty(info.getPrice()) ? "" : res.getString(R.string.user_class_price, info.getPrice());
            // The count is always formatted, so 0 people still shows a line.
            people = res.getString(R.string.user_class_people_count, info.getPeople());
            // An empty or null FitPeople gives "" instead of a formatted line.
            fit = StringUtils.isEmpty(info.getFitPeople()) ? "" : res.getString(R.string.user_class_fit_people, info.getFitPeople());
        }
        // download_class_default is the placeholder image used when img is null or cannot be
        // loaded.
        me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.classImage, img, com.velmemex.res.R.mipmap.download_class_default);
        TextViewBindingAdapter.setText(this.className, name);
        TextViewBindingAdapter.setText(this.include, validity);
        TextViewBindingAdapter.setText(this.courseCount, price);
        TextViewBindingAdapter.setText(this.peopleCount, people);
        TextViewBindingAdapter.setText(this.fitPeople, fit);
        // Only type 2 shows the delete area; any other type, or a null item, hides it with GONE.
        this.deletelayout.setVisibility(item != null && item.type == 2 ? View.VISIBLE : View.GONE);
        ViewAdapter.onClickCommand(this.mboundView1, choose, false);
        // The cancel command is bound even when the delete area is hidden, so it has an effect
        // only for type 2 rows.
        ViewAdapter.onClickCommand(this.deletelayout, cancel, false);
    }
    /* flag mapping
        flag 0 (0x1L): userClassItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
