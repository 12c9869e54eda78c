/*
 * Closes a possibly null Closeable and drops any IOException, so callers can clean up in one call
 * without their own null check or catch block.
 */
package com.galdalin.driver2.utils.common;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public class IoUtils {

    /**
     * Closes the stream if there is one, ignoring a failure to close.
     */
    public static void closeSilently(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
