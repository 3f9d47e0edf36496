// Stand-in for the spdt flavour library: small working replacement (see README).
package com.unionyy.mobile.spdt.annotation;

/**
 * A flavour that spdt.properties can name.
 */
public class AlternateFlavor {
}
