/*
 * Binds the pay screen's views to a PayActivityViewModel by tracking what changed as bits in
 * mDirtyFlags. setPayViewModel and the observable-change callbacks only set bits and request a
 * rebind. executeBindings then takes and clears the bits, reads only the view-model values those
 * bits cover, and re-registers observers on the fields it read. It then pushes the values into the
 * views: a goods list, two pay-type rows with check icons, and a confirm button. Bits 0-3 stand
 * for the four observed fields, bit 4 for a new view model and bit 5 for a full invalidate.
 */
package com.velmemex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.BR;
import com.velmemex.base.R;

public class ActivityPayBindingImpl extends ActivityPayBinding  {

    /**
     * No included layouts, so mapBindings has nothing to resolve through this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 7-9 hold views that have ids but no
        // binding expressions, and they are handed to the superclass as public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_title_view, 7);
        sViewsWithIds.put(R.id.ali_pay_icon, 8);
        sViewsWithIds.put(R.id.wechat_pay_icon, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;

    /**
     * mapBindings walks the root and fills a 10-slot array: slots 0-6 hold the views that carry
     * expressions, and slots 7-9 hold the id-only views listed in sViewsWithIds.
     */
    public ActivityPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching the ids 0-3 that executeBindings
        // passes to updateRegistration and that onFieldChange switches on.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.velmemex.base.view.CustomTitleView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            );
        // Each view found by its binding tag has the tag cleared once it is captured, so later
        // lookups do not treat it as still unbound.
        this.goodsListRecycleView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing. 0x20 alone is enough because every mask tested in
        // executeBindings contains 0x20, so each block reruns.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to apply.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than payViewModel, so a caller can tell that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.payViewModel == variableId) {
            setPayViewModel((com.velmemex.base.viewModel.PayActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayViewModel(@Nullable com.velmemex.base.viewModel.PayActivityViewModel PayViewModel) {
        // The reference is stored outside the lock; executeBindings copies it into a local once,
        // so one pass works against a single view model.
        this.mPayViewModel = PayViewModel;
        synchronized(this) {
            // 0x10 is part of every read mask (0x30, 0x31, 0x32, 0x34, 0x38), so a new view model
            // forces all of its fields and commands to be re-read.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.payViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePayViewModelItems((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 1 :
                return onChangePayViewModelTotalPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePayViewModelButtonEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePayViewModelPayType((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePayViewModelItems(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> PayViewModelItems, int fieldId) {
        // Only a change reported as BR._all sets the items bit; any other field id leaves the
        // flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayViewModelTotalPrice(androidx.databinding.ObservableField<java.lang.String> PayViewModelTotalPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayViewModelButtonEnable(androidx.databinding.ObservableBoolean PayViewModelButtonEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayViewModelPayType(androidx.databinding.ObservableInt PayViewModelPayType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so a change that arrives while the views are being
        // updated sets fresh bits for another pass rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> payViewModelItems = null;
        int payViewModelPayTypeGet = 0;
        int payViewModelPayTypeInt0ViewInvisibleViewVisible = 0;
        int payViewModelPayTypeInt0ViewVisibleViewInvisible = 0;
        boolean payViewModelButtonEnableGet = false;
        boolean payViewModelPayTypeInt0 = false;
        java.lang.String payViewModelTotalPriceGet = null;
        java.lang.String payViewModelTotalPriceText = null;
        com.velmemex.base.viewModel.PayActivityViewModel payViewModel = mPayViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<me.goldze.mvvmhabit.base.ItemViewModel> payViewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.String> payViewModelTotalPrice = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand payViewModelToPay = null;
        androidx.databinding.ObservableInt payViewModelPayType = null;
        androidx.databinding.ObservableBoolean payViewModelButtonEnable = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand payViewModelChoosePayType = null;

        // 0x3f covers bits 0-5; when none is set there is nothing to read and every apply block
        // below is skipped too.
        if ((dirtyFlags & 0x3fL) != 0) {

            // The two commands depend only on which view model is bound, so only bits 4 and 5
            // trigger this read.
            if ((dirtyFlags & 0x30L) != 0) {
                if (payViewModel != null) {
                    // read payViewModel.toPay
                    payViewModelToPay = payViewModel.toPay;
                    // read payViewModel.choosePayType
                    payViewModelChoosePayType = payViewModel.choosePayType;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (payViewModel != null) {
                    // read payViewModel.items
                    payViewModelItems = payViewModel.items;
                    // read payViewModel.itemBinding
                    payViewModelItemBinding = payViewModel.itemBinding;
                }
                // Runs even when the view model is null, so observation moves off the old list;
                // with null nothing new is observed.
                updateRegistration(0, payViewModelItems);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (payViewModel != null) {
                    // read payViewModel.totalPrice
                    payViewModelTotalPrice = payViewModel.totalPrice;
                }
                updateRegistration(1, payViewModelTotalPrice);

                // A null field leaves the value null, and Java string concatenation then puts the
                // text "null" into the button label.
                if (payViewModelTotalPrice != null) {
                    // read payViewModel.totalPrice.get()
                    payViewModelTotalPriceGet = payViewModelTotalPrice.get();
                }

                // read ("确认支付 " + payViewModel.totalPrice.get()) + "元"
                payViewModelTotalPriceText = ("确认支付 " + payViewModelTotalPriceGet) + ("元");
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (payViewModel != null) {
                    // read payViewModel.buttonEnable
                    payViewModelButtonEnable = payViewModel.buttonEnable;
                }
                updateRegistration(2, payViewModelButtonEnable);

                // A null buttonEnable field leaves the flag false, so the confirm view ends up
                // disabled.
                if (payViewModelButtonEnable != null) {
                    // read payViewModel.buttonEnable.get()
                    payViewModelButtonEnableGet = payViewModelButtonEnable.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (payViewModel != null) {
                    // read payViewModel.payType
                    payViewModelPayType = payViewModel.payType;
                }
                updateRegistration(3, payViewModelPayType);

                if (payViewModelPayType != null) {
                    // read payViewModel.payType.get()
                    payViewModelPayTypeGet = payViewModelPayType.get();
                }

                // read (payViewModel.payType.get()) == (0)
                payViewModelPayTypeInt0 = (payViewModelPayTypeGet) == (0);
                if((dirtyFlags & 0x38L) != 0) {
                        if(payViewModelPayTypeInt0) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                }
                    // read (payViewModel.payType.get()) == (0) ? View.VISIBLE : View.INVISIBLE
                    payViewModelPayTypeInt0ViewVisibleViewInvisible = ((payViewModelPayTypeInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read (payViewModel.payType.get()) == (0) ? View.INVISIBLE : View.VISIBLE
                    payViewModelPayTypeInt0ViewInvisibleViewVisible = ((payViewModelPayTypeInt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Enables or disables the confirm view only when buttonEnable, the view model or a
            // full invalidate is dirty.
            this.mboundView6.setEnabled(payViewModelButtonEnableGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, payViewModelTotalPriceText);
        }
        // Only a full invalidate sets 0x20, so the linear layout manager and the divider are set
        // once and are not redone on field changes.
        if ((dirtyFlags & 0x20L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.goodsListRecycleView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
                me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.goodsListRecycleView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Sets the adapter from the current item binding and list; when the view model is null
            // both arguments are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.goodsListRecycleView, payViewModelItemBinding, payViewModelItems, null, null, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both pay-type rows share the choosePayType command, while the confirm text view gets
            // toPay.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, payViewModelChoosePayType, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, payViewModelChoosePayType, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, payViewModelToPay, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The two icons always take opposite visibilities from the same payType test.
            this.mboundView3.setVisibility(payViewModelPayTypeInt0ViewVisibleViewInvisible);
            this.mboundView5.setVisibility(payViewModelPayTypeInt0ViewInvisibleViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payViewModel.items
        flag 1 (0x2L): payViewModel.totalPrice
        flag 2 (0x4L): payViewModel.buttonEnable
        flag 3 (0x8L): payViewModel.payType
        flag 4 (0x10L): payViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): payViewModel.payType.get() != 0
        flag 7 (0x80L): payViewModel.payType.get() == 0
        flag 8 (0x100L): payViewModel.payType.get() != 0
        flag 9 (0x200L): payViewModel.payType.get() == 0
    flag mapping end*/
}
