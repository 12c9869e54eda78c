/*
 * Classifies throwables as network failures and matches Retrofit HTTP errors against status codes,
 * given either as a number or as a Func1 matcher.
 */
package com.galdalin.driver.data.utils;

import com.galdalin.driver.data.model.exceptions.NetworkErrorException;
import com.galdalin.driver.data.model.exceptions.OfflineException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Func1;

public class NetworkUtils {

    /**
     * True for HTTP errors, unknown hosts, socket timeouts, and the app's offline and
     * network-error exceptions.
     */
    public static boolean isNetworkException(Throwable throwable) {
        return throwable instanceof HttpException
                || throwable instanceof NetworkErrorException
                || throwable instanceof UnknownHostException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof OfflineException;
    }

    public static boolean isHttpException(Throwable throwable, int statusCode) {
        return isHttpException(throwable, integer -> integer == statusCode);
    }

    /**
     * Accepts client-error codes 400 to 499, so 404 gives true and 500 gives false.
     */
    public static final Func1<Integer, Boolean> MATCHER_ERROR_40X = code -> {
        boolean b = code >= 400 && code < 500;
        return b;
    };

    /**
     * Returns false for anything that is not an HttpException, without calling the matcher.
     */
    public static boolean isHttpException(Throwable throwable, Func1<Integer, Boolean> statusCodeMatcher) {
        boolean isMatch = false;
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            isMatch = statusCodeMatcher.call(httpException.code());
        }
        return isMatch;
    }

}
