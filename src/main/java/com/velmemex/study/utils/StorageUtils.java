/*
 * Measures the volume that holds the app's movie directory and reports how full it is, as a whole
 * percent plus a formatted used and free text, packed into a one-entry map.
 */
package com.velmemex.study.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 存储空间查询
 */
public class StorageUtils {

    /**
     * @return one entry: key = used space in percent, value = "已用 X / 剩余 Y"
     */
    public static Map<Integer, String> queryWithStorageManager(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, so the app's
        // internal files directory is measured instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        StatFs statFs = new StatFs(dir.getPath());
        long total = statFs.getTotalBytes();
        long free = statFs.getAvailableBytes();
        // The clamp keeps used from going negative if the free count ever exceeds the total.
        long used = Math.max(0, total - free);
        // Long arithmetic, then integer division truncates: 379 of 1000 units used gives 37. A
        // zero total gives 0 instead of dividing by zero.
        int percent = total > 0 ? (int) (used * 100 / total) : 0;
        Map<Integer, String> map = new HashMap<>();
        map.put(percent, String.format("已用 %s / 剩余 %s",
                Formatter.formatFileSize(context, used), Formatter.formatFileSize(context, free)));
        return map;
    }
}
