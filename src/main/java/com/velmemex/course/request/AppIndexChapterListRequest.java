/*
 * Chapter list request adding a class id to CourseInfoRequest's token and course id.
 */
package com.velmemex.course.request;

public class AppIndexChapterListRequest extends CourseInfoRequest {
    int ClassId;

    public AppIndexChapterListRequest(String token, int courseId,int classId) {
        super(token, courseId);
        ClassId = classId;
    }
}
