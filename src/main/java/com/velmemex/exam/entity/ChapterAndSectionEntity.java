/*
 * Holds one section with its chapter name and a question count kept as text.
 * PracticeCourseAndSectionEntity lists these per course, and this class offers only getters.
 */
package com.velmemex.exam.entity;

import java.io.Serializable;

public class ChapterAndSectionEntity implements Serializable {
    private int SectionId;
    private String SectionName;
    private String ChapterName;
    private String QuestionCount;

    public int getSectionId() {
        return SectionId;
    }

    public String getSectionName() {
        return SectionName;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public String getQuestionCount() {
        return QuestionCount;
    }
}
