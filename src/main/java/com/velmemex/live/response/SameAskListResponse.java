/*
 * One same-ask entry: its id, the asking student's name and image URL, the content, a count, and a
 * flag telling whether the count was added. Despite its name, it is the element type of the list
 * in SameAskPageListResponse.
 */
package com.velmemex.live.response;

import java.io.Serializable;

public class SameAskListResponse implements Serializable {

    private int SameAskId;
    private String StudentName;
    private String StudentUrl;
    private String Content;
    /**
     * The count is a String, "2" in the sample, not an int. Comparing two counts as text misorders
     * them, since "10" sorts before "2". Arithmetic or sorting needs Integer.parseInt first.
     */
    private String SameAskCount;
    /**
     * Read through isCountAdded and written through setCountAdded, under the bean property name
     * countAdded.
     */
    private boolean IsCountAdded;

    public int getSameAskId() {
        return SameAskId;
    }

    public void setSameAskId(int sameAskId) {
        SameAskId = sameAskId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getStudentUrl() {
        return StudentUrl;
    }

    public void setStudentUrl(String studentUrl) {
        StudentUrl = studentUrl;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getSameAskCount() {
        return SameAskCount;
    }

    public void setSameAskCount(String sameAskCount) {
        SameAskCount = sameAskCount;
    }

    public boolean isCountAdded() {
        return IsCountAdded;
    }

    public void setCountAdded(boolean countAdded) {
        IsCountAdded = countAdded;
    }
}
