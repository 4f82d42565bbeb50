/*
 * Turns a login response into a context id plus a session id and session path taken from the
 * Set-Cookie header. fromResponse returns null unless the status is OK, the body is present and
 * all three strings are non-empty. isValid checks any instance, including one made with the public
 * no-arg constructor and filled by hand, and requires httpCode 200 and all three strings non-null.
 */
package com.dorvovex.internetbox.utils;

import android.text.TextUtils;

import com.dorvovex.internetbox.http.responses.LoginResponse;
import com.weldenor.commonutilityandroid.http.HttpStatus;

import retrofit2.Response;

public class AuthenticationResult {
    public String contextId;
    public String sessionId;
    public String sessionPath;
    public int httpCode;

    public AuthenticationResult() {
    }

    private AuthenticationResult(String contextId, String sessionId, String sessionPath, int httpCode) {
        this.contextId = contextId;
        this.sessionId = sessionId;
        this.sessionPath = sessionPath;
        this.httpCode = httpCode;
    }

    public static AuthenticationResult fromResponse(Response<LoginResponse> response) {
        AuthenticationResult authenticationResult = null;
        if (response.code() == HttpStatus.OK.code()) {
            if (response.body() != null) {
                String cookie = response.headers().get("Set-Cookie");

                String contextId = response.body().getData().getContextId();
                String sessionPath = extractSessionPath(cookie);
                String sessionId = extractSessionId(cookie);
                if (!TextUtils.isEmpty(contextId) && !TextUtils.isEmpty(sessionPath) && !TextUtils.isEmpty(sessionId)) {
                    authenticationResult = new AuthenticationResult(contextId, sessionId, sessionPath, response.code());
                }
            }
        }
        return authenticationResult;
    }

    public boolean isValid() {
        if (httpCode == 200 && contextId != null && sessionId != null && sessionPath != null) {
            return true;
        }
        return false;
    }

    /**
     * Example: for the cookie "abc/sessid=XYZ; path=/" the path is "abc", everything before the
     * marker. A missing marker, or one at index 0, gives null.
     */
    private static String extractSessionPath(String cookie) {
        String sessionPath = null;
        if (!TextUtils.isEmpty(cookie)) {
            int indexPathStart = cookie.indexOf("/sessid=");
            if (indexPathStart > 0) {
                int indexPathEnd = indexPathStart;
                sessionPath = cookie.substring(0, indexPathEnd);
            }
        }
        return sessionPath;
    }

    /**
     * Example: the same cookie "abc/sessid=XYZ; path=/" gives "XYZ", the text between the marker
     * and "; path=/". If either string is missing, or "; path=/" comes before the marker, the
     * result is null.
     */
    private static String extractSessionId(String cookie) {
        String sessionId = null;
        if (!TextUtils.isEmpty(cookie)) {
            int indexSessionIdStart = cookie.indexOf("/sessid=");
            int indexSessionIdEnd = cookie.indexOf("; path=/");
            if (indexSessionIdStart > 0 && indexSessionIdEnd > 0 && indexSessionIdStart < indexSessionIdEnd) {
                sessionId = cookie.substring(indexSessionIdStart, indexSessionIdEnd);
                sessionId = sessionId.replace("/sessid=", "");
            }
        }
        return sessionId;
    }
}
