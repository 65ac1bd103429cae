/*
 * Request sent when a section's video is entered. The constructor fills the section, view type and
 * class, a fixed source type of 2, and the device info read from UserInfoUtils at that moment.
 * ViewWay stays 0 until setViewWay is called.
 */
package com.velmemex.course.request;

import com.velmemex.base.base.BaseRequest;
import com.velmemex.base.utils.UserInfoUtils;

public class CourseEnterVideoRequest extends BaseRequest {
    private int ClassId;
    private int ViewType;
    private int ViewWay;
    private int SourceType;
    private String DeviceInfo;
    private int CourseSectionId;

    public CourseEnterVideoRequest(String token, int courseSectionId, int viewType, int classId) {
        super(token);
        CourseSectionId = courseSectionId;
        ViewType = viewType;
        ClassId = classId;
        // Source type is always 2 after construction; only setSourceType changes it.
        SourceType = 2;
        // Device info is captured once here, so it keeps this value unless setDeviceInfo replaces
        // it.
        DeviceInfo = UserInfoUtils.getDeviceInfo();
    }


    public int getCourseSectionId() {
        return CourseSectionId;
    }

    public void setCourseSectionId(int courseSectionId) {
        CourseSectionId = courseSectionId;
    }

    public int getViewType() {
        return ViewType;
    }

    public void setViewType(int viewType) {
        ViewType = viewType;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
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

}
