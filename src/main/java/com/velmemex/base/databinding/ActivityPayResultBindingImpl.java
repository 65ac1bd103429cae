/*
 * Binds the pay-result layout to a PayResultEntryViewModel by setting dirty bits and applying them
 * in executeBindings. The setter and the callbacks for the two observed booleans only set bits and
 * request a rebind. executeBindings takes and clears those bits, reads the hasResult and
 * paySuccess values and the toProcess command, and then sets the image, the two texts, their
 * visibility and the click handler. Bit 0 is hasResult, bit 1 is paySuccess, bit 2 is a new view
 * model and bit 3 is a full invalidate.
 */
package com.velmemex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.BR;
import com.velmemex.base.R;

public class ActivityPayResultBindingImpl extends ActivityPayResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so this table is empty.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title_view goes to slot 4, the only view here with an id but no expression; it becomes
        // the titleView field.
        sViewsWithIds.put(R.id.title_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityPayResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are 0-3 for the views that carry expressions plus slot 4 for the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPayResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for hasResult and slot 1 for paySuccess.
        super(bindingComponent, root, 2
            , (com.velmemex.base.view.CustomTitleView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0xd, 0xc, 0xe), so this one bit
                // makes every block rerun.
                mDirtyFlags = 0x8L;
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
        if (BR.payResultViewModel == variableId) {
            setPayResultViewModel((com.velmemex.base.viewModel.PayResultEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayResultViewModel(@Nullable com.velmemex.base.viewModel.PayResultEntryViewModel PayResultViewModel) {
        this.mPayResultViewModel = PayResultViewModel;
        synchronized(this) {
            // Bit 0x4 is in every read mask, so a new view model re-reads both booleans and the
            // command.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.payResultViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangePayResultViewModelHasResult((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePayResultViewModelPaySuccess((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePayResultViewModelHasResult(androidx.databinding.ObservableBoolean PayResultViewModelHasResult, int fieldId) {
        // Only a BR._all change counts; other field ids return false and set no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayResultViewModelPaySuccess(androidx.databinding.ObservableBoolean PayResultViewModelPaySuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes made during this pass schedule a new pass and
        // are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String payResultViewModelPaySuccessResultText = null;
        java.lang.String payResultViewModelPaySuccessButtonText = null;
        int payResultViewModelPaySuccessImageRes = 0;
        androidx.databinding.ObservableBoolean payResultViewModelHasResult = null;
        androidx.databinding.ObservableBoolean payResultViewModelPaySuccess = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand payResultViewModelToProcess = null;
        boolean payResultViewModelPaySuccessGet = false;
        boolean payResultViewModelHasResultGet = false;
        int payResultViewModelHasResultViewVisibleViewGone = 0;
        com.velmemex.base.viewModel.PayResultEntryViewModel payResultViewModel = mPayResultViewModel;

        // 0xf covers bits 0-3; if none is set there is nothing to read or apply.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means hasResult, a new view model or a full invalidate, but not paySuccess.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (payResultViewModel != null) {
                        // read payResultViewModel.hasResult
                        payResultViewModelHasResult = payResultViewModel.hasResult;
                    }
                    updateRegistration(0, payResultViewModelHasResult);

                    if (payResultViewModelHasResult != null) {
                        // read payResultViewModel.hasResult.get()
                        payResultViewModelHasResultGet = payResultViewModelHasResult.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                        if(payResultViewModelHasResultGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
                    // read payResultViewModel.hasResult.get() ? View.VISIBLE : View.GONE
                    payResultViewModelHasResultViewVisibleViewGone = ((payResultViewModelHasResultGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The command depends only on which view model is bound, so it is re-read on bit 2 or
            // bit 3.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (payResultViewModel != null) {
                        // read payResultViewModel.toProcess
                        payResultViewModelToProcess = payResultViewModel.toProcess;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (payResultViewModel != null) {
                        // read payResultViewModel.paySuccess
                        payResultViewModelPaySuccess = payResultViewModel.paySuccess;
                    }
                    updateRegistration(1, payResultViewModelPaySuccess);

                    if (payResultViewModelPaySuccess != null) {
                        // read payResultViewModel.paySuccess.get()
                        payResultViewModelPaySuccessGet = payResultViewModelPaySuccess.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                        if(payResultViewModelPaySuccessGet) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                }
                // read (payResultViewModel.paySuccess.get()) ? ("恭喜,支付成功！") : ("支付失败,请重试！")
                payResultViewModelPaySuccessResultText = (payResultViewModelPaySuccessGet) ? ("恭喜,支付成功！") : ("支付失败,请重试！");
                // read (payResultViewModel.paySuccess.get()) ? ("去学习") : ("重新支付")
                payResultViewModelPaySuccessButtonText = (payResultViewModelPaySuccessGet) ? ("去学习") : ("重新支付");
                // read (payResultViewModel.paySuccess.get()) ? pay_result_success : pay_result_fail
                payResultViewModelPaySuccessImageRes = ((payResultViewModelPaySuccessGet) ? (com.velmemex.res.R.mipmap.pay_result_success) : (com.velmemex.res.R.mipmap.pay_result_fail));
            }
        }
        // The content is applied on paySuccess changes, while visibility is applied separately on
        // hasResult changes.
        if ((dirtyFlags & 0xeL) != 0) {

                me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageSrc(this.mboundView1, payResultViewModelPaySuccessImageRes);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, payResultViewModelPaySuccessResultText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, payResultViewModelPaySuccessButtonText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // All three views share one visibility, so with no result the image, message and
                // button disappear together.
                this.mboundView1.setVisibility(payResultViewModelHasResultViewVisibleViewGone);
                this.mboundView2.setVisibility(payResultViewModelHasResultViewVisibleViewGone);
                this.mboundView3.setVisibility(payResultViewModelHasResultViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // Only the button-text view mboundView3 is clickable, running toProcess; with no
                // view model a null command is passed.
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, payResultViewModelToProcess, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payResultViewModel.hasResult
        flag 1 (0x2L): payResultViewModel.paySuccess
        flag 2 (0x4L): payResultViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): !payResultViewModel.paySuccess.get()
        flag 5 (0x20L): payResultViewModel.paySuccess.get()
        flag 6 (0x40L): !payResultViewModel.paySuccess.get()
        flag 7 (0x80L): payResultViewModel.paySuccess.get()
        flag 8 (0x100L): !payResultViewModel.paySuccess.get()
        flag 9 (0x200L): payResultViewModel.paySuccess.get()
        flag 10 (0x400L): !payResultViewModel.hasResult.get()
        flag 11 (0x800L): payResultViewModel.hasResult.get()
    flag mapping end*/
}
