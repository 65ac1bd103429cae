/*
 * Result of attendance/SubmitCheckInInfo: an integer CodeType plus a Message string. The class
 * only stores both values and returns them as set.
 */
package com.velmemex.study.response;

import java.io.Serializable;

public class SweepCodeSubmitResponse implements Serializable {

    private int CodeType;
    private String Message;

    public int getCodeType() {
        return CodeType;
    }

    public void setCodeType(int codeType) {
        CodeType = codeType;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
