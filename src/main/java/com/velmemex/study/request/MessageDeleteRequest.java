/*
 * Carries a token and one message id, and is the body for both single-message delete endpoints in
 * StudyApiService.
 */
package com.velmemex.study.request;

import com.velmemex.base.base.BaseRequest;

public class MessageDeleteRequest extends BaseRequest {
    private int MessageId;

    public MessageDeleteRequest(String token,int messageId) {
        super(token);
        MessageId = messageId;
    }
}
