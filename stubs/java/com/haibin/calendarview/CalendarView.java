// Stand-in for CalendarView (com.haibin.calendarview), which is not served. Only what the project uses.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

/**
 * A month calendar: a row of weekday names over a pager of month grids. Tapping a day selects it,
 * swiping turns the month (selecting its first day, or today in the current month); days in the
 * scheme map are marked. Listeners hear about selections, month and year changes.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /** A day outside the range set by {@link #setRange} was tapped. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    /**
     * Every month grid here has six weeks. The library can also fit the rows to the month through
     * its month-view show mode.
     */
    private static final int ROWS = 6;

    /**
     * This view holds only a month pager. The library's CalendarView also has a week pager and a
     * year-selection view, which this stub does not have.
     */
    private final ViewPager mMonthPager;
    private final Calendar mToday = new Calendar();
    private Calendar mSelected;
    private final Map<String, Calendar> mSchemeDates = new HashMap<>();

    private int mMinYear = 1971;
    private int mMinMonth = 1;
    private int mMinDay = 1;
    private int mMaxYear = 2055;
    private int mMaxMonth = 12;
    private int mMaxDay = 31;

    private int mShowYear;
    private int mShowMonth;
    private Calendar mPendingSelect;
    private boolean mPendingIsClick;

    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnYearChangeListener mYearChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set only reaches the LinearLayout super constructor. Calendar attributes
     * written in XML, such as the month view class, colours, heights or the year range, are
     * ignored here, whereas the library reads them.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday.setYear(now.get(java.util.Calendar.YEAR));
        mToday.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        mToday.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        mToday.setCurrentDay(true);
        mToday.setCurrentMonth(true);
        mSelected = copyOf(mToday.getYear(), mToday.getMonth(), mToday.getDay());
        mShowYear = mToday.getYear();
        mShowMonth = mToday.getMonth();

        float density = context.getResources().getDisplayMetrics().density;
        addView(createWeekBar(context), new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * density)));

        mMonthPager = new ViewPager(context);
        mMonthPager.setId(View.generateViewId());
        addView(mMonthPager, new LayoutParams(LayoutParams.MATCH_PARENT, BaseView.defaultItemHeight(context) * ROWS));
        mMonthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthPageSelected(position);
            }
        });
        mMonthPager.setAdapter(new MonthAdapter());
        mMonthPager.setCurrentItem(indexOf(mShowYear, mShowMonth), false);
    }

    private View createWeekBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = java.util.Calendar.SUNDAY; i <= java.util.Calendar.SATURDAY; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(12);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setText(names[i]);
            bar.addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        return bar;
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    /** Marks the days whose yyyyMMdd keys are in the map, with their scheme text and colour. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates.clear();
        if (schemeDates != null) {
            mSchemeDates.putAll(schemeDates);
        }
        refreshMonthViews();
    }

    /** Limits the months that can be shown and the days that can be selected. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        if (minYear * 10000 + minMonth * 100 + minDay > maxYear * 10000 + maxMonth * 100 + maxDay) {
            return;
        }
        mMinYear = minYear;
        mMinMonth = minMonth;
        mMinDay = minDay;
        mMaxYear = maxYear;
        mMaxMonth = maxMonth;
        mMaxDay = maxDay;
        int index = Math.max(0, Math.min(indexOf(mShowYear, mShowMonth), getMonthCount() - 1));
        mMonthPager.setAdapter(new MonthAdapter());
        mMonthPager.setCurrentItem(index, false);
        onMonthPageSelected(index);
    }

    /** Shows the month of the given day and selects it; an invalid or out-of-range day is ignored. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        Calendar target = copyOf(year, month, day);
        if (!isValidDate(year, month, day) || !isInRange(target)) {
            return;
        }
        selectDay(target, false, smoothScroll);
    }

    /** Shows and selects today. */
    public void scrollToCurrent() {
        scrollToCalendar(mToday.getYear(), mToday.getMonth(), mToday.getDay(), false);
    }

    /**
     * Package-private in this stub, while the library's getSelectedCalendar is public.
     */
    Calendar getSelectedCalendar() {
        return mSelected;
    }

    boolean isInRange(Calendar calendar) {
        int value = calendar.toDateInt();
        return value >= mMinYear * 10000 + mMinMonth * 100 + mMinDay
                && value <= mMaxYear * 10000 + mMaxMonth * 100 + mMaxDay;
    }

    void onDayClicked(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        selectDay(copyOf(calendar.getYear(), calendar.getMonth(), calendar.getDay()), true, true);
    }

    private void selectDay(Calendar target, boolean isClick, boolean smoothScroll) {
        if (target.getYear() == mShowYear && target.getMonth() == mShowMonth) {
            mSelected = target;
            refreshMonthViews();
            if (mSelectListener != null) {
                mSelectListener.onCalendarSelect(mSelected, isClick);
            }
            return;
        }
        mPendingSelect = target;
        mPendingIsClick = isClick;
        int index = indexOf(target.getYear(), target.getMonth());
        if (index == mMonthPager.getCurrentItem()) {
            onMonthPageSelected(index);
        } else {
            mMonthPager.setCurrentItem(index, smoothScroll);
        }
    }

    private void onMonthPageSelected(int position) {
        int year = yearOf(position);
        int month = monthOf(position);
        if (year == mShowYear && month == mShowMonth) {
            return;
        }
        boolean yearChanged = year != mShowYear;
        mShowYear = year;
        mShowMonth = month;
        boolean isClick = false;
        Calendar selected;
        if (mPendingSelect != null && mPendingSelect.getYear() == year && mPendingSelect.getMonth() == month) {
            selected = mPendingSelect;
            isClick = mPendingIsClick;
        } else if (year == mToday.getYear() && month == mToday.getMonth()) {
            selected = copyOf(year, month, mToday.getDay());
        } else {
            selected = copyOf(year, month, 1);
            if (!isInRange(selected)) {
                selected = copyOf(mMinYear, mMinMonth, mMinDay);
            }
        }
        mPendingSelect = null;
        mPendingIsClick = false;
        mSelected = selected;
        refreshMonthViews();
        if (yearChanged && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, isClick);
        }
    }

    private void refreshMonthViews() {
        for (int i = 0; i < mMonthPager.getChildCount(); i++) {
            View child = mMonthPager.getChildAt(i);
            if (child instanceof DefaultMonthView) {
                DefaultMonthView monthView = (DefaultMonthView) child;
                Object tag = monthView.getTag();
                if (tag instanceof Integer) {
                    fillMonth(monthView, (Integer) tag);
                }
                monthView.invalidate();
            }
        }
    }

    /** Puts the six weeks around the month at position into the view, with today and scheme marks. */
    private void fillMonth(DefaultMonthView view, int position) {
        int year = yearOf(position);
        int month = monthOf(position);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        view.mItems.clear();
        for (int i = 0; i < ROWS * 7; i++) {
            Calendar day = copyOf(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            int dayOfWeek = c.get(java.util.Calendar.DAY_OF_WEEK);
            day.setWeekend(dayOfWeek == java.util.Calendar.SATURDAY || dayOfWeek == java.util.Calendar.SUNDAY);
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            day.setCurrentDay(day.equals(mToday));
            day.mergeScheme(mSchemeDates.get(day.toString()));
            view.mItems.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private static boolean isValidDate(int year, int month, int day) {
        if (month < 1 || month > 12 || day < 1) {
            return false;
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return day <= c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private static Calendar copyOf(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private int getMonthCount() {
        return (mMaxYear - mMinYear) * 12 + (mMaxMonth - mMinMonth) + 1;
    }

    private int indexOf(int year, int month) {
        return (year - mMinYear) * 12 + (month - mMinMonth);
    }

    private int yearOf(int position) {
        return mMinYear + (mMinMonth - 1 + position) / 12;
    }

    private int monthOf(int position) {
        return (mMinMonth - 1 + position) % 12 + 1;
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return getMonthCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            DefaultMonthView view = new DefaultMonthView(getContext());
            view.mCalendarView = CalendarView.this;
            view.setTag(position);
            fillMonth(view, position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
