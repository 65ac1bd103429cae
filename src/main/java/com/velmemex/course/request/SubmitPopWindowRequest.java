/*
 * Pop-up submission request with no constructor. Every id and Type start at 0 and are filled
 * through the setters, and RecordTime stays 0 unless setRecordTime is called.
 */
package com.velmemex.course.request;

import com.velmemex.base.base.BaseRequest;

public class SubmitPopWindowRequest extends BaseRequest {

    private int CheckId;
    private int SchoolId;
    private int ClassId;
    private int CourseId;
    private int SectionId;
    /**
     * The explicit 0 equals Java's default int value, so behaviour matches leaving the field
     * uninitialised.
     */
    private int RecordTime = 0;
    private int Type;

    public int getCheckId() {
        return CheckId;
    }

    public void setCheckId(int CheckId) {
        this.CheckId = CheckId;
    }

    public int getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(int SchoolId) {
        this.SchoolId = SchoolId;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int CourseId) {
        this.CourseId = CourseId;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int SectionId) {
        this.SectionId = SectionId;
    }

    public int getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(int RecordTime) {
        this.RecordTime = RecordTime;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
