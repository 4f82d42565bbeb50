// Stand-in for com.spotify.sdk.android.authentication.AuthenticationClient (the old Spotify sign-in SDK, not served by any registry): plain stand-in so the code runs.
package com.spotify.sdk.android.authentication;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens Spotify's sign-in page in a browser; the result comes back to the activity through its
 * redirect address, which getResponse reads.
 */
public class AuthenticationClient {

    private AuthenticationClient() {
    }

    public static void openLoginActivity(Activity contextActivity, int requestCode, AuthenticationRequest request) {
        contextActivity.startActivityForResult(new Intent(Intent.ACTION_VIEW, request.toUri()), requestCode);
    }

    public static AuthenticationResponse getResponse(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return AuthenticationResponse.fromUri(null);
        }
        return AuthenticationResponse.fromUri(intent.getData());
    }
}
