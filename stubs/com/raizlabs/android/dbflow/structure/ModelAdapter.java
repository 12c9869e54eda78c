// Stand-in for DBFlow's ModelAdapter: the generated *_Table classes fill in the SQL and bindings;
// this base saves, inserts and deletes with them.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class ModelAdapter<T> {
    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract BaseProperty getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public void bindToContentValues(ContentValues values, T model) {
        bindToInsertValues(values, model);
    }

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public abstract T newInstance();

    public abstract ConflictAction getUpdateOnConflictAction();

    public abstract ConflictAction getInsertOnConflictAction();

    public void updateAutoIncrement(T model, Number id) {
    }

    public Number getAutoIncrementingId(T model) {
        return null;
    }

    public String getAutoIncrementingColumnName() {
        return null;
    }

    /**
     * Replaces the stored row of an existing model, otherwise inserts a new one.
     */
    public void save(T model) {
        DatabaseWrapper db = databaseDefinition.getWritableDatabase();
        // Here an existing row is rewritten by executeInsert on the full statement, whereas DBFlow
        // updates it from ContentValues.
        store(model, db, exists(model, db));
    }

    public void insert(T model, DatabaseWrapper db) {
        store(model, db, false);
    }

    public void delete(T model) {
        // Unlike DBFlow, nothing resets the model's auto-increment value to 0 after deleting.
        SQLite.delete().from(getModelClass()).where(getPrimaryConditionClause(model)).executeUpdateDelete();
    }

    /**
     * An existing row is written with the full statement (it carries an auto-increment key); a new
     * one with the insert statement, which leaves that key to SQLite and reads it back.
     */
    private void store(T model, DatabaseWrapper db, boolean exists) {
        DatabaseStatement statement = db.compileStatement(exists ? getCompiledStatementQuery() : getInsertStatementQuery());
        try {
            if (exists) {
                bindToStatement(statement, model);
            } else {
                bindToInsertStatement(statement, model, 0);
            }
            long id = statement.executeInsert();
            // DBFlow writes the id back only when it exceeds -1; here a -1 from a failed insert is
            // written too.
            if (!exists && getAutoIncrementingColumnName() != null) {
                updateAutoIncrement(model, id);
            }
        } finally {
            statement.close();
        }
    }
}
