/*
 * Serializable holder for one class in a registration list: id, name, image, a people count, a
 * purchase flag, fitting-audience text and a price, with plain accessors and no logic.
 */
package com.velmemex.home.bean;

import java.io.Serializable;

public class FZActivityRegistration implements Serializable {

    private int ClassId;
    private String ClassName;
    private String ClassImg;
    private int ClassPeople;
    /**
     * The accessors are named isBuy and setBuy, so bean-style tools see a property called buy
     * rather than IsBuy.
     */
    private boolean IsBuy;
    private String FitPeople;
    /**
     * The price is kept as a String; nothing here parses or validates it.
     */
    private String ClassPrice;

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
