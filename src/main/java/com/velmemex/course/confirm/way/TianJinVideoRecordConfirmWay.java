package com.velmemex.course.confirm.way;

/**
 * Video record of the TianJin regulator (uploaded to TianJin/submitRecordVideo by the record page).
 */
public class TianJinVideoRecordConfirmWay extends VideoRecordConfirmWay {
    public TianJinVideoRecordConfirmWay(int recordDurationSeconds) {
        super(recordDurationSeconds);
    }
}
