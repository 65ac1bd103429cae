// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp), whose served AAR is ARM-only native code. Only what the project uses.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Live-stream player. The stream URL must be reachable over http(s) (otherwise
 * PLAY_ERR_NET_DISCONNECT); first frame and begin then reach the listener on the main looper. A
 * stream whose server states a duration (X-Media-Duration) ends with PLAY_EVT_PLAY_END when that
 * much time has been played.
 */
public class TXLivePlayer {
    private final PlaybackEngine engine;
    private ITXLivePlayListener listener;
    private TXCloudVideoView playerView;
    private int renderMode;
    private String playUrl;

    public TXLivePlayer(Context context) {
        engine = new PlaybackEngine(new PlaybackEngine.Sink() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                if (listener != null) {
                    listener.onPlayEvent(event, param);
                }
            }
        }, false);
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        if (playerView != null && playerView != view) {
            playerView.removeVideoView();
        }
        playerView = view;
        if (view != null) {
            view.addVideoView();
        }
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    /** Returns 0, -1 for an empty URL or -3 for an unknown play type (0..6). */
    public int startPlay(String playUrl, int playType) {
        if (playType < 0 || playType > 6) {
            return -3;
        }
        this.playUrl = playUrl;
        if (playerView != null) {
            playerView.addVideoView();
        }
        return engine.start(playUrl);
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        playUrl = null;
        engine.stop();
        if (isNeedClearLastImg && playerView != null) {
            playerView.removeVideoView();
        }
        return 0;
    }

    public void pause() {
        engine.pause();
    }

    public void resume() {
        engine.resume();
    }

    /** Reconnects to the stream after a pause, at its live edge. */
    public int resumeLive() {
        if (playUrl == null) {
            return -1;
        }
        if (engine.isPrepared()) {
            engine.resume();
            return 0;
        }
        return engine.start(playUrl);
    }

    public boolean isPlaying() {
        return engine.isPlaying();
    }
}
