package com.velmemex.live.entity;

/**
 * One row of the chat list: sender name, message type and the message itself.
 */
public class ChatEntity {
    private String senderName;
    private MessageModel messageModel;
    private int type;

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public MessageModel getMessageModel() {
        return messageModel;
    }

    public void setMessageModel(MessageModel messageModel) {
        this.messageModel = messageModel;
    }

    public void setType(int type) {
        this.type = type;
    }
}
