/*
 * Checked exception whose message tells the user to connect to the internet.
 */
package com.galdalin.driver.data.model.exceptions;

public class InvalidTimeException extends Exception {

    private static final String MESSAGE = "Invalid Time. Please Connect to Internet";

    public InvalidTimeException() {
        super(MESSAGE);
    }
}
