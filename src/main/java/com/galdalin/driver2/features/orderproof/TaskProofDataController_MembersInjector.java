/*
 * Fills the @Inject fields of TaskProofDataController from Dagger providers. create builds the
 * injector from seven providers, and injectMembers assigns each field on a given controller. Six
 * fields are resolved eagerly with get(). The progress provider is wrapped as a Lazy so its
 * instance is created only on first use.
 */
package com.galdalin.driver2.features.orderproof;

import com.galdalin.driver.data.manager.orderproof.OrderProofParameterStateManager;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.features.orderproof.adapter.RelationAdapter;
import com.galdalin.driver2.features.orderproof.presenter.OrderProofDataPresenter;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.firebase.FeatureToggleManager;
import com.galdalin.driver2.utils.ui.ProgressProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TaskProofDataController_MembersInjector implements MembersInjector<TaskProofDataController> {
  private final Provider<ProgressProvider> dialogLazyProvider;

  private final Provider<OrderProofDataPresenter> presenterProvider;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<RelationAdapter> relationAdapterProvider;

  private final Provider<OrderProofParameterStateManager> managerProvider;

  private final Provider<FeatureToggleManager> featureToggleProvider;

  private final Provider<RxBus> rxBusProvider;

  public TaskProofDataController_MembersInjector(
      Provider<ProgressProvider> dialogLazyProvider,
      Provider<OrderProofDataPresenter> presenterProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<RelationAdapter> relationAdapterProvider,
      Provider<OrderProofParameterStateManager> managerProvider,
      Provider<FeatureToggleManager> featureToggleProvider,
      Provider<RxBus> rxBusProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored without complaint.
    assert dialogLazyProvider != null;
    this.dialogLazyProvider = dialogLazyProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert relationAdapterProvider != null;
    this.relationAdapterProvider = relationAdapterProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert featureToggleProvider != null;
    this.featureToggleProvider = featureToggleProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<TaskProofDataController> create(
      Provider<ProgressProvider> dialogLazyProvider,
      Provider<OrderProofDataPresenter> presenterProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<RelationAdapter> relationAdapterProvider,
      Provider<OrderProofParameterStateManager> managerProvider,
      Provider<FeatureToggleManager> featureToggleProvider,
      Provider<RxBus> rxBusProvider) {  
      return new TaskProofDataController_MembersInjector(dialogLazyProvider, presenterProvider, navigatorProvider, relationAdapterProvider, managerProvider, featureToggleProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(TaskProofDataController instance) {
    // A null target fails before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy calls the provider once, on the first get(), and returns that same instance
    // afterwards.
    instance.dialogLazy = DoubleCheck.lazy(dialogLazyProvider);
    // Each get() happens at injection time. Whether two controllers share an instance depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.relationAdapter = relationAdapterProvider.get();
    instance.manager = managerProvider.get();
    instance.featureToggle = featureToggleProvider.get();
    instance.rxBus = rxBusProvider.get();
  }
}
