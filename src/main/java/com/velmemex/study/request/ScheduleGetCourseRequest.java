/*
 * Holds a class id and a date string for a query of one day's schedule courses; the class declares
 * setters only, with no getters.
 */
package com.velmemex.study.request;

import com.velmemex.base.base.BaseRequest;

import java.io.Serializable;

public class ScheduleGetCourseRequest extends BaseRequest implements Serializable {
    private int ClassId;
    private String Date;

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public void setDate(String date) {
        Date = date;
    }
}
