/*
 * Holds the process's single MyDownloadManager and starts a service that runs alongside the
 * downloads. getDownloadManager creates the manager on its first call and starts the service at
 * that point. onDestroy stops every unfinished download and saves the record list.
 */
package com.velmemex.base.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the process alive while downloads run and gives access to the one MyDownloadManager.
 */
public class DownloadService extends Service {
    private static MyDownloadManager downloadManager;

    /**
     * Synchronized so that concurrent first calls build only one manager; the application context
     * keeps no Activity alive.
     */
    public static synchronized MyDownloadManager getDownloadManager(Context appContext) {
        Context context = appContext.getApplicationContext();
        if (downloadManager == null) {
            downloadManager = new MyDownloadManager(context);
            try {
                // Started only once, together with the manager; later calls just return the
                // manager.
                context.startService(new Intent(context, DownloadService.class));
            } catch (RuntimeException e) {
                // Background start not allowed: downloads still run in the process.
                e.printStackTrace();
            }
        }
        return downloadManager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky, so the system does not restart the service after the process is killed; the
        // manager reloads its records on next use, with unfinished ones paused.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (downloadManager != null) {
            // Stops before saving so that the saved states are CANCELLED rather than running
            // states.
            downloadManager.stopAllDownload();
            downloadManager.backupDownloadInfoList();
        }
        super.onDestroy();
    }
}
