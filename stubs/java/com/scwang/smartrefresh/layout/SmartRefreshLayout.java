// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), which is not served. Only what the project uses.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view. Pulling the content down at its top starts a refresh, pulling it up at
 * its end starts a load-more (when enabled); finishRefresh/finishLoadMore end them.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean enableLoadMoreSet;
    private int state = STATE_NONE;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private float offset;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!enableLoadMoreSet) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMoreSet = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != STATE_NONE) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        finishState(STATE_REFRESHING, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        finishState(STATE_LOADING, delayed);
        return this;
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    private void finishState(final int finishing, int delayed) {
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (state == finishing) {
                    state = STATE_NONE;
                }
            }
        };
        if (delayed > 0) {
            postDelayed(end, delayed);
        } else {
            end.run();
        }
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPullDown() {
        View content = getContent();
        return state == STATE_NONE && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = getContent();
        return state == STATE_NONE && enableLoadMore && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging && ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp()))) {
                    dragging = true;
                }
                if (dragging) {
                    offset = dy / 2;
                    if (offset > 0 && !canPullDown() || offset < 0 && !canPullUp()) {
                        offset = 0;
                    }
                    View content = getContent();
                    if (content != null) {
                        content.setTranslationY(offset);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View content = getContent();
                if (content != null) {
                    content.animate().translationY(0).start();
                }
                if (dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (offset >= triggerDistance) {
                        startRefresh();
                    } else if (offset <= -triggerDistance) {
                        startLoadMore();
                    }
                }
                dragging = false;
                offset = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
