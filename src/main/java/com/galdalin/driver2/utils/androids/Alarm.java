/*
 * Immutable description of one AlarmManager alarm: its type, its trigger time and the
 * PendingIntent to fire. The private constructor means instances come only from Builder, which
 * copies its fields once in build().
 */
package com.galdalin.driver2.utils.androids;

import android.app.AlarmManager;
import android.app.PendingIntent;

public class Alarm {
    private final int type;
    private final long triggerTime;
    private final PendingIntent pendingIntent;

    /**
     * Copies the builder's fields, so later changes to the builder do not alter an Alarm that is
     * already built.
     */
    private Alarm(Builder builder) {
        type = builder.type;
        triggerTime = builder.triggerTime;
        pendingIntent = builder.pendingIntent;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getType() {
        return type;
    }

    public long getTriggerTime() {
        return triggerTime;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    /**
     * Fluent builder. Fields left unset keep their defaults: type RTC, trigger time 0 and a null
     * PendingIntent.
     */
    public static final class Builder {
        private int type;
        private long triggerTime;
        private PendingIntent pendingIntent;

        private Builder() {
            // RTC is the default, so the alarm goes by wall-clock time and does not wake the
            // device unless withType overrides it.
            type = AlarmManager.RTC;
        }

        public Builder withType(int val) {
            type = val;
            return this;
        }

        public Builder withTriggerTime(long val) {
            triggerTime = val;
            return this;
        }

        public Builder withPendingIntent(PendingIntent val) {
            pendingIntent = val;
            return this;
        }

        public Alarm build() {
            return new Alarm(this);
        }
    }
}
