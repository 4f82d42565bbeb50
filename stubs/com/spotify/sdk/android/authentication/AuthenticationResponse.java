// Stand-in for com.spotify.sdk.android.authentication.AuthenticationResponse (the old Spotify sign-in SDK, not served by any registry): plain stand-in so the code runs.
package com.spotify.sdk.android.authentication;

import android.net.Uri;

/** The outcome of a sign-in: the authorization code, or none when it failed or was cancelled. */
public class AuthenticationResponse {

    /** What the request asks for; the app asks for an authorization code. */
    public enum Type {
        CODE
    }

    private final String code;

    private AuthenticationResponse(String code) {
        this.code = code;
    }

    /** Reads the redirect address the accounts service returned to ("...?code=..." or "...?error=..."). */
    static AuthenticationResponse fromUri(Uri uri) {
        return new AuthenticationResponse(uri == null ? null : uri.getQueryParameter("code"));
    }

    public String getCode() {
        return code;
    }
}
