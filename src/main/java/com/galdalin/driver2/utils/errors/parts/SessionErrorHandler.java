/*
 * Chain part for NetworkErrorException. When the response reports an authentication failure, it
 * clears the AppStore and sends the user back to login. The throwable is passed on unchanged.
 */
package com.galdalin.driver2.utils.errors.parts;

import com.galdalin.driver.data.model.exceptions.NetworkErrorException;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver2.features.auth.LoginActivity;

public class SessionErrorHandler implements ErrorHandlerPart {
    private final AppStore appStore;

    public SessionErrorHandler(AppStore appStore) {
        this.appStore = appStore;
    }

    @Override
    public boolean isSkipHandler(Throwable throwable, Object payload) {
        // Only a NetworkErrorException gets through, for example one produced earlier in the chain
        // by MvpviewErrorHandler.
        return !(throwable instanceof NetworkErrorException);
    }

    @Override
    public Throwable handleError(Throwable throwable, Object payload) {
        NetworkErrorException exception = (NetworkErrorException) throwable;

        if (exception.authFailed()) {
            // LoginActivity::startOver is subscribed to the observable returned by clear, so it
            // runs on what that observable emits.
            appStore.clear().subscribe(LoginActivity::startOver);
        }

        return throwable;
    }
}
