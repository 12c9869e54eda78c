/*
 * Stores one boolean flag under a fixed key; writes and deletes are wrapped in RxUtil.bg, while
 * havePickup reads directly and returns false when nothing is stored.
 */
package com.galdalin.driver.data.storages.preferences;

import com.galdalin.driver.data.utils.rx.RxUtil;

public class PickupReceivedStore {

    private static final String PREF_PICKUP_RECEIVED_STORE_KEY = "PickupStore.HavePickup";

    private final Preferences preferences;

    public PickupReceivedStore(Preferences preferences) {
        this.preferences = preferences;
    }

    public void setHavePickup(boolean isHavePickup) {
        RxUtil.bg(() -> preferences.put(PREF_PICKUP_RECEIVED_STORE_KEY, isHavePickup));
    }

    /**
     * Not wrapped, so when it sees an earlier write depends on how RxUtil.bg runs that write.
     */
    public boolean havePickup() {
        return preferences.get(PREF_PICKUP_RECEIVED_STORE_KEY, false);
    }

    public void clear() {
        RxUtil.bg(() -> preferences.delete(PREF_PICKUP_RECEIVED_STORE_KEY));
    }
}
