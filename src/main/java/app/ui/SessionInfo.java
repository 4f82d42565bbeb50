/*
 * Holds a login session's context ID, cookie path, session ID and HTTP status. fromLoginResponse
 * builds one only from a 200 response whose body has a context ID and whose Set-Cookie header
 * yields a non-empty path and session ID; in every other case it returns null. isValid checks the
 * same fields on an existing instance.
 */
package app.ui;

import android.text.TextUtils;

import com.dorvovex.internetbox.http.responses.LoginResponse;
import com.weldenor.commonutilityandroid.http.HttpStatus;

import retrofit2.Response;

public class SessionInfo {
    public int statusCode;

    public SessionInfo() {}

    public SessionInfo(String contextId, String sessionId, String cookiePath, int statusCode) {
        this.contextId = contextId;
        this.sessionId = sessionId;
        this.cookiePath = cookiePath;
        this.statusCode = statusCode;
    }

    public String contextId;
    public String cookiePath;
    public String sessionId;

    public static SessionInfo fromLoginResponse(final Response<LoginResponse> response) {
        if (response.code() == HttpStatus.OK.code() && response.body() != null) {
            // Only one value is read if several Set-Cookie headers arrive.
            final String cookie = response.headers().get("Set-Cookie");
            final String contextId = response.body().getData().getContextId();
            final String cookiePath = parseCookiePath(cookie);
            final String sessionId = parseSessionId(cookie);
            if (!TextUtils.isEmpty(contextId) && !TextUtils.isEmpty(cookiePath) && !TextUtils.isEmpty(sessionId)) {
                return new SessionInfo(contextId, sessionId, cookiePath, response.code());
            } else {
                return null;
            }
        }
        return null;
    }

    public static String parseCookiePath(final String combinedCookies) {
        if (TextUtils.isEmpty(combinedCookies)) {
            return null;
        }
        final int index = combinedCookies.indexOf("/sessid="); //$NON-NLS-1$
        // The path is everything before "/sessid=": "abc/sessid=XYZ; path=/" gives "abc". Because
        // the test is index > 0, a header that starts with "/sessid=" gives null.
        if (index > 0) {
            return combinedCookies.substring(0, index);
        }
        return null;
    }

    public static String parseSessionId(final String combinedCookies) {
        if (TextUtils.isEmpty(combinedCookies)) {
            return null;
        }
        final int indexSessionStart = combinedCookies.indexOf("/sessid="); //$NON-NLS-1$
        final int indexSessionEnd = combinedCookies.indexOf("; path=/"); //$NON-NLS-1$
        // For "abc/sessid=XYZ; path=/", the substring is "/sessid=XYZ", which becomes "XYZ". The
        // marker must come before "; path=/".
        if (indexSessionStart > 0 && indexSessionEnd > 0 && indexSessionStart < indexSessionEnd) {
            final String sessionId = combinedCookies.substring(indexSessionStart, indexSessionEnd);
            return sessionId.replace("/sessid=", "");
        }
        return null;
    }

    public boolean isValid() {
        // A default-constructed instance returns false.
        return statusCode == 200 && contextId != null && sessionId != null && cookiePath != null;
    }
}
