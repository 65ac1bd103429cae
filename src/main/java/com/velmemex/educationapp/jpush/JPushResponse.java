/*
 * Holds the fields read from a push notification's extras JSON. The receiver fills it with a
 * default Gson, which matches JSON keys to these capitalized field names exactly as written, so
 * renaming a field changes which key is read.
 */
package com.velmemex.educationapp.jpush;

import java.io.Serializable;

public class JPushResponse implements Serializable {
    private int MessageId;//消息ID
    /**
     * Compared with BuildConfigHelper.getTrainingId() when a notification arrives; it stays 0 when
     * the key is absent from the JSON.
     */
    private int TrainingInstitutionId; //机构ID
    /**
     * A missing key leaves 0, which matches none of the receiver's cases and so ends at the splash
     * screen when the notification is opened.
     */
    private int MessageType;//1 表示提醒消息，2 表示直播消息推送，3 表示系统消息，4 表示直播预约消息
    private int LiveType;
    /**
     * Passed to the live screen as pushContent.
     */
    private String ObjectName;

    public int getLiveType() {
        return LiveType;
    }

    public void setLiveType(int liveType) {
        LiveType = liveType;
    }

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }

    public int getMessageId() {
        return MessageId;
    }

    public void setMessageId(int messageId) {
        MessageId = messageId;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public String getObjectName() {
        return ObjectName;
    }

    public void setObjectName(String objectName) {
        ObjectName = objectName;
    }
}
