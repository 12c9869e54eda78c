/*
 * Runs a throwable through the ordered chain of ErrorHandlerPart objects held by an
 * ErrorHandlerDependency. A lazily created static instance takes its dependency from the DriverApp
 * component. Each static handleError overload funnels into the three-argument form.
 */
package com.galdalin.driver2.utils.errors;

import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.utils.errors.parts.ErrorHandlerPart;

import java.util.List;

public class ErrorHandler {

    private static ErrorHandler INSTANCE;

    private final ErrorHandlerDependency dependency;

    public ErrorHandler(ErrorHandlerDependency dependency) {
        this.dependency = dependency;
    }

    /**
     * The instance is built on the first handleError call, so the DriverApp component must exist
     * by then.
     */
    private static ErrorHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ErrorHandler(DriverApp.component().errorHandlerDependency());
        }

        return INSTANCE;
    }

    public static void handleError(Throwable throwable) {
        handleError(throwable, null, null);
    }

    public static void handleError(Throwable throwable, Object payload) {
        handleError(throwable, payload, null);
    }

    public static <T extends ErrorHandlerPart> void handleError(Throwable throwable, Class<T> skipHandlerType) {
        handleError(throwable, null, skipHandlerType);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ErrorHandlerPart> void handleError(Throwable throwable, Object payload, Class<T> skipHandlerType) {
        final ErrorHandler errorHandler = getInstance();

        final List<ErrorHandlerPart> parts = errorHandler.dependency.getParts();
        // Parts run in the order they were added. Each part's returned throwable becomes the input
        // of the next. For example, if MvpviewErrorHandler turns an HttpException into a
        // NetworkErrorException, a SessionErrorHandler added after it sees that new exception.
        for (ErrorHandlerPart part : parts) {

            // The match is by exact class, so subclasses of skipHandlerType still run.
            if (skipHandlerType != null && part.getClass() == skipHandlerType) {
                continue;
            }

            if (part.isSkipHandler(throwable, payload)) {
                continue;
            }

            // The payload is passed as-is to a part typed for a specific view. This relies on the
            // part's own isSkipHandler rejecting other payload types.
            throwable = part.handleError(throwable, payload);
        }
    }
}
