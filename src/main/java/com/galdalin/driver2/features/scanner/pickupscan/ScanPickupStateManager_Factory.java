/*
 * Dagger factory whose single shared instance returns a new, empty ScanPickupStateManager on every
 * get call.
 */
package com.galdalin.driver2.features.scanner.pickupscan;

import dagger.internal.Factory;

public final class ScanPickupStateManager_Factory implements Factory<ScanPickupStateManager> {
  private static final ScanPickupStateManager_Factory INSTANCE = new ScanPickupStateManager_Factory();

  @Override
  public ScanPickupStateManager get() {  
    return new ScanPickupStateManager();
  }

  public static Factory<ScanPickupStateManager> create() {  
    return INSTANCE;
  }
}
