/*
 * Pairs an institution id with an OutTradeNo string on top of BaseRequest. It holds no amount
 * field, and both values start as 0 and null until set.
 */
package com.velmemex.base.request;

import com.velmemex.base.base.BaseRequest;

import java.io.Serializable;

public class PayWithoutPriceRequest extends BaseRequest implements Serializable {

    private int TrainingInstitutionId;
    private String OutTradeNo;

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }

    public String getOutTradeNo() {
        return OutTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        OutTradeNo = outTradeNo;
    }
}
