/*
 * Holds only a class id; it is Serializable and, since it does not extend BaseRequest, carries no
 * token.
 */
package com.velmemex.course.request;

import java.io.Serializable;

public class ClassConfigRequest implements Serializable {

    private int ClassId;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    @Override
    public String toString() {
        return "ClassConfigRequest{" +
                "ClassId=" + ClassId +
                '}';
    }
}
