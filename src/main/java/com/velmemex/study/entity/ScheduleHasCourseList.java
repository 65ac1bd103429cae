/*
 * Serializable holder for one int date value with a getter and a setter.
 */
package com.velmemex.study.entity;

import java.io.Serializable;

/**
 * 有课时间列表字段
 */
public class ScheduleHasCourseList implements Serializable {

    public int getDate() {
        return Date;
    }

    public void setDate(int date) {
        Date = date;
    }

    private int Date;
}
