package com.velmemex.live.entity;

/**
 * One chat payload as sent through the IM group (JSON text). type "0"/"1" is a chat line, "2"
 * mutes and "3" unmutes the user forbidPhone, "4" sets the pinned message, any other number is a
 * live status. A host's plain-text line carries no JSON and stays a chat line ("0").
 */
public class MessageModel {
    private String type = "0";
    private String message;
    private String headImg;
    private String nickName;
    private String forbidPhone;
    private String senderType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getForbidPhone() {
        return forbidPhone;
    }

    public void setForbidPhone(String forbidPhone) {
        this.forbidPhone = forbidPhone;
    }

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }
}
