/*
 * Binds an ExamCalendarViewModel to the exam calendar layout: a vertical RecyclerView of
 * ExamCalendarItemViewModel rows, and a no-data panel. The tab indicator and refresh layout are
 * passed to the base class only as plain view references. setCalendarVM and the observable
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. The requestType value picks which of
 * two view-model lists feeds the adapter, and noDataVisible flips the list and the no-data panel
 * between shown and gone.
 */
package com.velmemex.exam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.BR;
import com.velmemex.exam.R;

/**
 * Bits in mDirtyFlags are 0x1 for the list currently shown, 0x2 for noDataVisible, 0x4 for
 * relatedToMeCalendar, 0x8 for requestType, 0x10 for allCalendar, 0x20 for the calendarVM variable
 * and 0x40 for a full invalidate. Bits 0x80 and above are set only on the local copy inside
 * executeBindings, to record which way a condition went.
 */
public class FragmentExamCalendarLayoutBindingImpl extends FragmentExamCalendarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views that carry ids but no binding expressions to slots 3 and 4 of the
        // bindings array; slots 0 to 2 come from the binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_exam_calendar_tab_layout, 3);
        sViewsWithIds.put(R.id.calendar_fresh, 4);
    }
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.LinearLayout noDataLayout;

    public FragmentExamCalendarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a five-slot array, which the private
        // constructor then casts into typed fields, so the slot order must match the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentExamCalendarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the number of observable slots, one per localFieldId handled in
        // onFieldChange (0 to 4).
        super(bindingComponent, root, 5
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            );
        this.containerLayout = (LinearLayout) bindings[0];
        // Clears the binding tag the layout placed on this view once it has been captured; the
        // root instead gets this binding as its tag through setRootTag.
        this.containerLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.noDataLayout = (android.widget.LinearLayout) bindings[2];
        this.noDataLayout.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to run every block, including the one-time layout
        // manager setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, yet every block in executeBindings runs, because each of its
                // masks (0x7f, 0x62, 0x7d) and the setup check include 0x40. Assigning rather than
                // OR-ing also replaces the all-ones starting value of the field.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set after the last executeBindings cleared them, means
            // the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.calendarVM == variableId) {
            setCalendarVM((com.velmemex.exam.viewModel.ExamCalendarViewModel) variable);
        }
        else {
            // Unknown variable ids are reported with false, so the caller can tell this layout
            // does not declare them.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalendarVM(@Nullable com.velmemex.exam.viewModel.ExamCalendarViewModel CalendarVM) {
        this.mCalendarVM = CalendarVM;
        synchronized(this) {
            // 0x20 makes both the noDataVisible block (mask 0x62) and the list block (mask 0x7d)
            // re-read the new view model, even when it is null.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding's own @Bindable calendarVM property before scheduling
        // the rebind.
        notifyPropertyChanged(BR.calendarVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateRegistration in executeBindings: slot 0 is
        // the list currently shown, 1 is noDataVisible, 2 is relatedToMeCalendar, 3 is requestType
        // and 4 is allCalendar.
        switch (localFieldId) {
            case 0 :
                return onChangeCalendarVMRequestTypeInt1CalendarVMRelatedToMeCalendarCalendarVMAllCalendar((ObservableArrayList<com.velmemex.exam.viewModel.ExamCalendarItemViewModel>) object, fieldId);
            case 1 :
                return onChangeCalendarVMNoDataVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCalendarVMRelatedToMeCalendar((ObservableArrayList<com.velmemex.exam.viewModel.ExamCalendarItemViewModel>) object, fieldId);
            case 3 :
                return onChangeCalendarVMRequestType((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeCalendarVMAllCalendar((ObservableArrayList<com.velmemex.exam.viewModel.ExamCalendarItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCalendarVMRequestTypeInt1CalendarVMRelatedToMeCalendarCalendarVMAllCalendar(ObservableArrayList<com.velmemex.exam.viewModel.ExamCalendarItemViewModel> CalendarVMRequestTypeInt1CalendarVMRelatedToMeCalendarCalendarVMAllCalendar, int fieldId) {
        // Only whole-object notifications (BR._all) mark the bit. Returning true tells the base
        // class to schedule a rebind, while false leaves the views untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalendarVMNoDataVisible(androidx.databinding.ObservableBoolean CalendarVMNoDataVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalendarVMRelatedToMeCalendar(ObservableArrayList<com.velmemex.exam.viewModel.ExamCalendarItemViewModel> CalendarVMRelatedToMeCalendar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A requestType change sets 0x8, which is part of mask 0x7d, so the list choice and the
     * adapter are recomputed.
     */
    private boolean onChangeCalendarVMRequestType(androidx.databinding.ObservableInt CalendarVMRequestType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 is also in mask 0x7d, so a change to allCalendar re-runs the list selection and
     * setAdapter even while relatedToMeCalendar is the one shown.
     */
    private boolean onChangeCalendarVMAllCalendar(ObservableArrayList<com.velmemex.exam.viewModel.ExamCalendarItemViewModel> CalendarVMAllCalendar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // being updated sets fresh bits and triggers another pass rather than being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean calendarVMRequestTypeInt2 = false;
        boolean calendarVMRequestTypeInt1 = false;
        ObservableArrayList<com.velmemex.exam.viewModel.ExamCalendarItemViewModel> calendarVMRequestTypeInt2JavaLangObjectNullCalendarVMRelatedToMeCalendarCalendarVMAllCalendar = null;
        androidx.databinding.ObservableBoolean calendarVMNoDataVisible = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.velmemex.exam.viewModel.ExamCalendarItemViewModel> calendarVMItemBinding = null;
        androidx.databinding.ObservableInt calendarVMRequestType = null;
        ObservableArrayList<com.velmemex.exam.viewModel.ExamCalendarItemViewModel> calendarVMRelatedToMeCalendar = null;
        com.velmemex.exam.viewModel.ExamCalendarViewModel calendarVM = mCalendarVM;
        int calendarVMNoDataVisibleBooleanFalseViewGONEViewVISIBLE = 0;
        ObservableArrayList<com.velmemex.exam.viewModel.ExamCalendarItemViewModel> calendarVMAllCalendar = null;
        boolean calendarVMNoDataVisibleBoolean = false;
        int calendarVMNoDataVisibleBooleanFalseViewVISIBLEViewGONE1 = 0;

        if (((dirtyFlags & 0x7fL) != 0)) {

            // Runs when noDataVisible, the view model or a full invalidate is dirty (0x2, 0x20 or
            // 0x40). A null view model or a null field reads as false.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read CalendarVM.noDataVisible
                    calendarVMNoDataVisible = (calendarVM != null) ? calendarVM.noDataVisible : null;
                    // Moves slot 1's listener to the current noDataVisible object, so later
                    // changes to it reach onChangeCalendarVMNoDataVisible.
                    updateRegistration(1, calendarVMNoDataVisible);


                    // read CalendarVM.noDataVisible.get()
                    calendarVMNoDataVisibleBoolean = false;
                    if (calendarVMNoDataVisible != null) {
                        // read CalendarVM.noDataVisible.get()
                        calendarVMNoDataVisibleBoolean = calendarVMNoDataVisible.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(calendarVMNoDataVisibleBoolean) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read CalendarVM.noDataVisible.get() ? View.VISIBLE : View.GONE
                    calendarVMNoDataVisibleBooleanFalseViewGONEViewVISIBLE = ((calendarVMNoDataVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read CalendarVM.noDataVisible.get() ? View.GONE : View.VISIBLE
                    calendarVMNoDataVisibleBooleanFalseViewVISIBLEViewGONE1 = ((calendarVMNoDataVisibleBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x7d covers everything except noDataVisible, so any list, requestType,
            // view-model or full-invalidate change re-reads requestType and itemBinding.
            if ((dirtyFlags & 0x7dL) != 0) {

                    // read CalendarVM.requestType
                    calendarVMRequestType = (calendarVM != null) ? calendarVM.requestType : null;
                    // read CalendarVM.itemBinding
                    calendarVMItemBinding = (calendarVM != null) ? calendarVM.itemBinding : null;
                    updateRegistration(3, calendarVMRequestType);


                    // read CalendarVM.requestType.get() == 1
                    calendarVMRequestTypeInt1 = false;
                    if (calendarVMRequestType != null) {
                        // read CalendarVM.requestType.get() == 1
                        calendarVMRequestTypeInt1 = calendarVMRequestType.get() == 1;
                    }
                // Records the branch in the local dirtyFlags copy: 0x100 when requestType.get() is
                // 1, and 0x80 for any other value or a null requestType. The blocks below read
                // only the list that branch needs.
                if((dirtyFlags & 0x7dL) != 0) {
                    if(calendarVMRequestTypeInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read CalendarVM.requestType.get() == 1
                    calendarVMRequestTypeInt2 = calendarVMRequestTypeInt1;
            }
        }
        // Example: requestType 1 sets 0x100, so relatedToMeCalendar is read, watched through slot
        // 2 and becomes the shown list. With requestType 0 or 2, 0x80 is set instead, and
        // allCalendar is read and watched through slot 4.
        if ((dirtyFlags & 0x100L) != 0) {

                // read CalendarVM.relatedToMeCalendar
                calendarVMRelatedToMeCalendar = (calendarVM != null) ? calendarVM.relatedToMeCalendar : null;
                updateRegistration(2, calendarVMRelatedToMeCalendar);
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // read CalendarVM.allCalendar
                calendarVMAllCalendar = (calendarVM != null) ? calendarVM.allCalendar : null;
                updateRegistration(4, calendarVMAllCalendar);
        }
        // Picks the list for the adapter and also watches it through slot 0. When the chosen list
        // is null, as with a null view model, it is still passed on, and the null registration
        // drops slot 0's previous listener.
        if ((dirtyFlags & 0x7dL) != 0) {

                // read CalendarVM.requestType.get() == 1 ? CalendarVM.relatedToMeCalendar : CalendarVM.allCalendar
                calendarVMRequestTypeInt2JavaLangObjectNullCalendarVMRelatedToMeCalendarCalendarVMAllCalendar = ((calendarVMRequestTypeInt2) ? (calendarVMRelatedToMeCalendar) : (calendarVMAllCalendar));
                updateRegistration(0, calendarVMRequestTypeInt2JavaLangObjectNullCalendarVMRelatedToMeCalendarCalendarVMAllCalendar);
        }
        // Example: noDataVisible true gives the no-data panel VISIBLE and the list GONE. False,
        // including a null view model, gives the reverse.
        if ((dirtyFlags & 0x62L) != 0) {

            this.recyclerView.setVisibility(calendarVMNoDataVisibleBooleanFalseViewVISIBLEViewGONE1);
            this.noDataLayout.setVisibility(calendarVMNoDataVisibleBooleanFalseViewGONEViewVISIBLE);
        }
        // Layout manager and divider setup depend on no view-model value, so they run only after
        // invalidateAll and not on later changes.
        if ((dirtyFlags & 0x40L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0x7dL) != 0) {

            // Passes null for the adapter, the item ids and the view holder factory, leaving those
            // to the library, which binds each ExamCalendarItemViewModel through itemBinding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, calendarVMItemBinding, calendarVMRequestTypeInt2JavaLangObjectNullCalendarVMRelatedToMeCalendarCalendarVMAllCalendar, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.velmemex.exam.viewModel.ExamCalendarItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<com.velmemex.exam.viewModel.ExamCalendarItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
