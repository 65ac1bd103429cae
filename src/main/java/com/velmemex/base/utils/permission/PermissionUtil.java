/*
 * Checks a list of runtime permissions and requests any that are missing in a single system
 * dialog.
 */
package com.velmemex.base.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    /**
     * Below Android M it returns true without checking, since permissions are granted at install.
     * Otherwise it returns false when any permission was requested, and the result arrives in the
     * Activity's onRequestPermissionsResult with requestCode. An empty list yields true.
     */
    public static boolean checkPermission(Activity aty, List<String> pers, int requestCode) {
        boolean flag = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> mPermissionsNeed = new ArrayList<>();
            for (String temp : pers) {
                if (ContextCompat.checkSelfPermission(aty, temp) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionsNeed.add(temp);
                }
            }
            if (mPermissionsNeed.size() > 0) {
                requestPermission(aty, mPermissionsNeed, requestCode);
                flag = false;
            }
        }
        return flag;
    }

    public static void requestPermission(Activity aty, List<String> pers, int requestCode) {

        ActivityCompat.requestPermissions(aty, pers.toArray(new String[pers.size()]), requestCode);
    }

}
