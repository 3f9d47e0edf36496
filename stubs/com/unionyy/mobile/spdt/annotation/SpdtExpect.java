// Stand-in for the spdt flavour library: small working replacement (see README).
package com.unionyy.mobile.spdt.annotation;

/**
 * Marks a type whose implementation depends on the flavour.
 */
public @interface SpdtExpect {
}
