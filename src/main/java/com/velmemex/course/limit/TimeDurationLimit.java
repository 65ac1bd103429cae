/*
 * Counts remaining seconds on a background CountThread. The thread sleeps one second, decrements
 * mLeftTime unless paused or stopped, and posts mRunnable to the base Handler's thread. That
 * runnable updates the optional debug view and, at zero or below, fires canNotContinue when a
 * callback is set and stops the thread. setClock starts a thread only when none exists and resumes
 * counting, and a setClock after destroy starts a fresh thread.
 */
package com.velmemex.course.limit;

import android.os.Handler;
import android.text.format.DateUtils;

import me.goldze.mvvmhabit.utils.KLog;

public class TimeDurationLimit extends AbVodBaseLimit {

    private Runnable mRunnable = () -> {
        KLog.e("限制:剩余时间:" + mLeftTime);
        if (debugTextView != null) {
            debugTextView.setText("限制:剩余:" + mLeftTime);
        }
        if (iVodLimitCallback != null && mLeftTime <= 0) {
            KLog.e("限制:触发限制:" + mLeftTime);
            KLog.e("限制:时间戳:" + System.currentTimeMillis());
            iVodLimitCallback.canNotContinue(mType);
            destroy();
        } else if (mLeftTime <= 0) {
            destroy();
        }
    };

    /**
     * Null until setClock and again after destroy; pause and resume only set the base flag while
     * it is null.
     */
    private CountThread countThread = null;

    public TimeDurationLimit(IVodLimitCallback iVodLimitCallback, int leftTime, int type) {
        super(iVodLimitCallback, leftTime, type);
        KLog.e("限制:剩余时间:" + leftTime);
    }

    @Override
    void setClock() {
        if (countThread == null) {
            countThread = new CountThread();
            countThread.setHandler(mHandler);
            countThread.start();
        }

        // Also clears a pause left over from before, so calling setClock on a running limit
        // resumes it.
        resumeClock();
    }

    void destroy() {
        KLog.e("限制:清除开始");
        if (countThread != null) {
            countThread.destroyThread();
            countThread = null;
            KLog.e("限制:清除结束:" + (countThread == null));
        }
    }

    private class CountThread extends Thread {
        /**
         * Volatile because the Handler thread writes these flags while the counting thread reads
         * them.
         */
        private volatile boolean isStop = false;
        private volatile boolean isPause = false;
        private Handler handler = null;

        public void setHandler(Handler handler) {
            this.handler = handler;
        }

        public void pauseThread() {
            isPause = true;
        }

        public void resumeThread() {
            isPause = false;
        }

        public void destroyThread() {
            isStop = true;
        }


        @Override
        public void run() {
            while (!isStop) {
                try {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The flags are checked after the sleep, so a pause or destroy during a second
                    // cancels that second's decrement.
                    sleep(DateUtils.SECOND_IN_MILLIS);
                    long sleepTime = System.currentTimeMillis() - currentTimeMillis;
                    if (!isPause && !isStop) {
                        mLeftTime--;
                        handler.post(mRunnable);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void pauseClock() {
        super.pauseClock();
        if (countThread != null) {
            countThread.pauseThread();
        }
    }

    public void resumeClock() {
        super.resumeClock();
        if (countThread != null) {
            countThread.resumeThread();
        }
    }

}
