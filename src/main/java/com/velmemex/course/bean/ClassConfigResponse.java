/*
 * Holds a class's playback and verification settings and turns some raw codes into yes/no answers
 * and a recording length for the player. Source chooses the platform rules. When Source is 1, the
 * recording checks read VideoPlayRecord and RecordVideoTime. Otherwise they read the nested
 * RecordVideoConfig object. toString produces a one-line dump of most fields, with each check
 * period appended.
 */
package com.velmemex.course.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ClassConfigResponse
 * @Description 班级配置相关信息
 */
public class ClassConfigResponse implements Serializable {

    private boolean WatchInOrder=false; //是否按进度观看视频，即是否标志位方式解锁知识点
    /**
     * Starts as an empty list, so it is null only after setCheckPeriodList(null);
     * isInTimeRandomMode treats both null and empty as off.
     */
    private List<VerifyTime> CheckPeriodList=new ArrayList<>();//根据分段值和分段验证次数来进行验证的信息列表
    private int CheckWay = 0;//0非分时间播放、1分段验证、2时间段方式验证
    private int Source;//0通用平台 1天津平台
    private int PopWindowStyle;//0弹窗 1抽屉
    private int VideoOnHook;//随堂练习课程视频是否需要挂起：0为挂起 1为不挂起
    private int DailySectionCount;//0--不限制，大于0每天可看多少个知识点
    private int TriggerType;//触发类型1：播放时间（秒）触发；2：播放比例（百分比）触发
    private int TriggerValue;//随堂练习课程观看时长阈值
    private int RecordVideoState;//是否开启刷脸活体检测,0不开启  1：开始
    private int RecordVideoTime;//刷脸时长：0:15秒   1:30s  2:45s  3:60s
    private int FaceCountDown = 0;//刷脸时间 单位秒
    /**
     * Read by isNeedRecordVideo only when Source is 1, where exactly 1 turns recording on.
     */
    private int VideoPlayRecord;
    private boolean IsDrag;
    private RecordConfig RecordVideoConfig;//RecordVideoState + RecordVideoTime
    /**
     * Defaults to true, while the other boolean settings, WatchInOrder and IsDrag, default to
     * false.
     */
    private boolean Slid = true;

    private int WatchInOrderType;//Source 1 视频观看逻辑: 0-无顺序,1-出一进一,2-学三休一
    private double PracticeCorrectRate;//Source 1 小节通过率

    public int getDailySectionCount() {
        return DailySectionCount;
    }

    public void setDailySectionCount(int dailySectionCount) {
        DailySectionCount = dailySectionCount;
    }

    public int getWatchInOrderType() {
        return WatchInOrderType;
    }

    public void setWatchInOrderType(int watchInOrderType) {
        WatchInOrderType = watchInOrderType;
    }

    public double getPracticeCorrectRate() {
        return PracticeCorrectRate;
    }

    public void setPracticeCorrectRate(double practiceCorrectRate) {
        PracticeCorrectRate = practiceCorrectRate;
    }

    //是否是天津平台
    public boolean isTianJinPlatform() {
        return Source == 1;
    }

    //随堂练习课程视频播放时是否需要挂起：0为挂起 1为不挂起
    public boolean isNeedNotConfirm(){
        return VideoOnHook == 0;
    }

    //是否开启随机刷脸，通过Source区分天津平台与通用平台的配置
    public boolean isNeedRecordVideo() {
        // On Source 1 only VideoPlayRecord decides, and RecordVideoConfig is ignored even if
        // present. Elsewhere a null config means recording is off.
        if(isTianJinPlatform()){
            return VideoPlayRecord == 1;
        }else {
            return getRecordVideoConfig() != null && getRecordVideoConfig().isEnable();
        }
    }

    //是否有分时间验证码
    public boolean isInTimeRandomMode() {
        // Goes by the period list alone and does not consult CheckWay, so a CheckWay of 0 with a
        // non-empty list still returns true.
        if(getCheckPeriodList() == null || getCheckPeriodList().size() <= 0)
            return false;
        return true;
    }

    public int getTriggerValue() {
        return TriggerValue;
    }

    public void setTriggerValue(int triggerValue) {
        TriggerValue = triggerValue;
    }

    public int getSource() {
        return Source;
    }

    public void setSource(int source) {
        Source = source;
    }

    public int getVideoOnHook() {
        return VideoOnHook;
    }

    public void setVideoOnHook(int videoOnHook) {
        VideoOnHook = videoOnHook;
    }

    public int getTriggerType() {
        return TriggerType;
    }

    public void setTriggerType(int triggerType) {
        TriggerType = triggerType;
    }

    public int getVideoPlayRecord() {
        return VideoPlayRecord;
    }

    public void setVideoPlayRecord(int videoPlayRecord) {
        VideoPlayRecord = videoPlayRecord;
    }

    /**
     * Stored but not read by isNeedRecordVideo or getRecordDuration, which go by VideoPlayRecord
     * or RecordVideoConfig instead.
     */
    public int getRecordVideoState() {
        return RecordVideoState;
    }

    public void setRecordVideoState(int recordVideoState) {
        RecordVideoState = recordVideoState;
    }

    public int getRecordVideoTime() {
        return RecordVideoTime;
    }

    /**
     * Returns the recording length in seconds. On Source 1, codes 0 to 3 map to 15, 30, 45 and 60,
     * so a RecordVideoTime of 2 gives 45. Any other code on Source 1 falls through to the config
     * branch below instead of returning here.
     */
    public int getRecordDuration(){
        if(isTianJinPlatform()){
            if (RecordVideoTime == 0) {
                return 15;
            } else if (RecordVideoTime == 1) {
                return 30;
            } else if (RecordVideoTime == 2) {
                return 45;
            } else if (RecordVideoTime == 3) {
                return 60;
            }
        }
        // An enabled config supplies its own duration, while a missing or disabled config yields
        // 15. For example, Source 0 with no config returns 15.
        if(getRecordVideoConfig() != null && getRecordVideoConfig().isEnable()) {
            return getRecordVideoConfig().getRecordDuration();
        }else {
            return 15;
        }
    }

    public void setRecordVideoTime(int recordVideoTime) {
        RecordVideoTime = recordVideoTime;
    }

    public int getCheckWay() {
        return CheckWay;
    }

    public void setCheckWay(int checkWay) {
        CheckWay = checkWay;
    }

    public boolean isWatchInOrder() {
        return WatchInOrder;
    }

    public void setWatchInOrder(boolean watchInOrder) {
        WatchInOrder = watchInOrder;
    }

    public List<VerifyTime> getCheckPeriodList() {
        return CheckPeriodList;
    }

    public void setCheckPeriodList(List<VerifyTime> checkPeriodList) {
        CheckPeriodList = checkPeriodList;
    }

    public int getPopWindowStyle() {
        return PopWindowStyle;
    }

    public void setPopWindowStyle(int popWindowStyle) {
        PopWindowStyle = popWindowStyle;
    }

    public boolean isDrag() {
        return IsDrag;
    }

    public void setDrag(boolean drag) {
        IsDrag = drag;
    }

    public int getFaceCountDown() {
        return FaceCountDown;
    }

    public void setFaceCountDown(int faceCountDown) {
        FaceCountDown = faceCountDown;
    }

    public RecordConfig getRecordVideoConfig() {
        return RecordVideoConfig;
    }

    public void setRecordVideoConfig(RecordConfig recordVideoConfig) {
        RecordVideoConfig = recordVideoConfig;
    }

    public boolean isSlid() {
        return Slid;
    }

    public void setSlid(boolean slid) {
        Slid = slid;
    }


    /**
     * One check period: a time window held as two strings and a section sequence range, plus how
     * many segments to split into and how many checks each segment gets. Values are stored as
     * given, and nothing here checks that SectionSeqMin does not exceed SectionSeqMax or that the
     * time strings parse.
     */
    public static class VerifyTime implements Serializable {
        private String StartTime="";        //开始时间
        private String EndTime="";          //结束时间
        private int SectionSeqMax;          //最大章节数
        private int SectionSeqMin;          //最小章节数
        private int SectionSplitCount;      //分段数目
        private int CheckCountEachSplit;    //每段验证次数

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

        public int getSectionSeqMax() {
            return SectionSeqMax;
        }

        public void setSectionSeqMax(int sectionSeqMax) {
            SectionSeqMax = sectionSeqMax;
        }

        public int getSectionSeqMin() {
            return SectionSeqMin;
        }

        public void setSectionSeqMin(int sectionSeqMin) {
            SectionSeqMin = sectionSeqMin;
        }

        public int getSectionSplitCount() {
            return SectionSplitCount;
        }

        public void setSectionSplitCount(int sectionSplitCount) {
            SectionSplitCount = sectionSplitCount;
        }

        public int getCheckCountEachSplit() {
            return CheckCountEachSplit;
        }

        public void setCheckCountEachSplit(int checkCountEachSplit) {
            CheckCountEachSplit = checkCountEachSplit;
        }

        @Override
        public String toString() {
            return "VerifyTime{" +
                    "StartTime='" + StartTime + '\'' +
                    ", EndTime='" + EndTime + '\'' +
                    ", SectionSeqMax=" + SectionSeqMax +
                    ", SectionSeqMin=" + SectionSeqMin +
                    ", SectionSplitCount=" + SectionSplitCount +
                    ", CheckCountEachSplit=" + CheckCountEachSplit +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Each VerifyTime is followed by '#'. Two periods give "VerifyTime{...}#VerifyTime{...}#",
        // and a null or empty list gives an empty string.
        StringBuilder timesBuilder = new StringBuilder();
        if (CheckPeriodList != null) {
            for (ClassConfigResponse.VerifyTime time : CheckPeriodList) {
                timesBuilder.append(time.toString()).append("#");
            }
        }

        // DailySectionCount, FaceCountDown, RecordVideoConfig, Slid, WatchInOrderType and
        // PracticeCorrectRate are not included in this text.
        return "ClassConfigResponse{" +
                "PopWindowStyle=" + PopWindowStyle +
                ", IsDrag=" + IsDrag +
                ", WatchInOrder=" + WatchInOrder +
                ", CheckWay=" + CheckWay +
                ", Source=" + Source +
                ", VideoOnHook=" + VideoOnHook +
                ", TriggerType=" + TriggerType +
                ", TriggerValue=" + TriggerValue +
                ", VideoPlayRecord=" + VideoPlayRecord +
                ", RecordVideoState=" + RecordVideoState +
                ", RecordVideoTime=" + RecordVideoTime +
                ", CheckPeriodList=" + timesBuilder.toString() +
                '}';
    }
}
