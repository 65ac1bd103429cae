/*
 * Queries online state for one courseware section. Its constructor passes no token, so it relies
 * on BaseRequest's no-argument constructor.
 */
package com.velmemex.live.request;

import com.velmemex.base.base.BaseRequest;

public class OnLineStateRequest extends BaseRequest {

    /**
     * SectionId	课件Id
     */

    private int SectionId;


    /**
     * The implicit super() call runs before the section id is stored.
     */
    public OnLineStateRequest(int sectionId) {
        this.SectionId = sectionId;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }


}
