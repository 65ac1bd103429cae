/*
 * Fills the alert layout from a SweepCodeAlterViewModel. Four observable fields of the model
 * (class info, title, tip visibility and tip text) are registered in slots 0 to 3. A change in any
 * of them, like setting a new model, raises the one dirty flag, and executeBindings then rewrites
 * every view. Visibility of the info block and the submit button is derived from two of those
 * fields together.
 */
package com.velmemex.study.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.study.BR;
import com.velmemex.study.entity.SweepCodeClassInfo;
import com.velmemex.study.viewmodel.SweepCodeAlterViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds activity_sweep_code_alert. Slots (all tagged): 0 root, 1 title, 2 info block, 3 class,
 * 4 course, 5 time, 6 place, 7 tips, 8 close, 9 submit. The info block and submit show once the
 * class info has arrived and no tip is shown.
 */
public class ActivitySweepCodeAlertBindingImpl extends ActivitySweepCodeAlertBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * A single pending-rebind bit shared by all four observed fields; its start value of 1 forces
     * the first pass.
     */
    private long mDirtyFlags = 1;

    public ActivitySweepCodeAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed because all ten slots, 0 to 9, are found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private ActivitySweepCodeAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots match the four registrations in executeBindings.
        super(bindingComponent, root, 4
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (Button) bindings[8]
                , (Button) bindings[9]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView6 = (TextView) bindings[6];
        // Every slot holds a tagged view, so one loop resets all ten tags after the views are
        // captured.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.alertModel == variableId) {
            setAlertModel((SweepCodeAlterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAlertModel(@Nullable SweepCodeAlterViewModel alertModel) {
        this.mAlertModel = alertModel;
        notifyPropertyChanged(BR.alertModel);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any of the four fields marks the whole layout dirty; the field ids are not used to limit
        // the rebind.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first so that a change during the pass re-marks the layout for another pass.
            mDirtyFlags = 0;
        }
        SweepCodeAlterViewModel vm = mAlertModel;
        ObservableField<SweepCodeClassInfo> infoField = vm != null ? vm.info : null;
        ObservableField<String> titleField = vm != null ? vm.alertDialogTitle : null;
        ObservableBoolean tipsVisibleField = vm != null ? vm.tipsVisible : null;
        ObservableField<String> tipsField = vm != null ? vm.tips : null;
        // Slot indexes must stay below the local field count of 4; each call moves its listener to
        // the current model's field, or drops it when the model is null.
        updateRegistration(0, infoField);
        updateRegistration(1, titleField);
        updateRegistration(2, tipsVisibleField);
        updateRegistration(3, tipsField);
        SweepCodeClassInfo info = infoField != null ? infoField.get() : null;
        // A null model or a null field counts as tips hidden.
        boolean tipsVisible = tipsVisibleField != null && tipsVisibleField.get();
        // Example: with info set and tipsVisible false, showInfo is true, so the info block and
        // submit button appear. Once tipsVisible turns true they are gone and only the tip shows.
        // While info is still null both stay gone whatever tipsVisible is.
        boolean showInfo = info != null && !tipsVisible;

        TextViewBindingAdapter.setText(this.alertTitle, titleField != null ? titleField.get() : null);
        this.mboundView2.setVisibility(showInfo ? View.VISIBLE : View.GONE);
        // Each detail line falls back to null text while info has not arrived.
        TextViewBindingAdapter.setText(this.mboundView3, info != null ? info.getClassName() : null);
        TextViewBindingAdapter.setText(this.mboundView4, info != null ? info.getCourseName() : null);
        TextViewBindingAdapter.setText(this.mboundView5, info != null ? info.getCourseTime() : null);
        TextViewBindingAdapter.setText(this.mboundView6, info != null ? info.getCourseAddress() : null);
        TextViewBindingAdapter.setText(this.tips, tipsField != null ? tipsField.get() : null);
        this.tips.setVisibility(tipsVisible ? View.VISIBLE : View.GONE);
        this.submitButton.setVisibility(showInfo ? View.VISIBLE : View.GONE);
        // Commands are rebound on every pass, so a new model's closeDialog and submitSign replace
        // the old ones.
        ViewAdapter.onClickCommand(this.closeButton, vm != null ? vm.closeDialog : null, false);
        ViewAdapter.onClickCommand(this.submitButton, vm != null ? vm.submitSign : null, false);
    }
}
