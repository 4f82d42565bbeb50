package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * OAuth2 token reply of the camera cloud, for both the authorization code and the refresh grant.
 */
@Data
public class LogitechGetTokenResponse {

	@SerializedName("access_token")
	public String accessToken;

	@SerializedName("refresh_token")
	public String refreshToken;

	@SerializedName("expires_in")
	public long expiresIn;
}
