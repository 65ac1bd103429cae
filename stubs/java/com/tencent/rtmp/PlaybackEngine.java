// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp), whose served AAR is ARM-only native code.
// The playback core behind TXVodPlayer and TXLivePlayer: nothing is decoded. The media's duration is
// what its server states for it (response header X-Media-Duration, seconds, to a HEAD request on the
// URL) or, for a downloaded local file, what its server stated when it was downloaded (the side
// file "<file>.duration" the xUtils stand-in writes). The position then advances with the clock
// (times the rate) and events are reported on the main looper.
package com.tencent.rtmp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

final class PlaybackEngine {
    interface Sink {
        void onPlayEvent(int event, Bundle param);
    }

    static final String HEADER_DURATION = "X-Media-Duration";
    static final String LOCAL_DURATION_SUFFIX = ".duration";
    private static final String TAG = "TXPlayer";
    private static final int PLAY_ERR_FILE_NOT_FOUND = -2303;
    private static final long TICK_MS = 500;
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Sink sink;
    private final boolean vod;

    private int generation;
    private Call call;
    private boolean autoPlay = true;
    private int retryCount = 3;
    private boolean prepared;
    private boolean playing;
    private boolean wantPlay;
    private boolean ended;
    private boolean firstFrame;
    /** Seconds; negative while unknown (a live stream without an end). */
    private double duration = -1;
    private double position;
    private long lastUptime;
    private float rate = 1f;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    PlaybackEngine(Sink sink, boolean vod) {
        this.sink = sink;
        this.vod = vod;
    }

    void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    void setRetryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
    }

    int start(String url) {
        stop();
        if (url == null || url.trim().isEmpty()) {
            return -1;
        }
        final int g = generation;
        wantPlay = autoPlay;
        position = 0;
        String path = localPath(url);
        if (path != null) {
            resolveLocal(g, path);
        } else {
            Request request;
            try {
                request = new Request.Builder().url(url).head().build();
            } catch (IllegalArgumentException e) {
                postFailure(g, TXLiveConstants.PLAY_ERR_NET_DISCONNECT, "cannot reach " + url);
                return 0;
            }
            fetch(g, request, retryCount);
        }
        return 0;
    }

    void stop() {
        generation++;
        if (call != null) {
            call.cancel();
            call = null;
        }
        main.removeCallbacks(tick);
        prepared = false;
        playing = false;
        wantPlay = false;
        ended = false;
        firstFrame = false;
        duration = -1;
        position = 0;
    }

    void pause() {
        wantPlay = false;
        if (playing) {
            advance();
            playing = false;
            main.removeCallbacks(tick);
        }
    }

    void resume() {
        wantPlay = true;
        if (prepared && !playing && !ended) {
            begin(generation);
        }
    }

    void seek(double seconds) {
        advance();
        position = Math.max(0, seconds);
        if (duration >= 0) {
            position = Math.min(position, duration);
            if (position < duration) {
                ended = false;
            }
        }
        if (playing) {
            final int g = generation;
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (g == generation && playing) {
                        emit(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, null);
                    }
                }
            });
        }
    }

    void setRate(float rate) {
        advance();
        if (rate > 0) {
            this.rate = rate;
        }
    }

    boolean isPrepared() {
        return prepared;
    }

    boolean isPlaying() {
        return playing;
    }

    float getDuration() {
        return duration > 0 ? (float) duration : 0f;
    }

    private void fetch(final int g, final Request request, final int retriesLeft) {
        call = HTTP.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (c.isCanceled()) {
                    return;
                }
                if (retriesLeft > 0) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (g == generation) {
                                fetch(g, request, retriesLeft - 1);
                            }
                        }
                    });
                } else {
                    postFailure(g, TXLiveConstants.PLAY_ERR_NET_DISCONNECT,
                            "cannot reach " + request.url() + ": " + e);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                int code = response.code();
                String header = response.header(HEADER_DURATION);
                response.close();
                if ((code == 405 || code == 501) && "HEAD".equals(request.method())) {
                    final Request get = request.newBuilder().get().build();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (g == generation) {
                                fetch(g, get, retriesLeft);
                            }
                        }
                    });
                    return;
                }
                if (code < 200 || code >= 300) {
                    postFailure(g, TXLiveConstants.PLAY_ERR_NET_DISCONNECT,
                            "HTTP " + code + " for " + request.url());
                    return;
                }
                // Unlike the real player, which reads the duration from the media itself, a VOD
                // source whose 2xx answer lacks a parseable, non-negative, finite X-Media-Duration
                // fails here with PLAY_ERR_NET_DISCONNECT; a live source without one still plays,
                // with no end.
                Double seconds = parseDuration(header);
                if (seconds == null && vod) {
                    postFailure(g, TXLiveConstants.PLAY_ERR_NET_DISCONNECT,
                            "no " + HEADER_DURATION + " for " + request.url());
                    return;
                }
                postPrepared(g, seconds == null ? -1 : seconds);
            }
        });
    }

    private void resolveLocal(int g, String path) {
        File file = new File(path);
        if (!file.isFile()) {
            postFailure(g, PLAY_ERR_FILE_NOT_FOUND, "no file " + path);
            return;
        }
        Double seconds = null;
        File info = new File(path + LOCAL_DURATION_SUFFIX);
        if (info.isFile()) {
            try {
                seconds = parseDuration(new String(Files.readAllBytes(info.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                Log.w(TAG, "cannot read " + info, e);
            }
        }
        // A local file that exists but has no readable duration side file is reported as
        // PLAY_ERR_FILE_NOT_FOUND here, whereas the real player would open and play the file.
        if (seconds == null) {
            postFailure(g, PLAY_ERR_FILE_NOT_FOUND, "no media duration known for " + path);
            return;
        }
        postPrepared(g, seconds);
    }

    private static String localPath(String url) {
        if (url.startsWith("file://")) {
            return url.substring("file://".length());
        }
        return url.startsWith("/") ? url : null;
    }

    private static Double parseDuration(String value) {
        if (value == null) {
            return null;
        }
        try {
            double seconds = Double.parseDouble(value.trim());
            return seconds >= 0 && !Double.isInfinite(seconds) ? seconds : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void postPrepared(final int g, final double seconds) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (g != generation) {
                    return;
                }
                call = null;
                prepared = true;
                duration = seconds;
                if (duration >= 0) {
                    position = Math.min(position, duration);
                }
                if (vod) {
                    emit(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, null);
                    if (g != generation) {
                        return;
                    }
                }
                if (wantPlay) {
                    begin(g);
                }
            }
        });
    }

    private void postFailure(final int g, final int event, final String message) {
        Log.w(TAG, message);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (g != generation) {
                    return;
                }
                call = null;
                Bundle param = new Bundle();
                param.putString("EVT_MSG", message);
                stop();
                emit(event, param);
            }
        });
    }

    private void begin(int g) {
        playing = true;
        lastUptime = SystemClock.uptimeMillis();
        if (!firstFrame) {
            firstFrame = true;
            emit(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, null);
            if (g != generation || !playing) {
                return;
            }
        }
        emit(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, null);
        if (g == generation && playing) {
            main.removeCallbacks(tick);
            main.postDelayed(tick, TICK_MS);
        }
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (playing) {
            position += (now - lastUptime) / 1000.0 * rate;
        }
        lastUptime = now;
    }

    private void onTick() {
        if (!playing) {
            return;
        }
        int g = generation;
        advance();
        if (duration >= 0 && position >= duration) {
            position = duration;
        }
        if (vod) {
            emit(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progressBundle());
            if (g != generation || !playing) {
                return;
            }
        }
        if (duration >= 0 && position >= duration) {
            playing = false;
            ended = true;
            emit(TXLiveConstants.PLAY_EVT_PLAY_END, null);
            return;
        }
        main.removeCallbacks(tick);
        main.postDelayed(tick, TICK_MS);
    }

    private Bundle progressBundle() {
        Bundle param = new Bundle();
        param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, (int) position);
        param.putInt(TXLiveConstants.EVT_PLAY_DURATION, (int) Math.max(0, duration));
        return param;
    }

    private void emit(int event, Bundle param) {
        sink.onPlayEvent(event, param == null ? new Bundle() : param);
    }
}
