/*
 * Holds recording settings as a Serializable value with no range checks in the setters. The
 * defaults are recording disabled, a start point of 0, a duration of 15, and count type and count
 * both 1.
 */
package com.velmemex.course.bean;

import java.io.Serializable;

public class RecordConfig implements Serializable {
    /**
     * A new instance keeps recording off until setEnable(true) is called.
     */
    private boolean Enable = false;//是否启用录制
    private int RecordStart = 0;//开始时间点
    private int RecordDuration = 15;//录制的持续时间
    private int CountType = 1;//录制的次数类型
    private int Count =1;//录制次数为1次

    public boolean isEnable() {
        return Enable;
    }

    public void setEnable(boolean enable) {
        Enable = enable;
    }

    public int getRecordStart() {
        return RecordStart;
    }

    public void setRecordStart(int recordStart) {
        RecordStart = recordStart;
    }

    public int getRecordDuration() {
        return RecordDuration;
    }

    public void setRecordDuration(int recordDuration) {
        RecordDuration = recordDuration;
    }

    public int getCountType() {
        return CountType;
    }

    public void setCountType(int countType) {
        CountType = countType;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
