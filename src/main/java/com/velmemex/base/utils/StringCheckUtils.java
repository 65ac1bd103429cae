/*
 * Checks whether a string is exactly 11 digits beginning with 1.
 */
package com.velmemex.base.utils;

import java.util.regex.Pattern;

public final class StringCheckUtils {
    public static boolean isPhone(final String value) {
        return Pattern.matches("^((1[0-9]))\\d{9}$", value);
    }
}
