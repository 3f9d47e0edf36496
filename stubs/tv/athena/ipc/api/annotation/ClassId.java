// Stand-in for the athena IPC library (small working replacement): the annotation that marks a
// class as the implementation of the partner-app interface it names.
package tv.athena.ipc.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClassId {
    String value();
}
