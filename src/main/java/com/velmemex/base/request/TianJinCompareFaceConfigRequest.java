/*
 * Fixes the token and five ids (school, class, course, section and video) at construction and
 * exposes only getters, so these values cannot change once the instance is built.
 */
package com.velmemex.base.request;

import com.velmemex.base.base.BaseRequest;

public class TianJinCompareFaceConfigRequest extends BaseRequest {

    /**
     * All five fields are final, so the constructor must assign each one; a new field here has to
     * be added to the constructor too.
     */
    private final int SchoolId;
    private final int ClassId;
    private final int CourseId;
    private final int SectionId;
    private final int VideoId;

    public TianJinCompareFaceConfigRequest(String token, int schoolId, int classId, int courseId, int sectionId, int videoId) {
        super(token);
        SchoolId = schoolId;
        ClassId = classId;
        CourseId = courseId;
        SectionId = sectionId;
        VideoId = videoId;
    }

    public int getSchoolId() {
        return SchoolId;
    }

    public int getClassId() {
        return ClassId;
    }

    public int getCourseId() {
        return CourseId;
    }

    public int getSectionId() {
        return SectionId;
    }

    public int getVideoId() {
        return VideoId;
    }
}
