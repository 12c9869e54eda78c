// Stand-in for DBFlow's @PrimaryKey: marks a key column, optionally auto-incremented.
package com.raizlabs.android.dbflow.annotation;

public @interface PrimaryKey {
    boolean autoincrement() default false;
}
