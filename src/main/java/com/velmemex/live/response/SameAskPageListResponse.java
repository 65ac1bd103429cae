/*
 * Holds one page of same-ask entries and a HasNextPage flag. In the sample the flag is false, so
 * the two listed entries are the final page.
 */
package com.velmemex.live.response;

import java.io.Serializable;
import java.util.List;

public class SameAskPageListResponse implements Serializable {

    /**
     * HasNextPage : false
     * SameAskList : [{"SameAskId":4,"Content":"卡韦蒂亚","SameAskCount":"2","IsCountAdded":false},{"SameAskId":1,"Content":"titi","SameAskCount":"2","IsCountAdded":false}]
     */

    private boolean HasNextPage;
    /**
     * The sample entries carry no StudentName or StudentUrl keys, so those fields may be null in
     * entries of this list. The getter returns the list itself, not a copy.
     */
    private List<SameAskListResponse> SameAskList;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }

    public List<SameAskListResponse> getSameAskList() {
        return SameAskList;
    }

    public void setSameAskList(List<SameAskListResponse> sameAskList) {
        SameAskList = sameAskList;
    }

}
