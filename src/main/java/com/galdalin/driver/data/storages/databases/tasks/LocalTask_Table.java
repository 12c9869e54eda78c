/*
 * Maps LocalTask objects to and from rows of the SQLite `LocalTask` table through DBFlow's
 * ModelAdapter contract. The static column properties give the query builder typed handles for
 * each column. Three type converters, taken from the database holder in the constructor, turn the
 * address, order list and proof-of-pickup objects into TEXT columns and back. Writes pass through
 * bindToInsertValues or bindToInsertStatement, whose parameter order must match the column list in
 * the insert query strings. Reads pass through loadFromCursor, which finds columns by name. Rows
 * are keyed by taskId and taskType together, and inserts and updates both resolve conflicts by
 * replacing the existing row.
 */
package com.galdalin.driver.data.storages.databases.tasks;

import android.content.ContentValues;
import android.database.Cursor;

import com.galdalin.driver.data.model.orders.Address;
import com.galdalin.driver.data.model.orders.OrderProof;
import com.galdalin.driver.data.model.tasks.OrderList;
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
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class LocalTask_Table extends ModelAdapter<LocalTask> {
  /**
   * Primary Key
   */
  public static final IntProperty taskId = new IntProperty(LocalTask.class, "taskId");

  /**
   * Primary Key
   */
  public static final WrapperProperty<String, com.galdalin.driver.data.model.tasks.TaskType> taskType = new WrapperProperty<String, com.galdalin.driver.data.model.tasks.TaskType>(LocalTask.class, "taskType");

  /**
   * Stored as INTEGER 1 or 0; loadFromCursor reads it back as true only when the stored value is
   * exactly 1.
   */
  public static final Property<Boolean> isCod = new Property<Boolean>(LocalTask.class, "isCod");

  public static final Property<Boolean> isActive = new Property<Boolean>(LocalTask.class, "isActive");

  /**
   * A NULL or absent column loads as 0, the same as a real count of zero.
   */
  public static final IntProperty totalUserOrderAttempt = new IntProperty(LocalTask.class, "totalUserOrderAttempt");

  /**
   * Kept as raw text, with no parsing or formatting at this layer.
   */
  public static final Property<String> deadline = new Property<String>(LocalTask.class, "deadline");

  public static final Property<String> name = new Property<String>(LocalTask.class, "name");

  /**
   * The getter runs with a class, looks up the adapter registered for it and casts that adapter to
   * LocalTask_Table. The property then uses the converter instance this adapter got from its
   * holder instead of creating a new one.
   */
  public static final TypeConvertedProperty<String, com.galdalin.driver.data.model.orders.Address> address = new TypeConvertedProperty<String, com.galdalin.driver.data.model.orders.Address>(LocalTask.class, "address", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> fieldType) {
        // Throws ClassCastException if the adapter registered for fieldType is not a
        // LocalTask_Table.
        LocalTask_Table adapter = (LocalTask_Table) FlowManager.getInstanceAdapter(fieldType);
        return adapter.global_typeConverterAddressConverter;
      }
      });

  /**
   * Resolves its converter the same way as address, reading the OrderListConverter field of the
   * registered LocalTask_Table adapter.
   */
  public static final TypeConvertedProperty<String, OrderList> orders = new TypeConvertedProperty<String, OrderList>(LocalTask.class, "orders", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> fieldType) {
        LocalTask_Table adapter = (LocalTask_Table) FlowManager.getInstanceAdapter(fieldType);
        return adapter.global_typeConverterOrderListConverter;
      }
      });

  /**
   * Resolves its converter the same way as address, reading the OrderProofConverter field.
   */
  public static final TypeConvertedProperty<String, OrderProof> proofOfPickup = new TypeConvertedProperty<String, OrderProof>(LocalTask.class, "proofOfPickup", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> fieldType) {
        LocalTask_Table adapter = (LocalTask_Table) FlowManager.getInstanceAdapter(fieldType);
        return adapter.global_typeConverterOrderProofConverter;
      }
      });

  /**
   * Listed in the same order as the columns of the insert query and the bind indexes 1 to 10 in
   * bindToInsertStatement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{taskId,taskType,isCod,isActive,totalUserOrderAttempt,deadline,name,address,orders,proofOfPickup};

  /**
   * Set once in the constructor and shared by every read and write, including lookups through the
   * static property getters.
   */
  private final OrderProofConverter global_typeConverterOrderProofConverter;

  private final OrderListConverter global_typeConverterOrderListConverter;

  private final AddressConverter global_typeConverterAddressConverter;

  /**
   * Each cast throws ClassCastException if the holder registered a converter of another type for
   * that model class.
   */
  public LocalTask_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterOrderProofConverter = (OrderProofConverter)holder.getTypeConverterForClass(OrderProof.class);
    global_typeConverterOrderListConverter = (OrderListConverter)holder.getTypeConverterForClass(OrderList.class);
    global_typeConverterAddressConverter = (AddressConverter)holder.getTypeConverterForClass(Address.class);
  }

  @Override
  public final Class<LocalTask> getModelClass() {
    return LocalTask.class;
  }

  @Override
  public final String getTableName() {
    // Already wrapped in backticks, so callers use it in SQL exactly as returned.
    return "`LocalTask`";
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // quoteIfNeeded lets callers pass the bare or the quoted name. For example, both "orders" and
    // "`orders`" reach the `orders` case, while an unknown name such as "foo" reaches the default
    // and throws.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
    case "`taskId`":
      return taskId;
    case "`taskType`":
      return taskType;
    case "`isCod`":
      return isCod;
    case "`isActive`":
      return isActive;
    case "`totalUserOrderAttempt`":
      return totalUserOrderAttempt;
    case "`deadline`":
      return deadline;
    case "`name`":
      return name;
    case "`address`":
      return address;
    case "`orders`":
      return orders;
    case "`proofOfPickup`":
      return proofOfPickup;
    default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the same static array on every call, not a copy.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LocalTask model) {
    values.put("`taskId`", model.taskId);
    // The enum is stored by name(), so a renamed constant makes old rows load with a null
    // taskType, because the valueOf call in loadFromCursor fails.
    values.put("`taskType`", model.taskType != null ? model.taskType.name() : null);
    // SQLite has no boolean type, so true and false become 1 and 0.
    values.put("`isCod`", model.isCod ? 1 : 0);
    values.put("`isActive`", model.isActive ? 1 : 0);
    values.put("`totalUserOrderAttempt`", model.totalUserOrderAttempt);
    values.put("`deadline`", model.deadline != null ? model.deadline : null);
    values.put("`name`", model.name != null ? model.name : null);
    // Converters run only on non-null objects; a null field is stored as SQL NULL.
    values.put("`address`", model.address != null ? global_typeConverterAddressConverter.getDBValue(model.address) : null);
    values.put("`orders`", model.orders != null ? global_typeConverterOrderListConverter.getDBValue(model.orders) : null);
    values.put("`proofOfPickup`", model.proofOfPickup != null ? global_typeConverterOrderProofConverter.getDBValue(model.proofOfPickup) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, LocalTask model) {
    // A start of 0 makes the parameters 1 through 10, matching the ten placeholders.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      LocalTask model, int start) {
    // SQLite parameters are 1-based, and start shifts every index so this model can be bound after
    // other parameters in a larger statement. Each position must line up with the column order in
    // getInsertStatementQuery.
    statement.bindLong(start + 1, model.taskId);
    if (model.taskType != null) {
      statement.bindString(start + 2, model.taskType.name());
    } else {
      statement.bindNull(start + 2);
    }
    statement.bindLong(start + 3, model.isCod ? 1L : 0L);
    statement.bindLong(start + 4, model.isActive ? 1L : 0L);
    statement.bindLong(start + 5, model.totalUserOrderAttempt);
    if (model.deadline != null) {
      statement.bindString(start + 6, model.deadline);
    } else {
      statement.bindNull(start + 6);
    }
    if (model.name != null) {
      statement.bindString(start + 7, model.name);
    } else {
      statement.bindNull(start + 7);
    }
    // The converter's result is checked again because it may itself be null, which then binds NULL
    // instead of passing null to bindString.
    String refaddress = model.address != null ? global_typeConverterAddressConverter.getDBValue(model.address) : null;
    if (refaddress != null) {
      statement.bindString(start + 8, refaddress);
    } else {
      statement.bindNull(start + 8);
    }
    // Same double null check as address: a null list or a null converted string both bind NULL at
    // position 9.
    String reforders = model.orders != null ? global_typeConverterOrderListConverter.getDBValue(model.orders) : null;
    if (reforders != null) {
      statement.bindString(start + 9, reforders);
    } else {
      statement.bindNull(start + 9);
    }
    // Same double null check, binding NULL at position 10 when either the proof or its converted
    // string is null.
    String refproofOfPickup = model.proofOfPickup != null ? global_typeConverterOrderProofConverter.getDBValue(model.proofOfPickup) : null;
    if (refproofOfPickup != null) {
      statement.bindString(start + 10, refproofOfPickup);
    } else {
      statement.bindNull(start + 10);
    }
  }

  @Override
  public final String getInsertStatementQuery() {
    // OR REPLACE means a row with the same (taskId, taskType) is deleted and written again in
    // full, not merged.
    return "INSERT OR REPLACE INTO `LocalTask`(`taskId`,`taskType`,`isCod`,`isActive`,`totalUserOrderAttempt`,`deadline`,`name`,`address`,`orders`,`proofOfPickup`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same text as getInsertStatementQuery, so both statements bind their parameters in the same
    // order.
    return "INSERT OR REPLACE INTO `LocalTask`(`taskId`,`taskType`,`isCod`,`isActive`,`totalUserOrderAttempt`,`deadline`,`name`,`address`,`orders`,`proofOfPickup`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The key spans two columns, so the same taskId may appear once for each task type. Booleans
    // are INTEGER and the converted objects are TEXT.
    return "CREATE TABLE IF NOT EXISTS `LocalTask`(`taskId` INTEGER,`taskType` TEXT,`isCod` INTEGER,`isActive` INTEGER,`totalUserOrderAttempt` INTEGER,`deadline` TEXT,`name` TEXT,`address` TEXT,`orders` TEXT,`proofOfPickup` TEXT, PRIMARY KEY(`taskId`,`taskType`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, LocalTask model) {
    // getColumnIndex returns -1 when the query did not select the column. Together with the isNull
    // check, a missing or NULL value falls back to a default instead of throwing.
    int index_taskId = cursor.getColumnIndex("taskId");
    if(index_taskId != -1 && !cursor.isNull(index_taskId)) {
      model.taskId = cursor.getInt(index_taskId);
    } else {
      model.taskId = 0;
    }
    int index_taskType = cursor.getColumnIndex("taskType");
    if(index_taskType != -1 && !cursor.isNull(index_taskType)) {
      // An unknown stored name makes valueOf throw, which is caught so the row still loads. For
      // example, a stored "FOO" with no matching constant leaves taskType null.
      try {
              model.taskType = com.galdalin.driver.data.model.tasks.TaskType.valueOf(cursor.getString(index_taskType));
              } catch (IllegalArgumentException e) {
              model.taskType = null;
            }
    } else {
      model.taskType = null;
    }
    int index_isCod = cursor.getColumnIndex("isCod");
    if(index_isCod != -1 && !cursor.isNull(index_isCod)) {
      // Only exactly 1 counts as true, so a stored 2 loads as false.
      model.isCod = cursor.getInt(index_isCod) == 1;
    } else {
      model.isCod = false;
    }
    int index_isActive = cursor.getColumnIndex("isActive");
    if(index_isActive != -1 && !cursor.isNull(index_isActive)) {
      model.isActive = cursor.getInt(index_isActive) == 1;
    } else {
      model.isActive = false;
    }
    int index_totalUserOrderAttempt = cursor.getColumnIndex("totalUserOrderAttempt");
    if(index_totalUserOrderAttempt != -1 && !cursor.isNull(index_totalUserOrderAttempt)) {
      model.totalUserOrderAttempt = cursor.getInt(index_totalUserOrderAttempt);
    } else {
      model.totalUserOrderAttempt = 0;
    }
    int index_deadline = cursor.getColumnIndex("deadline");
    if(index_deadline != -1 && !cursor.isNull(index_deadline)) {
      model.deadline = cursor.getString(index_deadline);
    } else {
      model.deadline = null;
    }
    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
    int index_address = cursor.getColumnIndex("address");
    if(index_address != -1 && !cursor.isNull(index_address)) {
      model.address = global_typeConverterAddressConverter.getModelValue(cursor.getString(index_address));
    } else {
      // When the column is missing or NULL the converter is still called, with null, so whatever
      // it returns for null becomes the field value.
      model.address = global_typeConverterAddressConverter.getModelValue(null);
    }
    int index_orders = cursor.getColumnIndex("orders");
    if(index_orders != -1 && !cursor.isNull(index_orders)) {
      model.orders = global_typeConverterOrderListConverter.getModelValue(cursor.getString(index_orders));
    } else {
      model.orders = global_typeConverterOrderListConverter.getModelValue(null);
    }
    int index_proofOfPickup = cursor.getColumnIndex("proofOfPickup");
    if(index_proofOfPickup != -1 && !cursor.isNull(index_proofOfPickup)) {
      model.proofOfPickup = global_typeConverterOrderProofConverter.getModelValue(cursor.getString(index_proofOfPickup));
    } else {
      model.proofOfPickup = global_typeConverterOrderProofConverter.getModelValue(null);
    }
  }

  @Override
  public final boolean exists(LocalTask model,
      DatabaseWrapper wrapper) {
    // Runs a count query restricted by the primary-key clause, so the match is on both taskId and
    // taskType.
    return SQLite.selectCountOf()
    .from(LocalTask.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      LocalTask model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(taskId.eq(model.taskId));
    // invertProperty gives the String-typed view of the column, so the enum's name() is compared
    // in the same form bindToInsertStatement stores it; a null taskType compares against null.
    clause.and(taskType.invertProperty().eq(model.taskType != null ? model.taskType.name() : null));
    return clause;
  }

  @Override
  public final LocalTask newInstance() {
    // loadFromCursor assigns every field, so no value set by this constructor survives a load.
    return new LocalTask();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Matches the OR REPLACE used in the insert query: a conflicting row is overwritten.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }
}
