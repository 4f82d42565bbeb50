/*
 * Parses a status string and treats the extension as enabled only when it equals "Enabled"
 * exactly, case included; a null status gives false.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

public class SIPExtensionStatusResponse {
	private static final String STATUS_ENABLED = "Enabled";

	@SerializedName("status")
	public String status;

	public boolean isEnabled() {
		return STATUS_ENABLED.equals(status);
	}
}
