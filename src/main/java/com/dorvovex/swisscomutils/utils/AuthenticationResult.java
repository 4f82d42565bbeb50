/*
 * Plain holder for one authentication attempt's status code and its three parsed IDs.
 * succesfullyAuthenticated needs both HTTP 200 and all three IDs present.
 */
package com.dorvovex.swisscomutils.utils;

import org.apache.http.HttpStatus;

/**
 * Helper class for holding an Authentication result
 * 
 */
public class AuthenticationResult {
	/**
	 * Defaults to 0, so a result whose status was never set never counts as authenticated.
	 */
	public int statusCode;
	public String deviceID = null;
	public String sessionID = null;
	public String contextID = null;

	public boolean succesfullyAuthenticated() {
		return (statusCode == HttpStatus.SC_OK && contextID != null
				&& sessionID != null && deviceID != null);
	}
}
