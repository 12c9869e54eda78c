/*
 * Starts Crashlytics and Answers through Fabric. Separately, it loads the stored sign-in data on
 * the io scheduler and passes it to ErrorReporter to label crash reports.
 */
package com.galdalin.driver2.utils.analytics;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import io.fabric.sdk.android.Fabric;

import rx.Observable;
import rx.schedulers.Schedulers;

public class FabricHelper {
    private final UserStore userStore;
    private final ErrorReporter errorReporter;

    public FabricHelper(UserStore userStore, ErrorReporter errorReporter) {
        this.userStore = userStore;
        this.errorReporter = errorReporter;
    }

    public void setup(Application application) {
        // setup must run before initIdentifier, since ErrorReporter's static Crashlytics calls
        // rely on Fabric having been initialized.
        Fabric.with(application, new Crashlytics(), new Answers());
    }

    public void initIdentifier() {
        // When no sign-in data is stored, the null value is filtered out and setIdentifier is
        // skipped. Read or labelling errors go to ErrorHandler instead of crashing.
        Observable.fromCallable(userStore::getSignInData)
                .subscribeOn(Schedulers.io())
                .filter(sessionData -> sessionData != null)
                .forEach(errorReporter::setIdentifier, ErrorHandler::handleError);
    }
}
