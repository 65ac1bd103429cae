/*
 * A RelativeLayout subclass whose constructors only delegate to RelativeLayout, so its layout
 * rules are exactly those of its parent.
 */
package com.velmemex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TRTCVideoViewLayout extends RelativeLayout {
    public TRTCVideoViewLayout(Context context) {
        super(context);
    }

    public TRTCVideoViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TRTCVideoViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
