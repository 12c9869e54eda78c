/*
 * Tracks background job progress from job manager callbacks and publishes it as a stream of
 * JobStatus snapshots. Each added job raises both a running total and a remaining count, and each
 * finished job lowers the remaining count. These changes run on the io scheduler; when nothing
 * remains the total is reset, and then whether any job remains is pushed into a subject that
 * starts at false. getStatus turns each of those booleans into a snapshot, reading both counters
 * at that moment.
 */
package com.galdalin.driver2.services.jobs.status;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import java.util.concurrent.atomic.AtomicInteger;

import rx.Completable;
import rx.Observable;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;

public class JobStatusManager extends JobManagerCallbackAdapter {
    /**
     * The BehaviorSubject replays the latest value to new subscribers, and the SerializedSubject
     * wrapper lets io threads and onQueueCleared call onNext concurrently.
     */
    private SerializedSubject<Boolean, Boolean> syncStatusSubject;

    private AtomicInteger jobLeft;
    private AtomicInteger jobTotal;

    public JobStatusManager() {
        syncStatusSubject = new SerializedSubject<>(BehaviorSubject.create(false));

        jobLeft = new AtomicInteger(0);
        jobTotal = new AtomicInteger(0);
    }

    @Override
    public void onJobAdded(final Job job) {
        updateStatus(() -> {
            jobTotal.incrementAndGet();
            jobLeft.incrementAndGet();
        });
    }

    @Override
    public void onDone(final Job job) {
        updateStatus(() -> jobLeft.decrementAndGet());
    }

    /**
     * JobManager.clear() drops the queued jobs without any callback, so the count starts again
     * from nothing; otherwise the cleared jobs would stay "left" and the status never ends.
     */
    public void onQueueCleared() {
        jobLeft.set(0);
        jobTotal.set(0);
        syncStatusSubject.onNext(false);
    }

    private void updateStatus(Action0 action) {
        // doOnTerminate runs before the completion handler, so the reset happens before the emit.
        // For example, two adds give total 2 and left 2 and emit true; after two dones, left is 0,
        // total is reset to 0, and false is emitted.
        Completable.fromAction(action)
                .subscribeOn(Schedulers.io())
                .doOnTerminate(this::resetJobTotalIfNeeded)
                .subscribe(() -> syncStatusSubject.onNext(jobLeft.get() > 0), ErrorHandler::handleError);
    }

    private void resetJobTotalIfNeeded() {
        if (jobLeft.get() == 0) {
            jobTotal.set(0);
        }
    }

    public Observable<JobStatus> getStatus() {
        // The counters are read when each boolean passes through, so a snapshot can show counts
        // changed after that boolean was emitted.
        return syncStatusSubject.map(aBoolean -> new JobStatus(aBoolean, jobLeft.get(), jobTotal.get()))
                .asObservable();
    }
}
