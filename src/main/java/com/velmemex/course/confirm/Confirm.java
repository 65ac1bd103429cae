/*
 * Wraps a single BaseConfirmAction and forwards start and activity-result calls to it. With a null
 * action every call does nothing, and getActionTag returns -1, which ConfirmManager reads as no
 * current check.
 */
package com.velmemex.course.confirm;

import android.content.Intent;
import android.os.Bundle;

public class Confirm {
    private BaseConfirmAction action = null;

    public Confirm(BaseConfirmAction action) {
        this.action = action;
    }

    public void startConfirm(Bundle bundle) {
        if (action != null) {
            action.confirm(bundle);
        }
    }

    public int getActionTag() {
        if (action != null) {
            return action.tag;
        }
        return -1;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (action != null) {
            action.onActivityResult(requestCode,resultCode,data);
        }
    }
}
