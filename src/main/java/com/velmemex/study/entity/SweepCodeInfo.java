/*
 * Parcelable pair of class id and course id, both starting at 0, so the pair can be put into an
 * Intent or Bundle. writeToParcel writes ClassId and then CourseId, and the private Parcel
 * constructor reads them back in the same order.
 */
package com.velmemex.study.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 扫码保存信息
 */
public class SweepCodeInfo implements Parcelable {
    private int ClassId;
    private int CourseId;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public SweepCodeInfo() {
        ClassId = 0;
        CourseId = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ClassId);
        dest.writeInt(CourseId);

    }

    public static final Creator<SweepCodeInfo> CREATOR = new Creator<SweepCodeInfo>() {
        @Override
        public SweepCodeInfo createFromParcel(Parcel in) {
            return new SweepCodeInfo(in);
        }

        @Override
        public SweepCodeInfo[] newArray(int size) {
            return new SweepCodeInfo[size];
        }
    };

    /**
     * The reads must follow the write order in writeToParcel; swapped reads would exchange the
     * class and course ids without any error.
     */
    private SweepCodeInfo(Parcel in) {
        ClassId = in.readInt();
        CourseId = in.readInt();
    }
}
