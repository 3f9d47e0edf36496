// Stand-in for the spdt flavour library: small working replacement (see README).
package com.unionyy.mobile.spdt.annotation;

/**
 * Marks the implementation of a flavour, or of several.
 */
public @interface SpdtActual {
    Class<?> flavor() default Object.class;

    Class<?>[] flavors() default {};
}
