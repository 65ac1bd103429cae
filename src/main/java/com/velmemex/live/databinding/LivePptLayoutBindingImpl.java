/*
 * Binds live_ppt_layout without any binding expressions. The constructor maps the four views with
 * ids, plus the root LinearLayout, into fields, and the LivePPTViewModel variable is only stored.
 * Nothing is observed, so onFieldChange always returns false and executeBindings does nothing but
 * clear mDirtyFlags.
 */
package com.velmemex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.viewmodel.LivePPTViewModel;

public class LivePptLayoutBindingImpl extends LivePptLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 are filled by view id; slot 0 is the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.no_data_view, 1);
        sViewsWithIds.put(R.id.web_view_parent, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.examination_web_view, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LivePptLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LivePptLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this binding registers no observables.
        super(bindingComponent, root, 0
            , (com.velmemex.base.jsBridge.BridgeWebView) bindings[4]
            , (android.view.View) bindings[1]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root LinearLayout has no public field, so it is kept here and its tag is cleared
        // after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets; it just marks the binding as pending
                // until executeBindings clears it.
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
        // Only livePPTModel is accepted; any other id returns false.
        if (BR.livePPTModel == variableId) {
            setLivePPTModel((LivePPTViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLivePPTModel(@Nullable LivePPTViewModel LivePPTModel) {
        // The model is stored without setting a dirty bit or requesting a rebind, because no view
        // here reads it; getLivePPTModel returns it.
        this.mLivePPTModel = LivePPTModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
