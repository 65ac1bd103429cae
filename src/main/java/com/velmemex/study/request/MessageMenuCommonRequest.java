/*
 * Body for Message/ReadAll and Message/DeleteAll. It sets no token itself and offers TYPE_REMIND
 * and TYPE_SYSTEM as values for Type.
 */
package com.velmemex.study.request;

import com.velmemex.base.base.BaseRequest;

public class MessageMenuCommonRequest extends BaseRequest {

    public static final int TYPE_REMIND = 1;
    public static final int TYPE_SYSTEM = 2;

    private int Type;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
