/*
 * Describes one progress report for a class, course and section. The key id, record time, source
 * type, view way and submit type come from the constructor, the token goes to BaseRequest, and the
 * device string is taken from UserInfoUtils. Every field here has a setter, so a built instance
 * can still be adjusted.
 */
package com.velmemex.base.request;

import com.velmemex.base.base.BaseRequest;
import com.velmemex.base.utils.UserInfoUtils;

public class HeartBeatRequest extends BaseRequest {
    private int ClassId;
    private int CourseId;
    private int SectionId;
    /**
     * KeyId is a String here, whereas ExitAuditionRequest stores its KeyId as an int.
     */
    private String KeyId;
    private int RecordTime;
    private int SourceType;
    private int ViewWay;
    private String DeviceInfo;

    private int SubmitType;

    public HeartBeatRequest(String token, int ClassId, int CourseId, int SectionId,
                            String KeyId, int RecordTime, int SourceType, int ViewWay, int SubmitType) {
        // The constructor parameters share the field names, so each assignment below needs this.
        // to reach the field; without it the parameter would only be assigned to itself.
        super(token);
        this.ClassId = ClassId;
        this.CourseId = CourseId;
        this.SectionId = SectionId;
        this.KeyId = KeyId;
        this.RecordTime = RecordTime;
        this.SourceType = SourceType;
        this.ViewWay = ViewWay;
        // The device string is captured at construction, not when the request is later used.
        this.DeviceInfo = UserInfoUtils.getDeviceInfo();
        this.SubmitType = SubmitType;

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

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public int getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(int recordTime) {
        RecordTime = recordTime;
    }

    public int getSourceType() {
        return SourceType;
    }

    public void setSourceType(int sourceType) {
        SourceType = sourceType;
    }

    public int getViewWay() {
        return ViewWay;
    }

    public void setViewWay(int viewWay) {
        ViewWay = viewWay;
    }

    public String getDeviceInfo() {
        return DeviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        DeviceInfo = deviceInfo;
    }

    public int getSubmitType() {
        return SubmitType;
    }

    public void setSubmitType(int submitType) {
        SubmitType = submitType;
    }
}
