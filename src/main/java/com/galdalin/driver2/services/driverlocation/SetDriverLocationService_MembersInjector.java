/*
 * Dagger members injector that sets SetDriverLocationService's use case from a provider on each
 * injectMembers call; the constructor only stores the provider.
 */
package com.galdalin.driver2.services.driverlocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetDriverLocationService_MembersInjector implements MembersInjector<SetDriverLocationService> {
  private final Provider<SetDriverLocationUseCase> useCaseProvider;

  public SetDriverLocationService_MembersInjector(Provider<SetDriverLocationUseCase> useCaseProvider) {
    // The assert only checks when Java assertions are enabled, so otherwise a null provider fails
    // later at get().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<SetDriverLocationService> create(Provider<SetDriverLocationUseCase> useCaseProvider) {
    return new SetDriverLocationService_MembersInjector(useCaseProvider);
    }

  @Override
  public void injectMembers(SetDriverLocationService instance) {
    // A null service fails here with a NullPointerException, before the field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.useCase = useCaseProvider.get();
  }
}
