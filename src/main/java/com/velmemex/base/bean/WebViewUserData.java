/*
 * Holds the user data passed to H5 pages as plain fields with getters and setters. The user id and
 * phone are strings while the person id, age and sex are ints, so the two ids have different
 * types.
 */
package com.velmemex.base.bean;

/**
 * User data handed to H5 pages (serialised by fastjson through the getters).
 */
public class WebViewUserData {
    /**
     * The user id is a String, unlike the int PersonId below.
     */
    private String UserId;
    /**
     * Age and the other int fields read as 0 until their setters are called.
     */
    private int Age;
    private String Birthday;
    private String CardNo;
    private String PicUrl;
    private int PersonId;
    private String Phone;
    private String RealName;
    /**
     * Sex is a plain int with no range check in this class.
     */
    private int Sex;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public int getPersonId() {
        return PersonId;
    }

    public void setPersonId(int personId) {
        PersonId = personId;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }
}
