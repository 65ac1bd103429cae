// Stand-in for CalendarView (com.haibin.calendarview), which is not served. Only what the project uses.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws days in rows of seven cells. For every day the subclass draws the selection, the scheme
 * mark and the text; a tap on a day selects it through the owning CalendarView.
 */
public abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();

    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;

    static final int DEFAULT_SCHEME_COLOR = 0xFFFF8A00;

    CalendarView mCalendarView;
    List<Calendar> mItems = new ArrayList<>();

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mItemHeight = defaultItemHeight(context);

        // Colors and text sizes are fixed here, whereas in CalendarView they come from the view's
        // attributes and setters.
        initTextPaint(mCurMonthTextPaint, 0xFF111111, 16 * density);
        initTextPaint(mOtherMonthTextPaint, 0xFFE1E1E1, 16 * density);
        initTextPaint(mSchemeTextPaint, 0xFF111111, 16 * density);
        initTextPaint(mSelectTextPaint, 0xFFFFFFFF, 16 * density);
        initTextPaint(mCurDayTextPaint, 0xFFE53935, 16 * density);
        initTextPaint(mCurMonthLunarTextPaint, 0xFF979797, 10 * density);
        initTextPaint(mOtherMonthLunarTextPaint, 0xFFE1E1E1, 10 * density);
        initTextPaint(mSchemeLunarTextPaint, 0xFF979797, 10 * density);
        initTextPaint(mSelectedLunarTextPaint, 0xFFFFFFFF, 10 * density);
        initTextPaint(mCurDayLunarTextPaint, 0xFFE53935, 10 * density);

        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF489DFF);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(DEFAULT_SCHEME_COLOR);

        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    static int defaultItemHeight(Context context) {
        return (int) (56 * context.getResources().getDisplayMetrics().density);
    }

    private static void initTextPaint(Paint paint, int color, float size) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    int getLineCount() {
        return (mItems.size() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getPaddingTop() + getPaddingBottom() + Math.max(1, getLineCount()) * mItemHeight;
        setMeasuredDimension(width, height);
    }

    /** Called before the days are drawn, once the cell size is known. */
    protected void onPreviewHook() {
    }

    protected boolean isSelected(Calendar calendar) {
        return mCalendarView != null && calendar.equals(mCalendarView.getSelectedCalendar());
    }

    /**
     * Draws the selection of a day whose cell starts at x.
     *
     * @return true to draw the scheme mark over it as well
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int save = canvas.save();
            canvas.translate(0, getPaddingTop() + (i / 7) * mItemHeight);
            boolean hasScheme = calendar.hasScheme();
            boolean selected = isSelected(calendar);
            if (hasScheme) {
                boolean drawScheme = true;
                if (selected) {
                    drawScheme = onDrawSelected(canvas, calendar, x, true);
                }
                if (drawScheme) {
                    mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : DEFAULT_SCHEME_COLOR);
                    onDrawScheme(canvas, calendar, x);
                }
            } else if (selected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            onDrawText(canvas, calendar, x, hasScheme, selected);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            // Only a short tap selects a day; long presses, which CalendarView reports to its
            // long-click listener, are ignored in this stub.
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) <= mTouchSlop && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                    performClick();
                    Calendar calendar = getDayAt(event.getX(), event.getY());
                    if (calendar != null && mCalendarView != null) {
                        mCalendarView.onDayClicked(calendar);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private Calendar getDayAt(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0) {
            return null;
        }
        int col = (int) ((x - getPaddingLeft()) / mItemWidth);
        int row = (int) ((y - getPaddingTop()) / mItemHeight);
        if (col < 0 || col > 6 || row < 0) {
            return null;
        }
        int index = row * 7 + col;
        return index < mItems.size() ? mItems.get(index) : null;
    }
}
