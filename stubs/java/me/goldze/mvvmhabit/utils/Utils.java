/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

public final class Utils {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The application context given to init(). Before init() it falls back to the process's
     * current Application; it throws if there is none.
     */
    public static Context getContext() {
        if (context != null) {
            return context;
        }
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Application) {
                context = (Application) app;
                return context;
            }
        } catch (Exception ignored) {
            // no current application
        }
        throw new NullPointerException("should be initialized in application");
    }
}
