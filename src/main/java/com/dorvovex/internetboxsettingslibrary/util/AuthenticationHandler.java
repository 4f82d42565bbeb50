/*
 * Turns an HTTP login response into an AuthenticationResult. The status code is always recorded.
 * Only for a 200 response are the device and session IDs taken from the first Set-Cookie header
 * and the context ID from the JSON body. Body read or parse failures are only printed, leaving
 * fields null, so callers must check succesfullyAuthenticated().
 */
package com.dorvovex.internetboxsettingslibrary.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthenticationException;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AuthenticationHandler {
	public static AuthenticationResult getAuthenticationResult(HttpResponse resp) throws AuthenticationException {
		if (resp == null) {
			// A null response throws instead of returning a result whose status would stay 0.
			throw new org.apache.http.auth.AuthenticationException();
		}
		AuthenticationResult result = new AuthenticationResult();
		result.statusCode = resp.getStatusLine().getStatusCode();
		if (result.statusCode == HttpURLConnection.HTTP_OK) {
			// get cookies
			Header[] headers = resp.getAllHeaders();
			for (Header header : headers) {
				// The name match is case-sensitive; the loop breaks after the first Set-Cookie
				// header whether or not the pattern matched it.
				if (header.getName().equals("Set-Cookie")) {
					// Example: "box1/sessid=XYZ; path=/" yields deviceID "box1" and sessionID
					// "XYZ"; exactly one whitespace must precede "path".
					Pattern p = Pattern.compile("(\\S+)/sessid=(\\S+);\\s{1}path=/");
					Matcher m = p.matcher(header.getValue());
					if (m.find()) {
						result.deviceID = m.group(1);
						result.sessionID = m.group(2);
					}
					break;
				}
			}
			// get contextID
			try {
				BufferedReader r = new BufferedReader(new InputStreamReader(resp.getEntity().getContent(), "UTF-8"));
				StringBuilder total = new StringBuilder();
				String line = null;
				while ((line = r.readLine()) != null) {
					total.append(line).append("\n");
				}
				JSONTokener tokener = new JSONTokener(total.toString());

				JSONObject obj = new JSONObject(tokener);
				// Expects {"data":{"contextID":...}}; a missing key throws JSONException, which is
				// caught below and leaves contextID null.
				obj = obj.getJSONObject("data");
				result.contextID = obj.getString("contextID");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return result;
	}
}
