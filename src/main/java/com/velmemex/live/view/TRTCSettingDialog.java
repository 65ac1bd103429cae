/*
 * A Dialog subclass whose three constructors pass straight to Dialog's matching constructors and
 * add no behavior, so its look and content come from the theme or from callers.
 */
package com.velmemex.live.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TRTCSettingDialog extends Dialog {
    public TRTCSettingDialog(@NonNull Context context) {
        super( context );
    }

    public TRTCSettingDialog(@NonNull Context context, int themeResId) {
        super( context, themeResId );
    }

    public TRTCSettingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super( context, cancelable, cancelListener );
    }
}
