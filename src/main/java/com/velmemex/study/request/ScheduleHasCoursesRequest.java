/*
 * Holds a class id, a year and a month for a query of which days of a month have courses; values
 * are written through setters only.
 */
package com.velmemex.study.request;

import com.velmemex.base.base.BaseRequest;

import java.io.Serializable;

public class ScheduleHasCoursesRequest extends BaseRequest implements Serializable {
    private int ClassId;
    private int Year;
    private int Month;

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public void setYear(int year) {
        Year = year;
    }

    public void setMonth(int month) {
        Month = month;
    }
}
