/*
 * Unchecked exception with a fixed message that carries the Google Play services Status of a
 * failed location lookup for whoever catches it.
 */
package com.galdalin.driver2.utils.location;

import com.google.android.gms.common.api.Status;

/**
 * No location could be had; the status tells whether the user can resolve it in the settings.
 */
public class NoLocationException extends RuntimeException {

    private final Status status;

    public NoLocationException(Status status) {
        super("Location is not available");
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
