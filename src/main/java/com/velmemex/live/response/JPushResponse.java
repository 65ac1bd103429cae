/*
 * Holds a pushed message: its id, its type, a training-institution id, and ObjectName. ObjectName
 * is a String whose sample content is the text of a nested JSON object, not a parsed object.
 * Reading a value such as CourseId from it therefore takes a separate parsing step.
 */
package com.velmemex.live.response;

import java.io.Serializable;

public class JPushResponse implements Serializable {

    /**
     * MessageId : 7
     * MessageType : 1
     * ObjectName : {"CourseId":29703435}
     */

    private int TrainingInstitutionId;
    private int MessageId;
    private int MessageType;
    /**
     * In the sample this string is the JSON text {"CourseId":29703435}. It is not an object name
     * in the Java sense.
     */
    private String ObjectName;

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
