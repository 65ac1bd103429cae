/*
 * Serializable holder for an exam name and an integer LeftDate, each with a getter and setter; a
 * new instance starts with LeftDate 0 and a null name.
 */
package com.velmemex.study.entity;

import java.io.Serializable;

/**
 * 最近一次考试信息
 */
public class RecentExamResponse implements Serializable {
    private int LeftDate;
    private String TestName;

    public int getLeftDate() {
        return LeftDate;
    }

    public void setLeftDate(int leftDate) {
        LeftDate = leftDate;
    }

    public String getTestName() {
        return TestName;
    }

    public void setTestName(String testName) {
        TestName = testName;
    }
}
