/*
 * Decides whether an event search query is long enough to run: a query that Strings.isEmpty
 * accepts always passes, otherwise the trimmed text needs six characters when it begins with e or
 * E, and two otherwise.
 */
package com.galdalin.driver2.features.history.events;

import com.galdalin.driver.data.utils.Strings;

import java.util.Locale;

public class EventSearchHistoryUtils {

    public static boolean isAbleToQuery(String query) {
        // Trimming happens before both length checks, so surrounding spaces never count; for
        // example " e12 " becomes "e12", which is under 6 and gives false, while " ab" becomes
        // "ab" and gives true.
        if (!Strings.isEmpty(query)) {
            query = query.trim();

            if (isPossibleEds(query))
                return query.length() >= 6;

            return query.length() >= 2;
        }
        return true;
    }

    private static boolean isPossibleEds(String query) {
        // Lowercasing uses the default locale, so the "e" test follows the device's case rules.
        return query.toLowerCase(Locale.getDefault()).startsWith("e");
    }
}
