/*
 * Serializable holder for three strings (a start time, a name and a place), each with a plain
 * getter and setter; all three are null until set.
 */
package com.velmemex.study.entity;

import java.io.Serializable;

/**
 * 单日课表中的一节课
 */
public class ScheduleCourseList implements Serializable {
    private String StartTime;
    private String Name;
    private String Place;

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPlace() {
        return Place;
    }

    public void setPlace(String place) {
        Place = place;
    }
}
