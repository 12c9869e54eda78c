/*
 * Sets ReportSuccessController's navigator from a provider on each injection. create wraps the
 * constructor.
 */
package com.galdalin.driver2.features.report;

import com.galdalin.driver2.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportSuccessController_MembersInjector
    implements MembersInjector<ReportSuccessController> {
  private final Provider<MainNavigator> navigatorProvider;

  public ReportSuccessController_MembersInjector(Provider<MainNavigator> navigatorProvider) {
    // Only checked when assertions are enabled.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ReportSuccessController> create(
      Provider<MainNavigator> navigatorProvider) {
    return new ReportSuccessController_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ReportSuccessController instance) {
    // A null instance is rejected before the field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
  }
}
