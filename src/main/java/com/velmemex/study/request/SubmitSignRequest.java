/*
 * Holds one sign-in submission: class, course and section identifiers plus a latitude and
 * longitude pair. Only setters are declared, so each field keeps its Java default (0, 0.0 or null)
 * until it is set.
 */
package com.velmemex.study.request;

import com.velmemex.base.base.BaseRequest;

import java.io.Serializable;

public class SubmitSignRequest extends BaseRequest implements Serializable {
    private int ClassId;
    private int CourseId;
    /**
     * Unlike the two other ids, the section id is a string.
     */
    private String SectionId;
    private double Latitude;
    private double Longitude;

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public void setSectionId(String sectionId) {
        SectionId = sectionId;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }
}
