package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * The app version the app server names as current; callers compare it with the installed one.
 */
@Data
public class CheckAppVersionResponse {

	@SerializedName("version")
	public String version;
}
