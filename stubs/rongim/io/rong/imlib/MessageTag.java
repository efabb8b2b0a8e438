/* Stand-in for RongCloud IMLib 2.x (io.rong.imlib.MessageTag), not served by any registry: the
   object name a message type travels under, and its storage flag. */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    String value();

    int flag() default 0;
}
