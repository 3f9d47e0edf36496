/*
 * Immutable event carrying a login CoreError together with its ThirdType, both stored without null
 * checks.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.bizmodel.login.ThirdType;
import com.garvato.core.CoreError;

public final class LoginFailEvent {
	private final CoreError error;

	private final ThirdType thirdType;

	public LoginFailEvent(CoreError error,ThirdType thirdType) {
		this.error = error;
		this.thirdType = thirdType;
	}

	public final CoreError getError() {
		return error;
	}

	public final ThirdType getThirdType() {
		return thirdType;
	}

	@Override
	public final String toString() {
		// Produces text of the form IAuthClient_onLoginFail_EventArgs{mErr=..., mThirdType=...};
		// string concatenation prints a null field as the word null.
		StringBuilder builder = new StringBuilder();
		builder.append("IAuthClient_onLoginFail_EventArgs");
		builder.append("{");
		builder.append("mErr=" + this.error);
		builder.append(", ");
		builder.append("mThirdType=" + this.thirdType);
		builder.append('}');
		return builder.toString();
	}
}
