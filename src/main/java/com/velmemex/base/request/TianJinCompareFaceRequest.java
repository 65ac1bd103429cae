/*
 * Adds a record time and a BizCode to CompareFaceRequest, both set once in the constructor and
 * exposed only through getters. CompareFaceRequest's no-argument constructor runs implicitly
 * first.
 */
package com.velmemex.base.request;

public class TianJinCompareFaceRequest extends CompareFaceRequest {
    private final int RecordTime;//请求时的视频播放的进度
    private final String BizCode;//请求时的验证码

    public TianJinCompareFaceRequest(int recordTime, String bizCode) {
        RecordTime = recordTime;
        BizCode = bizCode;
    }

    public int getRecordTime() {
        return RecordTime;
    }

    public String getBizCode() {
        return BizCode;
    }
}
