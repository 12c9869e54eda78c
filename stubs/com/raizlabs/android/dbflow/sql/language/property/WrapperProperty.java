// Stand-in for DBFlow's WrapperProperty: a column of model type V stored as type T (an enum kept
// by name); invertProperty() compares with the stored form.
package com.raizlabs.android.dbflow.sql.language.property;

public class WrapperProperty<T, V> extends Property<V> {

    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Property<T> invertProperty() {
        return new Property<>(table, columnName);
    }
}
