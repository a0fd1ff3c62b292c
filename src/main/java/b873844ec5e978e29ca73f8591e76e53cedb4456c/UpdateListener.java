/*
 * Runtime-retained method annotation, as on onUpdate, carrying a byte value that defaults to 2.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface UpdateListener{
    byte value() default 2;
}
