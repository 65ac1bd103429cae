/*
 * Connects a ScheduleViewModel to the schedule screen. The constructor captures seven view slots,
 * installs layout managers and a divider once, and asks for a first bind. After that, setting the
 * model or a change in its year field raises the single dirty flag, and executeBindings rewrites
 * the year text and both list adapters from the current model. Only the year field is registered
 * for change tracking.
 */
package com.velmemex.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.velmemex.study.BR;
import com.velmemex.study.R;
import com.velmemex.study.viewmodel.MonthViewItemViewModel;
import com.velmemex.study.viewmodel.ScheduleCourseListViewModel;
import com.velmemex.study.viewmodel.ScheduleViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds activity_schedule: year label, month strip and the chosen day's course list.
 * Slots: 0 root, 1 year label, 2 month strip, 3 course list (tags); 4 status bar, 5 calendar,
 * 6 "today" (ids).
 */
public class ActivityScheduleBindingImpl extends ActivityScheduleBinding {

    /**
     * Maps layout ids to slot indexes for views found by id rather than by tag; mapBindings uses
     * it to place the status bar, calendar and today view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 4);
        sViewsWithIds.put(R.id.calendar_view, 5);
        sViewsWithIds.put(R.id.current_day, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One bit for the whole layout: 1 means a rebind is pending, 0 means the views match the
     * model. Starting at 1 makes the first pass run.
     */
    private long mDirtyFlags = 1;

    public ActivityScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; executeBindings uses it for the year field.
        super(bindingComponent, root, 1
                , (CalendarView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[3]
                , (View) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.calendarYearTextView.setTag(null);
        this.monthView.setTag(null);
        this.myCourseList.setTag(null);
        // The month strip scrolls horizontally and the course list vertically with a divider;
        // these are set once here rather than on every bind.
        this.monthView.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
        this.myCourseList.setLayoutManager(new LinearLayoutManager(root.getContext()));
        ViewAdapter.setLineManager(this.myCourseList, LineManagers.vertical());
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
        if (BR.scheduleVM == variableId) {
            setScheduleVM((ScheduleViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setScheduleVM(@Nullable ScheduleViewModel scheduleVM) {
        this.mScheduleVM = scheduleVM;
        notifyPropertyChanged(BR.scheduleVM);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the model is read, so a change arriving during this pass
            // sets the bit again and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ScheduleViewModel vm = mScheduleVM;
        ObservableField<String> year = vm != null ? vm.year : null;
        // Re-registering slot 0 on each pass moves the listener to the current model's year field,
        // or drops it when the model is null, so later year changes reach onFieldChange.
        updateRegistration(0, year);
        TextViewBindingAdapter.setText(this.calendarYearTextView, year != null ? year.get() : null);
        ItemBinding<MonthViewItemViewModel> monthBinding = vm != null ? vm.monthItemBinding : null;
        ObservableList<MonthViewItemViewModel> months = vm != null ? vm.items : null;
        ItemBinding<ScheduleCourseListViewModel> courseBinding = vm != null ? vm.courseItemBinding : null;
        ObservableList<ScheduleCourseListViewModel> courses = vm != null ? vm.courseList : null;
        // An adapter is set only when its item binding exists; with a null model both lists keep
        // their previous adapter, while a non-null binding with a null list is still passed.
        if (monthBinding != null) {
            BindingRecyclerViewAdapters.setAdapter(this.monthView, monthBinding, months, null,
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if (courseBinding != null) {
            BindingRecyclerViewAdapters.setAdapter(this.myCourseList, courseBinding, courses, null,
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
