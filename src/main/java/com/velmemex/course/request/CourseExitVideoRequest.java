/*
 * Request sent when leaving a video, reporting whether it was finished, the recorded time and a
 * key id along with the class. The constructor fixes the source type to 2 and reads device info
 * from UserInfoUtils once. ViewType and ViewWay are not set by it and stay 0 unless their setters
 * are called.
 */
package com.velmemex.course.request;

import com.velmemex.base.base.BaseRequest;
import com.velmemex.base.utils.UserInfoUtils;

public class CourseExitVideoRequest extends BaseRequest {

    private int ClassId;
    private int ViewType;
    private int ViewWay;
    private int SourceType;
    private String DeviceInfo;
    /**
     * Finished and RecordTime come straight from the constructor's isFinished and time arguments.
     */
    private boolean Finished;
    private int RecordTime;
    private int KeyId;

    public CourseExitVideoRequest(String token,  boolean isFinished, int time,
                                  int keyId, int classId) {
        super(token);
        this.Finished = isFinished;
        this.RecordTime = time;
        this.KeyId = keyId;
        ClassId = classId;
        // The same fixed source value as the enter request uses.
        SourceType = 2;
        DeviceInfo = UserInfoUtils.getDeviceInfo();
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
