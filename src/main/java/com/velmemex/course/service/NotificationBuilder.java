/*
 * Builds the low-priority ongoing notification for the foreground online-check service. On Android
 * O and later it first creates the notification channel if that channel does not exist yet,
 * because those versions require notifications to be posted to an existing channel.
 */
package com.velmemex.course.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.velmemex.course.R;

/**
 * Builds the ongoing notification of the foreground online-check service (creates its channel on
 * Android O and later).
 */
public class NotificationBuilder {
    /**
     * The same id names the channel and the builder's target, so both must stay equal; a new id
     * creates a separate channel.
     */
    private static final String CHANNEL_ID = "course_online_check";

    private final Context context;

    public NotificationBuilder(Context context) {
        this.context = context;
    }

    public Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Created only once; later calls find the channel and reuse it, and a null manager
            // skips creation.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.course_online_check_channel), NotificationManager.IMPORTANCE_LOW);
                manager.createNotificationChannel(channel);
            }
        }
        // Falls back to a system sync icon when the application info reports no icon resource (0).
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_sync)
                .setContentTitle(context.getString(R.string.application_name))
                .setContentText(context.getString(R.string.course_online_check_running))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }
}
