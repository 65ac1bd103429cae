/*
 * Holds a user's profile, institution links, session token, chat-account values, a video signature
 * and a per-institution download permission list. Callers fill and read it only through its
 * getters and setters. No field has an initializer, so Strings and the list read null, and ints
 * and the boolean read 0 or false, until set. The nested DownLoadVideo type supplies the list
 * entries, each pairing an institution id with a download flag.
 */
package com.velmemex.base.bean;

import java.util.List;

public class UserInfoBean {

    /**
     * RealName :
     * Birthday :
     * Age :
     * Sex :
     * RealNameVerify : null
     * ShortName : str
     * TrainingInstitutionName :
     * RecordInstitutionId : 2
     * RecordInstitutionName :
     * RecordTrainingInstitutionId : 0
     * PicUrl :
     * OpenId :
     * UnionId :
     * Phone :
     * UserId : 2
     * Token :
     * UserName :
     * CardNo :
     * HaveSignIn : true
     * EasemobName :
     * EasemobPwd :
     * TLiveSig : string
     * CanDownLoadVideoList : [{"InstitutionId":0,"CanDownloadVideo":true}]
     */

    private String NickName;
    private String RealName;//真实姓名
    private String Birthday;//生日
    /**
     * Age is kept as a String like the other profile text, so numeric comparisons need a parse
     * first.
     */
    private String Age;//年龄
    private String Sex;//性别
    private String ShortName;//5位管理员id+6位随机字符串
    private String InstitutionName;//用户所属机构名称
    /**
     * Nothing here keeps the id and name pairs in step: setInstitutionId does not change
     * InstitutionName, and the Record pair is likewise independent of both.
     */
    private int InstitutionId;//用户归属机构id
    private int RecordInstitutionId;//用户来源机构id
    private String RecordInstitutionName;//用户来源机构名称
    private String PicUrl;//头像
    /**
     * openId and unionId are lowercase, unlike the other fields, yet their accessors are still
     * getOpenId and getUnionId.
     */
    private String openId;
    private String unionId;
    private String Phone;//手机号
    private int UserId;//用户id
    /**
     * The token is stored as given, with no expiry or format check in this bean.
     */
    private String Token;
    private String UserName;//用户名
    private String CardNo;//身份证号
    /**
     * The accessors follow this field's spelling, isHaeSignIn and setHaeSignIn; the value is false
     * until set.
     */
    private boolean HaeSignIn;//是否签到
    private String EasemobName;//环信账号
    private String EasemobPwd;//环信密码
    private String TLiveSig;//腾讯视频签名
    /**
     * Null until setCanDownLoadVideoList is called. The bean offers no lookup, so finding the flag
     * for one institution means scanning the entries for a matching InstitutionId.
     */
    private List<DownLoadVideo> CanDownLoadVideoList;

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }


    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }


    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }


    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }



    public int getInstitutionId() {
        return InstitutionId;
    }

    public void setInstitutionId(int institutionId) {
        InstitutionId = institutionId;
    }

    public String getInstitutionName() {
        return InstitutionName;
    }

    public void setInstitutionName(String institutionName) {
        InstitutionName = institutionName;
    }

    public int getRecordInstitutionId() {
        return RecordInstitutionId;
    }

    public void setRecordInstitutionId(int recordInstitutionId) {
        RecordInstitutionId = recordInstitutionId;
    }

    public String getRecordInstitutionName() {
        return RecordInstitutionName;
    }

    public void setRecordInstitutionName(String recordInstitutionName) {
        RecordInstitutionName = recordInstitutionName;
    }


    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public String getEasemobName() {
        return EasemobName;
    }

    public void setEasemobName(String easemobName) {
        EasemobName = easemobName;
    }

    public String getEasemobPwd() {
        return EasemobPwd;
    }

    public void setEasemobPwd(String easemobPwd) {
        EasemobPwd = easemobPwd;
    }


    public boolean isHaeSignIn() {
        return HaeSignIn;
    }

    public void setHaeSignIn(boolean haeSignIn) {
        HaeSignIn = haeSignIn;
    }

    public String getTLiveSig() {
        return TLiveSig;
    }

    public void setTLiveSig(String TLiveSig) {
        this.TLiveSig = TLiveSig;
    }

    public List<DownLoadVideo> getCanDownLoadVideoList() {
        return CanDownLoadVideoList;
    }

    public void setCanDownLoadVideoList(List<DownLoadVideo> canDownLoadVideoList) {
        CanDownLoadVideoList = canDownLoadVideoList;
    }

    /**
     * Declared as an inner class, not static, so code outside a UserInfoBean can only create one
     * through an enclosing instance, as in user.new DownLoadVideo(). It does not implement
     * Serializable.
     */
    public class DownLoadVideo {
        /**
         * InstitutionId : 0
         * CanDownloadVideo : true
         */

        private int InstitutionId;
        /**
         * False until set, so an entry whose flag is missing reads as downloads not allowed.
         */
        private boolean CanDownloadVideo;

        public int getInstitutionId() {
            return InstitutionId;
        }

        public void setInstitutionId(int InstitutionId) {
            this.InstitutionId = InstitutionId;
        }

        public boolean isCanDownloadVideo() {
            return CanDownloadVideo;
        }

        public void setCanDownloadVideo(boolean CanDownloadVideo) {
            this.CanDownloadVideo = CanDownloadVideo;
        }
    }



    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * CardNo is a String, so leading zeros and non-digit characters are kept exactly as given.
     */
    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

}
