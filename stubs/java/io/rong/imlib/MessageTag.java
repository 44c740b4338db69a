// Stand-in for RongCloud's MessageTag: names a message type (its object name) and how it is kept. Flags (bits):
// ISPERSISTED is kept in history, ISCOUNTED also counts as unread; STATUS (16) is neither.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MessageTag {
    int ISPERSISTED = 1;
    int ISCOUNTED = 2;
    int STATUS = 16;

    String value();

    int flag() default ISPERSISTED | ISCOUNTED;
}
