/*
 * Two-level model of message lists. The outer object holds a list of MessageInfo groups, and each
 * group carries a type code, an unread count, a has-next-page flag and its list of Message
 * entries. Every field starts at its Java default (null lists, 0, false) until a setter runs, so
 * getMessages and getMessageList return null when nothing has been set. Unlike the other beans,
 * this one does not implement Serializable.
 */
package com.velmemex.study.bean;

import java.util.List;

public class MessageInfoBean {

    private List<MessageInfo> Messages;

    public List<MessageInfo> getMessages() {
        return Messages;
    }

    public void setMessages(List<MessageInfo> messages) {
        Messages = messages;
    }

    /**
     * Declared static, so groups can be built without an outer MessageInfoBean instance.
     */
    public static class MessageInfo {

        private int Type;
        private int NotReadCount;
        private boolean HasNextPage;
        /**
         * MessageInfoBean.Message and the bare Message in the accessors name the same nested
         * class; android.os.Message is not imported here.
         */
        private List<MessageInfoBean.Message> MessageList;

        public List<Message> getMessageList() {
            return MessageList;
        }

        public void setMessageList(List<Message> messageList) {
            MessageList = messageList;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public int getNotReadCount() {
            return NotReadCount;
        }

        public void setNotReadCount(int notReadCount) {
            NotReadCount = notReadCount;
        }

        public boolean isHasNextPage() {
            return HasNextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            HasNextPage = hasNextPage;
        }

    }

    public static class Message {
        private int MessageId;
        private String Title;
        private String Date;
        private String Content;
        private boolean HasRead;
        /**
         * ConfirmType is stored as a raw int; its values are not interpreted in this class.
         */
        private int ConfirmType;

        /**
         * The getter is isUnionLive but the setter is setIsUnionLive, so JavaBeans introspection
         * sees the read property as unionLive and the write property as isUnionLive; isAudition
         * and setIsAudition follow the same pattern.
         */
        public boolean isUnionLive() {
            return IsUnionLive;
        }

        public void setIsUnionLive(boolean unionLive) {
            IsUnionLive = unionLive;
        }

        /**
         * Java does not care where a field is declared, so this field serves the accessors above
         * it.
         */
        private boolean IsUnionLive;
        private boolean IsAudition;
        private String Subject;


        public boolean isAudition() {
            return IsAudition;
        }

        public void setIsAudition(boolean audition) {
            IsAudition = audition;
        }

        public String getSubject() {
            return Subject;
        }

        public void setSubject(String subject) {
            Subject = subject;
        }

        public int getMessageId() {
            return MessageId;
        }

        public void setMessageId(int messageId) {
            MessageId = messageId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public boolean isHasRead() {
            return HasRead;
        }

        public void setHasRead(boolean hasRead) {
            HasRead = hasRead;
        }

        public int getConfirmType() {
            return ConfirmType;
        }

        public void setConfirmType(int confirmType) {
            ConfirmType = confirmType;
        }

    }
}
