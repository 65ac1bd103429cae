// Stand-in for CalendarView (com.haibin.calendarview), which is not served. Only what the project uses.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;

/**
 * The month grid CalendarView pages through: six weeks starting on Sunday, with the leading and
 * trailing days of the neighbouring months greyed.
 */
final class DefaultMonthView extends BaseView {
    private final float mPadding;
    private final float mPointRadius;

    DefaultMonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mPadding = 4 * density;
        mPointRadius = 2.5f * density;
    }

    private float radius() {
        return Math.min(mItemWidth, mItemHeight) / 2f - mPadding;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, radius(), mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        if (isSelected(calendar)) {
            mSchemePaint.setColor(0xFFFFFFFF);
        }
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f + radius() - mPointRadius * 2.5f, mPointRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float cx = x + mItemWidth / 2f;
        boolean inMonth = calendar.isCurrentMonth() && mCalendarView != null && mCalendarView.isInRange(calendar);
        boolean hasLunar = !TextUtils.isEmpty(calendar.getLunar());
        float baseLine = hasLunar ? mTextBaseLine - mItemHeight / 8f : mTextBaseLine;
        String day = String.valueOf(calendar.getDay());
        if (isSelected) {
            canvas.drawText(day, cx, baseLine, mSelectTextPaint);
        } else if (!inMonth) {
            canvas.drawText(day, cx, baseLine, mOtherMonthTextPaint);
        } else if (calendar.isCurrentDay()) {
            canvas.drawText(day, cx, baseLine, mCurDayTextPaint);
        } else {
            canvas.drawText(day, cx, baseLine, hasScheme ? mSchemeTextPaint : mCurMonthTextPaint);
        }
        if (hasLunar) {
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 8f,
                    isSelected ? mSelectedLunarTextPaint
                            : !inMonth ? mOtherMonthLunarTextPaint
                            : calendar.isCurrentDay() ? mCurDayLunarTextPaint
                            : hasScheme ? mSchemeLunarTextPaint : mCurMonthLunarTextPaint);
        }
    }
}
