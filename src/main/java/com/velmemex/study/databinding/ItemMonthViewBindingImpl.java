/*
 * Keeps the month item's text, text colour, indicator visibility and click command in step with a
 * MonthViewItemViewModel. Setting the model, or a change to its observable monthName or isSelect,
 * ORs a bit into mDirtyFlags and schedules a rebind. executeBindings later takes and clears those
 * bits under the lock and rewrites only the views whose bits are set. onFieldChange maps local
 * slots 0 and 1, which executeBindings registers through updateRegistration, back to the monthName
 * and isSelect bits.
 */
package com.velmemex.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmemex.study.BR;
import com.velmemex.study.R;
import com.velmemex.study.viewmodel.MonthViewItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemMonthViewBindingImpl extends ItemMonthViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings finds all three bound views through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView2;

    public ItemMonthViewBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The layout tree is scanned for 3 bound views, so the resulting array is indexed 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMonthViewBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // There are 2 local fields: slot 0 watches monthName and slot 1 watches isSelect.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views show the model's state, or the null defaults,
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. Every mask tested in executeBindings (0xc, 0xd,
                // 0xe and 0xf) contains it, so all three view groups are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only the monthViewModel variable belongs to this layout, and any other id returns false.
        // A value of the wrong type fails the cast.
        if (BR.monthViewModel == variableId) {
            setMonthViewModel((MonthViewItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMonthViewModel(@Nullable final MonthViewItemViewModel MonthViewModel) {
        this.mMonthViewModel = MonthViewModel;
        synchronized(this) {
            // 0x4 is the model bit. Masks 0xc, 0xd and 0xe all contain it, so replacing the model
            // refreshes the click command, the text and the selection views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.monthViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMonthViewModelMonthName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeMonthViewModelIsSelect((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMonthViewModelMonthName(ObservableField<String> MonthViewModelMonthName, int fieldId) {
        // Only a whole-object change (BR._all), which is what ObservableField reports on set,
        // marks the text dirty. Returning true tells the caller a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonthViewModelIsSelect(ObservableBoolean MonthViewModelIsSelect, int fieldId) {
        // Same rule for isSelect: ObservableBoolean reports BR._all when set, and that sets bit
        // 0x2.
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
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String monthViewModelMonthNameGet = null;
        MonthViewItemViewModel monthViewModel = mMonthViewModel;
        boolean monthViewModelIsSelectGet = false;
        ObservableField<String> monthViewModelMonthName = null;
        ObservableBoolean monthViewModelIsSelect = null;
        int monthViewModelIsSelectMboundView1MainThemeColorMboundView1CancelColor = 0;
        BindingCommand monthViewModelOnItemClick = null;
        int monthViewModelIsSelectViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is the model, monthName or invalidate-all bits.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (monthViewModel != null) {
                            // read monthViewModel.monthName
                            monthViewModelMonthName = monthViewModel.monthName;
                        }
                        // Moves the slot 0 listener to the current monthName field, so a replaced
                        // model's old field no longer triggers rebinds.
                        updateRegistration(0, monthViewModelMonthName);


                        if (monthViewModelMonthName != null) {
                            // read monthViewModel.monthName.get()
                            monthViewModelMonthNameGet = monthViewModelMonthName.get();
                        }
                }
                // 0xe is the model, isSelect or invalidate-all bits.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (monthViewModel != null) {
                            // read monthViewModel.isSelect
                            monthViewModelIsSelect = monthViewModel.isSelect;
                        }
                        updateRegistration(1, monthViewModelIsSelect);


                        if (monthViewModelIsSelect != null) {
                            // read monthViewModel.isSelect.get()
                            monthViewModelIsSelectGet = monthViewModelIsSelect.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        // Example: isSelect true gives the main theme colour and a VISIBLE
                        // indicator. False, or a null model or field, leaves the flag false and
                        // gives the cancel colour and INVISIBLE, which still keeps the indicator's
                        // space in the layout.
                        if(monthViewModelIsSelectGet) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read monthViewModel.isSelect.get() ? @color/main_theme_color : @color/cancel_color
                        monthViewModelIsSelectMboundView1MainThemeColorMboundView1CancelColor = ((monthViewModelIsSelectGet) ? (getColorFromResource(mboundView1, R.color.main_theme_color)) : (getColorFromResource(mboundView1, R.color.cancel_color)));
                        // read monthViewModel.isSelect.get() ? View.VISIBLE : View.INVISIBLE
                        monthViewModelIsSelectViewVISIBLEViewINVISIBLE = ((monthViewModelIsSelectGet) ? (View.VISIBLE) : (View.INVISIBLE));
                }
                // 0xc is the model or invalidate-all bits. onItemClick is read as a plain field
                // with no listener, so a new command inside the same model shows only after the
                // model is set again.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (monthViewModel != null) {
                            // read monthViewModel.onItemClick
                            monthViewModelOnItemClick = monthViewModel.onItemClick;
                        }
                }
        }
        // Each view group is written only when its mask matched. So a monthName change (0x1)
        // touches just the text, and an isSelect change (0x2) just the colour and visibility.
        if ((dirtyFlags & 0xcL) != 0) {

            // A null model gives a null command here. false is passed as the adapter's third
            // argument.
            ViewAdapter.onClickCommand(this.mboundView0, monthViewModelOnItemClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, monthViewModelMonthNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setTextColor(monthViewModelIsSelectMboundView1MainThemeColorMboundView1CancelColor);
            this.mboundView2.setVisibility(monthViewModelIsSelectViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): monthViewModel.monthName
        flag 1 (0x2L): monthViewModel.isSelect
        flag 2 (0x4L): monthViewModel
        flag 3 (0x8L): null
flag mapping end*/
}
