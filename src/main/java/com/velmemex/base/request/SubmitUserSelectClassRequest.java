/*
 * Sends a single class id, 0 until set, alongside whatever BaseRequest holds, and is marked
 * Serializable.
 */
package com.velmemex.base.request;

import com.velmemex.base.base.BaseRequest;

import java.io.Serializable;

public class SubmitUserSelectClassRequest extends BaseRequest implements Serializable {
    private int ClassId;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }
}
