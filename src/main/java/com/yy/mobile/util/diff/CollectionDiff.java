/*
 * Splits two collections into removed, common and added items and returns them in a DiffTriple, or
 * pairs matching items into a DiffTuple. Null inputs count as empty. Lists compare by equals, the
 * set diff compares only through the supplied ItemMatcher, and matchSets needs equals and the
 * matcher to agree.
 */
package com.yy.mobile.util.diff;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Diffs two collections.
 */
public final class CollectionDiff {
	public interface ItemMatcher<T> {
		boolean matches(T before, T after);
	}

	/**
	 * Example: before [a, b] and after [b, c] give removed [a], both [b], added [c]. Each contains
	 * call scans a whole list, so the cost grows with the product of the two sizes.
	 */
	public static <T> DiffTriple<List<T>, List<T>, List<T>> diffLists(List<T> before,
			List<T> after) {
		before = before == null ? new ArrayList<T>() : before;
		after = after == null ? new ArrayList<T>() : after;

		List<T> both = new ArrayList<>();
		List<T> removed = new ArrayList<>();
		List<T> added = new ArrayList<>();

		for (T t : before) {
			if (after.contains(t)) {
				both.add(t);
			} else {
				removed.add(t);
			}
		}

		for (T t : after) {
			// Checks against both, not before, so an after item equal to a kept item is never
			// added. For example, after [b, b] with before [b] adds nothing.
			if (!both.contains(t)) {
				added.add(t);
			}
		}

		return new DiffTriple<>(removed, both, added);
	}

	public static <T> DiffTriple<Set<T>, Set<T>, Set<T>> diffSets(Set<T> before, Set<T> after,
			ItemMatcher itemMatcher) {
		before = before == null ? new HashSet<T>() : before;
		after = after == null ? new HashSet<T>() : after;

		Set<T> both = new HashSet<>();
		Set<T> removed = new HashSet<>();
		Set<T> added = new HashSet<>();

		for (T t : before) {
			if (containsMatch(after, t, itemMatcher)) {
				both.add(t);
			} else {
				removed.add(t);
			}
		}

		for (T t : after) {
			// The matcher receives the kept before-side item first and the after item second,
			// following ItemMatcher's argument order.
			if (!containsMatch(both, t, itemMatcher)) {
				added.add(t);
			}
		}

		return new DiffTriple<>(removed, both, added);
	}

	/**
	 * Pairs each element of {@code after} with an equal, matching element of {@code before}.
	 */
	public static <T> DiffTuple<Set<T>, Set<T>> matchSets(Set<T> before, Set<T> after, ItemMatcher itemMatcher) {
		Set<T> matchedBefore = new HashSet<>();
		Set<T> matchedAfter = new HashSet<>();

		before = before == null ? new HashSet<T>() : before;
		after = after == null ? new HashSet<T>() : after;

		for (T a : after) {
			T match = findMatch(before, a, itemMatcher);
			if (match != null) {
				matchedBefore.add(match);
				matchedAfter.add(a);
			}
		}
		return new DiffTuple<>(matchedBefore, matchedAfter);
	}

	private static <T> T findMatch(Set<T> set, T item, ItemMatcher itemMatcher) {
		for (T t : set) {
			if (t.equals(item)) {
				if (itemMatcher.matches(t, item)) {
					return t;
				}
			}
		}
		return null;
	}

	private static <T> boolean containsMatch(Set<T> set, T item, ItemMatcher itemMatcher) {
		for (T t : set) {
			if (itemMatcher.matches(t, item)) {
				return true;
			}
		}
		return false;
	}
}
