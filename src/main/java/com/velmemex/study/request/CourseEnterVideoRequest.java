/*
 * Builds the body that StudyApiService.GetEnterVideo posts to video/EnterVideo. The constructor
 * passes the token up to BaseRequest, copies the section id and view type, stores its type
 * argument as ClassId, fixes SourceType at 2 and reads device info once. ViewWay is never set by
 * the constructor and stays 0 until setViewWay is called. The setters let a caller change any
 * field before the request is sent.
 */
package com.velmemex.study.request;

import com.velmemex.base.base.BaseRequest;
import com.velmemex.base.utils.UserInfoUtils;

public class CourseEnterVideoRequest extends BaseRequest {

    public CourseEnterVideoRequest(String token, int courseSectionId, int viewType, int type) {
        super(token);
        CourseSectionId = courseSectionId;
        ViewType = viewType;
        // The argument named type is stored as ClassId, so callers must pass the class id here.
        ClassId = type;

        SourceType = 2;

        // Device info is read when the object is built, not when it is sent.
        DeviceInfo = UserInfoUtils.getDeviceInfo();
    }

    /**
     * CourseSectionId	True	Int
     * ViewType	True	Int	见《枚举取值》
     * ClassId	True	Int	见《枚举取值》
     * ViewWay	True	Int	见《枚举取值》
     * DeviceInfo	True	String	设备信息用户日志归档
     */


    private int CourseSectionId;
    private int ViewType;
    private int ClassId;
    private int SourceType;
    private int ViewWay;
    private String DeviceInfo;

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
