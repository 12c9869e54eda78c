// Stand-in for Google Play Services' Task: work already complete when handed out, so each listener is told at once.
package com.google.android.gms.tasks;

public class Task<TResult> {

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Runs at once on the caller's thread; the real Task calls back on the main thread.
        listener.onComplete(this);
        return this;
    }
}
