/*
 * Immutable event carrying one boolean, fixed at construction and read through getEnabled.
 */
package com.yy.mobile.plugin.main.events;

public final class BooleanEvent {
	private final boolean enabled;

	public BooleanEvent(boolean enabled) {
		this.enabled = enabled;
	}

	public final boolean getEnabled() {
		return enabled;
	}
}
