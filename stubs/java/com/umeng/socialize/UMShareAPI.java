// Stand-in for the Umeng Share SDK (com.umeng.socialize), which no registry serves. Only what the project uses.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Checks the share clients installed on the device and reports the outcome of a share handed to
 * one of them (see ShareAction).
 */
public class UMShareAPI {
    static final int REQUEST_CODE_SHARE = 10103;

    private static UMShareAPI instance;

    private final Context context;
    private SHARE_MEDIA pendingPlatform;
    private UMShareListener pendingListener;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /**
     * Whether the client app of the platform is installed.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether sharing to the platform is possible: it needs a client app to hand the share to.
     */
    public boolean isSupport(Activity activity, SHARE_MEDIA platform) {
        return platform != null && platform.getClientPackage() != null;
    }

    void setPending(SHARE_MEDIA platform, UMShareListener listener) {
        pendingPlatform = platform;
        pendingListener = listener;
    }

    /**
     * Delivers the result of the client app that handled the share.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SHARE || pendingListener == null) {
            return;
        }
        UMShareListener listener = pendingListener;
        SHARE_MEDIA platform = pendingPlatform;
        setPending(null, null);
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel(platform);
        } else {
            listener.onResult(platform);
        }
    }
}
