/*
 * Base for one verification step. It keeps the tag identifying the check, the hosting Activity and
 * the IConfirmAction that receives the outcome with that tag. confirm does nothing and
 * onActivityResult returns false unless a subclass overrides them.
 */
package com.velmemex.course.confirm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class BaseConfirmAction {
    protected int tag;
    protected IConfirmAction action;
    protected Activity activity;

    public BaseConfirmAction(int tag, Activity acitivity, IConfirmAction action) {
        this.tag = tag;
        this.activity = acitivity;
        this.action = action;
    }

    public void confirm(Bundle bundle) {
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data){
        return false;
    }

    public interface IConfirmAction {
        /**
         * 验证成功
         * @param checkTag
         */
        void onConfirmSuccess(int checkTag);

        /**
         * 验证失败
         * @param checkTag
         */
        void onConfirmFailed(int checkTag);
    }
}
