/*
 * Dagger members injector that fills the controller's four @Inject fields from the providers it
 * was created with. injectMembers calls get once on each provider, except the ProgressProvider,
 * which is wrapped as a Lazy.
 */
package com.galdalin.driver2.features.order;

import com.galdalin.driver2.features.order.presenters.OrderMapDetailPresenter;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.ui.ProgressProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class OrderMapDetailController_MembersInjector implements MembersInjector<OrderMapDetailController> {
  private final Provider<MainNavigator> navigatorProvider;
  private final Provider<LocationManager> locationManagerProvider;
  private final Provider<OrderMapDetailPresenter> presenterProvider;
  private final Provider<ProgressProvider> dialogLazyProvider;

  public OrderMapDetailController_MembersInjector(
      Provider<MainNavigator> navigatorProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<OrderMapDetailPresenter> presenterProvider,
      Provider<ProgressProvider> dialogLazyProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider would
    // surface later in injectMembers.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dialogLazyProvider != null;
    this.dialogLazyProvider = dialogLazyProvider;
  }

  public static MembersInjector<OrderMapDetailController> create(
      Provider<MainNavigator> navigatorProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<OrderMapDetailPresenter> presenterProvider,
      Provider<ProgressProvider> dialogLazyProvider) {
    return new OrderMapDetailController_MembersInjector(
        navigatorProvider, locationManagerProvider, presenterProvider, dialogLazyProvider);
  }

  @Override
  public void injectMembers(OrderMapDetailController instance) {
    // Injecting into null fails at once with a NullPointerException rather than partway through
    // the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.locationManager = locationManagerProvider.get();
    instance.presenter = presenterProvider.get();
    // DoubleCheck.lazy defers the provider call until the controller first calls get, then returns
    // that same instance on every later get.
    instance.dialogLazy = DoubleCheck.lazy(dialogLazyProvider);
  }
}
