package com.velmemex.course.confirm.way;

/**
 * Video record of the LanZhou regulator (uploaded to System/SubmitRecordVideo by the record page).
 */
public class LanZhouVideoRecordConfirmWay extends VideoRecordConfirmWay {
    public LanZhouVideoRecordConfirmWay(int recordDurationSeconds) {
        super(recordDurationSeconds);
    }
}
