/*
 * Serializable calendar entry holding year, month-day and test name, all kept as strings with no
 * parsing or checks, each set and read through a plain accessor pair.
 */
package com.velmemex.exam.entity;

import java.io.Serializable;

public class ExamCalendarEntity implements Serializable {

    private String Year;
    private String MonthDay;
    private String TestName;

    public String getYear() {
        return Year;
    }

    public void setYear(String Year) {
        this.Year = Year;
    }

    public String getMonthDay() {
        return MonthDay;
    }

    public void setMonthDay(String MonthDay) {
        this.MonthDay = MonthDay;
    }

    public String getTestName() {
        return TestName;
    }

    public void setTestName(String TestName) {
        this.TestName = TestName;
    }
}
