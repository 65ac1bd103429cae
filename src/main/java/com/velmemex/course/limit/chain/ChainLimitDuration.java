/*
 * Gates video playback for one chapter section as a link in an AbChainV1 chain. runSelf first
 * blocks when the section's limit duration is zero. It then blocks when VodLimitManager reports no
 * time left in the section's start/end window, and only otherwise hands over to the base class's
 * runSelf. Each block shows a short toast whose text comes from string resources. For the window
 * case, the allowed period is built by getLimitLearnTimeYearMonthDay from epoch-second start and
 * end values. The duration check runs before the window check, so a section with no duration left
 * never reaches the period formatting.
 */
package com.velmemex.course.limit.chain;

import android.content.Context;
import android.text.TextUtils;

import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.R;
import com.velmemex.course.bean.AppIndexChapterListBean;
import com.velmemex.course.limit.VodLimitManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.v1.AbChainV1;

/**
 * description 视频播放限时控制;有顺序关系，确认时间限时时，不能检测时间段
 */
public class ChainLimitDuration extends AbChainV1 {

    /**
     * Period made of clock times only; when used, the first argument already carries the 每天
     * prefix.
     */
    private static final String FORMAT_EVERY_DAY = "学习时间：%s至%s";
    /**
     * Period with dates then clock times, filled as start date, end date, start time, end time.
     */
    private static final String FORMAT_LIMIT_LEARN_TIME = "学习时间：%s至%s %s~%s";
    private final AppIndexChapterListBean.CSectionList chapterInfo;

    public AppIndexChapterListBean.CSectionList getChapterInfo() {
        return chapterInfo;
    }

    /**
     * Application context taken from the activity that is current at construction, so string
     * resources can be read later without that activity.
     */
    private final Context context;


    public ChainLimitDuration(AppIndexChapterListBean.CSectionList chapterInfo) {
        this.chapterInfo = chapterInfo;
        context = AppManager.getAppManager().currentActivity().getApplicationContext();
    }



    @Override
    protected boolean runSelf() {
        // A missing section is not limited and returns true straight away, without consulting the
        // base class.
        if (chapterInfo == null) {
            return true;
        }
        //限制时间不足，toast提示
        if (chapterInfo.getLimitDuration() == 0) {
            showLimitToast(1, "");
            return false;
        }
        //判断限制观看时间段
        if (VodLimitManager.getLeftTime(chapterInfo.getLimitStartTime(), chapterInfo.getLimitEndTime()) == 0) {
            String timeDay = getLimitLearnTimeYearMonthDay(
                    chapterInfo.getLimitStartTime(),
                    chapterInfo.getLimitEndTime(),
                    chapterInfo.getLimitDate()
            );
            // Drops the first five characters, which are the 学习时间： prefix of both format
            // constants; an empty period from invalid bounds is passed on unchanged.
            String timeToast = timeDay.length() > 5 ? timeDay.substring(5) : timeDay;
            KLog.e("限制:可观看时间段是:" + timeToast);
            showLimitToast(2, timeToast);
            return false;
        }
        return super.runSelf();
    }

    /**
     * 限时提示:type 1 限制时长已用完,其他为不在可观看时间段内
     */
    private void showLimitToast(int type, String time) {
        String limitToast;
        if (type == 1) {
            limitToast = context.getResources().getString(R.string.limit_time_duration_dialog_title);
        } else {
            // Newlines and full-width spaces are removed so the period reads as one line inside
            // the toast text.
            time = time.replace("\n", "");
            time = time.replace("　", "");
            limitToast = String.format(context.getResources().getString(R.string.limit_time_clock_dialog_title_2), time);
        }
        ToastUtils.showShort(limitToast);
    }

    /**
     * 限时提醒:时间含年月日,如学习时间：06月06日至06月07日 09:00~21:00
     */
    public String getLimitLearnTimeYearMonthDay(int startTime, int endTime, String date) {
        // Zero bounds, or a start later than the end, yield an empty string instead of a period.
        if (startTime == 0 || endTime == 0) {
            return "";
        } else if (startTime > endTime) {
            return "";
        }

        String result;
        // Without a date the limit counts as daily and only HH:mm times in the default time zone
        // are shown; seconds are multiplied by 1000L so the product is computed as a long and
        // cannot overflow int.
        if (TextUtils.isEmpty(date)) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            result = String.format(FORMAT_EVERY_DAY, "每天" + format.format(new Date(startTime*1000L)), format.format(new Date(endTime*1000L)));
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            String start = format.format(new Date(startTime*1000L));
            String end = format.format(new Date(endTime*1000L));
            // The pattern puts the four-digit year first, so the first four characters of each
            // string are compared to tell whether the years match.
            String startYear = start.substring(0, 4);
            String endYear = end.substring(0, 4);
            if (start.contains("每天")) {
                result = String.format("", "").replace("\n　　　　　", "");
                return result;
            }
            // Splitting on the single space separates the date part (s1, s3) from the HH:mm part
            // (s2, s4).
            String[] arr1 = start.split(" ");
            String[] arr2 = end.split(" ");
            String s1 = arr1[0];
            String s2 = arr1[1];
            String s3 = arr2[0];
            String s4 = arr2[1];

            // substring(5) drops the four-digit year and the 年 character, leaving MM月dd日 for both
            // ends.
            if (startYear.equals(endYear)) {
                //同年没必要显示年份
                result = String.format(FORMAT_LIMIT_LEARN_TIME, s1.substring(5), s3.substring(5), s2, s4).replace("\n　　　　　", "");
            } else {
                //不是同一年需要显示加年份
                result = String.format(FORMAT_LIMIT_LEARN_TIME, s1, s3, s2, s4);
                if (UserInfoUtils.getProgressStyle() == 0) {
                    result = result.replace("\n　　　　　", "");
                }
            }
        }

        return result;
    }
}
