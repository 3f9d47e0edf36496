/*
 * Event holding a SpannableStringBuilder reference; the builder is not copied, so later edits to
 * it show through getText.
 */
package com.yy.mobile.plugin.main.events;

import android.text.SpannableStringBuilder;

public final class SpannableTextEvent {
	private final SpannableStringBuilder text;

	public SpannableTextEvent(SpannableStringBuilder text) {
		this.text = text;
	}

	public final SpannableStringBuilder getText() {
		return text;
	}
}
