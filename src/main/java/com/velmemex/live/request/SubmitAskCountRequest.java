/*
 * Identifies one same-ask entry by SameAskId, the same field name that SameAskListResponse entries
 * carry. With no constructor, the id is 0 until it is set.
 */
package com.velmemex.live.request;

import com.velmemex.base.base.BaseRequest;

import java.io.Serializable;

public class SubmitAskCountRequest extends BaseRequest implements Serializable {


    /**
     * SameAskId : 关联Id
     */

    private int SameAskId;

    public int getSameAskId() {
        return SameAskId;
    }

    public void setSameAskId(int sameAskId) {
        SameAskId = sameAskId;
    }


}
