/*
 * While the activity is started, listens on the app's event bus for location errors. When an error
 * carries a resolution, it opens the system resolution dialog through the activity. The dialog's
 * result returns through onActivityResult and is posted back to the bus as a resolved event.
 * isHandled limits this to one dialog at a time: it goes from true to false when a dialog is
 * launched, and is set back when the result arrives or no dialog opens.
 */
package com.galdalin.driver2.delegates;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.galdalin.driver.data.utils.rx.RxUtil;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.activities.AbstractActivityDelegate;
import com.galdalin.driver2.events.EventLocationResolution;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.errors.parts.LocationErrorHandler;
import com.galdalin.driver2.utils.location.NoLocationException;
import com.galdalin.driver2.utils.ui.Toasts;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscription;

public class LocationResolutionDelegate extends AbstractActivityDelegate {

    private static final int REQUEST_CHECK_SETTINGS = 51;

    private Subscription subscription;
    /**
     * Starts true so the first error is allowed to open a dialog.
     */
    private AtomicBoolean isHandled = new AtomicBoolean(true);

    public LocationResolutionDelegate(Activity activity) {
        super(activity);
    }

    @Override
    public void onStart() {
        subscription = DriverApp.component().rxBus()
                .filteredObservable(EventLocationResolution.EventError.class)
                .subscribe(eventError -> {
                    // Only an error that flips the flag from true to false is handled. If two
                    // errors arrive before the dialog returns, only the first opens one.
                    if (isHandled.compareAndSet(true, false)) {
                        handleLocationException(eventError.getException());
                    }
                }, throwable -> {
                    ErrorHandler.handleError(throwable, LocationErrorHandler.class);
                });
    }

    @Override
    public void onStop() {
        // Pairs with onStart, which subscribes again each time the activity starts.
        RxUtil.unsubscribe(subscription, () -> subscription = null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 51 picks out this delegate's dialog among the results the activity forwards
        // to every delegate. RESULT_OK posts true; any other result posts false.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            DriverApp.component().rxBus().post(
                    new EventLocationResolution.EventResolved(resultCode == Activity.RESULT_OK)
            );
            // Setting the flag back after posting lets the next error open a new dialog.
            isHandled.set(true);
        }
    }

    private void handleLocationException(NoLocationException e) {
        // Errors with no resolution are dropped here, and the flag is set back so later errors
        // can still open the dialog.
        if (e.getStatus().hasResolution()) {
            try {
                e.getStatus().startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
            } catch (IntentSender.SendIntentException ex) {
                isHandled.set(true);
                ErrorHandler.handleError(ex);
                Toasts.showError(e);
            }
        } else {
            isHandled.set(true);
        }
    }

}
