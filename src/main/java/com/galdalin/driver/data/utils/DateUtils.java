/*
 * Parses and formats dates with SimpleDateFormat, defaulting to UTC and to the server's ISO-style
 * pattern; each call builds a fresh formatter, and a failed parse is logged and returned as null.
 */
package com.galdalin.driver.data.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class DateUtils {

    /**
     * The 'HH' field is 24-hour, so 13:00 formats as 13.
     */
    public static final String API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * Parses dateToFormat with the given pattern, in UTC when timeZone is null; returns null if
     * parsing fails.
     */
    public static Date formatDate(String format, String dateToFormat, TimeZone timeZone) {
        SimpleDateFormat dateFormat = createDateFormat(format, timeZone == null ? getUTCTimezone() : timeZone);
        Date res = null;
        try {
            res = dateFormat.parse(dateToFormat);
        } catch (ParseException e) {
            Timber.e(e);
        }
        return res;
    }

    public static SimpleDateFormat createDateFormat(String pattern, TimeZone timezone) {
        // Server timestamps (yyyy-MM-dd'T'...) keep ASCII digits; other patterns use the default locale,
        // so their month names and digits vary by device locale.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, pattern.startsWith("yyyy-MM-dd'T'") ? Locale.US : Locale.getDefault());
        sdf.setTimeZone(timezone);
        return sdf;
    }

    public static String formatToString(Date date) {
        return DateUtils.formatToString(date, null);
    }

    /**
     * Formats in UTC, so the literal 'Z' in API_DATE_FORMAT matches the zone actually used; a null
     * format falls back to that pattern.
     */
    public static String formatToString(Date date, String format) {
        return DateUtils.createDateFormat(format == null ? API_DATE_FORMAT : format, DateUtils.getUTCTimezone()).format(date);
    }

    /**
     * Parses in UTC and reformats in UTC, so the wall-clock time is kept unchanged; returns null
     * when the input cannot be parsed.
     */
    public static String formatFromStringToString(String date, String formatFrom, String formatTo) {
        Date formattedDate = DateUtils.formatDate(formatFrom, date, null);
        return formattedDate != null ? DateUtils.formatToString(formattedDate, formatTo == null ? API_DATE_FORMAT : formatTo) : null;
    }

    private static TimeZone getUTCTimezone() {
        return TimeZone.getTimeZone("UTC");
    }

}
