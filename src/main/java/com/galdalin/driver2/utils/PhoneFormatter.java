/*
 * Turns a local phone number into international form using the fixed country code.
 */
package com.galdalin.driver2.utils;

import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver2.utils.common.Preconditions;

public class PhoneFormatter {
    public static String formatPhoneNumberWithCountryCode(String phone) {
        Preconditions.checkNotNull(phone, "Phone must not be null");

        final String countryCode = getCountryCode();
        // replaceFirst swaps only the first zero, which the check guarantees is the leading one:
        // "0812" becomes "+62812", and "812" also becomes "+62812".
        return phone.startsWith("0") ? phone.replaceFirst("0", countryCode) : Strings.format("%s%s", countryCode, phone);
    }

    public static String getCountryCode() {
        return "+62";
    }
}
