package com.velmemex.course.confirm.way;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * One way of verifying that the learner is present (face, confirm window, code, video record).
 * confirm() starts it; the result goes to the callback with the tag it was started with.
 */
public abstract class BaseConfirmWay {
    protected IConfirmCallback callback;
    protected boolean confirming = false;
    protected int tag;

    public void setCallback(IConfirmCallback callback) {
        this.callback = callback;
    }

    public abstract void confirm(Bundle bundle, int tag, Activity activity);

    public boolean isConfirming() {
        return confirming;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void notifySuccess(int tag) {
        confirming = false;
        if (callback != null) callback.onConfirmSuccess(tag);
    }

    protected void notifyFailed(int tag) {
        confirming = false;
        if (callback != null) callback.onConfirmFailed(tag);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{tag=" + tag + ", confirming=" + confirming + '}';
    }
}
