/*
 * Dagger members injector for OrderMapController that holds providers for the location manager,
 * adapter and presenter. Each injectMembers call takes one value from each provider and sets the
 * matching field, in declaration order. The factory runs it right after construction, so these
 * fields are unset before that.
 */
package com.galdalin.driver2.features.order;

import com.galdalin.driver2.features.order.adapter.OrderMapAdapter;
import com.galdalin.driver2.features.order.presenters.OrderMapPresenter;
import com.galdalin.driver2.utils.location.LocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderMapController_MembersInjector implements MembersInjector<OrderMapController> {
  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<OrderMapAdapter> adapterProvider;

  private final Provider<OrderMapPresenter> presenterProvider;

  public OrderMapController_MembersInjector(Provider<LocationManager> locationManagerProvider, Provider<OrderMapAdapter> adapterProvider, Provider<OrderMapPresenter> presenterProvider) {  
    // These asserts act only when Java assertions are enabled, and otherwise a null provider fails
    // later on get.
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderMapController> create(Provider<LocationManager> locationManagerProvider, Provider<OrderMapAdapter> adapterProvider, Provider<OrderMapPresenter> presenterProvider) {  
      return new OrderMapController_MembersInjector(locationManagerProvider, adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderMapController instance) {  
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.locationManager = locationManagerProvider.get();
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
