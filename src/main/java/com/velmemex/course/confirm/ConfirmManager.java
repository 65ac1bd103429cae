/*
 * Runs one face or input-window verification at a time for an Activity and records which checks
 * passed. startConfirm and startRandomConfirm pick an action from the tag, the bundle's video
 * type, the pop style or a check type, wrap it in a Confirm and start it. The action reports back
 * through onConfirmSuccess or onConfirmFailed. These update confirmResults at the tag's index and
 * the pending flag, then forward to the caller's callback. The init overload that takes a style
 * must run first, because it creates the confirmResults array that the result methods index.
 */
package com.velmemex.course.confirm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Random;

import me.goldze.mvvmhabit.utils.KLog;

public class ConfirmManager implements BaseConfirmAction.IConfirmAction {
    /**
     * The TAG values also serve as indexes into confirmResults, so they must stay within 0 to 4 to
     * fit the five-slot array.
     */
    public static final int TAG_FIRST = 0;  // 验证tag 授课签到
    public static final int TAG_BELOW_10_MINUTES = 1;
    public static final int TAG_ABOVE_10_MINUTES_FIRST = 2;
    public static final int TAG_ABOVE_10_MINUTES_SECOND = 3;
    public static final int TAG_ONLINE = 4;  // 验证tag 在线验证

    public static final int POP_STYLE_NONE = 0;
    public static final int POP_STYLE_WINDOW_RANDOM_TWO_TIMES = 1;
    public static final int POP_STYLE_FACE_RANDOM_TWO_TIMES = 2;
    public static final int POP_STYLE_FACE_FIRST_AND_RANDOM_TWO_TIMES = 3;
    public static final int POP_STYLE_FACE_FIRST = 4;
    public static final int POP_STYLE_FACE_RANDOM_ONE_TIME = 5;
    public static final int POP_STYLE_FACE_FIRST_AND_RANDOM_ONE_TIME = 6;
    public static final int POP_STYLE_WINDOW_FIRST = 7;
    public static final int POP_STYLE_WINDOW_RANDOM_ONE_TIME = 8;
    public static final int POP_STYLE_WINDOW_FIRST_AND_RANDOM_ONE_TIME = 9;
    public static final int POP_STYLE_WINDOW_FIRST_AND_RANDOM_TWO_TIMES = 10;


    private Activity activity;
    private BaseConfirmAction.IConfirmAction callback;
    private Confirm currentConfirm;//当前的验证
    private Bundle bundle;//验证需要的bundle
    /**
     * True while a check is pending or after a failure. In that state startRandomConfirm restarts
     * currentConfirm instead of building a new action.
     */
    private boolean isNeedConfirm = false;//是否弹出验证
    private int lastConfirmTag = -1;//上次的验证tag
    private boolean[] confirmResults = null;//验证的结果数组
    /**
     * Stays -1 until the init overload with a style runs. Since -1 matches no case, startConfirm
     * returns early for every tag except TAG_ONLINE.
     */
    private int popWindowStyle = -1;

    /**
     * True only while the session is unfinished, TAG_FIRST has not passed and the style is one of
     * the six FIRST styles (3, 4, 6, 7, 9, 10).
     */
    public boolean isNeedFirst(boolean isFinish) {
        if (isFinish) {
            return false;
        }
        if (confirmResults[TAG_FIRST]) {
            return false;
        }
        return popWindowStyle == POP_STYLE_FACE_FIRST_AND_RANDOM_TWO_TIMES ||
                popWindowStyle == POP_STYLE_FACE_FIRST ||
                popWindowStyle == POP_STYLE_FACE_FIRST_AND_RANDOM_ONE_TIME ||
                popWindowStyle == POP_STYLE_WINDOW_FIRST ||
                popWindowStyle == POP_STYLE_WINDOW_FIRST_AND_RANDOM_ONE_TIME ||
                popWindowStyle == POP_STYLE_WINDOW_FIRST_AND_RANDOM_TWO_TIMES;
    }

    /**
     * Ignores the pop style: if either kind of check is available, a first check is needed until
     * TAG_FIRST has passed.
     */
    public boolean isNeedFirstAtStart(boolean isHaveFace, boolean isHaveWindow) {
        if (isHaveFace || isHaveWindow) {
            return !confirmResults[TAG_FIRST];
        }
        return false;
    }

    public void init(Activity activity, int popWindowStyle, BaseConfirmAction.IConfirmAction callback) {
        this.activity = activity;
        this.callback = callback;
        this.popWindowStyle = popWindowStyle;
        resetConfirmResults();
    }

    /**
     * Leaves popWindowStyle and confirmResults as they were, so result queries need an earlier
     * style init or a call to resetConfirmResults.
     */
    public void init(Activity activity, BaseConfirmAction.IConfirmAction callback) {
        this.activity = activity;
        this.callback = callback;
    }


    /**
     * Returns true when a pending check was restarted with the new bundle, and false when a fresh
     * action was built. checkType 1 builds a face action and 2 a window action. Any other value
     * gives a Confirm with no action, which does nothing when started.
     */
    public boolean startRandomConfirm(int tag, Bundle bundle, int checkType) {
        if (isNeedConfirm) {
            currentConfirm.startConfirm(bundle);
            return true;
        }

        BaseConfirmAction action = null;
        if (checkType == 1) {//人脸
            action = new FaceConfirmAction(tag, activity, this);
        } else if (checkType == 2) {//输入框
            action = new WindowConfirmAction(tag, activity, this);
        }
        isNeedConfirm = true;
        lastConfirmTag = tag;
        currentConfirm = new Confirm(action);
        currentConfirm.startConfirm(bundle);
        return false;
    }

    /**
     * 开始验证
     */
    public void startConfirm(int tag, Bundle bundle) {
        KLog.e("启动验证");
        //这里是触发验证，根据bundle中的type来获取触发方式：在线验证 签到 人脸识别
        BaseConfirmAction action = null;
        // For online checks the bundle must be non-null, and its video type picks the action: 2
        // gives a face action and 1 a window action. Both write submit type 3 into the caller's
        // bundle. Any other type leaves the action null, so the Confirm started below does
        // nothing.
        if (tag == TAG_ONLINE) {
            //视频系统的验证
            if (bundle.getInt("bundle_key_video_type") == 2) {//启动人脸识别
                bundle.putInt("bundle_key_submit_type", 3);
                action = new FaceConfirmAction(tag, activity, this);
            } else if (bundle.getInt("bundle_key_video_type") == 1) {//启动输入框验证
                bundle.putInt("bundle_key_submit_type", 3);
                action = new WindowConfirmAction(tag, activity, this);
            }
        } else {//其他验证直接根据当前的考试方式弹窗或者弹出人脸
            switch (popWindowStyle) {
                case POP_STYLE_FACE_FIRST:
                case POP_STYLE_FACE_FIRST_AND_RANDOM_ONE_TIME:
                case POP_STYLE_FACE_FIRST_AND_RANDOM_TWO_TIMES:
                case POP_STYLE_FACE_RANDOM_TWO_TIMES:
                case POP_STYLE_FACE_RANDOM_ONE_TIME:
                    action = new FaceConfirmAction(tag, activity, this);
                    break;
                case POP_STYLE_WINDOW_RANDOM_TWO_TIMES:
                case POP_STYLE_WINDOW_FIRST:
                case POP_STYLE_WINDOW_RANDOM_ONE_TIME:
                case POP_STYLE_WINDOW_FIRST_AND_RANDOM_ONE_TIME:
                case POP_STYLE_WINDOW_FIRST_AND_RANDOM_TWO_TIMES:
                    action = new WindowConfirmAction(tag, activity, this);
                    break;
                // POP_STYLE_NONE or an unset or unknown style returns here before any state
                // changes, so no check becomes pending.
                default:
                    return;
            }
        }
        this.bundle = bundle;
        lastConfirmTag = tag;
        currentConfirm = new Confirm(action);
        isNeedConfirm = true;
        currentConfirm.startConfirm(bundle);
    }

    /**
     * Replays the tag and bundle saved by startConfirm. After resetConfirmResults the tag is -1
     * and the bundle null, so a replay falls to the pop-style branch.
     */
    public void reConfirm() {
        startConfirm(lastConfirmTag, bundle);
    }

    @Override
    public void onConfirmSuccess(int checkTag) {
        KLog.e("验证成功");
        isNeedConfirm = false;
        // A tag of -1 skips recording. Any other tag must be 0 to 4, or the array write throws.
        if (checkTag > -1) {
            confirmResults[checkTag] = true;
        }
        callback.onConfirmSuccess(checkTag);
    }

    @Override
    public void onConfirmFailed(int checkTag) {
        // Leaving the flag set makes the next startRandomConfirm restart the failed check rather
        // than build a new one.
        isNeedConfirm = true;
        if (checkTag > -1) {
            confirmResults[checkTag] = false;
        }
        callback.onConfirmFailed(checkTag);
    }

    /**
     * 重置验证结果 以及 最近一次验证结果为初始化状态
     */
    public void resetConfirmResults() {
        // Also clears the pending check and saved bundle, so isCurrentConfirmSuccess reports true
        // until a new check starts.
        currentConfirm = null;
        bundle = null;
        isNeedConfirm = false;
        lastConfirmTag = -1;
        confirmResults = null;
        confirmResults = new boolean[5]; //按验证tag索引：TAG_FIRST 到 TAG_ONLINE
    }

    /**
     * 使在线验证无效
     */
    public void setOnlineCheckFalse() {
        if (confirmResults != null && ConfirmManager.TAG_ONLINE < confirmResults.length) {
            confirmResults[TAG_ONLINE] = false;
        }
    }

    public boolean isNeedConfirm() {
        return isNeedConfirm;
    }

    public void setNeedConfirm(boolean needConfirm) {
        isNeedConfirm = needConfirm;
    }

    public boolean isCurrentConfirmSuccess() {
        // With no current check, or a Confirm that holds no action, there is nothing to fail, so
        // the answer is true.
        if (currentConfirm != null && currentConfirm.getActionTag() != -1) {
            return confirmResults[currentConfirm.getActionTag()];
        }
        return true;
    }

    public boolean isConfirmSuccess(int tag) {
        if (tag == -1) {
            return true;
        }
        // Any tag other than -1 indexes the array directly, so it must be 0 to 4.
        return confirmResults[tag];
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (currentConfirm != null) {
            currentConfirm.onActivityResult(requestCode, resultCode, data);
        }

    }


    /**
     * 返回随机数
     *
     * @param studyTotalDuration
     * @return
     */
    public int[] getRandomT(int studyTotalDuration) {
        // A zero duration gives null rather than an empty array, so callers must check for null.
        if (studyTotalDuration == 0) {
            return null;
        }
        int halfDuration = studyTotalDuration / 2;
        // Multiplying by 100 and dividing by 100 leaves the [0, 1) range of Math.random()
        // unchanged.
        double valueDouble = Math.random() * 100 / 100;
        double valueDouble2 = Math.random() * 100 / 100;


        //10分钟以内
        if (studyTotalDuration <= 10 * 60
                && popWindowStyle != POP_STYLE_NONE
                && popWindowStyle != POP_STYLE_WINDOW_FIRST
                && popWindowStyle != POP_STYLE_FACE_FIRST) {

            // Reached for totals of at most 600 under any style except NONE, WINDOW_FIRST and
            // FACE_FIRST, including the TWO_TIMES styles and an unset -1. Such short totals get a
            // single offset with magnitude floor(halfDuration * valueDouble).
            int randomValue = 1;
            randomValue = new Random().nextInt(1);
            if (randomValue <= 0.5) {
                randomValue = -1;
            }
            int[] result = new int[1];
            result[0] = (int) Math.floor(halfDuration * valueDouble) * randomValue;
            KLog.e("生成新的随机数:" + result[0]);
            return result;
        }


        // For longer totals, the TWO_TIMES styles get two independent offsets and the ONE_TIME
        // styles get one. The FIRST-only styles, NONE and unknown values get null.
        switch (popWindowStyle) {
            case POP_STYLE_FACE_FIRST_AND_RANDOM_TWO_TIMES:
            case POP_STYLE_FACE_RANDOM_TWO_TIMES:
            case POP_STYLE_WINDOW_RANDOM_TWO_TIMES:
            case POP_STYLE_WINDOW_FIRST_AND_RANDOM_TWO_TIMES:
                int[] result = new int[2];
                // Example: a total of 1801 gives halfDuration 900 by integer division. With random
                // values 0.1 and 0.5 the offsets are 90 and 450, both below 900.
                result[0] = (int) Math.floor(halfDuration * valueDouble);
                result[1] = (int) Math.floor(halfDuration * valueDouble2);
                KLog.e("生成新的随机数:" + result[0] + " || " + result[1]);
                return result;

            case POP_STYLE_FACE_RANDOM_ONE_TIME:
            case POP_STYLE_FACE_FIRST_AND_RANDOM_ONE_TIME:
            case POP_STYLE_WINDOW_RANDOM_ONE_TIME:
            case POP_STYLE_WINDOW_FIRST_AND_RANDOM_ONE_TIME:
                int[] result3 = new int[1];

                int randomValue = 1;
                randomValue = new Random().nextInt(1);
                if (randomValue <= 0.5) {
                    randomValue = -1;
                }
                result3[0] = (int) Math.floor(halfDuration * valueDouble) * randomValue;
                KLog.e("生成新的随机数:" + result3[0]);
                return result3;
            default:
                return null;
        }

    }


    /**
     * Computes one offset the same way as the ONE_TIME branch of getRandomT, whatever the pop
     * style or total length. A zero total still gives null.
     */
    public int[] getSingleRandomT(int studyTotalDuration) {
        if (studyTotalDuration == 0) {
            return null;
        }
        int halfDuration = studyTotalDuration / 2;
        double valueDouble = Math.random() * 100 / 100;
        int[] result = new int[1];
        int randomValue = 1;
        randomValue = new Random().nextInt(1);
        if (randomValue <= 0.5) {
            randomValue = -1;
        }
        result[0] = (int) Math.floor(halfDuration * valueDouble) * randomValue;
        KLog.e("生成新的随机数:" + result[0]);
        return result;
    }


}
