/*
 * Inserts spaces into a string at fixed intervals.
 */
package com.galdalin.driver2.utils;

/**
 * Formats virtual account numbers for reading.
 */
public class VAFormaterUtils {

    /**
     * Splits the text into groups of the given size separated by a space; the last group may be
     * shorter. A null text gives an empty string.
     */
    public static String splitEqually(String text, int size) {
        if (text == null) return "";
        StringBuilder builder = new StringBuilder();
        // Example with size 4: "1234567890" gives "1234 5678 90", and empty text gives "". size
        // must be positive; with zero, start never advances on non-empty text.
        for (int start = 0; start < text.length(); start += size) {
            if (start > 0) builder.append(' ');
            builder.append(text, start, Math.min(text.length(), start + size));
        }
        return builder.toString();
    }
}
