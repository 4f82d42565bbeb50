package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * OAuth2 token reply for the voice assistant skill: the access token and its lifetime in seconds.
 */
@Data
public class VoiceAssistantAuthorizationResponse {

	@SerializedName("access_token")
	public String accessToken;

	@SerializedName("expires_in")
	public long expiresIn;
}
