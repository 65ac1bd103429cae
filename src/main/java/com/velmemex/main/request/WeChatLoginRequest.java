/*
 * Request body for the WeChatLogin call, carrying a union id and an application id; both start
 * null and are set only through their setters.
 */
package com.velmemex.main.request;

import java.io.Serializable;

public class WeChatLoginRequest implements Serializable {
    private String UnionId;
    private String ApplicationId;

    public String getApplicationId() {
        return ApplicationId;
    }

    public void setApplicationId(String applicationId) {
        ApplicationId = applicationId;
    }

    public String getUnionId() {
        return UnionId;
    }

    public void setUnionId(String unionId) {
        UnionId = unionId;
    }
}
