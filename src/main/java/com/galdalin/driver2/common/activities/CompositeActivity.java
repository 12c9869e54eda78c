/*
 * Base activity that lets subclasses attach delegates. The manager is created lazily on the first
 * addDelegate call. Each lifecycle override calls the framework method first and then forwards to
 * the delegates, and onDestroy empties the list.
 */
package com.galdalin.driver2.common.activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

public abstract class CompositeActivity extends AppCompatActivity {

    private ActivityDelegateManager delegateManager;

    protected void addDelegate(ActivityDelegate delegate) {
        getDelegateManager().add(delegate);
    }

    private ActivityDelegateManager getDelegateManager() {
        if (delegateManager == null)
            delegateManager = new ActivityDelegateManager();
        return delegateManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When no delegate was ever added the manager never exists, so forwarding is skipped.
        if (delegateManager != null)
            delegateManager.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (delegateManager != null)
            delegateManager.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing empties the list but keeps the manager, so a delegate added after this would
        // still receive calls.
        if (delegateManager != null)
            delegateManager.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (delegateManager != null)
            delegateManager.onActivityResult(requestCode, resultCode, data);
    }
}
