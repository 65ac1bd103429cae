/*
 * Batches StatisticsBean records under the token given to BaseRequest.
 */
package com.velmemex.base.request;

import com.velmemex.base.base.BaseRequest;
import com.velmemex.base.bean.StatisticsBean;

import java.util.ArrayList;
import java.util.List;

public class LocalStatisticsRequest extends BaseRequest {

    /**
     * Starts empty, so getRecordList returns a live list that callers can add to directly, until
     * setRecordList swaps in another reference.
     */
    private List<StatisticsBean> RecordList = new ArrayList<>();

    public LocalStatisticsRequest(String token) {
        super(token);
    }

    public List<StatisticsBean> getRecordList() {
        return RecordList;
    }

    public void setRecordList(List<StatisticsBean> recordList) {
        this.RecordList = recordList;
    }
}
