/*
 * Counts the remaining time down by 5 every 5 seconds on the base Handler. Once 5 or less is left,
 * it calls canNotContinue with its type and stops rescheduling. setClock removes any pending tick
 * before posting, so repeated calls keep only one tick queued.
 */
package com.velmemex.course.limit;

import me.goldze.mvvmhabit.utils.KLog;

public class TimeClockLimit extends AbVodBaseLimit {
    public TimeClockLimit(IVodLimitCallback iVodLimitCallback, int leftTime, int type) {
        super(iVodLimitCallback, leftTime, type);
    }

    private Runnable mRunnable = () -> {
        mLeftTime = mLeftTime - 5;
        // Example: starting at 15, the first tick leaves 10 and reposts, and the second leaves 5
        // and triggers.
        if (mLeftTime <= 5) {
            if (iVodLimitCallback != null) {
                KLog.e("限制:剩余可观看时间不足:触发");
                iVodLimitCallback.canNotContinue(mType);
            }
            return;
        }
        setClock();
    };

    @Override
    void setClock() {
        KLog.e("限制:剩余可观看时间:" + mLeftTime);
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 5000);
        }
    }

    @Override
    void destroy() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }
}
