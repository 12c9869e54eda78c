// Stand-in for Google Play Services' OneoffTask: a task run once within an execution window (seconds from now).
package com.google.android.gms.gcm;

import android.os.Bundle;

public class OneoffTask extends Task {
    final long windowStart;
    final long windowEnd;

    OneoffTask(Builder b) {
        super(b.service, b.tag, b.extras, b.requiredNetwork, b.persisted);
        windowStart = b.windowStart;
        windowEnd = b.windowEnd;
    }

    public static class Builder {
        private Class<? extends GcmTaskService> service;
        private String tag;
        private Bundle extras;
        private int requiredNetwork;
        private boolean persisted;
        private long windowStart;
        private long windowEnd;

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetwork) {
            this.requiredNetwork = requiredNetwork;
            return this;
        }

        public Builder setPersisted(boolean persisted) {
            this.persisted = persisted;
            return this;
        }

        public Builder setExecutionWindow(long windowStartSeconds, long windowEndSeconds) {
            windowStart = windowStartSeconds;
            windowEnd = windowEndSeconds;
            return this;
        }

        public OneoffTask build() {
            // Nothing is checked here, while the real builder throws if the service, tag or
            // execution window is missing.
            return new OneoffTask(this);
        }
    }
}
