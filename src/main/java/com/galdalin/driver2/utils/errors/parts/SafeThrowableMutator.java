/*
 * Chain part that is never skipped and swaps a null throwable for a NullPointerException. Parts
 * registered after it therefore receive a non-null throwable.
 */
package com.galdalin.driver2.utils.errors.parts;

import com.galdalin.driver2.utils.errors.ErrorFactory;

public class SafeThrowableMutator implements ErrorHandlerPart {
    @Override
    public boolean isSkipHandler(Throwable throwable, Object payload) {
        return false;
    }

    @Override
    public Throwable handleError(Throwable throwable, Object payload) {
        return ErrorFactory.createSafeThrowable(throwable);
    }
}
