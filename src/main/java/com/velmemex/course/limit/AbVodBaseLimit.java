/*
 * Base for a playback limit. It holds a callback, the remaining time, a type code, a pause flag
 * and a Handler. The Handler is tied to the Looper of the thread that builds the limit, so
 * construction needs a thread with a Looper. setClock(callback, time, type) replaces these values
 * and then runs the subclass's timer start, and destroy() stops that timer.
 */
package com.velmemex.course.limit;

import android.os.Handler;
import android.widget.TextView;

public abstract class AbVodBaseLimit {

    protected IVodLimitCallback iVodLimitCallback = null;

    protected int mLeftTime = 0;


    protected int mType ;

    /**
     * pauseClock only sets this flag; each subclass decides whether its timer honours it.
     */
    protected boolean pauseClock = false;
    protected Handler mHandler;

    protected TextView debugTextView = null;

    public AbVodBaseLimit(IVodLimitCallback iVodLimitCallback, int leftTime,int type) {
        this.iVodLimitCallback = iVodLimitCallback;
        this.mLeftTime = leftTime;
        this.mType = type;
        mHandler = new Handler();
    }

    public void pauseClock() {
        pauseClock = true;
    }

    public void resumeClock() {
        pauseClock = false;
    }


    public void setClock(IVodLimitCallback iVodLimitCallback, int leftTime, int type) {
        this.iVodLimitCallback = iVodLimitCallback;
        this.mLeftTime = leftTime;
        this.mType = type;
        setClock();
    }

    abstract void setClock();
    abstract void destroy();

    public void setDebugTextView(TextView debugTextView) {
        this.debugTextView = debugTextView;
    }

}
