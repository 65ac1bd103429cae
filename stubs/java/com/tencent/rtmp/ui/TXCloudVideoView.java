// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp.ui), whose served AAR is ARM-only native code. Only what the project uses.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view a player renders into: a player attached with setPlayerView puts its (black) video
 * surface in it; removeVideoView takes the surface away.
 */
public class TXCloudVideoView extends FrameLayout {
    private View videoView;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called by a player when it is attached to this view. */
    public void addVideoView() {
        if (videoView == null) {
            videoView = new View(getContext());
            videoView.setBackgroundColor(Color.BLACK);
            addView(videoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void removeVideoView() {
        if (videoView != null) {
            removeView(videoView);
            videoView = null;
        }
    }

    public void onDestroy() {
        removeVideoView();
    }
}
