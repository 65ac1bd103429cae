/*
 * Wraps a single account status code, stored and returned unchanged through its getter and setter.
 */
package com.velmemex.course.bean;

public class CourseAuthResp {

        private int AccountStatus;// 账号状态 1：有效 2：有效（待审核） 3：无效（待审核） 4：无效

    public int getAccountStatus() {
        return AccountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        AccountStatus = accountStatus;
    }
}
