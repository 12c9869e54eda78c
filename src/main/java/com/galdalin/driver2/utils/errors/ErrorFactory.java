/*
 * Static helpers that build or normalise Throwables for the error-handling parts. The parts call
 * createSafeThrowable, createOfflineException and convertToNetworkExceptionIfPossible to replace
 * the throwable they pass down the chain.
 */
package com.galdalin.driver2.utils.errors;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.commons.DefaultResponse;
import com.galdalin.driver.data.model.exceptions.NetworkErrorException;
import com.galdalin.driver.data.model.exceptions.OfflineException;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver2.DriverApp;

import retrofit2.adapter.rxjava.HttpException;

import timber.log.Timber;

public class ErrorFactory {

    /**
     * Guarantees a non-null result by putting a NullPointerException in place of a null throwable.
     */
    public static Throwable createSafeThrowable(Throwable t) {
        if (t == null) {
            return new NullPointerException("Throwable is empty!");
        } else {
            return t;
        }
    }

    /**
     * Returns null for a null throwable, otherwise the throwable's own message, which may itself
     * be null or empty.
     */
    public static String getThrowableMessage(Throwable t) {

        if (t == null) {
            return null;
        } else {

            if (Strings.isEmpty(t.getMessage())) {
                return t.getMessage();
            } else {
                return t.getMessage();
            }
        }
    }

    public static Exception createOfflineException() {
        // The message comes from a string resource read through DriverApp's application context.
        return new OfflineException(DriverApp.appContext().getString(R.string.error_no_internet_pop));
    }

    /**
     * An HttpException's error body is read as text and parsed with the app's Gson into a
     * DefaultResponse, which is wrapped in a NetworkErrorException. If any step throws, the error
     * is logged and the original throwable is returned unchanged. Any other throwable type is also
     * returned unchanged.
     */
    public static Throwable convertToNetworkExceptionIfPossible(Throwable throwable) {
        if (throwable instanceof HttpException) {
            try {
                HttpException httpException = (HttpException) throwable;
                String error = httpException.response().errorBody().string();
                DefaultResponse response = DriverApp.component().gson().fromJson(error, DefaultResponse.class);
                throwable = new NetworkErrorException(response);
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        return throwable;
    }
}
