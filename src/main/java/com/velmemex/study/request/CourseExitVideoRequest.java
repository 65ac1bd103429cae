/*
 * Builds the body that StudyApiService posts to video/ExitVideo, through both GetExitVideo and
 * GetOnlineVideo. The constructor passes the token to BaseRequest and stores whether playback
 * finished, the record time and KeyId. It also maps its type argument to ClassId, fixes SourceType
 * at 2 and reads device info. ViewType and ViewWay are not set by the constructor and stay 0 until
 * their setters run, so a caller that needs them must set them before sending.
 */
package com.velmemex.study.request;

import com.velmemex.base.base.BaseRequest;
import com.velmemex.base.utils.UserInfoUtils;

public class CourseExitVideoRequest extends BaseRequest {
    public CourseExitVideoRequest(String token, boolean finished, int recordTime, int keyId, int type) {
        super(token);
        Finished = finished;
        RecordTime = recordTime;
        KeyId = keyId;

        // As in CourseEnterVideoRequest, the argument named type is stored as ClassId.
        ClassId = type;

        SourceType = 2;

        DeviceInfo = UserInfoUtils.getDeviceInfo();
    }

    private boolean Finished;
    private int RecordTime;
    private int ViewType;
    private int ClassId;
    private int KeyId;
    private int SourceType;
    private int ViewWay;
    private String DeviceInfo;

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

    public int getKeyId() {
        return KeyId;
    }

    public void setKeyId(int keyId) {
        KeyId = keyId;
    }

    public boolean isFinished() {
        return Finished;
    }

    public void setFinished(boolean finished) {
        Finished = finished;
    }

    public int getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(int recordTime) {
        RecordTime = recordTime;
    }

    public int getViewType() {
        return ViewType;
    }

    public void setViewType(int viewType) {
        ViewType = viewType;
    }
}
