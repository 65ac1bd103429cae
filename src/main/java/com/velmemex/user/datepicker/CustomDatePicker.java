/*
 * Bottom-sheet dialog for choosing a date, with optional hour and minute, limited to the bounds
 * given to the constructor. The selected Calendar is the state every step shares. Scrolling any
 * picker reads all five pickers into it, clamps it to the bounds, and then refresh narrows each
 * column's range and value to fit it. show parses the starting string, and the confirm button
 * rounds the choice and hands the timestamp to the Callback. setCanShowPreciseTime decides how
 * show parses its string and whether confirm zeroes hour and minute, so it must be called before
 * show.
 */
package com.velmemex.user.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.velmemex.user.R;

import java.util.Calendar;

/**
 * 底部弹出的日期（可选到分钟）选择框，只能选 [beginTimestamp, endTimestamp] 之间的时间
 */
public class CustomDatePicker implements View.OnClickListener {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Callback mCallback;
    private final Calendar mBegin = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    /**
     * The bounds are fixed at construction; the current choice stays within them after every
     * clamp.
     */
    private final Calendar mSelected = Calendar.getInstance();
    private final Dialog mDialog;
    private final NumberPicker mYear, mMonth, mDay, mHour, mMinute;
    private boolean mCanShowPreciseTime;
    private boolean mScrollLoop = true;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mCallback = callback;
        mBegin.setTimeInMillis(beginTimestamp);
        mEnd.setTimeInMillis(endTimestamp);
        mDialog = new Dialog(context, R.style.MineDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.custom_date_picker);
        Window window = mDialog.getWindow();
        // getWindow may be null, in which case the dialog keeps its default placement and width.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        mYear = mDialog.findViewById(R.id.dp_year);
        mMonth = mDialog.findViewById(R.id.dp_month);
        mDay = mDialog.findViewById(R.id.dp_day);
        mHour = mDialog.findViewById(R.id.dp_hour);
        mMinute = mDialog.findViewById(R.id.dp_minute);
        mDialog.findViewById(R.id.dp_cancel).setOnClickListener(this);
        mDialog.findViewById(R.id.dp_confirm).setOnClickListener(this);
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Order matters: the ranges that refresh computes are only correct for a date
                // already clamped into the bounds.
                readPickers();
                clamp();
                refresh();
            }
        };
        for (NumberPicker p : new NumberPicker[]{mYear, mMonth, mDay, mHour, mMinute}) {
            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // values change only by scrolling.
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            p.setOnValueChangedListener(listener);
        }
        // The picker starts with date only, which hides the hour and minute columns.
        setCanShowPreciseTime(false);
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
        int visibility = canShowPreciseTime ? View.VISIBLE : View.GONE;
        mHour.setVisibility(visibility);
        mMinute.setVisibility(visibility);
    }

    public void setScrollLoop(boolean canLoop) {
        // Applied at the next refresh, through setRange.
        mScrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        Window window = mDialog.getWindow();
        if (window != null) {
            // Resource 0 turns the window animation off.
            window.setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
        }
    }

    /** Opens the picker on the given date ("yyyy-MM-dd", or "yyyy-MM-dd HH:mm" with precise time). */
    public void show(String dateStr) {
        long ts = DateFormatUtils.str2Long(dateStr, mCanShowPreciseTime);
        // A precise picker can still open on a plain date. For "2020-05-03", the "yyyy-MM-dd
        // HH:mm" parse fails and returns 0, and the second parse gives midnight of that day. If
        // both fail, the picker opens on the end bound.
        if (ts == 0 && mCanShowPreciseTime) {
            ts = DateFormatUtils.str2Long(dateStr, false);
        }
        mSelected.setTimeInMillis(ts == 0 ? mEnd.getTimeInMillis() : ts);
        clamp();
        refresh();
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Cancel, or confirm with no callback, only dismisses the dialog.
        if (v.getId() == R.id.dp_confirm && mCallback != null) {
            readPickers();
            clamp();
            if (!mCanShowPreciseTime) {
                // The hidden hour and minute pickers still hold values that readPickers copies, so
                // they are zeroed here for date-only results.
                mSelected.set(Calendar.HOUR_OF_DAY, 0);
                mSelected.set(Calendar.MINUTE, 0);
            }
            // readPickers never touches seconds and milliseconds, so they would otherwise carry
            // over from the start time.
            mSelected.set(Calendar.SECOND, 0);
            mSelected.set(Calendar.MILLISECOND, 0);
            mCallback.onTimeSelected(mSelected.getTimeInMillis());
        }
        mDialog.dismiss();
    }

    private void readPickers() {
        int year = mYear.getValue();
        // The month picker counts 1 to 12, while Calendar months count from 0.
        int month = mMonth.getValue() - 1;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        // The day is capped to the last day of the chosen month. Moving from 31 January to
        // February 2021 gives day 28, not a lenient roll into March. The scratch calendar is
        // cleared and set to day 1 so that this maximum cannot itself roll over.
        int day = Math.min(mDay.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        mSelected.set(year, month, day, mHour.getValue(), mMinute.getValue());
    }

    private void clamp() {
        // Either bound is copied whole, including its hour and minute.
        if (mSelected.before(mBegin)) {
            mSelected.setTimeInMillis(mBegin.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    /** Sets each column's range from the bounds and the selected values above it, then its value. */
    private void refresh() {
        // Each column's limit applies only when every column above it sits on that bound. With
        // begin 2020-03-15 and a choice of 2020-03-20, the year and month are at the begin bound,
        // so days run from 15. The day is not the begin day, so hours run from 0 to 23.
        int year = mSelected.get(Calendar.YEAR);
        int month = mSelected.get(Calendar.MONTH) + 1;
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        int hour = mSelected.get(Calendar.HOUR_OF_DAY);
        boolean atBeginYear = year == mBegin.get(Calendar.YEAR);
        boolean atEndYear = year == mEnd.get(Calendar.YEAR);
        boolean atBeginMonth = atBeginYear && month == mBegin.get(Calendar.MONTH) + 1;
        boolean atEndMonth = atEndYear && month == mEnd.get(Calendar.MONTH) + 1;
        boolean atBeginDay = atBeginMonth && day == mBegin.get(Calendar.DAY_OF_MONTH);
        boolean atEndDay = atEndMonth && day == mEnd.get(Calendar.DAY_OF_MONTH);
        boolean atBeginHour = atBeginDay && hour == mBegin.get(Calendar.HOUR_OF_DAY);
        boolean atEndHour = atEndDay && hour == mEnd.get(Calendar.HOUR_OF_DAY);
        setRange(mYear, mBegin.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), year);
        setRange(mMonth, atBeginYear ? mBegin.get(Calendar.MONTH) + 1 : 1,
                atEndYear ? mEnd.get(Calendar.MONTH) + 1 : 12, month);
        setRange(mDay, atBeginMonth ? mBegin.get(Calendar.DAY_OF_MONTH) : 1,
                atEndMonth ? mEnd.get(Calendar.DAY_OF_MONTH) : mSelected.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        setRange(mHour, atBeginDay ? mBegin.get(Calendar.HOUR_OF_DAY) : 0,
                atEndDay ? mEnd.get(Calendar.HOUR_OF_DAY) : 23, hour);
        setRange(mMinute, atBeginHour ? mBegin.get(Calendar.MINUTE) : 0,
                atEndHour ? mEnd.get(Calendar.MINUTE) : 59, mSelected.get(Calendar.MINUTE));
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // Narrow first so min never exceeds max on the way.
        if (min > picker.getMaxValue()) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
        // The value is forced into the new range, so a value left from an earlier, wider range
        // cannot be set.
        picker.setValue(Math.max(min, Math.min(max, value)));
        // A column with a single value never wraps, even when looping is enabled.
        picker.setWrapSelectorWheel(mScrollLoop && max > min);
    }
}
