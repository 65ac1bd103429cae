/*
 * Wraps the list of dates returned by a schedule query and shields callers from a missing list.
 */
package com.velmemex.study.response;

import com.velmemex.study.entity.ScheduleHasCourseList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScheduleHasCourseResponse implements Serializable {
    private List<ScheduleHasCourseList> DateList;

    public List<ScheduleHasCourseList> getDateList() {
        // Never returns null: a missing list yields a fresh empty ArrayList that is not stored, so
        // adding to it changes nothing here.
        return DateList == null ? new ArrayList<ScheduleHasCourseList>() : DateList;
    }
}
