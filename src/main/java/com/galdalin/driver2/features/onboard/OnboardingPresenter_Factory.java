/*
 * Builds a new OnboardingPresenter on each get call. It asks the two providers for a
 * TaskDataManager and a DriverAvailabilityUseCase, constructs the presenter with them, then passes
 * it through the members injector before returning it. create does the same job as the constructor
 * in static form.
 */
package com.galdalin.driver2.features.onboard;

import com.galdalin.driver.data.manager.tasks.TaskDataManager;
import com.galdalin.driver2.features.onboard.usecase.DriverAvailabilityUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  private final MembersInjector<OnboardingPresenter> onboardingPresenterMembersInjector;
  private final Provider<TaskDataManager> dataManagerProvider;
  private final Provider<DriverAvailabilityUseCase> availabilityUseCaseProvider;

  public OnboardingPresenter_Factory(
      MembersInjector<OnboardingPresenter> onboardingPresenterMembersInjector,
      Provider<TaskDataManager> dataManagerProvider,
      Provider<DriverAvailabilityUseCase> availabilityUseCaseProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument fails later,
    // in get.
    assert onboardingPresenterMembersInjector != null;
    this.onboardingPresenterMembersInjector = onboardingPresenterMembersInjector;  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;  
    assert availabilityUseCaseProvider != null;
    this.availabilityUseCaseProvider = availabilityUseCaseProvider;
  }

  @Override
  public OnboardingPresenter get() {  
    // MembersInjectors.injectMembers applies the injector and returns the same instance, so field
    // injection runs after the constructor has finished.
    return MembersInjectors.injectMembers(
        onboardingPresenterMembersInjector,
        new OnboardingPresenter(dataManagerProvider.get(), availabilityUseCaseProvider.get()));
  }

  public static Factory<OnboardingPresenter> create(
      MembersInjector<OnboardingPresenter> onboardingPresenterMembersInjector,
      Provider<TaskDataManager> dataManagerProvider,
      Provider<DriverAvailabilityUseCase> availabilityUseCaseProvider) {  
    // Every call builds a separate factory; no instance is cached here.
    return new OnboardingPresenter_Factory(
        onboardingPresenterMembersInjector, dataManagerProvider, availabilityUseCaseProvider);
  }
}
