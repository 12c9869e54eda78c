/*
 * Null-safe emptiness check, plus String.format using the device's default locale.
 */
package com.galdalin.driver.data.utils;

import java.util.Locale;

public class Strings {

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static String format(String str, Object... args) {
        return String.format(Locale.getDefault(), str, args);
    }
}
