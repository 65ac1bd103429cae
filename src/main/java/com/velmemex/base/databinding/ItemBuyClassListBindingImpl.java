/*
 * Keeps the single TextView of a goods row showing the goods name of the PayOrderBean held in the
 * view model's field. setBuyClassModel and onFieldChange only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock, walks model, field,
 * bean and name with null checks, and re-registers the field so its changes come back through
 * onFieldChange. A new model and a new value in the field therefore both end in the same text
 * update.
 */
package com.velmemex.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.base.BR;
import com.velmemex.base.bean.PayOrderBean;
import com.velmemex.base.viewModel.BuyClassListViewModel;

/**
 * Slots: 0 root, 1 goods name (buyClassModel.field.get().getGoodsName()).
 * Dirty bits: 0x1 buyClassModel.field, 0x2 view model, 0x4 full invalidation.
 */
public class ItemBuyClassListBindingImpl extends ItemBuyClassListBinding {
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemBuyClassListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 views of the layout, the root and the text, into an array by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemBuyClassListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 watches buyClassModel.field.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the text even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes the 0x7 test in executeBindings, which
                // then rebinds the text.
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
        // Only the buyClassModel variable is known; any other id returns false so the caller can
        // tell it was not applied.
        if (BR.buyClassModel == variableId) {
            setBuyClassModel((BuyClassListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBuyClassModel(@Nullable BuyClassListViewModel buyClassModel) {
        this.mBuyClassModel = buyClassModel;
        synchronized(this) {
            // 0x2 marks the model as changed; the text is set on the next executeBindings, not
            // here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buyClassModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reacts only to a whole-value change of slot 0, which ObservableField.set reports as
        // BR._all; other ids return false and schedule nothing.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change made during this pass
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyClassListViewModel buyClassModel = mBuyClassModel;
        ObservableField<PayOrderBean> buyClassModelField = null;
        PayOrderBean buyClassModelFieldGet = null;
        String goodsName = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (buyClassModel != null) {
                    buyClassModelField = buyClassModel.field;
                }
                // Re-registering on each pass moves the listener to the current field, or drops it
                // when the field is null, so an old model's field no longer triggers rebinds.
                updateRegistration(0, buyClassModelField);
                if (buyClassModelField != null) {
                    buyClassModelFieldGet = buyClassModelField.get();
                }
                // Any null in the chain leaves goodsName null; for example, a model whose field
                // holds no bean passes null to setText.
                if (buyClassModelFieldGet != null) {
                    goodsName = buyClassModelFieldGet.getGoodsName();
                }
            TextViewBindingAdapter.setText(this.mboundView1, goodsName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buyClassModel.field
        flag 1 (0x2L): buyClassModel
        flag 2 (0x4L): null
    flag mapping end*/
}
