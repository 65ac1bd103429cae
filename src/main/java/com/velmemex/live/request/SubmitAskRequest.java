/*
 * Submits a question's text for one courseware section. The field names match the sample keys
 * above. There is no constructor, so the fields stay 0 and null until they are set.
 */
package com.velmemex.live.request;

import com.velmemex.base.base.BaseRequest;

import java.io.Serializable;

public class SubmitAskRequest extends BaseRequest implements Serializable {


    /**
     * SectionId : 133556
     * Content : 56565656
     */

    private int SectionId;
    /**
     * The text is kept as a String even when it looks numeric, as in the sample.
     */
    private String Content;

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

}
