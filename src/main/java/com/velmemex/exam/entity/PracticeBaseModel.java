/*
 * Mutable row model for a flattened practice list. Every field has a plain getter and setter, and
 * nothing is checked, so the caller decides which fields a row fills.
 */
package com.velmemex.exam.entity;

import java.io.Serializable;

/**
 * One row of the wrong or collected practice list: a course group (type 0) or one of its sections (type 1).
 */
public class PracticeBaseModel implements Serializable {
    private int type;
    private int courseId;
    private String courseName;
    /**
     * Used by section rows; a group row keeps the int default of 0 unless a caller sets it.
     */
    private int sectionId;
    private String sectionName;
    private String chapterName;
    /**
     * Text, matching ChapterAndSectionEntity, so that value can be copied across without
     * conversion.
     */
    private String questionCount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }
}
