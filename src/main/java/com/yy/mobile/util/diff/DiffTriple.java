/*
 * Holds three values in final fields; CollectionDiff fills them with removed, common and added
 * items, in that order.
 */
package com.yy.mobile.util.diff;

public class DiffTriple<A, B, C> {
	public final A first;
	public final B second;
	public final C third;

	public DiffTriple(A a, B b, C c) {
		first = a;
		second = b;
		third = c;
	}

	@Override
	public String toString() {
		return "Triple{" + "a=" + first + ", b=" + second + ", c=" + third + '}';
	}
}
