/*
 * Serializable entry naming a test paper by id and name, with the course it belongs to and a
 * question count held as a string rather than a number; every field is stored and returned through
 * plain accessors without checks.
 */
package com.velmemex.exam.entity;

import java.io.Serializable;

public class WrongOrCollectionPaperEntity implements Serializable {

    private int TestPaperId;
    private String TestPaperName;
    private String QuestionCount;
    private int CourseId;

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public int getTestPaperId() {
        return TestPaperId;
    }

    public void setTestPaperId(int TestPaperId) {
        this.TestPaperId = TestPaperId;
    }

    public String getTestPaperName() {
        return TestPaperName;
    }

    public void setTestPaperName(String TestPaperName) {
        this.TestPaperName = TestPaperName;
    }

    public String getQuestionCount() {
        return QuestionCount;
    }

    public void setQuestionCount(String QuestionCount) {
        this.QuestionCount = QuestionCount;
    }
}
