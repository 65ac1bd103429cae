/*
 * Request body naming the institution the user picked; the token is carried by BaseRequest.
 */
package com.velmemex.user.request;

import com.velmemex.base.base.BaseRequest;

/**
 * Describe: 选择学校
 */

public class ChangeSchoolRequest extends BaseRequest {
    private int InstitutionId;

    public ChangeSchoolRequest(String token, int id) {
        super(token);
        this.InstitutionId = id;
    }
}
