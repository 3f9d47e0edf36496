/*
 * Immutable event pairing a string with an int count, both returned exactly as passed.
 */
package com.yy.mobile.plugin.main.events;

public final class StringIntEvent {
	private final String text;

	private final int count;

	public StringIntEvent(String text,int count) {
		this.text = text;
		this.count = count;
	}

	public final String getText() {
		return text;
	}

	public final int getCount() {
		return count;
	}
}
