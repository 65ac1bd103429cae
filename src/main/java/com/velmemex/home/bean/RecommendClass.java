/*
 * Serializable holder for one recommended class: the same fields as FZActivityRegistration plus an
 * original price, with plain accessors and no logic.
 */
package com.velmemex.home.bean;

import java.io.Serializable;

public class RecommendClass implements Serializable {

    private int ClassId;
    private String ClassName;
    private String ClassImg;
    private int ClassPeople;
    /**
     * The accessors are isBuy and setBuy, so bean-style tools see a property called buy rather
     * than IsBuy.
     */
    private boolean IsBuy;
    private String FitPeople;
    private String ClassPrice;
    /**
     * Unlike the other strings, which start null, this one starts as an empty string.
     * getOriginalPrice therefore returns non-null unless setOriginalPrice is given null.
     */
    private String OriginalPrice = "";

    public String getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        OriginalPrice = originalPrice;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getClassImg() {
        return ClassImg;
    }

    public void setClassImg(String ClassImg) {
        this.ClassImg = ClassImg;
    }

    public int getClassPeople() {
        return ClassPeople;
    }

    public void setClassPeople(int ClassPeople) {
        this.ClassPeople = ClassPeople;
    }

    public boolean isBuy() {
        return IsBuy;
    }

    public void setBuy(boolean Buy) {
        IsBuy = Buy;
    }

    public String getFitPeople() {
        return FitPeople;
    }

    public void setFitPeople(String FitPeople) {
        this.FitPeople = FitPeople;
    }

    public String getClassPrice() {
        return ClassPrice;
    }

    public void setClassPrice(String ClassPrice) {
        this.ClassPrice = ClassPrice;
    }


}
