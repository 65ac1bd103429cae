/*
 * Pairs a DefinitionName with a FieldName string and can be written by Java serialization; with no
 * serialVersionUID declared, one is computed from the class shape.
 */
package com.velmemex.base.bean;

import java.io.Serializable;

public class DefinitionBean implements Serializable {
    private String DefinitionName;
    private String FieldName;

    public String getDefinitionName() {
        return DefinitionName;
    }

    public void setDefinitionName(String definitionName) {
        DefinitionName = definitionName;
    }

    public String getFieldName() {
        return FieldName;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }
}
