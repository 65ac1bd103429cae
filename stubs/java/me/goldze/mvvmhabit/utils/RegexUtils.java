/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.utils;

import java.util.regex.Pattern;

public final class RegexUtils {
    /** 11 digits starting with 1. */
    private static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";
    /** 6 to 18 characters of digits and English letters, with at least one of each. */
    private static final String REGEX_HIGH_PASSWORD = "^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,18}$";

    private RegexUtils() {
    }

    public static boolean isMobileSimple(CharSequence input) {
        return isMatch(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isHighPassword(String input) {
        return isMatch(REGEX_HIGH_PASSWORD, input);
    }

    private static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
