/*
 * Persistent job, run only with network, that sends queued analytics entries to the server. onRun
 * reads the whole analytics queue and decodes each action-choose-time entry from JSON. It sends
 * each one and deletes the entry once a response arrives. The run waits for every send before
 * returning. Anything thrown from onRun is retried with exponential backoff from a two-second
 * base, and onCancel only logs.
 */
package com.galdalin.driver2.services.jobs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.galdalin.driver.data.model.analytic.ActionChooseAnalyticParameter;
import com.galdalin.driver.data.model.analytic.ActionChooseAnalyticResponse;
import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.databases.analytics.AnalyticQueueStore;
import com.galdalin.driver.data.storages.databases.analytics.AnalyticType;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class AnalyticSenderJob extends Job {

  @Inject AnalyticQueueStore queueStore;

  @Inject ApiService api;

  @Inject UserStore userStore;

  @Inject Gson gson;

  public AnalyticSenderJob() {
    // persist keeps the queued job across process restarts, and requireNetwork holds it until a
    // connection exists.
    super(new Params(Priority.MID)
        .requireNetwork()
        .persist());
  }

  @Override public void onAdded() {
    Timber.d("onAnalytic Sender Added");
  }

  @Override public void onRun() throws Throwable {
    // The key is read once per run, so every send in this run uses the same session.
    String loginSessionKey = userStore.getLoginSessionKey();

    // The chain is run blocking, so onRun returns only after the sends end, and their errors
    // reach the retry below.
    Observable.fromCallable(() -> queueStore.all())
        .flatMap(Observable::from)
        .doAfterTerminate(() -> Timber.d("onRunCompleted"))
        .flatMap(queue -> {
          Observable observable;

          if (queue.getAnalyticType() == AnalyticType.ACTION_CHOOSE_TIME) {
            ActionChooseAnalyticParameter parameter = gson.fromJson(queue.getAnalyticData(),
                ActionChooseAnalyticParameter.class);

            // A failed send becomes a wrapped response holding the error message. It stops neither
            // the other sends nor the run, and the entry is not deleted, so the next run sends it
            // again.
            observable = api.sendActionChooseData(loginSessionKey, parameter)
                .doOnNext(res -> queueStore.delete(queue))
                .onErrorReturn(throwable ->
                    ApiResponse.wrap(new ActionChooseAnalyticResponse(throwable.getMessage())));
          } else {
            // Any other type ends the whole chain with an error, so onRun throws and the job goes
            // to the retry rule below.
            observable = Observable.error(new IllegalStateException("Analytic data not handled yet!"));
          }

          return observable;
        })
        .toBlocking()
        .lastOrDefault(null);
  }

  @Override protected void onCancel(int cancelReason, Throwable throwable) {
    Timber.e("Analytic Sender Error");
    Timber.d(throwable);
  }

  @Override protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
    long expoTime = 2 * 1000;
    return RetryConstraint.createExponentialBackoff(runCount, expoTime);
  }
}
