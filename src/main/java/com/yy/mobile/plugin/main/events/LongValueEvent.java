/*
 * Immutable event wrapping a single long, returned unchanged by getValue.
 */
package com.yy.mobile.plugin.main.events;

public final class LongValueEvent {
	private final long value;

	public LongValueEvent(long value) {
		this.value = value;
	}

	public final long getValue() {
		return value;
	}
}
