// Stand-in for DBFlow's DatabaseDefinition: one SQLite database holding the tables of its model
// adapters. Asynchronous work runs in order on one background thread.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class DatabaseDefinition {
    protected final List<Class<?>> models = new ArrayList<>();
    protected final Map<String, Class<?>> modelTableNames = new HashMap<>();
    protected final Map<Class<?>, ModelAdapter> modelAdapters = new HashMap<>();

    private SQLiteOpenHelper helper;
    private DatabaseWrapper database;
    private ExecutorService executor;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract boolean isForeignKeysSupported();

    public abstract boolean isInMemory();

    public abstract boolean backupEnabled();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract int getDatabaseVersion();

    public abstract String getDatabaseName();

    void open(Context context) {
        executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "DBFlow " + getDatabaseName());
            thread.setDaemon(true);
            return thread;
        });
        String fileName = isInMemory() ? null : getDatabaseName() + ".db";
        helper = new SQLiteOpenHelper(context, fileName, null, getDatabaseVersion()) {
            @Override public void onCreate(SQLiteDatabase db) {
                createTables(db);
            }

            @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Only reruns the creation queries; DBFlow also runs the registered migrations on
                // upgrade.
                createTables(db);
            }
        };
        database = new DatabaseWrapper(helper.getWritableDatabase());
    }

    private void createTables(SQLiteDatabase db) {
        for (ModelAdapter adapter : modelAdapters.values()) {
            db.execSQL(adapter.getCreationQuery());
        }
    }

    /**
     * Lets queued asynchronous work finish, then closes the database; a database already closed
     * under it (as between Robolectric tests) is left as it is.
     */
    void close() {
        executor.shutdown();
        try {
            executor.awaitTermination(10, TimeUnit.SECONDS);
            helper.close();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException ignored) {
        }
    }

    public DatabaseWrapper getWritableDatabase() {
        return database;
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    public void executeAsync(Runnable runnable) {
        executor.execute(runnable);
    }
}
