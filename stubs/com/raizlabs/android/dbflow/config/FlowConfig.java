// Stand-in for DBFlow's FlowConfig: carries the Context the databases are opened with.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public class FlowConfig {
    final Context context;

    private FlowConfig(Builder builder) {
        context = builder.context.getApplicationContext();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
