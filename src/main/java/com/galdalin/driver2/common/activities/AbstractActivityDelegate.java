/*
 * Gives subclasses empty lifecycle callbacks to override and weak access to the activity.
 */
package com.galdalin.driver2.common.activities;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * Delegate base that holds its activity weakly and ignores every callback unless overridden.
 */
public abstract class AbstractActivityDelegate implements ActivityDelegate {

    /**
     * A weak reference, so a delegate kept longer than its activity does not keep the activity in
     * memory.
     */
    private final WeakReference<Activity> activityRef;

    public AbstractActivityDelegate(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * May return null once the activity has been garbage collected; callers must check.
     */
    protected Activity getActivity() {
        return activityRef.get();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
