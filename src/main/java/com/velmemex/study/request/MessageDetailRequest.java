/*
 * Carries a token and one message id for both Message/GetMessageDetail and
 * Message/CorrectionMessageDetail.
 */
package com.velmemex.study.request;

import com.velmemex.base.base.BaseRequest;

public class MessageDetailRequest extends BaseRequest {
    private int MessageId;

    public MessageDetailRequest(String token,int messageId) {
        super(token);
        MessageId = messageId;
    }
}
