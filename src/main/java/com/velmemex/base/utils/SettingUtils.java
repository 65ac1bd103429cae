/*
 * Reads and writes user playback and notification preferences as booleans in the shared SPUtils
 * store, with one getter and setter pair per key. Until a setter stores a value, Wi-Fi download
 * and mobile playback read as off, while push, auto play and IsJumpHead read as on.
 */
package com.velmemex.base.utils;

import me.goldze.mvvmhabit.utils.SPUtils;

public class SettingUtils {
    public static Boolean getIsWifiDownload() {
        // The key literal must match the setter's exactly, or reads fall back to the default.
        return SPUtils.getInstance().getBoolean("IsWifiDownload", false);
    }

    public static void setIsWifiDownload(boolean isWifiDownload) {
        SPUtils.getInstance().put("IsWifiDownload", isWifiDownload);
    }

    public static Boolean getIsPushOn() {
        return SPUtils.getInstance().getBoolean("IsPushOn", true);
    }

    public static void setIsPushOn(boolean IsPushOn) {
        SPUtils.getInstance().put("IsPushOn", IsPushOn);
    }

    public static Boolean getIsMobilePlay() {
        // Reads as false on first run, so mobile playback stays off until the user enables it.
        return SPUtils.getInstance().getBoolean("IsMobilePlay", false);
    }

    public static void setIsMobilePlay(boolean IsMobilePlay) {
        SPUtils.getInstance().put("IsMobilePlay", IsMobilePlay);
    }

    public static Boolean getIsAutoPlay() {
        return SPUtils.getInstance().getBoolean("IsAutoPlay", true);
    }

    public static void setIsAutoPlay(boolean isAutoPlay) {
        SPUtils.getInstance().put("IsAutoPlay", isAutoPlay);
    }

    public static Boolean getIsJumpHead() {
        return SPUtils.getInstance().getBoolean("IsJumpHead", true);
    }

    public static void setIsJumpHead(boolean isJumpHead) {
        SPUtils.getInstance().put("IsJumpHead", isJumpHead);
    }

}
