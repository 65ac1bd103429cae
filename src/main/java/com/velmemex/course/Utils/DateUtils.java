/*
 * Small date helpers built on Calendar and on the TimeUtils parse and format calls.
 */
package com.velmemex.course.Utils;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Calendar;

/**
 * @Description: 日期工具类
 */
public class DateUtils {

    /**
     * 获取当天是一年中的第几天
     */
    public static String getToday() {
        Calendar calendar = Calendar.getInstance();
        // Day of year without padding, so the first day of the year yields "1".
        String result = calendar.get(Calendar.DAY_OF_YEAR) + "";
        return result;
    }

    /**
     * 以 时:分 的形式输出当前时间（12小时制）
     */
    public static String getNowHHMM() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.HOUR runs 0 to 11, so both noon and midnight show hour 0, and 14:30 gives 2:30.
        String result = calendar.get(Calendar.HOUR) + ":" + calendar.get(Calendar.MINUTE);
        return result;
    }

    /**
     * 日期格式转换
     */
    public static String transDatePattern(String originalStr, String originalPattern, String afterPattern) {
        // Parses the text with the original pattern into epoch milliseconds, then formats those
        // milliseconds with the new pattern.
        Long millis =TimeUtils.string2Millis(originalStr,originalPattern);
        String afterStr= TimeUtils.millis2String(millis,afterPattern);
        return afterStr;
    }
}
