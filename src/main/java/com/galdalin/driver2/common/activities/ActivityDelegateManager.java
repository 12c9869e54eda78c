/*
 * Passes each lifecycle call on to every registered delegate, in the order they were added. It
 * implements the same interface, so an activity can treat the whole group as one delegate.
 */
package com.galdalin.driver2.common.activities;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ActivityDelegateManager implements ActivityDelegate {

    private List<ActivityDelegate> delegates;

    public ActivityDelegateManager() {
        delegates = new ArrayList<>();
    }

    @Override
    public void onStart() {
        for (ActivityDelegate d : delegates)
            d.onStart();
    }

    @Override
    public void onStop() {
        for (ActivityDelegate d : delegates)
            d.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityDelegate d : delegates)
            d.onActivityResult(requestCode, resultCode, data);
    }

    public void add(ActivityDelegate delegate) {
        // Duplicates are not filtered out, so a delegate added twice is called twice for each
        // event.
        delegates.add(delegate);
    }

    public void clear() {
        delegates.clear();
    }
}
