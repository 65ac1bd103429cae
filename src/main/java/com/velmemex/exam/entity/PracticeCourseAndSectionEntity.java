/*
 * Groups ChapterAndSectionEntity sections under one course id and name, as
 * getWrongOrCollectionPractice returns them in a list. It has getters only.
 */
package com.velmemex.exam.entity;

import java.io.Serializable;
import java.util.List;

public class PracticeCourseAndSectionEntity implements Serializable {
    private int CourseId;
    private String CourseName;
    private List<ChapterAndSectionEntity> SectionModelList;

    public int getCourseId() {
        return CourseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public List<ChapterAndSectionEntity> getSectionModelList() {
        return SectionModelList;
    }
}
