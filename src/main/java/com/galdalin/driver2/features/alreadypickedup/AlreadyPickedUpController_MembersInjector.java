/*
 * Fills AlreadyPickedUpController's navigator field from a Provider. A null controller is rejected
 * with NullPointerException, and the navigator must be assigned before dismissOverlay runs, or
 * that call hits a null field.
 */
package com.galdalin.driver2.features.alreadypickedup;

import com.galdalin.driver2.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlreadyPickedUpController_MembersInjector
    implements MembersInjector<AlreadyPickedUpController> {
  private final Provider<MainNavigator> navigatorProvider;

  public AlreadyPickedUpController_MembersInjector(Provider<MainNavigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AlreadyPickedUpController> create(
      Provider<MainNavigator> navigatorProvider) {
    return new AlreadyPickedUpController_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(AlreadyPickedUpController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This works only because the field is package-private and this class sits in the same
    // package. Making the field private would break this assignment.
    instance.navigator = navigatorProvider.get();
  }
}
