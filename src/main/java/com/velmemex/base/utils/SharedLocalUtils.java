/*
 * Saves training-related values (logo, watermark, question count) under fixed keys in the SPUtils
 * store.
 */
package com.velmemex.base.utils;

import me.goldze.mvvmhabit.utils.SPUtils;

public class SharedLocalUtils {

    /**
     * 存培训logo
     */
    public static void saveTrainingLogo(String logo) {
        SPUtils.getInstance().put("Training_Logo", logo);
    }

    /**
     * 存水印
     */
    public static void saveWaterMarking(String waterMarking) {
        SPUtils.getInstance().put("Training_Water_Marking", waterMarking);
    }

    public static String getWaterMarking() {
        // Returns an empty string when no watermark has been saved.
        return SPUtils.getInstance().getString("Training_Water_Marking", "");
    }

    /**
     * 存题目数量
     */
    public static void saveTrainingQuestionCount(int count) {
        SPUtils.getInstance().put("Training_Question_Count", count);
    }

    public static int getTrainingQuestionCount() {
        // Returns 0 when no count has been saved.
        return SPUtils.getInstance().getInt("Training_Question_Count", 0);
    }
}
