/*
 * Carries the same five ids as TianJinVerificationCodeRequest (school, class, course, section and
 * video), plus a verification code, a record time and a BizCode string, all on top of BaseRequest.
 */
package com.velmemex.base.request;

import com.velmemex.base.base.BaseRequest;

public class SubmitVerificationCodeRequest extends BaseRequest {

    private int SchoolId;
    private int ClassId;
    private int CourseId;
    private int SectionId;
    private int VideoId;
    /**
     * VerificationCode and BizCode are separate strings kept as given; nothing here checks that
     * either is non-null or non-empty.
     */
    private String VerificationCode;
    /**
     * RecordTime is a plain int, the same type as TianJinCompareFaceRequest's RecordTime; no unit
     * is fixed in this class.
     */
    private int RecordTime;
    private String BizCode;

    public int getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(int schoolId) {
        SchoolId = schoolId;
    }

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

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    public int getVideoId() {
        return VideoId;
    }

    public void setVideoId(int videoId) {
        VideoId = videoId;
    }

    public String getVerificationCode() {
        return VerificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        VerificationCode = verificationCode;
    }

    public int getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(int recordTime) {
        RecordTime = recordTime;
    }

    public String getBizCode() {
        return BizCode;
    }

    public void setBizCode(String bizCode) {
        BizCode = bizCode;
    }
}
