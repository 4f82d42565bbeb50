/*
 * Handles Spotify sign-in by building SDK authentication requests with fixed scopes and a redirect
 * URI from string resources. It then exchanges the authorization code for an OAuthToken through
 * TokenService. AuthInterceptor, passed to init, adds a Basic Authorization header built from the
 * client id and secret to every request.
 */
package app.api;

import android.net.Uri;
import android.util.Base64;

import com.spotify.sdk.android.authentication.AuthenticationRequest;
import com.spotify.sdk.android.authentication.AuthenticationResponse;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.contacts.OAuthToken;
import app.http.service.TokenService;
import app.json.BaseApi;

import io.reactivex.Single;

import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;

public class SpotifyApi extends BaseApi {

    public static SpotifyApi instance = new SpotifyApi();
    public TokenService api;


    public SpotifyApi() {
        AuthInterceptor authInterceptor = new AuthInterceptor();
        init(authInterceptor);
        api = createService(TokenService.class);
    }

    @Override
    public int getTimeoutMillis() {
        return 30_000;
    }

    public static SpotifyApi getInstance() {
        return instance;
    }

    /**
     * setShowDialog(true) makes the Spotify SDK show its approval dialog even when the user has
     * approved the app before.
     */
    public AuthenticationRequest createAuthRequest(AuthenticationResponse.Type responseType) {
        final AuthenticationRequest.Builder builder =
                new AuthenticationRequest.Builder("YOUR_SPOTIFY_CLIENT_ID", responseType, getRedirectUri().toString());


        builder.setShowDialog(true);
        builder.setScopes(new String[]{"user-read-private", "user-library-read",
                "user-read-currently-playing", "streaming", "user-read-playback-state",
                "playlist-read-collaborative"});
        return builder.build();
    }

    public String getBasicAuthHeader() {
        // Joins id and secret with a colon and Base64-encodes the result, so id "a" and secret "b"
        // give "YTpi". NO_WRAP keeps the result on one line, which a header value needs.
        String credentials = "YOUR_SPOTIFY_CLIENT_ID" + ":" + "YOUR_SPOTIFY_CLIENT_SECRET";
        return Base64.encodeToString(credentials.getBytes(Charset.forName("utf-8")), Base64.NO_WRAP);
    }


    public final Uri getRedirectUri() {
        return new Uri.Builder()
                .scheme(AppHolder.getString(R.string.com_spotify_sdk_redirect_scheme))
                .authority(AppHolder.getString(R.string.com_spotify_sdk_redirect_host))
                .build();
    }

    @Override
    public String getBaseUrl() {
        return InternetBoxConfig.getCloudUrl(AppHolder.getString(R.string.spotify_api_uri));
    }

    public Single<OAuthToken> fetchToken(String code) {
        // Sends grant type "authorization_code" together with the code and the redirect URI.
        return api.getToken("authorization_code", code, getRedirectUri().toString());
    }

    /**
     * An inner, non-static class, so it can call the enclosing instance's getBasicAuthHeader for
     * each request.
     */
    public class AuthInterceptor extends BaseApi.BaseRequestInterceptor {

        @Override
        public Request.Builder buildRequest(Interceptor.Chain chain) {
            return super.buildRequest(chain)
                    .addHeader("Authorization", String.format("Basic %s", getBasicAuthHeader()));
        }
    }
}
