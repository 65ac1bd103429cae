/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws thin lines over the list items: HORIZONTAL draws a horizontal line along the bottom of
 * each item, VERTICAL a vertical line along its right side, BOTH draws both. A size of 0 draws
 * nothing.
 */
public class DividerLine extends RecyclerView.ItemDecoration {
    public static final int DEFAULT_DIVIDER_SIZE = 1;
    private static final int DEFAULT_COLOR = 0xFFE5E5E5;

    public enum LineDrawMode {
        HORIZONTAL, VERTICAL, BOTH
    }

    private final Paint paint = new Paint();
    private final LineDrawMode mode;
    private final int dividerSize;

    public DividerLine(LineDrawMode mode, int dividerSize) {
        this.mode = mode;
        this.dividerSize = Math.max(0, dividerSize);
        paint.setColor(DEFAULT_COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (dividerSize == 0) {
            return;
        }
        if (mode == LineDrawMode.HORIZONTAL || mode == LineDrawMode.BOTH) {
            drawHorizontal(c, parent);
        }
        if (mode == LineDrawMode.VERTICAL || mode == LineDrawMode.BOTH) {
            drawVertical(c, parent);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(child.getLeft() - params.leftMargin, top, child.getRight() + params.rightMargin, top + dividerSize, paint);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            c.drawRect(left, child.getTop() - params.topMargin, left + dividerSize, child.getBottom() + params.bottomMargin, paint);
        }
    }
}
