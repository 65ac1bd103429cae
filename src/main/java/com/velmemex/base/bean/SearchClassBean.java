/*
 * Holds one class entry from a search, with id, image, name, time, pricing, head count, status and
 * mark fields. It is Serializable and declares no serialVersionUID, so one is computed from the
 * class shape and changes when fields change.
 */
package com.velmemex.base.bean;

import java.io.Serializable;

public class SearchClassBean implements Serializable {
    private int ClassId;
    private String ClassImg;
    private String ClassName;
    private String ClassTime;
    /**
     * Prices are Strings, so comparing or adding them needs parsing first; nothing here checks
     * that ClassPrice and OriginalPrice are numeric.
     */
    private String ClassPrice;
    private String OriginalPrice;
    private int ClassPeople;
    /**
     * ClassStatus and ClassMark are raw int codes with no constants or checks here. setClassStatus
     * and setClassMark accept any int, and values outside the listed codes pass through unchanged.
     */
    private int ClassStatus;//1已购买   2 报名中 3 停止报名 4 换班排队 5 使用积分 6 积分不够
    private boolean IsRecommend;
    private int ClassMark;//1试听，3，免费，5限时免费，6培训班
    private boolean IsMy;
    private String FitPeople;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public String getClassImg() {
        return ClassImg;
    }

    public void setClassImg(String classImg) {
        ClassImg = classImg;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getClassTime() {
        return ClassTime;
    }

    public void setClassTime(String classTime) {
        ClassTime = classTime;
    }

    public String getClassPrice() {
        return ClassPrice;
    }

    public void setClassPrice(String classPrice) {
        ClassPrice = classPrice;
    }

    public String getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        OriginalPrice = originalPrice;
    }

    public int getClassPeople() {
        return ClassPeople;
    }

    public void setClassPeople(int classPeople) {
        ClassPeople = classPeople;
    }

    public int getClassStatus() {
        return ClassStatus;
    }

    public void setClassStatus(int classStatus) {
        ClassStatus = classStatus;
    }

    /**
     * isRecommend and isMy drop the Is prefix of their fields, so the bean property names differ
     * from the field names.
     */
    public boolean isRecommend() {
        return IsRecommend;
    }

    public void setRecommend(boolean recommend) {
        IsRecommend = recommend;
    }

    public int getClassMark() {
        return ClassMark;
    }

    public void setClassMark(int classMark) {
        ClassMark = classMark;
    }

    public boolean isMy() {
        return IsMy;
    }

    public void setMy(boolean my) {
        IsMy = my;
    }

    public String getFitPeople() {
        return FitPeople;
    }

    public void setFitPeople(String fitPeople) {
        FitPeople = fitPeople;
    }
}
