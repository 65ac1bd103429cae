/*
 * Reports entering or leaving a live video. It holds the video, course, class and
 * training-institution ids, an operation type, an exit type and device information. There is no
 * explicit constructor, so BaseRequest's no-argument constructor runs. Every int stays 0 until its
 * setter is called.
 */
package com.velmemex.live.request;

import com.velmemex.base.base.BaseRequest;
import com.velmemex.base.utils.UserInfoUtils;

import java.io.Serializable;

public class ExitEnterVideoLiveRequest extends BaseRequest implements Serializable {


    /**
     * DeviceInfo	设备信息
     * VideoId	直播Id
     * CourseId	课程Id
     * ClassId
     * TrainingInstitutionId	培训机构Id
     * Type	操作类型
     */
    private int VideoId;
    private int CourseId;
    private int ClassId;
    private int TrainingInstitutionId;
    private int Type;
    //退出类型
    private int ExitType;
    /**
     * This field stays null until setDevice is called. No setter takes a value for it.
     */
    private String DeviceInfo;

    public String getDeviceInfo() {
        return DeviceInfo;
    }

    /**
     * Reads the device information from UserInfoUtils at the moment of the call rather than taking
     * an argument. Call it before the request is sent, or DeviceInfo goes out as null.
     */
    public void setDevice() {
        DeviceInfo = UserInfoUtils.getDeviceInfo();
    }

    public int getVideoId() {
        return VideoId;
    }

    public void setVideoId(int videoId) {
        VideoId = videoId;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }

    public int getExitType() {
        return ExitType;
    }

    public void setExitType(int exitType) {
        ExitType = exitType;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }
}
