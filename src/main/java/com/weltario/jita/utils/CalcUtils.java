/*
 * Formats counts for display, switching to 万 units from 10000 up.
 */
package com.weltario.jita.utils;

import java.util.Locale;

public class CalcUtils {

    /**
     * 数量的文字：一万以下原样，一万起以“万”为单位保留一位小数，如 12345 为 1.2万
     */
    public static String getWanTex(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        // Rounds to one decimal, so 99999 shows as 10.0万.
        return String.format(Locale.CHINA, "%.1f万", number / 10000.0);
    }
}
