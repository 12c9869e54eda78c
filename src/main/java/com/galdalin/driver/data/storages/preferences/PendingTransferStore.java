/*
 * Keeps a list of transaction id strings under one Preferences key. saveTransactionIds overwrites
 * the whole list, getTransactionIds falls back to a new empty list, and removeTransaction chains a
 * read, a removal and a write-back.
 */
package com.galdalin.driver.data.storages.preferences;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

public class PendingTransferStore {

    private static final String PREF_VA_STORE_KEY = "Preferences.VaStore";

    private final Preferences preferences;

    public PendingTransferStore(Preferences preferences) {
        this.preferences = preferences;
    }

    public void saveTransactionIds(List<String> transactionIds) {
        preferences.put(PREF_VA_STORE_KEY, transactionIds);
    }

    /**
     * Drops only the first matching id, and the callback runs whenever the resulting list is
     * empty, even if the id was absent.
     */
    public void removeTransaction(String transactionId, Action0 onFinish) {
        final List<String> idsToSave = getTransactionIds();
        idsToSave.remove(transactionId);
        saveTransactionIds(idsToSave);
        if (idsToSave.isEmpty()) {
            onFinish.call();
        }
    }

    public List<String> getTransactionIds() {
        return preferences.get(PREF_VA_STORE_KEY, new ArrayList<>());
    }

    public void clear() {
        preferences.delete(PREF_VA_STORE_KEY);
    }
}
