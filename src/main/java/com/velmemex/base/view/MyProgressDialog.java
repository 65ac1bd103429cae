/*
 * A progress dialog styled with MyTheme_ProgressDialog unless the second constructor receives
 * another theme.
 */
package com.velmemex.base.view;

import android.app.ProgressDialog;
import android.content.Context;

import com.velmemex.base.R;

public class MyProgressDialog extends ProgressDialog {

	public MyProgressDialog(Context context) {
		super(context, R.style.MyTheme_ProgressDialog);
	}

	public MyProgressDialog(Context context, int theme) {
		super(context, theme);
	}

}
