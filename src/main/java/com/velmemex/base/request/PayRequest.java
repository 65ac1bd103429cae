/*
 * Collects an institution id, an app flag and two strings, OrangeKey and GoodsInfo, on top of
 * BaseRequest. With no constructor, they start as 0, false and null.
 */
package com.velmemex.base.request;

import com.velmemex.base.base.BaseRequest;

import java.io.Serializable;

public class PayRequest extends BaseRequest implements Serializable {

    private int TrainingInstitutionId;
    private boolean IsApp;
    private String OrangeKey;
    private String GoodsInfo;

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }

    /**
     * The boolean uses the isApp/setApp accessor pair, so JavaBeans introspection sees a property
     * named app, not isApp.
     */
    public boolean isApp() {
        return IsApp;
    }

    public void setApp(boolean app) {
        IsApp = app;
    }

    public String getOrangeKey() {
        return OrangeKey;
    }

    public void setOrangeKey(String orangeKey) {
        OrangeKey = orangeKey;
    }

    public String getGoodsInfo() {
        return GoodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        GoodsInfo = goodsInfo;
    }
}
