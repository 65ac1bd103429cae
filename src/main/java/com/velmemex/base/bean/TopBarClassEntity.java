/*
 * Carries a list of user classes together with a single selected-class id; nothing here checks
 * that the id matches an entry in the list.
 */
package com.velmemex.base.bean;

import java.util.List;

public class TopBarClassEntity {


    /**
     * UserClassList : []
     * UserSelectClassId : 0
     */

    private List<ClassInfoBean> UserClassList;
    private int UserSelectClassId;

    /**
     * Null until setUserClassList is called.
     */
    public List<ClassInfoBean> getUserClassList() {
        return UserClassList;
    }

    public void setUserClassList(List<ClassInfoBean> userClassList) {
        UserClassList = userClassList;
    }

    public int getUserSelectClassId() {
        return UserSelectClassId;
    }

    public void setUserSelectClassId(int userSelectClassId) {
        UserSelectClassId = userSelectClassId;
    }
}
