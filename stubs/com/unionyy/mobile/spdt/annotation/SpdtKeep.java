// Stand-in for the spdt flavour library: small working replacement (see README).
package com.unionyy.mobile.spdt.annotation;

/**
 * Marks a factory that is found by name.
 */
public @interface SpdtKeep {
}
