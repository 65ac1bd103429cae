/*
 * Body for Message/SubmitStatus. The constructor passes the token to BaseRequest and stores the
 * message id and a type, and the setters can change both values later.
 */
package com.velmemex.study.request;

import com.velmemex.base.base.BaseRequest;

public class MessageSubmitRequest extends BaseRequest {

    public MessageSubmitRequest(String token,int messageId, int type) {
        super(token);
        MessageId = messageId;
        Type = type;
    }

    private int MessageId;
    private int Type;

    public int getMessageId() {
        return MessageId;
    }

    public void setMessageId(int messageId) {
        MessageId = messageId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
