/*
 * A Dagger factory that builds a DropCashController with its no-argument constructor, then passes
 * it to the members injector, which fills its injected fields. create is the static entry point
 * that wraps a given injector. Each get call returns a new instance.
 */
package com.galdalin.driver2.features.cod;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DropCashController_Factory implements Factory<DropCashController> {
    private final MembersInjector<DropCashController> dropCashControllerMembersInjector;

    public DropCashController_Factory(
            MembersInjector<DropCashController> dropCashControllerMembersInjector) {
        // This check runs only when Java assertions are enabled.
        assert dropCashControllerMembersInjector != null;
        this.dropCashControllerMembersInjector = dropCashControllerMembersInjector;
    }

    @Override
    public DropCashController get() {
        return MembersInjectors.injectMembers(
                dropCashControllerMembersInjector, new DropCashController());
    }

    public static Factory<DropCashController> create(
            MembersInjector<DropCashController> dropCashControllerMembersInjector) {
        return new DropCashController_Factory(dropCashControllerMembersInjector);
    }
}
