package com.dorvovex.swisscomutils.utils;

import com.dorvovex.swisscomutils.json.JSONUtils;
import com.dorvovex.swisscomutils.model.InternetBoxResponse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.auth.AuthenticationException;
import org.json.JSONObject;
import com.weldenor.commonutilityandroid.log.Log;

/**
 * 
 * Helper class to parse, from the HTTP responses of the Internet Box, data
 * needed to successfully authenticate with the box.
 * 
 */
public class AuthenticationHandler {
	private static final String TAG = "AuthenticationHandler";

	/**
	 * Parses an HTTP response and returns any of the following authentication
	 * data that might be present in the HTTP response:
	 * <ul>
	 * <li>deviceID (from the headers)</li>
	 * <li>sessionID (from the headers)</li>
	 * <li>contextID (from the JSON body)</li>
	 * </ul>
	 * 
	 * @param response
	 *            the HTTP response whence to parse the authentication data.
	 * @return {@link AuthenticationResult} detailing the authentication data
	 *         parsed from the HTTP response plus the HTTP response's status
	 *         code.
	 * @throws AuthenticationException
	 *             if the response is null.
	 */
	public static AuthenticationResult getAuthenticationResult(
			HttpResponse response) throws AuthenticationException {

		// Thrown without a message; callers cannot tell this case apart by text.
		if (response == null) {
			throw new AuthenticationException();
		}

		AuthenticationResult authResult = new AuthenticationResult();
		authResult.statusCode = response.getStatusLine().getStatusCode();

		// Only a 200 response is parsed; any other status returns a result that holds just the
		// status code.
		if (authResult.statusCode == HttpStatus.SC_OK) {
			parseHeaders(response.getAllHeaders(), authResult);

			try {
				// The headers are parsed first, so a body that fails here leaves deviceID and
				// sessionID set but contextID null, and succesfullyAuthenticated returns false.
				final JSONObject json = JSONUtils.readJSONFromResponse(response);
				authResult.contextID = json.getJSONObject("data").getString(
						"contextID");
			} catch (Exception e) {
				Log.e(TAG, "Exception in AuthenticationHandler "
						+ e.getMessage());
			}
		}

		return authResult;
	}

	/**
	 * Parses an Internet Box response and returns any of the following
	 * authentication data that might be present in it:
	 * <ul>
	 * <li>deviceID (from the headers)</li>
	 * <li>sessionID (from the headers)</li>
	 * <li>contextID (from the JSON body)</li>
	 * </ul>
	 * 
	 * @param response
	 *            the response whence to parse the authentication data.
	 * @return {@link AuthenticationResult} detailing the authentication data
	 *         parsed from the response plus the response's status code.
	 * @throws AuthenticationException
	 *             if the response is null.
	 */
	public static AuthenticationResult getAuthenticationResult(
			InternetBoxResponse response) throws AuthenticationException {

		if (response == null) {
			throw new AuthenticationException();
		}

		AuthenticationResult authResult = new AuthenticationResult();
		authResult.statusCode = response.getStatusCode();

		if (authResult.statusCode == HttpStatus.SC_OK) {
			parseHeaders(response.getHeaders(), authResult);

			try {
				// getJson is null when the body was not 200 or did not parse. The resulting
				// NullPointerException is caught below, leaving contextID null.
				authResult.contextID = response.getJson().getJSONObject("data")
						.getString("contextID");
			} catch (Exception e) {
				Log.e(TAG,
						"Exception in AuthenticationHandler "
								+ e.getMessage());
			}
		}

		return authResult;
	}

	/**
	 * Parses the device and session IDs from the first Set-Cookie header.
	 * 
	 * @param headers
	 *            the HTTP response's headers.
	 * @param authResult
	 *            the {@link AuthenticationResult} into which the authentication
	 *            data will be written, if available.
	 */
	private static void parseHeaders(Header[] headers,
			AuthenticationResult authResult) {
		for (Header header : headers) {
			// The name match is case-sensitive. Only the first Set-Cookie header is examined: the
			// loop breaks whether or not it matches, so later cookies are ignored.
			if (header.getName().equals("Set-Cookie")) {
				// The cookie name ends in "/sessid"; the text before it is the device ID and the
				// value runs up to ";" followed by exactly one whitespace and "path=/". For
				// "abc/sessid=XYZ; path=/", deviceID is "abc" and sessionID is "XYZ".
				final Pattern p = Pattern
						.compile("(\\S+)/sessid=(\\S+);\\s{1}path=/");
				final Matcher m = p.matcher(header.getValue());
				if (m.find()) {
					authResult.deviceID = m.group(1);
					authResult.sessionID = m.group(2);
				}
				break;
			}
		}
	}
}
