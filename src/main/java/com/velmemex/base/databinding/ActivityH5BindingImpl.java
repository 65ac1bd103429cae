/*
 * Binds activity_h5 to an H5ActivityViewModel: the model's url observable is pushed into the
 * BridgeWebView through BridgeWebViewAdapter.setUrl, and its signUp command becomes the click
 * handler of the sign-up image. Bit 0x1 in mDirtyFlags marks a url change, 0x2 a new model and 0x4
 * a full refresh. The setter and the observable callback set bits and request a rebind;
 * executeBindings takes and clears them under the lock and applies only the parts whose mask
 * matches.
 */
package com.velmemex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.BR;
import com.velmemex.base.R;
import com.velmemex.base.adapter.BridgeWebViewAdapter;
import com.velmemex.base.jsBridge.BridgeWebView;
import com.velmemex.base.view.CustomTitleView;
import com.velmemex.base.viewModel.H5ActivityViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ActivityH5BindingImpl extends ActivityH5Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions go into slots 3 to 6 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityH5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 to 2 are tagged bound views, and 3 to 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityH5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the url observable, registered as id 0.
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , (ImageView) bindings[2]
            , (MaterialProgressBar) bindings[6]
            , (View) bindings[3]
            , (CustomTitleView) bindings[4]
            , (BridgeWebView) bindings[1]
            );
        this.immediatelySignUp.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // 0x4 is in both masks 0x7 and 0x6, so the first pass sets both the url and the click
        // handler.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the binding unchanged.
        if (BR.h5ActivityViewModel == variableId) {
            setH5ActivityViewModel((H5ActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setH5ActivityViewModel(@Nullable H5ActivityViewModel h5ActivityViewModel) {
        this.mH5ActivityViewModel = h5ActivityViewModel;
        synchronized(this) {
            // 0x2 is in both masks, so a new or null model re-reads url and signUp and moves the
            // url registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.h5ActivityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeH5ActivityViewModelUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeH5ActivityViewModelUrl(ObservableField<String> H5ActivityViewModelUrl, int fieldId) {
        // ObservableField.set notifies with BR._all, so each url change sets bit 0x1 and returns
        // true to schedule a rebind.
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
            // Snapshot and clear under the lock so a url change during this pass sets a new bit
            // for the next one.
            mDirtyFlags = 0;
        }
        String h5ActivityViewModelUrlGet = null;
        H5ActivityViewModel h5ActivityViewModel = mH5ActivityViewModel;
        BindingCommand h5ActivityViewModelSignUp = null;
        ObservableField<String> h5ActivityViewModelUrl = null;

        // Example: only url.set ran, so the flags are 0x1; 0x1 & 0x7 reloads the url, while 0x1 &
        // 0x6 is zero and the click handler is left alone.
        if ((dirtyFlags & 0x7L) != 0) {

                if (h5ActivityViewModel != null) {
                    // read h5ActivityViewModel.url
                    h5ActivityViewModelUrl = h5ActivityViewModel.url;
                }
                // Moves listener 0 onto the current url observable, or drops it when there is
                // none.
                updateRegistration(0, h5ActivityViewModelUrl);

                // With no model or no observable the string stays null and setUrl receives null.
                if (h5ActivityViewModelUrl != null) {
                    // read h5ActivityViewModel.url.get()
                    h5ActivityViewModelUrlGet = h5ActivityViewModelUrl.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (h5ActivityViewModel != null) {
                    // read h5ActivityViewModel.signUp
                    h5ActivityViewModelSignUp = h5ActivityViewModel.signUp;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null model gives a null command for the sign-up image.
            ViewAdapter.onClickCommand(this.immediatelySignUp, h5ActivityViewModelSignUp, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BridgeWebViewAdapter.setUrl(this.webView, h5ActivityViewModelUrlGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
