/*
 * Watches every global layout of the activity's content child. When the bottom of the visible
 * window changes, it sets that child's height to the visible area if the keyboard seems open, or
 * back to MATCH_PARENT otherwise.
 */
package com.velmemex.base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Resizes the content of a full-screen activity when the soft keyboard shows, which
 * adjustResize does not do for full-screen windows.
 */
public class AndroidBug5497Workaround {
    private final View childOfContent;
    private final FrameLayout.LayoutParams layoutParams;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int usableHeightPrevious;

    /**
     * The instance is kept alive only by the layout listener it registers, and the activity must
     * already have its content view set.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        layoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            int fullHeight = childOfContent.getRootView().getHeight();
            int heightDifference = fullHeight - usableHeightNow;
            // A gap larger than a quarter of the root height counts as the keyboard. With a 2000
            // px root and a bottom of 1200, 800 > 500 gives a height of 1200, while a 100 px bar
            // leaves MATCH_PARENT.
            if (heightDifference > fullHeight / 4) {
                layoutParams.height = fullHeight - heightDifference;
            } else {
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
