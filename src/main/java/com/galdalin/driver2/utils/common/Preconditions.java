/*
 * Null checks that hand back their argument unchanged, so a check can wrap an assignment or a call
 * argument; the second form puts a message in the exception.
 */
package com.galdalin.driver2.utils.common;

/**
 * Argument checks that fail fast with a NullPointerException.
 */
public class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }
}
