// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp), whose served AAR is ARM-only native code. Only what the project uses.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * On-demand player. startPlay takes an http(s) URL or a local file (path or file:// URL); events
 * (prepared, first frame, begin, progress every 500 ms, end, or an error) reach the listener on the
 * main looper. Positions and durations are in seconds. See PlaybackEngine for where the duration
 * comes from.
 */
public class TXVodPlayer {
    private final PlaybackEngine engine;
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private int renderMode;

    public TXVodPlayer(Context context) {
        engine = new PlaybackEngine(new PlaybackEngine.Sink() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                if (listener != null) {
                    listener.onPlayEvent(TXVodPlayer.this, event, param);
                }
            }
        }, true);
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        if (config != null) {
            engine.setRetryCount(config.connectRetryCount);
        }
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

    /** 0 fills the view, 1 keeps the video's aspect ratio. */
    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public void setAutoPlay(boolean autoPlay) {
        engine.setAutoPlay(autoPlay);
    }

    /** Returns 0, or -1 for an empty URL. */
    public int startPlay(String playUrl) {
        if (playerView != null) {
            playerView.addVideoView();
        }
        return engine.start(playUrl);
    }

    public int stopPlay(boolean isNeedClearLastImg) {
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

    public void seek(int time) {
        engine.seek(time);
    }

    public void seek(float time) {
        engine.seek(time);
    }

    public void setRate(float rate) {
        engine.setRate(rate);
    }

    public boolean isPlaying() {
        return engine.isPlaying();
    }

    public float getDuration() {
        return engine.getDuration();
    }
}
