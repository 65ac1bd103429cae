/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.base.AppManager;

/**
 * The app's standing dialogs (re-login, mobile-data warning, watch-in-order, cancel account),
 * one helper per context. A helper given a non-Activity context shows its dialogs on the current
 * top Activity. A dialog of a kind is not stacked on one of the same kind that is showing.
 */
public class MaterialDialogUtils {
    private static final Map<Context, MaterialDialogUtils> INSTANCES = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final WeakReference<Context> contextRef;
    private MaterialDialog reLoginDialog;
    private MaterialDialog netWorkDialog;
    private MaterialDialog watchInOrderDialog;

    private MaterialDialogUtils(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public static MaterialDialogUtils getInstance(Context context) {
        synchronized (INSTANCES) {
            MaterialDialogUtils utils = INSTANCES.get(context);
            if (utils == null) {
                utils = new MaterialDialogUtils(context);
                INSTANCES.put(context, utils);
            }
            return utils;
        }
    }

    /** Forgets the re-login dialog, so the next re-login request builds a new one. */
    public void setDialogNull() {
        reLoginDialog = null;
    }

    public void showReLoginDialog(final MaterialDialog.SingleButtonCallback callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (isShowing(reLoginDialog)) {
                    return;
                }
                Context ctx = dialogContext();
                if (ctx == null) {
                    return;
                }
                reLoginDialog = new MaterialDialog.Builder(ctx)
                        .title(R.string.mvvmhabit_relogin_title)
                        .titleGravity(GravityEnum.CENTER)
                        .content(R.string.mvvmhabit_relogin_content)
                        .positiveText(R.string.mvvmhabit_relogin_positive)
                        .negativeText(R.string.mvvmhabit_relogin_negative)
                        .cancelable(false)
                        .canceledOnTouchOutside(false)
                        .onAny(callback)
                        .build();
                reLoginDialog.show();
            }
        });
    }

    /** Mobile-data warning: NEGATIVE goes on playing on mobile data, POSITIVE leaves. */
    public void showNewWorkDialog(final MaterialDialog.SingleButtonCallback negativeCallback,
                                  final MaterialDialog.SingleButtonCallback positiveCallback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (isShowing(netWorkDialog)) {
                    return;
                }
                Context ctx = dialogContext();
                if (ctx == null) {
                    return;
                }
                netWorkDialog = new MaterialDialog.Builder(ctx)
                        .title(R.string.mvvmhabit_network_title)
                        .titleGravity(GravityEnum.CENTER)
                        .content(R.string.mvvmhabit_network_content)
                        .negativeText(R.string.mvvmhabit_network_continue)
                        .positiveText(R.string.mvvmhabit_network_exit)
                        .cancelable(false)
                        .canceledOnTouchOutside(false)
                        .onNegative(negativeCallback)
                        .onPositive(positiveCallback)
                        .build();
                netWorkDialog.show();
            }
        });
    }

    public void dismissNewWorkDialog() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (isShowing(netWorkDialog)) {
                    netWorkDialog.dismiss();
                }
                netWorkDialog = null;
            }
        });
    }

    public void dismissNetWorkDialog() {
        dismissNewWorkDialog();
    }

    /** Watch-in-order notice with one POSITIVE button; the callback decides when it closes. */
    public void showWatchInOrderDialog(final MaterialDialog.SingleButtonCallback callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (isShowing(watchInOrderDialog)) {
                    return;
                }
                Context ctx = dialogContext();
                if (ctx == null) {
                    return;
                }
                watchInOrderDialog = new MaterialDialog.Builder(ctx)
                        .title(R.string.mvvmhabit_watch_in_order_title)
                        .titleGravity(GravityEnum.CENTER)
                        .content(R.string.mvvmhabit_watch_in_order_content)
                        .positiveText(R.string.confirm)
                        .autoDismiss(false)
                        .cancelable(false)
                        .canceledOnTouchOutside(false)
                        .onAny(callback)
                        .build();
                watchInOrderDialog.show();
            }
        });
    }

    /** Asks to confirm cancelling the account of the (masked) phone number. */
    public void showCancelAccountDialog(final String phone,
                                        final MaterialDialog.SingleButtonCallback positiveCallback,
                                        final MaterialDialog.SingleButtonCallback negativeCallback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Context ctx = dialogContext();
                if (ctx == null) {
                    return;
                }
                new MaterialDialog.Builder(ctx)
                        .title(R.string.mvvmhabit_cancel_account_title)
                        .titleGravity(GravityEnum.CENTER)
                        .content(ctx.getString(R.string.mvvmhabit_cancel_account_content, phone))
                        .positiveText(R.string.mvvmhabit_cancel_account_positive)
                        .negativeText(R.string.global_cancel)
                        .onPositive(positiveCallback)
                        .onNegative(negativeCallback)
                        .show();
            }
        });
    }

    private Context dialogContext() {
        Context context = contextRef.get();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() ? null : activity;
        }
        Activity top = AppManager.getAppManager().currentActivity();
        if (top != null && !top.isFinishing()) {
            return top;
        }
        return null;
    }

    private static boolean isShowing(MaterialDialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
