// Stand-in for com.spotify.sdk.android.authentication.AuthenticationRequest (the old Spotify sign-in SDK, not served by any registry): plain stand-in so the code runs.
package com.spotify.sdk.android.authentication;

import android.net.Uri;

/** What to ask Spotify's accounts service for: client, response type, redirect, scopes. */
public class AuthenticationRequest {

    private final String clientId;
    private final AuthenticationResponse.Type responseType;
    private final String redirectUri;
    private final boolean showDialog;
    private final String[] scopes;

    private AuthenticationRequest(Builder builder) {
        clientId = builder.clientId;
        responseType = builder.responseType;
        redirectUri = builder.redirectUri;
        showDialog = builder.showDialog;
        scopes = builder.scopes;
    }

    /** The accounts service's authorize address for this request. */
    Uri toUri() {
        Uri.Builder uri = Uri.parse("https://accounts.spotify.com/authorize").buildUpon()
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("response_type", responseType.name().toLowerCase())
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("show_dialog", String.valueOf(showDialog));
        if (scopes != null && scopes.length > 0) {
            uri.appendQueryParameter("scope", String.join(" ", scopes));
        }
        return uri.build();
    }

    public static class Builder {
        private final String clientId;
        private final AuthenticationResponse.Type responseType;
        private final String redirectUri;
        private boolean showDialog;
        private String[] scopes;

        /**
         * The Spotify SDK's builder throws IllegalArgumentException on a null client id, response
         * type or redirect address; this stub takes them unchecked, so a null response type fails
         * only later, in toUri.
         */
        public Builder(String clientId, AuthenticationResponse.Type responseType, String redirectUri) {
            this.clientId = clientId;
            this.responseType = responseType;
            this.redirectUri = redirectUri;
        }

        public Builder setShowDialog(boolean showDialog) {
            this.showDialog = showDialog;
            return this;
        }

        public Builder setScopes(String[] scopes) {
            this.scopes = scopes;
            return this;
        }

        public AuthenticationRequest build() {
            return new AuthenticationRequest(this);
        }
    }
}
