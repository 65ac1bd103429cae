/*
 * Carries a course evaluation, made of a course id, a star count and free text, together with the
 * token that the constructor hands to BaseRequest. The field names match the keys of the sample
 * body in the field comment.
 */
package com.velmemex.live.request;

import com.velmemex.base.base.BaseRequest;

public class EvaluationSubmitRequest extends BaseRequest {

    /**
     * {"CourseId":29744225,"Stars":3,"Content":"sdfsdf"}
     */
    private int CourseId;
    private int Stars;
    private String Content;

    /**
     * The token goes to the superclass before the fields are set. Stars is stored as given, with
     * no range check, and Content may be null.
     */
    public EvaluationSubmitRequest(String clientCourseToken, int courseId, int stars, String content) {
        super(clientCourseToken);
        this.CourseId = courseId;
        this.Stars = stars;
        this.Content = content;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public int getStars() {
        return Stars;
    }

    public void setStars(int stars) {
        Stars = stars;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
