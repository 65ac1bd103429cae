/*
 * Abstract binding for the alert layout. It exposes the title, tips and two buttons as fields and
 * holds the bound SweepCodeAlterViewModel. Its static methods inflate or bind that layout with the
 * default binding component. A concrete subclass supplies the views and implements setAlertModel.
 */
package com.velmemex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.study.R;
import com.velmemex.study.viewmodel.SweepCodeAlterViewModel;

/**
 * Binding for R.layout.activity_sweep_code_alert (variable alertModel).
 */
public abstract class ActivitySweepCodeAlertBinding extends ViewDataBinding {
    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final TextView tips;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button submitButton;

    /**
     * Assigned by the subclass's setAlertModel; getAlertModel returns it, and it stays null until
     * a model is set.
     */
    @Bindable
    protected SweepCodeAlterViewModel mAlertModel;

    /**
     * The view arguments come from the subclass's slot array; _localFieldCount tells the base
     * class how many observable fields it tracks.
     */
    protected ActivitySweepCodeAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView alertTitle, TextView tips, Button closeButton, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertTitle = alertTitle;
        this.tips = tips;
        this.closeButton = closeButton;
        this.submitButton = submitButton;
    }

    public abstract void setAlertModel(@Nullable SweepCodeAlterViewModel alertModel);

    @Nullable
    public SweepCodeAlterViewModel getAlertModel() {
        return mAlertModel;
    }

    @NonNull
    public static ActivitySweepCodeAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivitySweepCodeAlertBinding>inflateInternal(inflater, R.layout.activity_sweep_code_alert, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySweepCodeAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the layout is inflated detached, and the caller
        // adds the root view where it is needed.
        return inflate(inflater, null, false);
    }

    public static ActivitySweepCodeAlertBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ActivitySweepCodeAlertBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sweep_code_alert);
    }
}
