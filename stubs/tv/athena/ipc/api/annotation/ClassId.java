// Stand-in for the athena IPC library (small working replacement): the annotation that names the
// partner-app interface a class implements, read at run time to hand the partner an instance.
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
