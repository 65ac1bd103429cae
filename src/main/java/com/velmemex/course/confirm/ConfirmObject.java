/*
 * Decides when one playback confirmation should fire and counts how many have succeeded. It wraps
 * a BaseConfirmWay and registers itself as that way's callback, so every outcome passes through
 * here before it reaches the outer callback. trigger is called with the current progress and
 * starts the way's confirm with a tag chosen from triggerTime. Successes raise confirmSuccessCount
 * until it equals needConfirmSuccessCount, after which trigger and onActivityResult do nothing.
 * Activity results are passed on to the way only when the intent's video type tag and record time
 * match this object's check way and trigger time.
 */
package com.velmemex.course.confirm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velmemex.course.Utils.MPrinter;
import com.velmemex.course.confirm.way.BaseConfirmWay;
import com.velmemex.course.confirm.way.FaceConfirmWay;
import com.velmemex.course.confirm.way.IConfirmCallback;
import com.velmemex.course.confirm.way.LanZhouVideoRecordConfirmWay;
import com.velmemex.course.confirm.way.TianJinFaceConfirmWay;
import com.velmemex.course.confirm.way.TianJinVideoRecordConfirmWay;

public class ConfirmObject implements IConfirmCallback {
    /**
     * Tag values are passed to confirmWay.confirm and compared later with the
     * "bundle_key_video_type" extra in isCurrentDataCorrect.
     */
    public static final int TAG_LIVE = 1;
    public static final int TAG_VOD_RANDOM = 2;
    public static final int TAG_VOD_ONLINE = 3;


    /**
     * isCurrentDataCorrect maps each result tag to the check ways that may accept it; for example,
     * TAG_VOD_RANDOM is accepted for SECTION_RANDOM, TIME_DURATION_RANDOM and VIDEO_RECORD.
     */
    public enum CHECK_WAY {
        FIRST,
        SECTION_RANDOM,//随机验证
        TIME_DURATION_RANDOM,//时间段验证（随机）
        ONLINE,//在线验证
        LIVE,//直播验证
        VIDEO_RECORD;//播放记录
    }

    public final static int TAG_VOD_FIRST = 4;

    /**
     * isCurrentDataCorrect rejects this tag for every check way.
     */
    public final static int TAG_VOD_FIRST_NEED_RESTUDY = 5;

    /**
     * Sentinel trigger times that trigger checks before comparing progress, so an object holding
     * one fires on any progress while its success target is unmet.
     */
    final public static int TRIGGER_AT_FIRST = -999;//立即验证
    final public static int TRIGGER_AT_ONCE_ONLINE = -99;

    protected final BaseConfirmWay confirmWay;//验证对象
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int playIndex;

    private int triggerTime;

    /**
     * Raised by onConfirmSuccess and may be overwritten by setConfirmSuccessCount.
     */
    private int confirmSuccessCount;//已验证成功次数

    /**
     * trigger and onActivityResult both stop once confirmSuccessCount equals this value.
     */
    private final int needConfirmSuccessCount;//需要验证成功的次数

    private final IConfirmCallback outCallback;

    private final int sectionId;

    private final CHECK_WAY checkWay;


    public ConfirmObject(BaseConfirmWay confirmWay, int triggerTime, int confirmSuccessCount, int needConfirmSuccessCount, int sectionId, CHECK_WAY checkWay, IConfirmCallback callback) {
        this.confirmWay = confirmWay;
        this.triggerTime = triggerTime;
        this.confirmSuccessCount = confirmSuccessCount;
        this.needConfirmSuccessCount = needConfirmSuccessCount;
        this.sectionId = sectionId;
        this.outCallback = callback;
        this.checkWay = checkWay;
        // Routes the way's outcomes through this object, so a success is counted before it is
        // forwarded; confirmWay must be non-null here or construction throws.
        confirmWay.setCallback(this);
    }

    public void setConfirmSuccessCount(int confirmSuccessCount) {
        this.confirmSuccessCount = confirmSuccessCount;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public CHECK_WAY getCheckWay() {
        return checkWay;
    }

    public BaseConfirmWay getConfirmWay() {
        return confirmWay;
    }

    public int getTriggerTime() {
        return triggerTime;
    }

    public void setTriggerTime(int triggerTime) {
        this.triggerTime = triggerTime;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getConfirmSuccessCount() {
        return confirmSuccessCount;
    }

    /**
     * Returns true only when it started a confirmation. The target check runs first, then the
     * online sentinel, then the first-time sentinel, and only then the progress window. The object
     * keeps no record that it has fired, so any later call inside the window fires again.
     */
    public boolean trigger(int progress, Activity activity, Bundle bundle) {
        MPrinter.printI("Data: progress=" + progress + " , confirmSuccessCount=" + confirmSuccessCount + " , needConfirmSuccessCount:" + needConfirmSuccessCount);
        if (confirmSuccessCount == this.needConfirmSuccessCount) {
            MPrinter.printI("trigger.1 验证次数已经达到目标,不需要再进行验证." + " 验证成功次数是: " + confirmSuccessCount + " ,验证时间是: " + triggerTime + " ,验证方式是:" + checkWay);
            return false;
        }
        if (this.triggerTime == ConfirmObject.TRIGGER_AT_ONCE_ONLINE) {
            MPrinter.printI("trigger.2 需要立即触发在线验证.");
            confirmWay.confirm(bundle, ConfirmObject.TAG_VOD_ONLINE, activity);
            return true;
        }

        if (triggerTime == ConfirmObject.TRIGGER_AT_FIRST) {
            MPrinter.printI("trigger.3 需要立即触发首次验证.");
            confirmWay.confirm(bundle, TAG_VOD_FIRST, activity);
            return true;
        }

        // The window is one unit either side: with triggerTime 120, progress 119, 120 and 121 all
        // fire, but 118 does not.
        if (Math.abs(triggerTime - progress) <= 1) {
            MPrinter.printI("trigger.4 播放进度达到触发点,现在需要触发验证.");
            confirmWay.confirm(bundle, ConfirmObject.TAG_VOD_RANDOM, activity);
            return true;
        }
        return false;
    }

    /**
     * Only successes change the count; failures are forwarded unchanged by onConfirmFailed.
     */
    @Override
    public void onConfirmSuccess(int tag) {
        confirmSuccessCount++;
        MPrinter.printE("验证成功,目前验证成功次数是: " + confirmSuccessCount);
        outCallback.onConfirmSuccess(tag);
    }

    @Override
    public void onConfirmFailed(int tag) {
        outCallback.onConfirmFailed(tag);
    }

    /**
     * Results reach the way only for these four way types; results for any other way are dropped
     * here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (confirmWay == null) {
            return;
        }
        if ((confirmWay instanceof FaceConfirmWay)
                || (confirmWay instanceof TianJinFaceConfirmWay)
                || (confirmWay instanceof TianJinVideoRecordConfirmWay)
                || (confirmWay instanceof LanZhouVideoRecordConfirmWay)
        ) {
            MPrinter.printI("是需要传递ActivityResult的对象");
            // Drops results whose tag or record time belongs to another confirmation, so the way
            // never sees them.
            if (!isCurrentDataCorrect(data)) {
                return;
            } else {
                MPrinter.printI("验证数据没问题");
            }
            if (confirmSuccessCount == needConfirmSuccessCount) {
                //验证次数已满,直接忽略
                return;
            } else {
                MPrinter.printI("验证次数还不满足: confirmSuccessCount:" + confirmSuccessCount + " , needConfirmSuccessCount: " + needConfirmSuccessCount);
            }
            confirmWay.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * A missing video type extra reads as -1, which falls to the default branch and returns false.
     */
    private boolean isCurrentDataCorrect(Intent data) {
        if (data == null) {
            return false;
        }
        int tag = data.getIntExtra("bundle_key_video_type", -1);
        MPrinter.printI("isCurrentDataCorrect,tag: " + tag);

        switch (tag) {
            case TAG_VOD_RANDOM:
                boolean flag = checkWay == CHECK_WAY.SECTION_RANDOM
                        || checkWay == CHECK_WAY.TIME_DURATION_RANDOM
                        || checkWay == CHECK_WAY.VIDEO_RECORD;
                MPrinter.printI("Random验证:flag: " + flag);

                int progress = data.getIntExtra("bundle_key_video_record_time", -1);
                MPrinter.printI("Random验证:progress: " + progress);
                // Example: with triggerTime 300 and check way SECTION_RANDOM, a record time of 301
                // passes. A missing record time reads as -1 and passes only if triggerTime is
                // within one of -1.
                if (flag && Math.abs(triggerTime - progress) <= 1) {
                    return true;
                } else {
                    return false;
                }
            case TAG_VOD_FIRST:
                return (checkWay == CHECK_WAY.FIRST);
            case TAG_VOD_FIRST_NEED_RESTUDY:
                return false;
            case TAG_VOD_ONLINE:
                return (checkWay == CHECK_WAY.ONLINE);
            case TAG_LIVE:
                return (checkWay == CHECK_WAY.LIVE);
            default:
                return false;
        }
    }


    @Override
    public String toString() {
        return "ConfirmObject{" +
                "confirmWay=" + confirmWay +
                ", triggerTime=" + triggerTime +
                ", confirmSuccessCount=" + confirmSuccessCount +
                ", needConfirmSuccessCount=" + needConfirmSuccessCount +
                ", outCallback=" + outCallback +
                ", sectionId=" + sectionId +
                ", checkWay=" + checkWay +
                '}';
    }
}
