/*
 * Request for study statistics. It has no constructor of its own, and ClassId stays 0 until
 * setClassId is called.
 */
package com.velmemex.user.request;

import com.velmemex.base.base.BaseRequest;

/**
 * Describe: 学习统计请求
 */
public class MyStudyStatisticsRequest extends BaseRequest {
    private int ClassId;

    public void setClassId(int classId) {
        ClassId = classId;
    }
}
