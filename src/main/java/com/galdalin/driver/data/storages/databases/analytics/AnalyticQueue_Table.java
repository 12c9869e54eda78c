/*
 * Maps AnalyticQueue objects to the AnalyticQueue SQLite table for DBFlow: column properties for
 * queries, binding of model fields to statements and ContentValues, loading from a cursor, and
 * existence checks by primary key. The enum column is stored as its name() text and read back with
 * valueOf. Writes come in two forms, one without queueId so SQLite assigns it and a full one that
 * includes it, and both replace on conflict.
 */
package com.galdalin.driver.data.storages.databases.analytics;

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
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class AnalyticQueue_Table extends ModelAdapter<AnalyticQueue> {

  public static final LongProperty queueId = new LongProperty(AnalyticQueue.class, "queueId");

  public static final Property<String> analyticData =
      new Property<>(AnalyticQueue.class, "analyticData");

  public static final WrapperProperty<String, AnalyticType> analyticType =
      new WrapperProperty<String, AnalyticType>(AnalyticQueue.class, "analyticType");

  public static final IProperty[] ALL_COLUMN_PROPERTIES =
      { queueId, analyticData, analyticType };

  public AnalyticQueue_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AnalyticQueue> getModelClass() {
    return AnalyticQueue.class;
  }

  @Override
  public final String getTableName() {
    return "`" + "AnalyticQueue" + "`";
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Quoting first lets callers pass the name with or without backticks; "queueId" and
    // "`queueId`" both match the first case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`queueId`":
        return queueId;
      case "`analyticData`":
        return analyticData;
      case "`analyticType`":
        return analyticType;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling"
            + " the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(AnalyticQueue model, Number id) {
    // Called after an insert to copy the database-assigned id back, so the saved model can then be
    // matched by exists and its primary clause.
    model.queueId = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(AnalyticQueue model) {
    return model.queueId;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "queueId";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AnalyticQueue model) {
    // queueId is left out here so the auto-increment column gets its value from SQLite.
    values.put("`analyticData`", model.analyticData != null ? model.analyticData : null);
    String analyticTypeName = model.analyticType != null ? model.analyticType.name() : null;
    if (analyticTypeName == null) analyticTypeName = null;
    values.put("`analyticType`", analyticTypeName);
  }

  @Override
  public final void bindToContentValues(ContentValues values, AnalyticQueue model) {
    // The full form adds queueId ahead of the other columns.
    values.put("`queueId`", model.queueId);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AnalyticQueue model,
      int start) {
    // Indexes are offset by start: with start 0 the payload binds to 1 and the type to 2, matching
    // the two placeholders of the insert query.
    if (model.analyticData != null) {
      statement.bindString(start + 1, model.analyticData);
    } else {
      statement.bindNull(start + 1);
    }
    String analyticTypeName = model.analyticType != null ? model.analyticType.name() : null;
    if (analyticTypeName != null) {
      statement.bindString(start + 2, analyticTypeName);
    } else {
      statement.bindNull(start + 2);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, AnalyticQueue model) {
    statement.bindLong(1, model.queueId);
    // queueId takes placeholder 1, and start 1 shifts the others to 2 and 3, matching the
    // three-column compiled query.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `AnalyticQueue`(`analyticData`,`analyticType`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `AnalyticQueue`(`queueId`,`analyticData`,`analyticType`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `AnalyticQueue`(`queueId` INTEGER PRIMARY KEY AUTOINCREMENT,`analyticData` TEXT,`analyticType` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, AnalyticQueue model) {
    // A column missing from the cursor (index -1) or holding NULL gives the field's default: 0 for
    // the id, null for the others.
    int index_queueId = cursor.getColumnIndex("queueId");
    if (index_queueId != -1 && !cursor.isNull(index_queueId)) {
      model.queueId = cursor.getLong(index_queueId);
    } else {
      model.queueId = 0;
    }
    int index_analyticData = cursor.getColumnIndex("analyticData");
    if (index_analyticData != -1 && !cursor.isNull(index_analyticData)) {
      model.analyticData = cursor.getString(index_analyticData);
    } else {
      model.analyticData = null;
    }
    int index_analyticType = cursor.getColumnIndex("analyticType");
    if (index_analyticType != -1 && !cursor.isNull(index_analyticType)) {
      // A stored name that matches no AnalyticType constant loads as null instead of throwing.
      try {
        model.analyticType = AnalyticType.valueOf(cursor.getString(index_analyticType));
      } catch (IllegalArgumentException e) {
        model.analyticType = null;
      }
    } else {
      model.analyticType = null;
    }
  }

  @Override
  public final boolean exists(AnalyticQueue model, DatabaseWrapper wrapper) {
    // An id of 0 or less means the model was never saved, so the query is skipped and false
    // returned; otherwise it checks for a row with this id.
    return model.queueId > 0
    && SQLite.selectCountOf()
    .from(AnalyticQueue.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(AnalyticQueue model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(queueId.eq(model.queueId));
    return clause;
  }

  @Override
  public final AnalyticQueue newInstance() {
    return new AnalyticQueue();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // REPLACE on both paths means a row with the same queueId is overwritten rather than raising a
    // constraint error.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

}
