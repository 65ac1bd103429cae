/*
 * Body for both wrong-or-collection endpoints: a class id, a paper type and a type, each 0 unless
 * its setter is called.
 */
package com.velmemex.exam.request;

import com.velmemex.base.base.BaseRequest;

public class WrongOrCollectionRequest extends BaseRequest {
    private int ClassId;
    private int PaperType;
    private int Type;

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public void setPaperType(int paperType) {
        PaperType = paperType;
    }

    public void setType(int type) {
        Type = type;
    }
}
