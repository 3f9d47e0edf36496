// Stand-in for the spdt flavour library: small working replacement (see README).
package com.unionyy.mobile.spdt;

/**
 * Made for a type as {@code Type$$SpdtFactory}: creates the implementation of the current flavour.
 */
public interface SpdtFactory<T> {
    T create();
}
