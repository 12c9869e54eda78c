/*
 * Chain part for MvpErrorView payloads. It picks the error to show, displays it on the view and
 * returns it so later parts see the replacement.
 */
package com.galdalin.driver2.utils.errors.parts;

import com.galdalin.driver.data.utils.NetworkUtils;
import com.galdalin.driver2.mvp.MvpErrorView;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.errors.ErrorFactory;

public class MvpviewErrorHandler implements ErrorHandlerPart<MvpErrorView> {
    @Override
    public boolean isSkipHandler(Throwable throwable, Object payload) {
        // A null or non-view payload is skipped, so plain handleError calls without a view never
        // reach this part.
        return !(payload instanceof MvpErrorView);
    }

    @Override
    public Throwable handleError(Throwable t, MvpErrorView mvpErrorView) {

        // A network exception while the device is offline becomes an OfflineException with the
        // no-internet message. Otherwise an HttpException may become a NetworkErrorException
        // parsed from its error body.
        final boolean noConnection = NetworkUtils.isNetworkException(t) && !Utils.isOnline();

        final Throwable error;
        if (noConnection) {
            error = ErrorFactory.createOfflineException();
        } else {
            error = ErrorFactory.convertToNetworkExceptionIfPossible(t);
        }

        if (mvpErrorView != null) {
            mvpErrorView.showError(error);
        }

        // The returned error replaces the original for the remaining parts in the chain.
        return error;

    }

}
