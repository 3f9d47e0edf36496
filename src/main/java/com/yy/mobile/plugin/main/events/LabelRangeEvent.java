/*
 * Immutable event holding a label and two int values, stored exactly as given; nothing enforces
 * any order or range between first and second.
 */
package com.yy.mobile.plugin.main.events;

public final class LabelRangeEvent {
	private final String label;

	private final int first;

	private final int second;

	public LabelRangeEvent(String label,int first,int second) {
		this.label = label;
		this.first = first;
		this.second = second;
	}

	public final String getLabel() {
		return label;
	}

	public final int getFirst() {
		return first;
	}

	public final int getSecond() {
		return second;
	}
}
