/*
 * Supplies CheckReportUseCase for dependency injection, building a new instance on every get()
 * from the AppStore its provider returns. The use case takes its metadata store from that AppStore
 * when it is built.
 */
package com.galdalin.driver2.features.report.usecases;

import com.galdalin.driver.data.storages.AppStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckReportUseCase_Factory implements Factory<CheckReportUseCase> {
	private final Provider<AppStore> appStoreProvider;

	public CheckReportUseCase_Factory(Provider<AppStore> appStoreProvider) {
		assert appStoreProvider != null;
		this.appStoreProvider = appStoreProvider;
	}

	@Override
	public CheckReportUseCase get() {
		return new CheckReportUseCase(appStoreProvider.get());
	}

	public static Factory<CheckReportUseCase> create(Provider<AppStore> appStoreProvider) {
		return new CheckReportUseCase_Factory(appStoreProvider);
	}
}
