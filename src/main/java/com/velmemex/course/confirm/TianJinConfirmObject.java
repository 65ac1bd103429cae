/*
 * Prevents a second confirmation from being scheduled while one is still open. Once the base
 * trigger fires, the confirming flag bypasses the base timing and target checks, and prompts again
 * with the random tag whenever the way is idle. The flag is cleared only in onConfirmSuccess, so
 * after a failure every later trigger call keeps prompting.
 */
package com.velmemex.course.confirm;

import android.app.Activity;
import android.os.Bundle;

import com.velmemex.course.Utils.MPrinter;
import com.velmemex.course.confirm.way.BaseConfirmWay;
import com.velmemex.course.confirm.way.IConfirmCallback;

public class TianJinConfirmObject extends ConfirmObject implements IConfirmCallback {
    public TianJinConfirmObject(BaseConfirmWay confirmWay, int triggerTime, int confirmSuccessCount, int needConfirmSuccessCount,
                                int sectionId, CHECK_WAY checkWay, IConfirmCallback callback) {
        super(confirmWay, triggerTime, confirmSuccessCount, needConfirmSuccessCount, sectionId,checkWay, callback);
    }


    //是否处于验证中,验证成功后才重置
    private boolean confirming=false;

    public boolean isConfirming() {
        return confirming;
    }

    public void setConfirming(boolean confirming) {
        this.confirming = confirming;
    }

    /**
     * Returns true on every call while confirming, even when no prompt is shown because the way is
     * busy.
     */
    public boolean trigger(int progress, Activity activity, Bundle bundle) {
        MPrinter.printI("天津confirmObject: progress: " + progress + " , confirming:" + confirming);

        if (confirming) {
            //验证中: 立即触发的按随机验证弹出,否则仅在验证方式空闲时弹出
            if (progress == ConfirmObject.TRIGGER_AT_ONCE_ONLINE || progress == ConfirmObject.TRIGGER_AT_FIRST) {
                // Here progress is compared with the trigger sentinels, so a caller passing -99 or
                // -999 as progress forces a prompt even while the way is busy.
                confirmWay.confirm(bundle, ConfirmObject.TAG_VOD_RANDOM, activity);
            } else {
                if (confirmWay.isConfirming()) {
                    MPrinter.printI("验证正在进行中");
                } else {
                    confirmWay.confirm(bundle, ConfirmObject.TAG_VOD_RANDOM, activity);
                }
            }
            return true;
        } else {
            // When idle, the base rules decide, and the flag is set only when the base call
            // actually started a confirmation.
            boolean success = super.trigger(progress, activity, bundle);
            if (success) {
                confirming = true;
            }
            return success;
        }
    }

    /**
     * The base call counts the success and forwards it before the flag is cleared; failures leave
     * the flag set.
     */
    @Override
    public void onConfirmSuccess(int tag) {
        super.onConfirmSuccess(tag);
        confirming = false;
    }
}
