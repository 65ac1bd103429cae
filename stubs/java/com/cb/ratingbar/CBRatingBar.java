// Stand-in for CBRatingBar (com.cb.ratingbar), which is not served. Only what the project uses.
package com.cb.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of filled five-pointed stars; {@link #setStarCount(int)} sets how many are drawn.
 */
public class CBRatingBar extends View {
    private static final int STAR_COLOR = 0xFFFFB400;

    private int mStarCount = 5;
    private final float mStarSize;
    private final float mStarSpace;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();

    public CBRatingBar(Context context) {
        this(context, null);
    }

    public CBRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Star size (14dp), spacing (4dp) and color are fixed, and no XML attributes are read,
        // unlike CBRatingBar, where they can be configured.
        mStarSize = 14 * density;
        mStarSpace = 4 * density;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(STAR_COLOR);
    }

    public CBRatingBar setStarCount(int starCount) {
        mStarCount = Math.max(0, starCount);
        requestLayout();
        invalidate();
        return this;
    }

    public int getStarCount() {
        return mStarCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (getPaddingLeft() + getPaddingRight() + mStarCount * mStarSize
                + Math.max(0, mStarCount - 1) * mStarSpace);
        int height = (int) (getPaddingTop() + getPaddingBottom() + mStarSize);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float outer = mStarSize / 2;
        float inner = outer * 0.382f;
        float cy = getPaddingTop() + outer;
        for (int i = 0; i < mStarCount; i++) {
            float cx = getPaddingLeft() + outer + i * (mStarSize + mStarSpace);
            mStarPath.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.toRadians(-90 + p * 36);
                float r = p % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    mStarPath.moveTo(x, y);
                } else {
                    mStarPath.lineTo(x, y);
                }
            }
            mStarPath.close();
            canvas.drawPath(mStarPath, mPaint);
        }
    }
}
