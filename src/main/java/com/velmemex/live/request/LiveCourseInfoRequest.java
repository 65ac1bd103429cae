/*
 * Names a single live broadcast by id. It uses BaseRequest's no-argument constructor, so LiveId is
 * 0 until it is set.
 */
package com.velmemex.live.request;

import com.velmemex.base.base.BaseRequest;

public class LiveCourseInfoRequest extends BaseRequest{

    /**
     * LiveId	直播Id
     *
     */
    private int LiveId;

    public int getLiveId() {
        return LiveId;
    }

    public void setLiveId(int liveId) {
        LiveId = liveId;
    }
}
