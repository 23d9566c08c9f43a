// Stand-in for Realm Java's io.realm.annotations.LinkingObjects, read by the store through
// reflection: the field is filled with the objects whose named field links to this one.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LinkingObjects {
    String value() default "";
}
