// Stand-in for TimeSelector (org.feezu.liuli.timeselector), which is not served. Only what the project uses.
package org.feezu.liuli.timeselector.Utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels.
 */
public class ScreenUtil {
    private static ScreenUtil sInstance;
    private final Context mContext;

    private ScreenUtil(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ScreenUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ScreenUtil(context);
        }
        return sInstance;
    }

    public int getScreenWidth() {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
