/*
 * Draws a rounded horizontal progress bar: a grey track across the full measured size, plus a fill
 * whose width is currentCount / maxCount of that width. onMeasure stores mWidth and mHeight, and
 * onDraw reads them. setMaxCount should run before setCurrentCount, since the clamp in
 * setCurrentCount compares against the stored maximum. Only setCurrentCount calls invalidate, so a
 * new maximum shows after the next redraw.
 */
package com.velmemex.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class SpringProgressView extends View {
    /**
     * Denominator of the fill ratio in onDraw and upper bound for currentCount.
     */
    private float maxCount;
    private float currentCount;
    private int padding = 0;//内间距
    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    /**
     * All three entries are the same color, so the gradient fill looks solid whichever number of
     * entries onDraw copies.
     */
    private static final int[] SECTION_COLORS = {
            Color.parseColor("#fc6a7d"),
            Color.parseColor("#fc6a7d"),
            Color.parseColor("#fc6a7d"),};

    public SpringProgressView(Context context) {
        super(context);
        initView( context );
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        super( context, attrs );
        initView( context );
    }

    public SpringProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr );
        initView( context );
    }

    private void initView(Context context) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw( canvas );
        // A new Paint on each draw keeps the shader set near the end of a previous pass from
        // tinting the grey track.
        mPaint = new Paint();
        mPaint.setAntiAlias( true );
        // Half the height as corner radius gives semicircular ends; with a height of 41 px,
        // integer division makes it 20.
        int radius = mHeight / 2;
        System.out.println( "max=" + maxCount + "  current=" + currentCount );

        //绘制底部背景
        mPaint.setColor( Color.parseColor( "#dddddd" ) );
        canvas.drawRoundRect( new RectF( 0, 0, mWidth, mHeight), radius, radius, mPaint );
        //绘制底部背景全圈
        mPaint.setColor( Color.parseColor( "#dddddd" ) );
        RectF rectRing=new RectF( 0, 0, mWidth, mHeight);
        canvas.drawRoundRect( rectRing, radius, radius, mPaint );
        //绘制已经观看的进度
        float scale = this.currentCount / this.maxCount;
        // Example: width 300, padding 0, current 50, max 100 gives scale 0.5, so the fill runs
        // from x 0 to x 150.
        RectF rectF = new RectF( padding, padding, scale * (mWidth - padding), mHeight - padding );
        // Up to one third, the fill uses the flat first color; at exactly zero the color is 0,
        // which is fully transparent, so no fill shows.
        if (scale <= 0.33333334F) {
            if (scale != 0) {
                mPaint.setColor( SECTION_COLORS[0] );
            } else {
                mPaint.setColor( 0 );
            }
        } else {
            int colorsCount;
            // Above one third the fill gets a gradient; scale 0.5 copies 2 colors and scale 0.8
            // copies 3.
            if (scale <= 0.6666667F) {
                colorsCount = 2;
            } else {
                colorsCount = 3;
            }
            int[] colors = new int[colorsCount];
            System.arraycopy( SECTION_COLORS, 0, colors, 0, colors.length );
            float[] positions = new float[colorsCount];
            if (colorsCount == 2) {
                positions[0] = 0.0F;
                positions[1] = 1.0F - positions[0];
            } else {
                positions[0] = 0.0F;
                positions[1] = this.maxCount / 3.0F / this.currentCount;
                positions[2] = 1.0F - positions[0] * 2.0F;
            }
            positions[(positions.length - 1)] = 1.0F;
            //通过LinearGradient设置多色的渐变效果
            LinearGradient linearGradient = new LinearGradient( this.padding, this.padding,
                    scale * (mWidth - this.padding),
                    mHeight - this.padding,
                    colors,
                    null,
                    Shader.TileMode.MIRROR );

            mPaint.setShader( linearGradient );
        }
        canvas.drawRoundRect( rectF, radius, radius, mPaint );
    }


    /**
     * dip转换为像素
     */
    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero before truncating; 15 dip at density 2.75 gives 41.25 + 0.5 =
        // 41.75, which becomes 41 px.
        return (int) (dip * density + (dip >= 0 ? 1 : -1) * 0.5f);
    }

    /**
     * 最大数值
     *
     * @param maxCount
     */
    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * 当前
     *
     * @param currentCount
     */
    public void setCurrentCount(float currentCount) {
        // Clamps to the current maximum, so with max 100 a value of 120 is stored as 100;
        // invalidate then schedules onDraw.
        this.currentCount = currentCount > maxCount ? maxCount : currentCount;
        invalidate();
    }

    public float getMaxCount() {
        return maxCount;
    }

    public float getCurrentCount() {
        return currentCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthModel = MeasureSpec.getMode( widthMeasureSpec );
        int widthSize = MeasureSpec.getSize( widthMeasureSpec );
        int heightModel = MeasureSpec.getMode( heightMeasureSpec );
        int heightSize = MeasureSpec.getSize( heightMeasureSpec );
        // An exact or at-most width takes the spec size, while an unspecified width becomes 0.
        if (widthModel != MeasureSpec.EXACTLY && widthModel != MeasureSpec.AT_MOST) {
            mWidth = 0;
        } else {
            mWidth = widthSize;
        }
        // Only an exact height uses the spec size; wrap_content (AT_MOST) and UNSPECIFIED both
        // fall back to 15 dp.
        if (heightModel != MeasureSpec.AT_MOST && heightModel != MeasureSpec.UNSPECIFIED) {
            mHeight = heightSize;
        } else {
            mHeight = dipToPx( 15 );
        }

        setMeasuredDimension( mWidth, mHeight );
    }
}
