/*
 * Names one section to study again by class, course and section id, and keeps its own token field
 * because it extends nothing. All four values start as null or 0 and are set one at a time through
 * setters.
 */
package com.velmemex.base.request;

public class SectionReStudyRequest {

    private String Token;
    private int ClassId;
    private int CourseId;
    private int SectionId;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int CourseId) {
        this.CourseId = CourseId;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int SectionId) {
        this.SectionId = SectionId;
    }
}
