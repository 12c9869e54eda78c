/*
 * Builds ReportListAdapter instances for dependency injection: each get() pulls a Context from the
 * held provider and constructs a new adapter, so none is cached here.
 */
package com.galdalin.driver2.features.report.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportListAdapter_Factory implements Factory<ReportListAdapter> {
    private final Provider<Context> contextProvider;

    public ReportListAdapter_Factory(Provider<Context> contextProvider) {
        // The assert only runs with JVM assertions enabled; otherwise a null provider is stored
        // and get() throws when called.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ReportListAdapter get() {
        return new ReportListAdapter(this.contextProvider.get());
    }

    public static Factory<ReportListAdapter> create(Provider<Context> contextProvider) {
        return new ReportListAdapter_Factory(contextProvider);
    }
}
