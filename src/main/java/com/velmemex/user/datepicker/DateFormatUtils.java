/*
 * Converts between timestamps and strings in "yyyy-MM-dd", or "yyyy-MM-dd HH:mm" when time is
 * shown. Parsing returns 0 instead of throwing, and CustomDatePicker treats that 0 as a failed
 * parse.
 */
package com.velmemex.user.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期字符串与时间戳互转："yyyy-MM-dd"，带时间时 "yyyy-MM-dd HH:mm"
 */
public class DateFormatUtils {
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /** The timestamp of the date string, or 0 when it cannot be parsed. */
    public static long str2Long(String dateStr, boolean showTime) {
        try {
            // A new SimpleDateFormat is made on each call, because the class is not thread-safe.
            // parse reads from the start of the string, so a date-time string still parses with
            // the date-only pattern, ignoring the time.
            Date date = new SimpleDateFormat(showTime ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.CHINA).parse(dateStr);
            return date == null ? 0 : date.getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String long2Str(long timestamp, boolean showTime) {
        return new SimpleDateFormat(showTime ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.CHINA).format(new Date(timestamp));
    }
}
