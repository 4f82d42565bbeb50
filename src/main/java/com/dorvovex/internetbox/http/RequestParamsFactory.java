/*
 * Builds authentication headers for HTTP requests: an API key read from the schedule store and a
 * bearer access token read from the controller on IBAppHolder, both fetched fresh on every call.
 * getApiHeaders returns a new map, which getImageRequestHeaders extends with a JPEG Accept header.
 * applyHeaders writes the same two values into an ExoPlayer request property set.
 */
package com.dorvovex.internetbox.http;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.dorvovex.internetbox.utils.IBAppHolder;

import app.ui.AppAccessor;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory Class for creating parameters for HTTP Requests
 */
public class RequestParamsFactory {

	public static Map<String, String> getImageRequestHeaders() {
		Map<String, String> header = getApiHeaders();
		header.put("Accept", "image/jpeg");
		return header;
	}

	public static Map<String, String> getApiHeaders() {
		Map<String, String> header = new HashMap<>();
        header.put("X-API-Key", getApiKey());
		header.put("Authorization", getAuthorizationHeader());
		return header;
	}

	public static void applyHeaders(HttpDataSource.RequestProperties rp) {
		rp.set("X-API-Key", getApiKey());
		rp.set("Authorization", getAuthorizationHeader());
	}

	private static String getAuthorizationHeader() {
		return "Bearer " + IBAppHolder.getLogitechController().getAccessToken();
	}

	private static String getApiKey() {
		return AppAccessor.getScheduleStore().getAuthCode();
	}
}
