// Stand-in for CalendarView (com.haibin.calendarview), which is not served. Only what the project uses.
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * One day of the calendar view. toString() is yyyyMMdd, the key of the scheme map.
 */
public final class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;
    private boolean weekend;
    private String lunar = "";
    private String solarTerm = "";
    private String scheme;
    private int schemeColor;
    private boolean schemeMarked;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** Whether the day belongs to the month the view shows (not a leading or trailing day). */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    /** Whether the day is today. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public boolean isWeekend() {
        return weekend;
    }

    void setWeekend(boolean weekend) {
        this.weekend = weekend;
    }

    /** Lunar-calendar text; this stand-in does not compute one, so it is empty. */
    public String getLunar() {
        return lunar;
    }

    /** Solar-term text; this stand-in does not compute one, so it is empty. */
    public String getSolarTerm() {
        return solarTerm;
    }

    public String getScheme() {
        return scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    /** Whether the day is marked in the scheme map. */
    boolean hasScheme() {
        return schemeMarked;
    }

    void mergeScheme(Calendar marked) {
        schemeMarked = marked != null;
        scheme = marked != null && marked.scheme != null ? marked.scheme : "";
        schemeColor = marked != null ? marked.schemeColor : 0;
    }

    int toDateInt() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return toDateInt();
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
