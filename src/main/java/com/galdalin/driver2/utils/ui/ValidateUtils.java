/*
 * Checks EditText fields for content and reports each result through the field's own error
 * indicator.
 */
package com.galdalin.driver2.utils.ui;

import android.support.annotation.StringRes;
import android.widget.EditText;

/**
 * Form checks that mark the offending fields.
 */
public class ValidateUtils {

    /**
     * Sets the error text on every empty (blank) field and clears it on filled ones; true when all
     * fields are filled.
     */
    public static boolean runningValidationWithViews(@StringRes int errorRes, EditText... views) {
        boolean isValid = true;
        // Every field is checked instead of stopping at the first failure, so all empty fields are
        // marked at once; with no fields the result is true.
        for (EditText view : views) {
            // Trimming makes input of only whitespace count as empty.
            if (view.getText().toString().trim().isEmpty()) {
                view.setError(view.getContext().getString(errorRes));
                isValid = false;
            } else {
                view.setError(null);
            }
        }
        return isValid;
    }
}
