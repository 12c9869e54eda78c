package com.galdalin.driver2.features.order;

import com.galdalin.driver2.features.order.presenters.OrderFinishPresenter;
import com.galdalin.driver2.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns presenter and navigator straight into the controller's package-private fields, so those
 * fields cannot be made private.
 */
public final class OrderFinishController_MembersInjector implements MembersInjector<OrderFinishController> {
  private final Provider<OrderFinishPresenter> presenterProvider;

  private final Provider<MainNavigator> navigatorProvider;

  public OrderFinishController_MembersInjector(Provider<OrderFinishPresenter> presenterProvider, Provider<MainNavigator> navigatorProvider) {  
    // These asserts run only when JVM assertions are enabled; otherwise a null provider fails
    // later on get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<OrderFinishController> create(Provider<OrderFinishPresenter> presenterProvider, Provider<MainNavigator> navigatorProvider) {  
      return new OrderFinishController_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(OrderFinishController instance) {  
    // A null instance is rejected explicitly instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again, so whether the controller shares an instance
    // depends on the providers' scope.
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
  }
}
