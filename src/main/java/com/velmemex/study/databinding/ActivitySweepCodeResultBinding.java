/*
 * Abstract binding for the result layout. It exposes a tips text view and a CustomTitleView as
 * fields, keeps the bound SweepCodeResultViewModel, and provides static methods that inflate or
 * bind that layout with the default binding component. The subclass implements
 * setSweepCodeResultVm.
 */
package com.velmemex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.study.R;
import com.velmemex.study.viewmodel.SweepCodeResultViewModel;

/**
 * Binding for R.layout.activity_sweep_code_result.
 */
public abstract class ActivitySweepCodeResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstLineTips;

    @NonNull
    public final CustomTitleView title;

    /**
     * Set through the subclass's setSweepCodeResultVm; the getter returns null until then.
     */
    @Bindable
    protected SweepCodeResultViewModel mSweepCodeResultVm;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * two views come from its slot array.
     */
    protected ActivitySweepCodeResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TextView firstLineTips, CustomTitleView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLineTips = firstLineTips;
        this.title = title;
    }

    public abstract void setSweepCodeResultVm(@Nullable SweepCodeResultViewModel sweepCodeResultVm);

    @Nullable
    public SweepCodeResultViewModel getSweepCodeResultVm() {
        return mSweepCodeResultVm;
    }

    @NonNull
    public static ActivitySweepCodeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivitySweepCodeResultBinding>inflateInternal(inflater, R.layout.activity_sweep_code_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySweepCodeResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout params declared on the layout's root are not applied at
        // inflation.
        return inflate(inflater, null, false);
    }

    public static ActivitySweepCodeResultBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ActivitySweepCodeResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sweep_code_result);
    }
}
