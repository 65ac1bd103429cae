/*
 * Holds the text fields of one course and its teacher and lets Android pass them between
 * components as a Parcelable. writeToParcel writes the six strings in a fixed order. CREATOR
 * rebuilds an instance through the protected Parcel constructor, which reads them back in that
 * same order. The public no-argument constructor and the setters fill an instance by hand.
 */
package com.velmemex.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseInfoBean implements Parcelable {
    private String CourseId;
    private String CourseName;
    private String TeacherHeadUrl;
    private String TeacherName;
    private String TeacherDesc;
    private String CourseDesc;

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getTeacherHeadUrl() {
        return TeacherHeadUrl;
    }

    public void setTeacherHeadUrl(String teacherHeadUrl) {
        TeacherHeadUrl = teacherHeadUrl;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getTeacherDesc() {
        return TeacherDesc;
    }

    public void setTeacherDesc(String teacherDesc) {
        TeacherDesc = teacherDesc;
    }

    public String getCourseDesc() {
        return CourseDesc;
    }

    public void setCourseDesc(String courseDesc) {
        CourseDesc = courseDesc;
    }

    public CourseInfoBean() {
    }

    /**
     * No file descriptors or other special objects are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the wire format. It must match the reads in the Parcel
     * constructor field for field, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(CourseId);
        parcel.writeString(CourseName);
        parcel.writeString(TeacherHeadUrl);
        parcel.writeString(TeacherName);
        parcel.writeString(TeacherDesc);
        parcel.writeString(CourseDesc);
    }

    /**
     * Android looks up this static field by name to recreate single instances and arrays when
     * unparceling.
     */
    public static final Creator<CourseInfoBean> CREATOR = new Creator<CourseInfoBean>() {

        @Override
        public CourseInfoBean createFromParcel(Parcel in) {
            return new CourseInfoBean(in);
        }


        @Override
        public CourseInfoBean[] newArray(int i) {
            return new CourseInfoBean[i];
        }

    };

    protected CourseInfoBean(Parcel in) {
        CourseId = in.readString();
        CourseName = in.readString();
        TeacherHeadUrl = in.readString();
        TeacherName = in.readString();
        TeacherDesc = in.readString();
        CourseDesc = in.readString();
    }
}
