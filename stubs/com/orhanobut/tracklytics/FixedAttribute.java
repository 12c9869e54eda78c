// Stand-in for Tracklytics' FixedAttribute: a key/value added to every event tracked from the annotated class.
package com.orhanobut.tracklytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FixedAttribute {

    String key();

    String value();
}
