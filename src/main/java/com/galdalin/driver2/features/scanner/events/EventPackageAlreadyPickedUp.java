/*
 * Immutable event carrying one identifier string, set once by the constructor and read back
 * through getAddress.
 */
package com.galdalin.driver2.features.scanner.events;

public class EventPackageAlreadyPickedUp {

    private final String address;

    public EventPackageAlreadyPickedUp(String orderIdentifier) {
        this.address = orderIdentifier;
    }

    public String getAddress() {
        return address;
    }
}
