// Stand-in for DBFlow's Transaction: runs an ITransaction inside a database transaction on the
// database's background thread, then calls success or error on that same thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.util.Log;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class Transaction {

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    private final Builder builder;

    private Transaction(Builder builder) {
        this.builder = builder;
    }

    public void execute() {
        builder.database.executeAsync(this::run);
    }

    private void run() {
        DatabaseWrapper db = builder.database.getWritableDatabase();
        try {
            db.beginTransaction();
            try {
                builder.transaction.execute(db);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Throwable e) {
            if (builder.error != null) {
                builder.error.onError(this, e);
            } else {
                // Without an error callback DBFlow rethrows the failure; this stub only logs it.
                Log.e("DBFlow", "Transaction failed", e);
            }
            return;
        }
        // DBFlow by default posts the success and error callbacks to the main thread; here they
        // run on the background thread.
        if (builder.success != null) {
            builder.success.onSuccess(this);
        }
    }

    public static final class Builder {
        private final ITransaction transaction;
        private final DatabaseDefinition database;
        private Success success;
        private Error error;

        public Builder(ITransaction transaction, DatabaseDefinition database) {
            this.transaction = transaction;
            this.database = database;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Builder error(Error error) {
            this.error = error;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
