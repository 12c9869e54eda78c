// Stand-in for Google Play Services' gcm Task: a task for GcmNetworkManager to run in a GcmTaskService.
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {
    final Class<? extends GcmTaskService> service;
    final String tag;
    final Bundle extras;
    final int requiredNetwork;
    final boolean persisted;

    Task(Class<? extends GcmTaskService> service, String tag, Bundle extras, int requiredNetwork, boolean persisted) {
        this.service = service;
        this.tag = tag;
        this.extras = extras;
        this.requiredNetwork = requiredNetwork;
        this.persisted = persisted;
    }
}
