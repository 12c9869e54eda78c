/*
 * DBFlow model adapter that maps TaskMetaData to the TaskMetaData SQLite table, with
 * taskIdentifier as TEXT primary key and haveContactUser as an INTEGER 0 or 1. It supplies the
 * column properties that queries build conditions from, binds model fields into ContentValues or
 * compiled statements, and loads them back from cursors. Inserts and updates both resolve key
 * conflicts by replacing the row, so writing the same taskIdentifier again overwrites the earlier
 * flag instead of adding a row.
 */
package com.galdalin.driver.data.storages.databases.taskmeta;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class TaskMetaData_Table
        extends ModelAdapter<TaskMetaData> {

    public static final Property<String> taskIdentifier =
            new Property<String>(TaskMetaData.class, "taskIdentifier");

    public static final Property<Boolean> haveContactUser =
            new Property<Boolean>(TaskMetaData.class, "haveContactUser");

    /**
     * Column order here matches the column order of the insert statement and of the bind indexes
     * below.
     */
    public final static IProperty[] ALL_COLUMN_PROPERTIES = {
            taskIdentifier,
            haveContactUser
    };

    public TaskMetaData_Table(
            DatabaseHolder holder,
            DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<TaskMetaData> getModelClass() {
        return TaskMetaData.class;
    }

    @Override
    public final String getTableName() {
        return "`TaskMetaData`";
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        // Bare names are quoted first, so both "taskIdentifier" and "`taskIdentifier`" reach the
        // same case; any other name throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`taskIdentifier`": {
                return taskIdentifier;
            }
            case "`haveContactUser`": {
                return haveContactUser;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you " +
                        "are calling the correct table's column");
            }
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues,
                                         TaskMetaData model) {

        // A null identifier is put as null; the flag becomes 1 for true and 0 for false.
        contentValues.put("`taskIdentifier`", model.taskIdentifier != null ?
                model.taskIdentifier : null);
        contentValues.put("`haveContactUser`", model.haveContactUser ? 1
                : 0);

    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement,
                                            TaskMetaData model, int start) {

        // Bind indexes are offset by start, so with start 0 the identifier goes to placeholder 1
        // and the flag to placeholder 2.
        if (model.taskIdentifier != null) {
            sqLiteStatement.bindString(start + 1, model.taskIdentifier);
        } else {
            sqLiteStatement.bindNull(start + 1);
        }
        sqLiteStatement.bindLong(start + 2, model.haveContactUser ? 1L : 0L);
    }

    @Override
    public final void bindToStatement(DatabaseStatement sqLiteStatement,
                                      TaskMetaData model) {

        // A plain statement binds from offset 0, matching the two placeholders of the insert
        // query.
        bindToInsertStatement(sqLiteStatement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        // INSERT OR REPLACE makes a second insert for the same taskIdentifier replace the existing
        // row.
        return "INSERT OR REPLACE INTO `TaskMetaData`(`taskIdentifier`,`haveContactUser`) VALUES (?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `TaskMetaData`(`taskIdentifier`,`haveContactUser`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The primary key on taskIdentifier allows at most one row per task identifier.
        return "CREATE TABLE IF NOT EXISTS `TaskMetaData`(`taskIdentifier` TEXT,`haveContactUser` INTEGER, PRIMARY KEY(`taskIdentifier`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, TaskMetaData model) {

        // A column missing from the cursor (index -1) or holding SQL NULL leaves the field null or
        // false instead of failing.
        int index_taskIdentifier = cursor.getColumnIndex("taskIdentifier");
        if (index_taskIdentifier != -1 && !cursor.isNull(index_taskIdentifier)) {
            model.taskIdentifier = cursor.getString(index_taskIdentifier);
        } else {
            model.taskIdentifier = null;
        }
        int index_haveContactUser = cursor.getColumnIndex("haveContactUser");
        if (index_haveContactUser != -1 && !cursor.isNull(index_haveContactUser)) {
            // Only a stored value of exactly 1 reads as true; 0 or any other integer reads as
            // false.
            model.haveContactUser = cursor.getInt(index_haveContactUser) == 1;
        } else {
            model.haveContactUser = false;
        }
    }

    @Override
    public final boolean exists(TaskMetaData model, DatabaseWrapper wrapper) {

        // Counts rows matching this model's taskIdentifier; any match means the row exists.
        return SQLite.selectCountOf()
                .from(TaskMetaData.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(TaskMetaData model) {
        ConditionGroup clause = ConditionGroup.clause();
        // The key condition uses only taskIdentifier, so the flag value plays no part in matching
        // a row.
        clause.and(taskIdentifier.eq(model.taskIdentifier));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final TaskMetaData newInstance() {
        return new TaskMetaData();
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }
}
