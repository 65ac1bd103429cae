/*
 * Serializable holder for one message's detail: title, content, two confirm-button flags, and
 * optional live-session data held in a MessageLiveInfoBean.
 */
package com.velmemex.study.bean;

import java.io.Serializable;

public class MessageDetailInfoBean implements Serializable {

    private String Title;
    private String Content;
    private boolean CanShowConfirmBtn;
    private boolean Confirmed;
    /**
     * Java serialization of this bean also writes this object, which works because
     * MessageLiveInfoBean implements Serializable too.
     */
    private MessageLiveInfoBean LiveInfo;
    /**
     * Nothing here ties this flag to LiveInfo being non-null; each is set on its own.
     */
    private boolean HasLiveType;

    public boolean isHasLiveType() {
        return HasLiveType;
    }

    public void setHasLiveType(boolean hasLiveType) {
        HasLiveType = hasLiveType;
    }

    public MessageLiveInfoBean getLiveInfo() {
        return LiveInfo;
    }

    public void setLiveInfo(MessageLiveInfoBean liveInfo) {
        LiveInfo = liveInfo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public boolean isCanShowConfirmBtn() {
        return CanShowConfirmBtn;
    }

    public void setCanShowConfirmBtn(boolean CanShowConfirmBtn) {
        this.CanShowConfirmBtn = CanShowConfirmBtn;
    }

    public boolean isConfirmed() {
        return Confirmed;
    }

    public void setConfirmed(boolean Confirmed) {
        this.Confirmed = Confirmed;
    }

}
