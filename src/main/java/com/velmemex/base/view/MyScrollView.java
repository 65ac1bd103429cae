/*
 * Forwards every scroll position change to the one registered listener, with the new and old x and
 * y offsets.
 */
package com.velmemex.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll changes.
 */
public class MyScrollView extends ScrollView {
    /**
     * Only one listener is held: setting another replaces it, and null stops reporting.
     */
    private scrollChangedListener listener;

    public interface scrollChangedListener {
        void onMyScrollViewScroll(int x, int y, int oldX, int oldY);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollChangeListener(scrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The framework calls this for every scroll change, including scrollTo calls and flings,
        // not only touch drags.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onMyScrollViewScroll(l, t, oldl, oldt);
        }
    }
}
