/*
 * A checked exception, so callers must catch it or declare it.
 */
package com.galdalin.driver.data.model.exceptions;

/**
 * Raised when no network is available; the message is shown to the user.
 */
public class OfflineException extends Exception {

    /**
     * The message is passed straight to Exception and returned by getMessage.
     */
    public OfflineException(String message) {
        super(message);
    }
}
