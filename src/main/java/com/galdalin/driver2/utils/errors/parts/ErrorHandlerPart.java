/*
 * One chain step: a skip test, then handling that returns the passed-on throwable.
 */
package com.galdalin.driver2.utils.errors.parts;

public interface ErrorHandlerPart<T> {
    boolean isSkipHandler(Throwable throwable, Object payload);

    Throwable handleError(Throwable throwable, T mvpView);
}
