// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served. Only what the project uses.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line (or, with a round radius, a pill or dot) at the bottom that follows the current title.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has the width given by {@link #setLineWidth(float)}, centred on the title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private final List<Integer> mColors = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private List<PositionData> mPositionDataList;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineRect.width() <= 0) {
            return;
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // Positions before the first or past the last title are clamped to that end title, so the
        // line stops at the edge. The library instead makes up a title position beyond the end.
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(position + 1, last)));

        if (!mColors.isEmpty()) {
            int currentColor = mColors.get(Math.abs(position) % mColors.size());
            int nextColor = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(positionOffset, currentColor, nextColor));
        }

        float leftX;
        float rightX;
        float nextLeftX;
        float nextRightX;
        if (mMode == MODE_WRAP_CONTENT) {
            leftX = current.mContentLeft;
            rightX = current.mContentRight;
            nextLeftX = next.mContentLeft;
            nextRightX = next.mContentRight;
        } else if (mMode == MODE_EXACTLY) {
            leftX = current.horizontalCenter() - mLineWidth / 2;
            rightX = current.horizontalCenter() + mLineWidth / 2;
            nextLeftX = next.horizontalCenter() - mLineWidth / 2;
            nextRightX = next.horizontalCenter() + mLineWidth / 2;
        } else {
            leftX = current.mLeft;
            rightX = current.mRight;
            nextLeftX = next.mLeft;
            nextRightX = next.mRight;
        }
        mLineRect.left = leftX + (nextLeftX - leftX) * positionOffset;
        mLineRect.right = rightX + (nextRightX - rightX) * positionOffset;
        mLineRect.bottom = getHeight();
        mLineRect.top = getHeight() - mLineHeight;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public int getMode() {
        return mMode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        mColors.clear();
        mColors.addAll(Arrays.asList(colors));
        if (!mColors.isEmpty()) {
            mPaint.setColor(mColors.get(0));
        }
    }
}
