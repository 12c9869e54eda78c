/*
 * Sends analytics events to Fabric Answers as custom events, but only once Fabric is initialized;
 * otherwise the event is dropped. The mapper builds the event on the RxJava io scheduler, and the
 * same subscription then logs it. Any failure during mapping or logging goes to ErrorHandler
 * instead of reaching the caller.
 */
package com.galdalin.driver2.utils.analytics.answer;

import com.crashlytics.android.answers.Answers;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.orhanobut.tracklytics.TrackEvent;
import com.orhanobut.tracklytics.trackers.TrackingAdapter;

import io.fabric.sdk.android.Fabric;

import java.util.Map;

import rx.Single;
import rx.schedulers.Schedulers;

public class AnswerTrackingAdapter implements TrackingAdapter {

    /**
     * Turns the tracking library's event and attribute maps into an Answers CustomEvent.
     */
    private final AnswerTrackingMapper mapper;

    public AnswerTrackingAdapter(AnswerTrackingMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public void trackEvent(TrackEvent trackEvent, Map<String, Object> stringObjectMap, Map<String, Object> superAttributes) {
        // With Fabric not yet initialized the event is skipped, not queued, so events sent before
        // startup are lost.
        if (Fabric.isInitialized()) {
            // Without observeOn, logCustom runs on the same io thread as the mapping. An exception
            // thrown while mapping, such as a null attribute value, ends up in ErrorHandler.
            Single.fromCallable(() -> mapper.convertToEvent(trackEvent, stringObjectMap, superAttributes))
                    .subscribeOn(Schedulers.io())
                    .subscribe(customEvent -> Answers.getInstance().logCustom(customEvent),
                            ErrorHandler::handleError);
        }
    }

    @Override
    public int id() {
        // Fixed identifier that the tracking library uses to tell this adapter from other
        // adapters.
        return 17;
    }

    @Override
    public String toString() {
        return "Answer Tracker";
    }
}
