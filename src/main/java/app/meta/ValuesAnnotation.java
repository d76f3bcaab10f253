/*
 * Annotation carrying a required String array, kept at runtime for reflection.
 */
package app.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValuesAnnotation {
    String[] value();
}
