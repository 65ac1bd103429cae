/*
 * Read-only holder for a user's sign-in state: the number of signed-in days and whether signing in
 * has been done.
 */
package com.velmemex.user.bean;

/**
 * Describe: 用户签到数据
 */
public class UserSignInBean {
    private int SignInDays;
    private boolean IsSigned;

    public int getSignInDays() {
        return SignInDays;
    }

    public boolean isSigned() {
        return IsSigned;
    }
}
