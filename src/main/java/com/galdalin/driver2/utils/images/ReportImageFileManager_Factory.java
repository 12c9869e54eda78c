/*
 * Dagger factory for ReportImageFileManager. get() builds the manager with the Context from its
 * provider, then runs it through a MembersInjector before returning it. create() wraps both
 * dependencies in a new factory. The asserts reject null arguments only when JVM assertions are
 * enabled.
 */
package com.galdalin.driver2.utils.images;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportImageFileManager_Factory implements Factory<ReportImageFileManager> {
  /**
   * Applies any field or method injection that the manager's class declares, after construction.
   */
  private final MembersInjector<ReportImageFileManager> reportImageFileManagerMembersInjector;

  private final Provider<Context> appContextProvider;

  public ReportImageFileManager_Factory(
      MembersInjector<ReportImageFileManager> reportImageFileManagerMembersInjector,
      Provider<Context> appContextProvider) {
    assert reportImageFileManagerMembersInjector != null;
    this.reportImageFileManagerMembersInjector = reportImageFileManagerMembersInjector;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ReportImageFileManager get() {
    // The manager is built first because member injection needs an existing instance; that same
    // injected instance is returned.
    return MembersInjectors.injectMembers(
        reportImageFileManagerMembersInjector, new ReportImageFileManager(appContextProvider.get()));
  }

  public static Factory<ReportImageFileManager> create(
      MembersInjector<ReportImageFileManager> reportImageFileManagerMembersInjector,
      Provider<Context> appContextProvider) {
    return new ReportImageFileManager_Factory(reportImageFileManagerMembersInjector, appContextProvider);
  }
}
