/*
 * Dagger factory that creates OrderMapController with its no-argument constructor and then fills
 * its injected fields through the members injector, so each get returns a new, injected
 * controller.
 */
package com.galdalin.driver2.features.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderMapController_Factory implements Factory<OrderMapController> {
  private final MembersInjector<OrderMapController> orderMapControllerMembersInjector;

  public OrderMapController_Factory(MembersInjector<OrderMapController> orderMapControllerMembersInjector) {  
    assert orderMapControllerMembersInjector != null;
    this.orderMapControllerMembersInjector = orderMapControllerMembersInjector;
  }

  @Override
  public OrderMapController get() {  
    // injectMembers runs the injector on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(orderMapControllerMembersInjector, new OrderMapController());
  }

  public static Factory<OrderMapController> create(MembersInjector<OrderMapController> orderMapControllerMembersInjector) {  
      return new OrderMapController_Factory(orderMapControllerMembersInjector);
  }
}
