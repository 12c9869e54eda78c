/*
 * Maps TaskType to and from a text column: it writes the type's getValue() string, and reads back
 * DROPOFF when the text equals "dropoff" in any case, and PICKUP for any other text.
 */
package com.galdalin.driver.data.storages.databases.converters;

import com.galdalin.driver.data.model.tasks.TaskType;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Locale;

public class TaskTypeConverter extends TypeConverter<String, TaskType> {

    @Override public String getDBValue(TaskType model) {
        return model.getValue();
    }

    @Override public TaskType getModelValue(String data) {
        return data.toLowerCase(Locale.getDefault()).equalsIgnoreCase("dropoff") ? TaskType.DROPOFF : TaskType.PICKUP;
    }
}
