package com.velmemex.base.utils;

import android.content.Context;

import com.velmemex.base.view.MyProgressDialog;

/**
 * The module's progress dialog with a settable message.
 */
public class CommonProgressdialog extends MyProgressDialog {

    public CommonProgressdialog(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public void setTv_message(String message) {
        setMessage(message);
    }
}
