/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.utils;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts on the main thread; a new toast replaces the one showing. The *Safe variants may be
 * called from any thread (so may the others: every call is moved to the main thread).
 */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast toast;

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(text(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        show(text(resId), Toast.LENGTH_LONG);
    }

    public static void showShortSafe(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShortSafe(int resId) {
        show(text(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongSafe(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void cancel() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }
            }
        });
    }

    private static CharSequence text(int resId) {
        try {
            return Utils.getContext().getResources().getText(resId);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(resId);
        }
    }

    private static void show(final CharSequence text, final int duration) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(Utils.getContext(), text == null ? "null" : text, duration);
                toast.show();
            }
        });
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
