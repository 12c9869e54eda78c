/*
 * Builds the analytics stack for the graph.
 */
package com.galdalin.driver2.di.modules;

import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver2.utils.analytics.TrackerManager;
import com.galdalin.driver2.utils.analytics.answer.AnswerTrackingAdapter;
import com.orhanobut.tracklytics.Tracker;
import com.orhanobut.tracklytics.TracklyticsLogger;

import timber.log.Timber;

public class AnalyticModule {

    /**
     * The answer adapter becomes the backend of a Tracklytics Tracker, which is then wrapped with
     * the user store in a TrackerManager.
     */
    TrackerManager provideTrackerManager(AnswerTrackingAdapter answer,
                                         TracklyticsLogger logger,
                                         UserStore userStore) {
        Tracker tracker = Tracker.init(answer);
        // Attaches the logger that provideLogger supplies to the tracker.
        tracker.setLogger(logger);

        return new TrackerManager(tracker, userStore);
    }

    TracklyticsLogger provideLogger() {
        // Sends each tracker log message to Timber at info level.
        return (message) -> Timber.i(message);
    }
}
