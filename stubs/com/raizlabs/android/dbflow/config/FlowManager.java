// Stand-in for DBFlow's FlowManager: opens the databases and hands out their model adapters.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class FlowManager {
    private static DatabaseHolder holder;

    /**
     * Opens every database, creating its tables; a second call closes the open ones first.
     */
    public static synchronized void init(FlowConfig config) {
        if (holder != null) {
            for (DatabaseDefinition database : holder.databases.values()) {
                database.close();
            }
        }
        holder = new GeneratedDatabaseHolder();
        // Opens every database here; DBFlow by default opens each lazily, on first use.
        for (DatabaseDefinition database : holder.databases.values()) {
            database.open(config.context);
        }
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return check(holder == null ? null : holder.databases.get(databaseClass), databaseClass);
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return check(holder == null ? null : holder.databaseForTable.get(table), table);
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static ModelAdapter getInstanceAdapter(Class<?> table) {
        return getModelAdapter(table);
    }

    private static DatabaseDefinition check(DatabaseDefinition database, Class<?> clazz) {
        if (database == null) {
            // DBFlow throws InvalidDBConfiguration here; this stub throws IllegalStateException.
            throw new IllegalStateException("No database for " + clazz.getName() + ". Did you call FlowManager.init()?");
        }
        return database;
    }
}
