/*
 * Sign-in request body that adds a class id to the BaseRequest fields; ClassId stays 0 until
 * setClassId is called.
 */
package com.velmemex.user.request;

import com.velmemex.base.base.BaseRequest;

import java.io.Serializable;

/**
 * Describe: 用户签到请求实体
 */

public class UserSignRequest extends BaseRequest implements Serializable {

    private int ClassId;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }
}
