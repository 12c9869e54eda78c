/*
 * Chain part that reacts only to NoLocationException. It posts an EventLocationResolution error
 * event carrying that exception on the RxBus, then passes the throwable on unchanged.
 */
package com.galdalin.driver2.utils.errors.parts;

import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.events.EventLocationResolution;
import com.galdalin.driver2.utils.location.NoLocationException;

public class LocationErrorHandler implements ErrorHandlerPart {

    private final RxBus bus;

    public LocationErrorHandler(RxBus bus) {
        this.bus = bus;
    }

    @Override
    public boolean isSkipHandler(Throwable throwable, Object payload) {
        return throwable == null || !(throwable instanceof NoLocationException);
    }

    @Override
    public Throwable handleError(Throwable throwable, Object payload) {
        // The cast relies on ErrorHandler calling isSkipHandler first, which lets only a
        // NoLocationException through.
        NoLocationException exception = (NoLocationException) throwable;

        bus.post(new EventLocationResolution.EventError(exception));

        return throwable;
    }
}
