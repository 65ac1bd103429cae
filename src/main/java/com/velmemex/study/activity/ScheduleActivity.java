/*
 * Shows a month calendar of the selected class's course schedule, with a strip of month buttons
 * above it. At start and on each month change it asks the server which days of that month have
 * courses and marks them on the calendar. Selecting a day fetches that day's courses into the view
 * model's list. The strip and calendar stay in step both ways: a calendar month change moves the
 * highlighted month through onMonthChange, and tapping a month name calls monthSelected, which
 * scrolls the calendar within viewModel.selectedYear.
 */
package com.velmemex.study.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.study.BR;
import com.velmemex.study.R;
import com.velmemex.study.databinding.ActivityScheduleBinding;
import com.velmemex.study.entity.ScheduleCourseList;
import com.velmemex.study.entity.ScheduleHasCourseList;
import com.velmemex.study.request.ScheduleGetCourseRequest;
import com.velmemex.study.request.ScheduleHasCoursesRequest;
import com.velmemex.study.response.ScheduleGetCourseResponse;
import com.velmemex.study.response.ScheduleHasCourseResponse;
import com.velmemex.study.service.StudyApiService;
import com.velmemex.study.viewmodel.MonthViewItemViewModel;
import com.velmemex.study.viewmodel.ScheduleCourseListViewModel;
import com.velmemex.study.viewmodel.ScheduleViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * ARouter path under which this screen is opened.
 */
@Route(path = "/course/schedule")
public class ScheduleActivity extends BaseActivity<ActivityScheduleBinding, ScheduleViewModel>
        implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener, MonthViewItemViewModel.MonthSelectedListener {

    /**
     * Index 0–11 of the highlighted month item, always the calendar month minus 1.
     */
    private int currentPosition;
    /**
     * Month names from the resource array; monthSelected maps a tapped name back to its index with
     * indexOf, so the names must be distinct.
     */
    private List<String> months;
    private CalendarView calendarView;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_schedule;
    }

    @Override
    public int initVariableId() {
        return BR.scheduleVM;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        calendarView = binding.calendarView;

        // Seeds the year used by monthSelected; after this only onYearChange updates it.
        viewModel.selectedYear = calendarView.getCurYear();

        viewModel.year.set(String.valueOf(viewModel.selectedYear));
        // Markers for the current month are requested before any listener is attached.
        getHasCourseDate(calendarView.getCurYear(), calendarView.getCurMonth());

        calendarView.setOnYearChangeListener(this);

        calendarView.setOnCalendarSelectListener(this);

        calendarView.setOnMonthChangeListener(this);

        // Moves the calendar to today once the listeners are in place.
        calendarView.scrollToCalendar(calendarView.getCurYear(), calendarView.getCurMonth(),
                calendarView.getCurDay(), true);

        binding.currentDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToCurrent();
            }
        });

        setMonthView();

        // The range starts on January 1 of the previous year and ends on 2099-12-31; in 2024, for
        // example, the earliest date is 2023-01-01.
        int year = calendarView.getCurYear() - 1;
        calendarView.setRange(year, 1, 1, 2099, 12, 31);

        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();
    }

    /**
     * Keys are the library Calendar's toString, so repeated days collapse into one marker; each
     * pass builds two equal Calendar objects, one for the key and one for the value.
     */
    private void setSchemeCalendar(int year, int month, ArrayList<Integer> list) {
        Map<String, Calendar> map = new HashMap<>();
        for (int i : list) {
            map.put(getSchemeCalendar(year, month, i).toString(), getSchemeCalendar(year, month, i));
        }
        calendarView.setSchemeDate(map);
    }

    /**
     * Calendar here is the calendar-view library type, not java.util.Calendar.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Year and month are captured as final, so the markers land on the month that was requested
     * even if the user has moved on before the reply.
     */
    private void getHasCourseDate(final int year, final int month) {
        ScheduleHasCoursesRequest request = new ScheduleHasCoursesRequest();
        request.setToken(UserInfoUtils.getToken());
        // The class id comes from the value saved under "select_class_Id" in SPUtils.
        request.setClassId(SPUtils.getInstance().getInt("select_class_Id"));
        request.setYear(year);
        request.setMonth(month);
        RetrofitClient.getInstance().create(StudyApiService.class)
                .getHasCourseDate(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<ScheduleHasCourseResponse>(viewModel) {
                    @Override
                    public void onSuccess(ScheduleHasCourseResponse response) {
                        ArrayList<Integer> list = new ArrayList<>();
                        for (ScheduleHasCourseList item : response.getDateList()) {
                            // Each date string is parsed as a day of the month, so "07" becomes 7;
                            // a non-numeric value throws inside onSuccess.
                            list.add(Integer.valueOf(item.getDate()));
                        }
                        setSchemeCalendar(year, month, list);
                    }
                });
    }

    private void getCourseList(Calendar calendar) {
        ScheduleGetCourseRequest request = new ScheduleGetCourseRequest();
        request.setToken(UserInfoUtils.getToken());
        request.setClassId(SPUtils.getInstance().getInt("select_class_Id"));
        // Zero-padded date, e.g. year 2024, month 3, day 5 gives "2024-03-05".
        request.setDate(String.format("%d-%02d-%02d", calendar.getYear(), calendar.getMonth(), calendar.getDay()));
        RetrofitClient.getInstance().create(StudyApiService.class)
                .getCourseByDate(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<ScheduleGetCourseResponse>(viewModel) {
                    @Override
                    public void onSuccess(ScheduleGetCourseResponse response) {
                        // The list is cleared first so only the latest day's courses are shown;
                        // the qualifier picks the activity's view model field inside the anonymous
                        // observer.
                        ScheduleActivity.this.viewModel.courseList.clear();
                        for (ScheduleCourseList item : response.getCourseList()) {
                            ScheduleCourseListViewModel viewModel1 = new ScheduleCourseListViewModel(ScheduleActivity.this.viewModel, item);
                            ScheduleActivity.this.viewModel.courseList.add(viewModel1);
                        }
                    }
                });
    }

    private void setMonthView() {
        currentPosition = calendarView.getCurMonth() - 1;
        months = Arrays.asList(Utils.getContext().getResources().getStringArray(R.array.month_string_array));
        for (int i = 0; i < months.size(); i++) {
            // This local variable shadows the field, hence this.viewModel for the parent and for
            // the list.
            MonthViewItemViewModel viewModel = new MonthViewItemViewModel(this.viewModel, false, months.get(i));
            viewModel.setSelectedListener(this);
            if (i == currentPosition) {
                viewModel.isSelect.set(true);
            }
            this.viewModel.items.add(viewModel);
        }

        // Scrolls the month strip so the highlighted month is in view.
        binding.monthView.smoothScrollToPosition(currentPosition);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The year label follows the selected day, which can lie in a different year than the one
        // last reported by onYearChange.
        viewModel.year.set(String.valueOf(calendar.getYear()));
        getCourseList(calendar);
    }

    @Override
    public void onYearChange(int year) {
        viewModel.year.set(String.valueOf(year));
        viewModel.selectedYear = year;
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Relies on items holding the twelve months in order; month 3 moves the highlight to index
        // 2. New markers are then requested for that month.
        viewModel.items.get(currentPosition).isSelect.set(false);
        viewModel.items.get(month - 1).isSelect.set(true);
        currentPosition = month - 1;
        binding.monthView.smoothScrollToPosition(currentPosition);

        getHasCourseDate(year, month);
    }

    @Override
    public void monthSelected(String monthName) {
        // A name that is not found gives -1, which the lenient GregorianCalendar accepts; the
        // guard below then skips the scroll.
        int index = months.indexOf(monthName);
        int currentYear = viewModel.selectedYear;
        // Clamps today's day to the target month's length, using the zero-based month index
        // GregorianCalendar expects; on the 31st, tapping February 2024 gives min(31, 29) = 29.
        int currentDay = Math.min(calendarView.getCurDay(),
                new java.util.GregorianCalendar(currentYear, index, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        if (index >= 0) {
            // Adds 1 because the calendar library counts months from 1.
            calendarView.scrollToCalendar(currentYear, index + 1, currentDay, true);
        }
    }
}
