/*
 * Wraps a list of DefinitionBean; serializing it succeeds only if the list object it holds is
 * itself serializable.
 */
package com.velmemex.base.bean;

import java.io.Serializable;
import java.util.List;

public class DefinitionListBean implements Serializable {
    private List<DefinitionBean> DefinitionList;

    public List<DefinitionBean> getDefinitionList() {
        return DefinitionList;
    }

    public void setDefinitionList(List<DefinitionBean> definitionList) {
        DefinitionList = definitionList;
    }
}
