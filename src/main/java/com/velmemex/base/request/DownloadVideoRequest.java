/*
 * Bundles a course, section, progress and status for one video with the token handed to
 * BaseRequest and a device string. The constructor fixes all of them, and setters can change any
 * of them afterwards.
 */
package com.velmemex.base.request;

import com.velmemex.base.base.BaseRequest;
import com.velmemex.base.utils.UserInfoUtils;

public class DownloadVideoRequest extends BaseRequest {
    private int CourseId;
    private int SectionId;
    private int Progress;
    private int Status;
    private String DeviceInfo;

    public DownloadVideoRequest(String token, int courseId, int sectionId, int progress, int status) {
        super(token);
        CourseId = courseId;
        SectionId = sectionId;
        Progress = progress;
        Status = status;
        // The device string is read from UserInfoUtils once, at construction. A later change is
        // not picked up unless setDeviceInfo is called.
        DeviceInfo = UserInfoUtils.getDeviceInfo();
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

    public int getProgress() {
        return Progress;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getDeviceInfo() {
        return DeviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        DeviceInfo = deviceInfo;
    }
}
