/*
 * Holds the IDs and status extracted from a login response.
 */
package com.dorvovex.internetboxsettingslibrary.util;

import java.net.HttpURLConnection;

public class AuthenticationResult {
	public int statusCode;
	public String deviceID = null;
	public String sessionID = null;
	public String contextID = null;
	
	/**
	 * True only for status 200 with all three IDs present.
	 */
	public boolean succesfullyAuthenticated() {
		if (statusCode != HttpURLConnection.HTTP_OK ||
				contextID == null ||
				sessionID == null ||
				deviceID == null) {
			return false;
		} else {
			return true;
		}
	}
}
