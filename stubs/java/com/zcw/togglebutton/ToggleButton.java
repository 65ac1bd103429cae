// Stand-in for ToggleButton (com.zcw.togglebutton), which is not served. Only what the project uses.
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A switch: a rounded track with a round knob, green with the knob on the right when on. A tap
 * flips it and tells the listener; setToggleOn/Off change it without telling.
 */
public class ToggleButton extends View {
    /**
     * Colors are fixed and attrs goes only to View, so color and border attributes set in a layout
     * have no effect here, unlike the library, which reads them from its own attributes.
     */
    private static final int ON_COLOR = 0xFF4EBB7F;
    private static final int OFF_BORDER_COLOR = 0xFFDADBDA;
    private static final int OFF_COLOR = 0xFFFFFFFF;
    private static final int SPOT_COLOR = 0xFFFFFFFF;

    private boolean mToggleOn;
    private OnToggleChanged mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mBorderWidth;

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderWidth = 2 * context.getResources().getDisplayMetrics().density;
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    /**
     * The new state is drawn at once with no knob animation, unlike the library, which animates
     * the change.
     */
    public void toggle() {
        mToggleOn = !mToggleOn;
        invalidate();
        if (mListener != null) {
            mListener.onToggle(mToggleOn);
        }
    }

    public void setToggleOn() {
        mToggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        mToggleOn = false;
        invalidate();
    }

    public boolean isToggleOn() {
        return mToggleOn;
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2;
        mPaint.setStyle(Paint.Style.FILL);
        mRect.set(left, top, left + w, top + h);
        mPaint.setColor(mToggleOn ? ON_COLOR : OFF_BORDER_COLOR);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        if (!mToggleOn) {
            mRect.inset(mBorderWidth, mBorderWidth);
            mPaint.setColor(OFF_COLOR);
            canvas.drawRoundRect(mRect, radius - mBorderWidth, radius - mBorderWidth, mPaint);
        }
        float spotRadius = radius - mBorderWidth;
        float cx = mToggleOn ? left + w - radius : left + radius;
        mPaint.setColor(mToggleOn ? SPOT_COLOR : OFF_BORDER_COLOR);
        canvas.drawCircle(cx, top + radius, spotRadius, mPaint);
        if (!mToggleOn) {
            mPaint.setColor(SPOT_COLOR);
            canvas.drawCircle(cx, top + radius, spotRadius - mBorderWidth / 2, mPaint);
        }
    }
}
