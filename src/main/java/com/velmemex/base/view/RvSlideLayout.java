/*
 * Lays the children out side by side from x=0: the first gets the full row width and the rest keep
 * their own widths, which add up to menuWidth. A swipe scrolls the layout itself between 0 and
 * menuWidth. onInterceptTouchEvent takes the gesture once horizontal movement passes the touch
 * slop, and onTouchEvent follows the finger. On release, OverScroller animates to the nearer end
 * through computeScroll. The down event, open and close keep RvAdapter's open-row and
 * scrolling-row references in step.
 */
package com.velmemex.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.base.adapter.RvAdapter;

/**
 * Swipe-to-reveal list row. The first child fills the row; the following children form the menu
 * to its right, revealed by swiping left. While a row is open its RecyclerView's RvAdapter holds
 * it, so opening another row or scrolling the list closes it.
 */
public class RvSlideLayout extends ViewGroup {
    /**
     * Drives the 200 ms open and close animations; computeScroll applies each step.
     */
    private final OverScroller scroller;
    private final int touchSlop;
    /**
     * Total width of the visible menu children, recomputed on each measure; the furthest the row
     * can scroll.
     */
    private int menuWidth;
    /**
     * downX is the X of the last down event, used for the slop test. lastX is the previous event's
     * X, used for the per-move delta.
     */
    private float downX;
    private float lastX;
    private boolean dragging;

    public RvSlideLayout(Context context) {
        this(context, null);
    }

    public RvSlideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RvSlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's size is used whatever its mode; under UNSPECIFIED it may be 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec;
            // The content child always matches the row width exactly, which places every menu
            // child off screen to the right.
            if (i == 0) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            } else if (lp.width > 0) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
            } else {
                childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED);
            }
            // Heights that are not a fixed value are first measured unconstrained, to find the
            // tallest child.
            int childHeightSpec = lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) {
                menuWidth += child.getMeasuredWidth();
            }
        }
        // Menu children take the row's height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only children whose height differs are measured again, at their own width and the
            // row height.
            if (child.getVisibility() != GONE && child.getMeasuredHeight() != height) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        // The content child is also stretched to the row height when a menu child is taller.
        if (first != null && first.getMeasuredHeight() != height) {
            first.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: a row 1080 wide with menu children 200 and 160 wide gives menuWidth 360, with
        // the menu children at x 1080..1280 and 1280..1440.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // On down it is not yet known whether a drag will follow. Any other open row is
                // closed now, and this row is reported to the adapter as the one being touched.
                downX = lastX = ev.getX();
                dragging = false;
                RvAdapter adapter = findAdapter();
                if (adapter != null) {
                    if (adapter.getOpenMenu() != null && adapter.getOpenMenu() != this) {
                        adapter.closeOpenMenu();
                    }
                    adapter.setScrollingMenu(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is tested. Past the slop, the parent is told to stop
                // intercepting, so the list won't scroll vertically during the swipe, and this
                // view takes the remaining events.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down keeps events coming when no child consumes the touch, for
                // example a press on an empty area.
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A positive dx means the finger moved left, which increases the scroll and
                // reveals the menu.
                float dx = lastX - ev.getX();
                lastX = ev.getX();
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Clamped to 0..menuWidth. For example, with menuWidth 360, a scroll of 350
                    // and a 20 px move left give 360.
                    int target = (int) Math.max(0, Math.min(menuWidth, getScrollX() + dx));
                    scrollTo(target, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The row opens when past half the menu and closes otherwise. With menuWidth 360,
                // a release at 181 opens and one at 180 closes.
                if (getScrollX() > menuWidth / 2) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void open() {
        // Animates from the current scroll to menuWidth over 200 ms; invalidate starts the
        // computeScroll loop.
        scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0, 200);
        invalidate();
        RvAdapter adapter = findAdapter();
        if (adapter != null) {
            // Registers this row as the adapter's open row, which the next down on another row
            // closes.
            adapter.setOpenMenu(this);
        }
    }

    public void close() {
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 200);
        invalidate();
        RvAdapter adapter = findAdapter();
        // Clears the adapter's reference only when it points at this row, so closing this row
        // never forgets a different open one.
        if (adapter != null && adapter.getOpenMenu() == this) {
            adapter.setOpenMenu(null);
        }
    }

    public boolean isOpen() {
        // True from the first pixel of a drag, not only when the row is fully open.
        return getScrollX() > 0;
    }

    /**
     * Closes at once, without animation.
     */
    public void closeMenu() {
        // Aborting first keeps a running animation from scrolling the row back. Unlike close, this
        // leaves the adapter's open-row reference as it is.
        scroller.abortAnimation();
        scrollTo(0, 0);
    }

    @Override
    public void computeScroll() {
        // Runs on each frame while the animation is active; postInvalidate schedules the next step
        // until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    /**
     * Walks up the parents to the nearest RecyclerView. Returns null when there is none or its
     * adapter is not an RvAdapter, and callers then skip the adapter bookkeeping.
     */
    private RvAdapter findAdapter() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        if (parent != null && ((RecyclerView) parent).getAdapter() instanceof RvAdapter) {
            return (RvAdapter) ((RecyclerView) parent).getAdapter();
        }
        return null;
    }
}
