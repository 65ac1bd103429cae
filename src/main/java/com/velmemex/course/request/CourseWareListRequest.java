/*
 * Courseware list request adding section, institution and class ids to CourseInfoRequest's token
 * and id.
 */
package com.velmemex.course.request;

public class CourseWareListRequest extends CourseInfoRequest {
    int SectionId;
    int InstitutionId;

    int ClassId;

    public CourseWareListRequest(String token, int id, int sectionId, int institutionId, int classId) {
        super(token, id);
        SectionId = sectionId;
        InstitutionId = institutionId;
        this.ClassId = classId;
    }

}
