package com.velmemex.exam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A chapter of a course with its sections; each has its question count, how many were done and a status (0 not started, 1 going, 2 done).
 */
public class ChapterPracticeEntity implements Serializable {
    private int CourseId;
    private String ChapterName;
    private List<Section> SectionList;

    public int getCourseId() {
        return CourseId;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public List<Section> getSectionList() {
        return SectionList;
    }

    public static class Section implements Serializable {
        private int SectionId;
        private String SectionName;
        private int QuestionCount;
        private int DoneCount;
        private int Status;

        public int getSectionId() {
            return SectionId;
        }

        public String getSectionName() {
            return SectionName;
        }

        public int getQuestionCount() {
            return QuestionCount;
        }

        public int getDoneCount() {
            return DoneCount;
        }

        public int getStatus() {
            return Status;
        }
    }
}
