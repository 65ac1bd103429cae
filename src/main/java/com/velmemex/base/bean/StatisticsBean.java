/*
 * Holds one learning-record entry that ties a user, class, course, section and video to the times,
 * duration, source and client device of a study session. Callers fill it through the setters and
 * addKeyId, then read it back through the getters or print it with toString. The bean does no
 * validation or conversion of its own. Every field has a plain getter and setter except the
 * knowledge-point list, which grows only through addKeyId. Unset int fields read 0, and String
 * fields without an initializer read null.
 */
package com.velmemex.base.bean;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class StatisticsBean {


    /**
     * LocalId : 用户id+周计划id+课程计划id+视频id
     * UserId : 用户Id
     * UserName : 姓名
     * Phone : 手机号
     * ClassId : 班级Id
     * ClassName : 班级名称
     * CourseId : 课程Id
     * CourseName : 课程名
     * CourseSectionId : 课程章节Id
     * CourseSectionName : 课程章节名称
     * VideoId : 视频Id
     * CreateTime : 数据创建时间，格式 2018/10/10 20:00:00
     * StartTime : 学习开始时间，格式 2018/10/10 20:00:00
     * EndTime : 学习结束时间，格式 2018/10/10 20:00:00
     * TimeView : 学习时长
     * RecordTime : 学习记录时长，开始播放到暂停的时长
     * IsFinished : 是否看完 0.否，1.是
     * IpAddress :学习人ip地址
     * SourceType : 来源类型：0.精品，1.直播，2.点播,3.专场直播,4.试看
     * ViewWay : 来源类型，1.我的学习，2.课程详情，3.周计划，4.直播公告试听，
     * 5.都在学下的课程，6.都在学的推荐课程，  7.课程搜索，8.猜你喜欢,9.专场直播列表
     * Client : 学习用户端：Web，MiniProgram：PC端, H5：移动端
     * Edition : 学习用户端版本号
     * DeviceType : 移动端设备名称
     * DeviceSystemEdition : 移动端设备系统版本号
     * keyIds:知识点Id集合
     */


    private BigInteger LocalId;
    private int UserId;
    private String UserName;
    private String Phone;
    private int ClassId;
    private String ClassName;
    private int CourseId;
    private String CourseName;
    private int CourseSectionId;
    private String CourseSectionName;
    private int VideoId;
    /**
     * The three time strings start as empty rather than null. A bean whose times were never set
     * therefore prints CreateTime='' in toString instead of 'null', and string calls on them do
     * not throw unless a caller sets null.
     */
    private String CreateTime = "";
    private String StartTime = "";
    private String EndTime = "";
    /**
     * Starts at 0, as do the uninitialised ints below it (RecordTime, IsFinished, ViewWay), so an
     * untouched bean reports no duration.
     */
    private int TimeView = 0;
    private int RecordTime;
    private int IsFinished;
    private String IpAddress = "";
    /**
     * Defaults to 2 rather than 0, so a record whose caller never calls setSourceType is reported
     * with source type 2.
     */
    private int SourceType = 2;
    private int ViewWay;
    /**
     * The value is the literal android unless setClient replaces it.
     */
    private String Client = "android";
    private String Edition;
    private String DeviceType;
    private String DeviceSystemEdition;
    /**
     * Created empty at construction and never replaced, since there is no setter. addKeyId is the
     * only member here that grows it, and toString prints it as keyIds=[] while it is empty.
     */
    private List<String> KeyId = new ArrayList<>();
    /**
     * It appears neither in toString nor in the field notes above, so its value can only be read
     * through getFromRecordTime.
     */
    private int FromRecordTime;

    public int getFromRecordTime() {
        return FromRecordTime;
    }

    public void setFromRecordTime(int fromRecordTime) {
        FromRecordTime = fromRecordTime;
    }

    /**
     * Scans the list linearly with equals. If an equal id is already present, it returns false
     * without adding, so each id is stored once; otherwise it appends the id at the end and
     * returns true. Example: adding a, b, then a again leaves [a, b], and the third call returns
     * false. The cost of each call grows with the list size.
     */
    public boolean addKeyId(String keyId) {
        for (String id : KeyId) {
            if (id.equals(keyId)) {
                return false;
            }
        }
        KeyId.add(keyId);
        return true;
    }

    /**
     * Returns the live list itself, not a copy, so an add through this reference skips the
     * duplicate check in addKeyId.
     */
    public List<String> getKeyId() {
        return KeyId;
    }

    /**
     * Null until setLocalId is called; BigInteger lets the id exceed the range of long.
     */
    public BigInteger getLocalId() {
        return LocalId;
    }

    public void setLocalId(BigInteger localId) {
        LocalId = localId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public int getCourseSectionId() {
        return CourseSectionId;
    }

    public void setCourseSectionId(int courseSectionId) {
        CourseSectionId = courseSectionId;
    }

    public String getCourseSectionName() {
        return CourseSectionName;
    }

    public void setCourseSectionName(String courseSectionName) {
        CourseSectionName = courseSectionName;
    }

    public int getVideoId() {
        return VideoId;
    }

    public void setVideoId(int videoId) {
        VideoId = videoId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getTimeView() {
        return TimeView;
    }

    public void setTimeView(int timeView) {
        TimeView = timeView;
    }

    public int getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(int recordTime) {
        RecordTime = recordTime;
    }

    public int getIsFinished() {
        return IsFinished;
    }

    public void setIsFinished(int isFinished) {
        IsFinished = isFinished;
    }

    public String getIpAddress() {
        return IpAddress;
    }

    public void setIpAddress(String ipAddress) {
        IpAddress = ipAddress;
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

    public String getClient() {
        return Client;
    }

    public void setClient(String client) {
        Client = client;
    }

    public String getEdition() {
        return Edition;
    }

    public void setEdition(String edition) {
        Edition = edition;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getDeviceSystemEdition() {
        return DeviceSystemEdition;
    }

    public void setDeviceSystemEdition(String deviceSystemEdition) {
        DeviceSystemEdition = deviceSystemEdition;
    }

    /**
     * Concatenates every field except FromRecordTime, wrapping String values in single quotes. An
     * unset name prints as UserName='null', while an unset time prints as CreateTime=''. The
     * knowledge-point list uses the label keyIds and the list's own bracketed form, e.g.
     * keyIds=[a, b].
     */
    @Override
    public String toString() {
        return "StatisticsBean{" +
                "LocalId=" + LocalId +
                ", UserId=" + UserId +
                ", UserName='" + UserName + '\'' +
                ", Phone='" + Phone + '\'' +
                ", ClassId=" + ClassId +
                ", ClassName='" + ClassName + '\'' +
                ", CourseId=" + CourseId +
                ", CourseName='" + CourseName + '\'' +
                ", CourseSectionId=" + CourseSectionId +
                ", CourseSectionName='" + CourseSectionName + '\'' +
                ", VideoId=" + VideoId +
                ", CreateTime='" + CreateTime + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", TimeView=" + TimeView +
                ", RecordTime=" + RecordTime +
                ", IsFinished=" + IsFinished +
                ", IpAddress='" + IpAddress + '\'' +
                ", SourceType=" + SourceType +
                ", ViewWay=" + ViewWay +
                ", Client='" + Client + '\'' +
                ", Edition='" + Edition + '\'' +
                ", DeviceType='" + DeviceType + '\'' +
                ", DeviceSystemEdition='" + DeviceSystemEdition + '\'' +
                ", keyIds=" + KeyId +
                '}';
    }


}
