/*
 * Runtime-retained annotation carrying one required name and an optional array of alternate names.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldAlias {
   String[] alternate() default {};

   String value();
}
