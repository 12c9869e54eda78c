/*
 * Maps PendingTask objects to the PendingTask SQLite table for DBFlow. It declares one property
 * per column for building queries, binds a model's fields into inserts, and reads them back from a
 * cursor. Task, OrderProofParameter and ReportBulkParameter become text through converters that
 * the constructor fetches from the DatabaseHolder, while the type enum is stored by name. The key
 * is the pair taskIdentifier and type, and inserts use INSERT OR REPLACE, so saving a model with
 * an existing pair overwrites that row. The column order in the insert query must match bind
 * indexes 1 to 6.
 */
package com.galdalin.driver.data.storages.databases.pendingtasks;

import android.content.ContentValues;
import android.database.Cursor;

import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.reports.ReportBulkParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class PendingTask_Table extends ModelAdapter<PendingTask> {
  /**
   * Type {@link java.lang.String}, Primary Key
   */
  public static final Property<String> taskIdentifier = new Property<String>(PendingTask.class, "taskIdentifier");


/**
 * Lets queries compare the text column with PendingTaskType values, as PendingTaskStore does;
 * invertProperty gives the plain String side used in getPrimaryConditionClause.
 */
public static final WrapperProperty<String, PendingTaskType> type = new WrapperProperty<String, PendingTaskType>(PendingTask.class, "type");


  /**
   * Type {@link com.galdalin.driver.data.model.tasks.Task}
   */
  public static final TypeConvertedProperty<String, Task> task = new TypeConvertedProperty<String, Task>(PendingTask.class, "task", true, new TypeConvertedProperty.TypeConverterGetter() {
    // Resolves the converter through the registered adapter instance, because this static property
    // is built at class load and cannot reach the instance converter fields set in the
    // constructor.
    public final TypeConverter getTypeConverter(Class<?> modelClass) {
      PendingTask_Table adapter = (PendingTask_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterTaskConverter;
    }
  });

  /**
   * Type {@link com.galdalin.driver.data.model.orderproof.OrderProofParameter}
   */
  public static final TypeConvertedProperty<String, OrderProofParameter> parameter = new TypeConvertedProperty<String, OrderProofParameter>(PendingTask.class, "parameter", true, new TypeConvertedProperty.TypeConverterGetter() {
    // Same lookup as for task, returning the OrderProofParameter converter.
    public final TypeConverter getTypeConverter(Class<?> modelClass) {
      PendingTask_Table adapter = (PendingTask_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterOrderProofParameterConverter;
    }
  });

  /**
   * Type {@link com.galdalin.driver.data.model.reports.ReportBulkParameter}
   */
  public static final TypeConvertedProperty<String, ReportBulkParameter> reportParameter = new TypeConvertedProperty<String, ReportBulkParameter>(PendingTask.class, "reportParameter", true, new TypeConvertedProperty.TypeConverterGetter() {
    // Same lookup as for task, returning the ReportBulkParameter converter.
    public final TypeConverter getTypeConverter(Class<?> modelClass) {
      PendingTask_Table adapter = (PendingTask_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterReportParameterConverter;
    }
  });

  /**
   * Type {@link java.lang.String}
   */
  public static final Property<String> jobid = new Property<String>(PendingTask.class, "jobid");

  /**
   * All of the table's columns
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{taskIdentifier,type,task,parameter,reportParameter,jobid};

  private final ReportParameterConverter global_typeConverterReportParameterConverter;

  private final TaskConverter global_typeConverterTaskConverter;

  private final OrderProofParameterConverter global_typeConverterOrderProofParameterConverter;

  /**
   * Fetches each converter by its model class from the holder; the casts throw ClassCastException
   * if a different converter type is registered for that class.
   */
  public PendingTask_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterReportParameterConverter = (ReportParameterConverter) holder.getTypeConverterForClass(com.galdalin.driver.data.model.reports.ReportBulkParameter.class);
    global_typeConverterTaskConverter = (TaskConverter) holder.getTypeConverterForClass(com.galdalin.driver.data.model.tasks.Task.class);
    global_typeConverterOrderProofParameterConverter = (OrderProofParameterConverter) holder.getTypeConverterForClass(com.galdalin.driver.data.model.orderproof.OrderProofParameter.class);
  }

  @Override

  public final Class<PendingTask> getModelClass() {
    return PendingTask.class;
  }

  @Override

  public final String getTableName() {
    // Backquoted so the name can go straight into SQL text.
    return "`PendingTask`";
  }

  @Override

  public final BaseProperty getProperty(String fieldName) {
    // quoteIfNeeded adds backquotes when they are missing, so both "type" and "`type`" reach the
    // same case; any other name throws.
    switch (QueryBuilder.quoteIfNeeded(fieldName)) {
      case "`taskIdentifier`":
        return taskIdentifier;
      case "`type`":
        return type;
      case "`task`":
        return task;
      case "`parameter`":
        return parameter;
      case "`reportParameter`":
        return reportParameter;
      case "`jobid`":
        return jobid;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override

  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override

  public final void bindToInsertValues(ContentValues contentValues, PendingTask model) {
    // Every column is put even when its field is null, giving an explicit NULL; converters are
    // called only for non-null fields.
    String refIdentifier = null;
    refIdentifier = model.taskIdentifier != null ? model.taskIdentifier : null;
    if (refIdentifier == null) {
      refIdentifier = null;
    }
    contentValues.put("`taskIdentifier`", refIdentifier);

    String reftype = null;
    // The enum is stored by constant name, which loadFromCursor reads back with valueOf.
    reftype = model.type != null ? model.type.name() : null;
    if (reftype == null) {
      reftype = null;
    }
    contentValues.put("`type`", reftype);

    String reftask = null;
    reftask = model.task != null ? global_typeConverterTaskConverter.getDBValue(model.task) : null;
    if (reftask == null) {
      reftask = null;
    }
    contentValues.put("`task`", reftask);

    String refparameter = null;
    refparameter = model.parameter != null ? global_typeConverterOrderProofParameterConverter.getDBValue(model.parameter) : null;
    if (refparameter == null) {
      refparameter = null;
    }
    contentValues.put("`parameter`", refparameter);

    String refreportParameter = null;
    refreportParameter = model.reportParameter != null ? global_typeConverterReportParameterConverter.getDBValue(model.reportParameter) : null;
    if (refreportParameter == null) {
      refreportParameter = null;
    }
    contentValues.put("`reportParameter`", refreportParameter);

    String refjobid = null;
    refjobid = model.jobid != null ? model.jobid : null;
    if (refjobid == null) {
      refjobid = null;
    }
    contentValues.put("`jobid`", refjobid);
  }

  @Override

  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, PendingTask model, int start) {
    // Bind indexes are 1-based and shifted by start; positions 1 to 6 must follow the column list
    // in getInsertStatementQuery.
    if (model.taskIdentifier != null) {
      sqLiteStatement.bindString(start + 1, model.taskIdentifier);
    } else {
      sqLiteStatement.bindNull(start + 1);
    }
    String reftype = null;
    reftype = model.type != null ? model.type.name() : null;
    if (reftype != null) {
      sqLiteStatement.bindString(start + 2, reftype);
    } else {
      sqLiteStatement.bindNull(start + 2);
    }
    String reftask = null;
    reftask = model.task != null ? global_typeConverterTaskConverter.getDBValue(model.task) : null;
    if (reftask != null) {
      sqLiteStatement.bindString(start + 3, reftask);
    } else {
      sqLiteStatement.bindNull(start + 3);
    }
    String refparameter = null;
    refparameter = model.parameter != null ? global_typeConverterOrderProofParameterConverter.getDBValue(model.parameter) : null;
    if (refparameter != null) {
      sqLiteStatement.bindString(start + 4, refparameter);
    } else {
      sqLiteStatement.bindNull(start + 4);
    }
    String refreportParameter = null;
    refreportParameter = model.reportParameter != null ? global_typeConverterReportParameterConverter.getDBValue(model.reportParameter) : null;
    if (refreportParameter != null) {
      sqLiteStatement.bindString(start + 5, refreportParameter);
    } else {
      sqLiteStatement.bindNull(start + 5);
    }
    String refjobid = null;
    refjobid = model.jobid != null ? model.jobid : null;
    if (refjobid != null) {
      sqLiteStatement.bindString(start + 6, model.jobid);
    } else {
      sqLiteStatement.bindNull(start + 6);
    }
  }

  @Override

  public final void bindToStatement(DatabaseStatement sqLiteStatement, PendingTask model) {
    // An offset of 0 makes the first column bind at index 1.
    bindToInsertStatement(sqLiteStatement, model, 0);
  }

  @Override

  public final String getInsertStatementQuery() {
    // OR REPLACE makes an insert whose (taskIdentifier, type) pair already exists overwrite that
    // row rather than fail.
    return "INSERT OR REPLACE INTO `PendingTask`(`taskIdentifier`,`type`,`task`,`parameter`,`reportParameter`,`jobid`) VALUES (?,?,?,?,?,?)";
  }

  @Override

  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `PendingTask`(`taskIdentifier`,`type`,`task`,`parameter`,`reportParameter`,`jobid`) VALUES (?,?,?,?,?,?)";
  }

  @Override

  public final String getCreationQuery() {
    // Composite primary key: one row per identifier and type pair, so a task can hold an UPLOAD
    // row and a REPORT row at once.
    return "CREATE TABLE IF NOT EXISTS `PendingTask`(`taskIdentifier` TEXT,`type` TEXT,`task` TEXT,`parameter` TEXT,`reportParameter` TEXT,`jobid` TEXT, PRIMARY KEY(`taskIdentifier`,`type`));";
  }

  @Override

  public final void loadFromCursor(Cursor cursor, PendingTask model) {
    // Columns are found by name; a missing column (-1) or an SQL NULL leaves the plain text field
    // null.
    int index_taskIdentifier = cursor.getColumnIndex("taskIdentifier");
    if (index_taskIdentifier != -1 && !cursor.isNull(index_taskIdentifier)) {
      model.taskIdentifier = cursor.getString(index_taskIdentifier);
    } else {
      model.taskIdentifier = null;
    }
    int index_type = cursor.getColumnIndex("type");
    if (index_type != -1 && !cursor.isNull(index_type)) {
      // valueOf is case-sensitive: stored "REPORT" gives REPORT, but "report" or any unknown name
      // throws IllegalArgumentException, which is caught so the row loads with a null type instead
      // of failing.
      try {
        model.type = PendingTaskType.valueOf(cursor.getString(index_type));
      } catch (IllegalArgumentException e) {
        model.type = null;
      }
    } else {
      model.type = null;
    }
    // Unlike the plain columns, a missing or NULL value is still passed to the converter as null,
    // so the converter's handling of null decides the field's value.
    int index_task = cursor.getColumnIndex("task");
    if (index_task != -1 && !cursor.isNull(index_task)) {
      model.task = global_typeConverterTaskConverter.getModelValue(cursor.getString(index_task));
    } else {
      model.task = global_typeConverterTaskConverter.getModelValue(null);
    }
    int index_parameter = cursor.getColumnIndex("parameter");
    if (index_parameter != -1 && !cursor.isNull(index_parameter)) {
      model.parameter = global_typeConverterOrderProofParameterConverter.getModelValue(cursor.getString(index_parameter));
    } else {
      model.parameter = global_typeConverterOrderProofParameterConverter.getModelValue(null);
    }
    int index_reportParameter = cursor.getColumnIndex("reportParameter");
    if (index_reportParameter != -1 && !cursor.isNull(index_reportParameter)) {
      model.reportParameter = global_typeConverterReportParameterConverter.getModelValue(cursor.getString(index_reportParameter));
    } else {
      model.reportParameter = global_typeConverterReportParameterConverter.getModelValue(null);
    }
    int index_jobid = cursor.getColumnIndex("jobid");
    if (index_jobid != -1 && !cursor.isNull(index_jobid)) {
      model.jobid = cursor.getString(index_jobid);
    } else {
      model.jobid = null;
    }
  }

  @Override

  public final boolean exists(PendingTask model, DatabaseWrapper wrapper) {
    // True when at least one row matches this model's key pair.
    return SQLite.selectCountOf()
    .from(PendingTask.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override

  public final ConditionGroup getPrimaryConditionClause(PendingTask model) {
    // Builds taskIdentifier = value AND type = value, comparing type as the plain name string, the
    // form in which it is stored.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(taskIdentifier.eq(model.taskIdentifier));
    String reftype = null;
    reftype = model.type != null ? model.type.name() : null;
    clause.and(type.invertProperty().eq(reftype));
    return clause;
  }

  @Override

  public final PendingTask newInstance() {
    // Blank instance that loadFromCursor fills.
    return new PendingTask();
  }

  @Override

  public final ConflictAction getUpdateOnConflictAction() {
    // Update conflicts replace the existing row, in line with the OR REPLACE insert queries.
    return ConflictAction.REPLACE;
  }

  @Override

  public final ConflictAction getInsertOnConflictAction() {
    // Insert conflicts also replace, so a repeated key overwrites rather than fails.
    return ConflictAction.REPLACE;
  }
}
