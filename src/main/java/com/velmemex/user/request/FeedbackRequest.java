/*
 * Request body for feedback: the base request's token plus the feedback text.
 */
package com.velmemex.user.request;

import com.velmemex.base.base.BaseRequest;

/**
 * Describe: 意见反馈
 */
public class FeedbackRequest extends BaseRequest {
    private String Content;

    public FeedbackRequest(String token, String content) {
        super(token);
        Content = content;
    }
}
