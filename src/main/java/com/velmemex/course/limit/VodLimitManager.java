/*
 * Keeps a list of playback limits and forwards start, pause, resume, destroy and debug-view calls
 * to each one. The list is created on the first addLimit, and the forwarding methods return early
 * until then. Static helpers turn date strings or epoch-second pairs into seconds left in a limit
 * window, test whether now falls inside a daily or dated window, and format windows as two parts
 * joined by "##". Lookups by type use the first limit whose type matches.
 */
package com.velmemex.course.limit;

import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;

public class VodLimitManager {
    private List<AbVodBaseLimit> limits;

    public void addLimit(AbVodBaseLimit abVodBaseLimit) {
        if (limits == null) {
            limits = new ArrayList<>();
        }
        limits.add(abVodBaseLimit);
    }

    /**
     * Calls the subclass setClock without arguments, so each limit starts its own timer with the
     * values it was built with.
     */
    public void startClock() {
        if (limits == null) {
            return;
        }
        for (AbVodBaseLimit abVodBaseLimit : limits) {
            abVodBaseLimit.setClock();
        }
    }

    public void pauseClock() {
        if (limits == null) {
            return;
        }
        for (AbVodBaseLimit abVodBaseLimit : limits) {
            abVodBaseLimit.pauseClock();
        }
    }


    public void resumeClock() {
        if (limits == null) {
            return;
        }
        for (AbVodBaseLimit abVodBaseLimit : limits) {
            abVodBaseLimit.resumeClock();
        }
    }

    public void destroy() {
        if (limits == null) {
            return;
        }
        for (AbVodBaseLimit abVodBaseLimit : limits) {
            abVodBaseLimit.destroy();
        }
    }

    /**
     * @param limitDuration ##区分
     */
    public static int getLeftTime(String limitDuration) {
        // Returns seconds from now to the end date after "##", which is parsed at minute
        // precision. Empty input, fewer than two parts, a parse failure or an end already passed
        // all give -1. Example: end 16:29 with now 16:17:00 gives 720.
        if (TextUtils.isEmpty(limitDuration)) {
            return -1;
        }
        String params[] = limitDuration.split("##");
        if (params.length < 2) {
            return -1;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date date = null;
        Date date1 = null;
        long startTime = 0;
        long endTime = 0;
        long nowTime = 0;
        try {
            date = simpleDateFormat.parse(params[0]);
            date1 = simpleDateFormat.parse(params[1]);

            startTime = date.getTime() / 1000;
            endTime = date1.getTime() / 1000;
            nowTime = new Date().getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        int leftTime = (int) (endTime - nowTime);
        if (leftTime < 0) {
            return -1;
        }
        return leftTime;
    }

    /**
     * Reports the live remaining time of the first type 1 limit, which drops as its timer runs; -1
     * when there is none.
     */
    public int getTimeDurationLeftTime() {
        if (limits == null) {
            return -1;
        }
        for (AbVodBaseLimit abVodBaseLimit : limits) {
            if (abVodBaseLimit.mType == 1) {
                return abVodBaseLimit.mLeftTime;
            }
        }
        return -1;
    }


    /**
     * @param limitClock 开始时间 HH:mm
     * @param hhmm       结束时间 HH:mm
     */
    public static int getLeftTime(String limitClock, String hhmm) {
        // Both arguments are HH:mm times placed on today's date. With now between them, ends
        // inclusive, the result is whole seconds to the end, otherwise 0. A window crossing
        // midnight such as 22:00 to 02:00 gives 0 because its end lies before its start. A null
        // limitClock throws here.
        if (limitClock.isEmpty()) {
            return -1;
        }

        long nowTime = System.currentTimeMillis();
        String todayDate = TimeUtils.millis2String(nowTime, "yyyy-MM-dd");
        long startLong = TimeUtils.string2Millis(todayDate + " " + limitClock + ":00", "yyyy-MM-dd HH:mm:ss");
        long endLong = TimeUtils.string2Millis(todayDate + " " + hhmm + ":00", "yyyy-MM-dd HH:mm:ss");

        if (nowTime >= startLong && nowTime <= endLong) {
            KLog.e("nowTime:" + nowTime + " , startLong:" + startLong + " , endLong:" + endLong);
            return (int) ((endLong - nowTime) / 1000);
        } else {
            return 0;
        }
    }

    /**
     * The bounds are epoch seconds, and 0 in either gives -1. With now inside the inclusive window
     * the result is seconds to the end, otherwise 0. Example: an end 1000 seconds after now gives
     * 1000.
     */
    public static int getLeftTime(int limitStartTime, int limitEndTime) {
        if (limitStartTime == 0 || limitEndTime == 0) {
            return -1;
        }

        int nowTime = (int) (new Date().getTime() / 1000);

        if (nowTime >= limitStartTime && nowTime <= limitEndTime) {
            return limitEndTime - nowTime;
        } else {
            return 0;
        }
    }

    /**
     * @param startDate yyyy-MM-dd
     * @param endDate   yyyy-MM-dd
     * @param startTime HH:mm
     * @param endTime   HH:mm
     */
    public static boolean isNowInLimitDuration(String startDate, String endDate, String startTime, String endTime) {
        // Times are compared as HHmm integers, so "08:30" becomes 830 and 09:05 becomes 905. The
        // start is inclusive and the end exclusive. Without a start date only this daily window
        // applies. With one, now must also lie between 00:00 of startDate and 23:59 of endDate.
        long nowTime = System.currentTimeMillis();
        if (startDate == null || startDate.isEmpty()) {
            int todayNowTime = Integer.parseInt(TimeUtils.millis2String(nowTime, "HHmm"));
            int todayStartTime = Integer.parseInt(startTime.replace(":", ""));
            int todayEndTime = Integer.parseInt(endTime.replace(":", ""));
            if (todayNowTime >= todayStartTime && todayNowTime < todayEndTime) {
                return true;
            }
            return false;
        }
        long startDateTime = TimeUtils.string2Millis(startDate + " 00:00", "yyyy-MM-dd HH:mm");
        long endDateTime = TimeUtils.string2Millis(endDate + " 23:59", "yyyy-MM-dd HH:mm");
        if (nowTime < startDateTime || nowTime > endDateTime) {
            return false;
        }
        int todayNowTime = Integer.parseInt(TimeUtils.millis2String(nowTime, "HHmm"));
        int todayStartTime = Integer.parseInt(startTime.replace(":", ""));
        int todayEndTime = Integer.parseInt(endTime.replace(":", ""));
        if (todayNowTime >= todayStartTime && todayNowTime < todayEndTime) {
            return true;
        }
        return false;
    }


    /**
     * Formats epoch-second bounds as "start##end" in the pattern that getLeftTime(String) parses.
     * The long cast before multiplying keeps the milliseconds from overflowing int.
     */
    public static String getStringTimeDuration(int limitStartTime, int limitEndTime) {
        KLog.e("限制:时间是:" + limitStartTime + " || " + limitEndTime);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date date = new Date((long) limitStartTime * 1000);
        Date date1 = new Date((long) limitEndTime * 1000);
        return simpleDateFormat.format(date) + "##" + simpleDateFormat.format(date1);
    }

    /**
     * @param timeType 0为yyyy.MM.dd格式，其他为yyyy年MM月dd日格式，同一年时去掉年份
     */
    public static String getLimitLearnTime(int startTimestamp, int endTimestamp, String limitDate, int timeType) {
        // A zero or reversed window gives "". With no limitDate only the times of day are shown,
        // prefixed 每天. Otherwise, when both dates share their first four characters (the year),
        // those and the following separator are dropped, for example "2020.08.26 16:17" becomes
        // "08.26 16:17".
        if (startTimestamp == 0 || endTimestamp == 0 || startTimestamp > endTimestamp) {
            return "";
        }
        if (TextUtils.isEmpty(limitDate)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            Date date = new Date((long) startTimestamp * 1000);
            Date date1 = new Date((long) endTimestamp * 1000);
            return "每天" + simpleDateFormat.format(date) + "##" + simpleDateFormat.format(date1);
        }

        SimpleDateFormat simpleDateFormat = null;
        if (timeType == 0) {
            simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        } else {
            simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        }
        Date date = new Date((long) startTimestamp * 1000);
        Date date1 = new Date((long) endTimestamp * 1000);
        String startDate = simpleDateFormat.format(date);
        String endDate = simpleDateFormat.format(date1);
        if (startDate.substring(0, 4).equals(endDate.substring(0, 4))) {
            startDate = startDate.substring(5);
            endDate = endDate.substring(5);
        }
        return startDate + "##" + endDate;
    }

    public boolean hasLimit() {
        return limits != null && limits.size() > 0;
    }

    public boolean hasLimit(int type) {
        if (!hasLimit()) {
            return false;
        }
        for (AbVodBaseLimit abVodBaseLimit : limits) {
            if (abVodBaseLimit.mType == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike hasLimit, this iterates without a null check, so call it only after addLimit, for
     * example once hasLimit(type) is true.
     */
    public AbVodBaseLimit getLimit(int type) {
        for (AbVodBaseLimit abVodBaseLimit : limits) {
            if (abVodBaseLimit.mType == type) {
                return abVodBaseLimit;
            }
        }
        return null;
    }

    /**
     * The same TextView goes to every limit; TimeDurationLimit writes its countdown into it.
     */
    public void setDebugTextView(TextView textView) {
        if (limits == null || limits.size() == 0) {
            return;
        }

        for (AbVodBaseLimit abVodBaseLimit : limits) {
            abVodBaseLimit.setDebugTextView(textView);
        }
    }
}
