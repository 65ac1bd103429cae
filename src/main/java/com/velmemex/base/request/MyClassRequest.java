/*
 * Adds one integer Type, 0 until set, to what BaseRequest holds, and marks the whole as
 * Serializable.
 */
package com.velmemex.base.request;

import com.velmemex.base.base.BaseRequest;

import java.io.Serializable;

public class MyClassRequest extends BaseRequest implements Serializable {

    private int Type;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
