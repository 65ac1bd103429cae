/*
 * Receives JPush results for tag, tag-check, alias and mobile-number operations through one
 * process-wide instance, and logs each result with its sequence number. Only alias results lead to
 * further action. A timeout posts the same alias, under the same sequence, to be set again a
 * minute later on the main thread. A per-sequence counter stops these retries after three
 * attempts, and any other alias result clears that sequence's counter.
 */
package com.velmemex.educationapp.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * 处理极光推送 tag / alias / 手机号 操作的回调结果：记录日志，超时（6002）时延迟重试别名设置
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    /** 操作超时，需要重试 */
    private static final int ERROR_TIMEOUT = 6002;
    private static final long RETRY_DELAY_MILLIS = 60 * 1000;
    private static final int MAX_RETRY = 3;

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile TagAliasOperatorHelper mInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** sequence -> 已重试次数 */
    private final SparseIntArray retryCounts = new SparseIntArray();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("tag", jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("check tag " + jPushMessage.getCheckTag() + " bound=" + jPushMessage.getTagCheckStateResult(), jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        log("alias " + jPushMessage.getAlias(), jPushMessage);
        final int sequence = jPushMessage.getSequence();
        if (jPushMessage.getErrorCode() == ERROR_TIMEOUT) {
            // The count is read and raised under the lock, so two callbacks for one sequence
            // cannot both see the same count. For example, the first timeout finds 0 and schedules
            // retry 1, while the fourth finds 3 and gives up.
            synchronized (retryCounts) {
                int count = retryCounts.get(sequence);
                if (count >= MAX_RETRY) {
                    retryCounts.delete(sequence);
                    KLog.e(TAG, "alias 操作超时，已重试" + count + "次，放弃 sequence=" + sequence);
                    return;
                }
                retryCounts.put(sequence, count + 1);
            }
            // The delayed call holds the application context rather than the callback's context
            // for the minute it waits.
            final Context appContext = context.getApplicationContext();
            final String alias = jPushMessage.getAlias();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reuses the original sequence so the next result for this retry finds the
                    // same counter.
                    JPushInterface.setAlias(appContext, sequence, alias);
                }
            }, RETRY_DELAY_MILLIS);
        } else {
            synchronized (retryCounts) {
                retryCounts.delete(sequence);
            }
        }
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        log("mobile number " + jPushMessage.getMobileNumber(), jPushMessage);
    }

    private void log(String action, JPushMessage jPushMessage) {
        // Error code 0 means success; both outcomes are written at error log level.
        if (jPushMessage.getErrorCode() == 0) {
            KLog.e(TAG, action + " 操作成功 sequence=" + jPushMessage.getSequence());
        } else {
            KLog.e(TAG, action + " 操作失败 sequence=" + jPushMessage.getSequence() + " errorCode=" + jPushMessage.getErrorCode());
        }
    }
}
