/*
 * Wraps one boolean, TeacherOnlineSatus, read by its is-getter and false until
 * setTeacherOnlineSatus stores a value.
 */
package com.velmemex.live.entity;

import java.io.Serializable;

public class OnLineStateEntity implements Serializable {
    private boolean TeacherOnlineSatus;

    public boolean isTeacherOnlineSatus() {
        return TeacherOnlineSatus;
    }

    public void setTeacherOnlineSatus(boolean teacherOnlineSatus) {
        TeacherOnlineSatus = teacherOnlineSatus;
    }
}
