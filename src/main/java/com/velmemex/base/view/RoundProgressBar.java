/*
 * Keeps progress clamped to 0..max and redraws on each change. onDraw fits a square of the view's
 * smaller side at the top-left corner. It draws a background ring, then a clockwise arc from the
 * top covering progress/max of the circle, then the integer percentage centred inside.
 */
package com.velmemex.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress: a grey ring with a coloured arc for the percentage and the percentage text
 * in the middle.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int circleColor = Color.parseColor("#E5E5E5");
    private int circleProgressColor = Color.parseColor("#04CABC");
    private int textColor = Color.parseColor("#333333");
    /**
     * Ring thickness: 3 dp converted to pixels in the constructor.
     */
    private float roundWidth;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundWidth = 3 * getResources().getDisplayMetrics().density;
    }

    public void setCircleProgressColor(int color) {
        circleProgressColor = color;
        invalidate();
    }

    public int getCircleProgressColor() {
        return circleProgressColor;
    }

    /**
     * Values of 0 or less are ignored so that onDraw never divides by zero. Progress that is
     * already set is not clamped again to a smaller max.
     */
    public synchronized void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setProgress(int progress) {
        // Unlike invalidate, postInvalidate may be called off the UI thread, so progress can be
        // set from a worker thread.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = Math.min(getWidth(), getHeight()) / 2f;
        // The stroke is centred on the path, so the radius is pulled in by half the stroke width
        // to keep the ring inside the view.
        float radius = centre - roundWidth / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(circleColor);
        canvas.drawCircle(centre, centre, radius, paint);

        paint.setColor(circleProgressColor);
        oval.set(centre - radius, centre - radius, centre + radius, centre + radius);
        // An angle of -90 starts the arc at the top. For example, progress 25 of 100 sweeps 90
        // degrees.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(centre / 2.5f);
        // The percentage is truncated, not rounded: 2 of 3 shows 66%.
        String text = (int) (100f * progress / max) + "%";
        float textWidth = paint.measureText(text);
        // Placing the baseline a third of the text size below the centre roughly centres the
        // digits vertically.
        canvas.drawText(text, centre - textWidth / 2, centre + paint.getTextSize() / 3, paint);
    }
}
