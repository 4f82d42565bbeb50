package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Reply to the box login. The session's context id sits in "data"; the session id comes with the
 * Set-Cookie header and is read from there by the callers.
 */
@Data
public class LoginResponse {

	@SerializedName("status")
	public int status;

	@SerializedName("data")
	public LoginData data;

	@Data
	public static class LoginData {

		@SerializedName("contextID")
		public String contextId;
	}
}
