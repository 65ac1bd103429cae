/*
 * Serializable holder of four string fields exposed only through getters; the class itself never
 * assigns them, so a freshly constructed instance returns null from every getter.
 */
package com.velmemex.study.bean;

import java.io.Serializable;

/**
 * 试题纠错反馈详情
 */
public class SystemMessageDetailInfoBean implements Serializable {
    private String QuestionContent;
    private String Source;
    private String QuestionType;
    private String Content;

    public String getQuestionContent() {
        return QuestionContent;
    }

    public String getSource() {
        return Source;
    }

    public String getQuestionType() {
        return QuestionType;
    }

    public String getContent() {
        return Content;
    }
}
