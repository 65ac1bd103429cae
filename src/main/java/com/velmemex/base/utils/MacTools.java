package com.velmemex.base.utils;

public class MacTools {
    /**
     * Device id sent in the deviceId header. Since Android 6 apps read this fixed value instead of
     * the real MAC address; it may be replaced at start-up.
     */
    public static String LOCAL_MAC = "02:00:00:00:00:00";
}
