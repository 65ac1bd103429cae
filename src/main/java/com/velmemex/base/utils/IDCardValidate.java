/*
 * Normalizes the number, then checks in order the length, the digits, the area prefix, the birth
 * date and, for 18-digit cards only, the check character, stopping at the first failure.
 */
package com.velmemex.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Chinese resident ID card check (18 digits; 15-digit cards only when allow15 is true).
 * validate_effective returns the card number itself when it is valid, otherwise the reason.
 */
public class IDCardValidate {
    /**
     * Weight of each of the first 17 digits in the check sum.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final String[] AREA_CODES = {"11", "12", "13", "14", "15", "21", "22", "23", "31",
            "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52",
            "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91"};

    public static String validate_effective(String idCard, boolean allow15) {
        if (idCard == null) {
            return "身份证号码不能为空";
        }
        // Upper-casing lets a lower-case check character x match 'X'.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        String body;
        if (id.length() == 18) {
            body = id.substring(0, 17);
        } else if (id.length() == 15 && allow15) {
            // A 15-digit card becomes a 17-digit body by inserting the century 19 after the six
            // area digits, so its six-digit date YYMMDD reads as 19YYMMDD. Such a card has no
            // check character to verify.
            body = id.substring(0, 6) + "19" + id.substring(6);
        } else {
            return "身份证号码长度应该为18位";
        }
        if (!body.matches("\\d+")) {
            return "身份证号码除最后一位外都应为数字";
        }
        boolean areaOk = false;
        for (String code : AREA_CODES) {
            if (body.startsWith(code)) {
                areaOk = true;
                break;
            }
        }
        if (!areaOk) {
            return "身份证地区编码错误";
        }
        String birth = body.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Strict parsing rejects impossible dates such as February 30 instead of rolling them over
        // into the next month.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            Calendar min = Calendar.getInstance();
            min.set(1900, Calendar.JANUARY, 1);
            if (date == null || date.after(new Date()) || date.before(min.getTime())) {
                return "身份证生日不在有效范围";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * WEIGHTS[i];
            }
            // The weighted sum modulo 11 picks the expected character, e.g. a sum of 189 leaves 2
            // and expects 'X'.
            if (CHECK_CODES[sum % 11] != id.charAt(17)) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        // Success returns the argument unchanged, not its trimmed, upper-cased form.
        return idCard;
    }
}
