/*
 * Dagger factory for OrderProofDataManager. On each get it takes one value from each of four
 * providers (image uploader, app store, API service, submit use case), constructs the manager in
 * that constructor order and runs the members injector on it. It holds no instance, so every call
 * yields a new manager, although the dependencies may be shared if their providers are scoped.
 */
package com.galdalin.driver.data.manager.orderproof;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderProofDataManager_Factory implements Factory<OrderProofDataManager> {
  private final MembersInjector<OrderProofDataManager> orderProofDataManagerMembersInjector;
  private final Provider<ProofImageUploader> imageUploaderProvider;
  private final Provider<AppStore> appStoreProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<SubmitOrderProofUseCase> submitUseCaseProvider;

  public OrderProofDataManager_Factory(
      MembersInjector<OrderProofDataManager> orderProofDataManagerMembersInjector,
      Provider<ProofImageUploader> imageUploaderProvider,
      Provider<AppStore> appStoreProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SubmitOrderProofUseCase> submitUseCaseProvider) {
    // Each provider is null-checked only when JVM assertions are enabled; otherwise the
    // constructor just stores its arguments.
    assert orderProofDataManagerMembersInjector != null;
    this.orderProofDataManagerMembersInjector = orderProofDataManagerMembersInjector;
    assert imageUploaderProvider != null;
    this.imageUploaderProvider = imageUploaderProvider;
    assert appStoreProvider != null;
    this.appStoreProvider = appStoreProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert submitUseCaseProvider != null;
    this.submitUseCaseProvider = submitUseCaseProvider;
  }

  @Override
  public OrderProofDataManager get() {
    // Providers are called in argument order, so their own construction runs uploader first, then
    // store, API service and use case.
    return MembersInjectors.injectMembers(
        orderProofDataManagerMembersInjector,
        new OrderProofDataManager(
            imageUploaderProvider.get(),
            appStoreProvider.get(),
            apiServiceProvider.get(),
            submitUseCaseProvider.get()));
  }

  /**
   * Static creation path, equal to calling the constructor with the same arguments.
   */
  public static Factory<OrderProofDataManager> create(
      MembersInjector<OrderProofDataManager> orderProofDataManagerMembersInjector,
      Provider<ProofImageUploader> imageUploaderProvider,
      Provider<AppStore> appStoreProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SubmitOrderProofUseCase> submitUseCaseProvider) {
    return new OrderProofDataManager_Factory(
        orderProofDataManagerMembersInjector,
        imageUploaderProvider,
        appStoreProvider,
        apiServiceProvider,
        submitUseCaseProvider);
  }
}
