/*
 * Builds ReportOrderPresenter for the dependency graph. Each get constructs a new presenter with a
 * CheckReportUseCase from its provider, then runs the members injector on it before returning it.
 * create is a static shortcut for the constructor.
 */
package com.galdalin.driver2.features.report;

import com.galdalin.driver2.features.report.usecases.CheckReportUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportOrderPresenter_Factory implements Factory<ReportOrderPresenter> {
  private final MembersInjector<ReportOrderPresenter> reportOrderPresenterMembersInjector;

  private final Provider<CheckReportUseCase> checkReportUseCaseProvider;

  public ReportOrderPresenter_Factory(
      MembersInjector<ReportOrderPresenter> reportOrderPresenterMembersInjector,
      Provider<CheckReportUseCase> checkReportUseCaseProvider) {
    assert reportOrderPresenterMembersInjector != null;
    this.reportOrderPresenterMembersInjector = reportOrderPresenterMembersInjector;
    assert checkReportUseCaseProvider != null;
    this.checkReportUseCaseProvider = checkReportUseCaseProvider;
  }

  @Override
  public ReportOrderPresenter get() {
    // Injection runs on the presenter after it is constructed. Nothing is cached here, so every
    // call returns a fresh presenter.
    return MembersInjectors.injectMembers(
        reportOrderPresenterMembersInjector,
        new ReportOrderPresenter(
            checkReportUseCaseProvider.get()));
  }

  public static Factory<ReportOrderPresenter> create(
      MembersInjector<ReportOrderPresenter> reportOrderPresenterMembersInjector,
      Provider<CheckReportUseCase> checkReportUseCaseProvider) {
    return new ReportOrderPresenter_Factory(
        reportOrderPresenterMembersInjector, checkReportUseCaseProvider);
  }
}
