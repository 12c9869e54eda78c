/*
 * Dagger module that assembles an ErrorHandlerDependency from five parts: three built on the spot
 * and two, the location and session handlers, taken from the graph. The order of addPart calls is
 * the priority order the inline comments give.
 */
package com.galdalin.driver2.di.modules;

import com.galdalin.driver2.utils.errors.ErrorHandlerDependency;
import com.galdalin.driver2.utils.errors.parts.LocationErrorHandler;
import com.galdalin.driver2.utils.errors.parts.LoggerPart;
import com.galdalin.driver2.utils.errors.parts.MvpviewErrorHandler;
import com.galdalin.driver2.utils.errors.parts.SafeThrowableMutator;
import com.galdalin.driver2.utils.errors.parts.SessionErrorHandler;

import dagger.Module;
import dagger.Provides;

/**
 * error handler decorator
 */
@Module
public class ErrorHandlerModule {

    /**
     * provide proxy error handlers
     */
    @Provides
    ErrorHandlerDependency provideErrorHandlers(LocationErrorHandler locationErrorHandler,
                                                SessionErrorHandler sessionErrorHandler) {
        // A new dependency object and new instances of the first three parts are created on every
        // call; moving an addPart line changes that part's priority.
        ErrorHandlerDependency handler = new ErrorHandlerDependency();
        handler.addPart(new SafeThrowableMutator());    //1st priority
        handler.addPart(new LoggerPart());              //2nd priority
        handler.addPart(new MvpviewErrorHandler());     //3rd priority
        handler.addPart(locationErrorHandler);          //4th priority
        handler.addPart(sessionErrorHandler);           //5th priority
        return handler;
    }
}
