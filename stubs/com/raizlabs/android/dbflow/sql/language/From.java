// Stand-in for DBFlow's From: a select, count or delete on one table, run on its database with
// the condition values bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

public class From<T> {
    private final String verb;
    private final Class<T> table;
    final ConditionGroup conditions = ConditionGroup.clause();

    From(String verb, Class<T> table) {
        this.verb = verb;
        this.table = table;
    }

    public Where<T> where(SQLCondition condition) {
        return new Where<>(verb, table).and(condition);
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        Cursor cursor = query(database().getWritableDatabase());
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * The first column of the first row, as a COUNT(*) query gives it.
     */
    public long count() {
        return count(database().getWritableDatabase());
    }

    long count(DatabaseWrapper db) {
        Cursor cursor = query(db);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public long executeUpdateDelete() {
        List<String> args = new ArrayList<>();
        DatabaseStatement statement = database().getWritableDatabase().compileStatement(toSql(args));
        try {
            for (int i = 0; i < args.size(); i++) {
                statement.bindString(i + 1, args.get(i));
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /**
     * Runs the statement later on the database's background thread.
     */
    public Transaction async() {
        return database().beginTransactionAsync(db -> executeUpdateDelete()).build();
    }

    private Cursor query(DatabaseWrapper db) {
        List<String> args = new ArrayList<>();
        String sql = toSql(args);
        return db.rawQuery(sql, args.toArray(new String[args.size()]));
    }

    private String toSql(List<String> args) {
        StringBuilder sql = new StringBuilder(verb).append(" FROM ")
                .append(FlowManager.getModelAdapter(table).getTableName());
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendTo(sql, args);
        }
        return sql.toString();
    }

    private DatabaseDefinition database() {
        return FlowManager.getDatabaseForTable(table);
    }
}
