/*
 * Builds a ChangePasswordController with its no-argument constructor, then fills its injected
 * fields through the members injector. Each get() returns a new, fully injected instance. The
 * static create method wraps an injector in a factory.
 */
package com.galdalin.driver2.features.changepass;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChangePasswordController_Factory implements Factory<ChangePasswordController> {
  private final MembersInjector<ChangePasswordController> changePasswordControllerMembersInjector;

  public ChangePasswordController_Factory(
      MembersInjector<ChangePasswordController> changePasswordControllerMembersInjector) {
    // Plain Java assert, checked only when assertions are enabled at runtime.
    assert changePasswordControllerMembersInjector != null;
    this.changePasswordControllerMembersInjector = changePasswordControllerMembersInjector;
  }

  @Override
  public ChangePasswordController get() {
    // Injection runs after construction, so presenter and dialogLazy are still null inside the
    // controller's constructor.
    return MembersInjectors.injectMembers(
        changePasswordControllerMembersInjector, new ChangePasswordController());
  }

  public static Factory<ChangePasswordController> create(
      MembersInjector<ChangePasswordController> changePasswordControllerMembersInjector) {
    return new ChangePasswordController_Factory(changePasswordControllerMembersInjector);
  }
}
