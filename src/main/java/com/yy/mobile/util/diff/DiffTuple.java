/*
 * Holds two values in final fields; matchSets fills them with matched before and after items.
 */
package com.yy.mobile.util.diff;

public class DiffTuple<A, B> {
	public final A first;
	public final B second;

	public DiffTuple(A a, B b) {
		first = a;
		second = b;
	}

	@Override
	public String toString() {
		return "Tuple{" + "a=" + first + ", b=" + second + '}';
	}
}
