/*
 * Client for the Logitech sign-in endpoints: it trades an activation code for tokens and renews
 * them. Each request carries an Authorization header built from the stored client id and refresh
 * token. TokenStoringTransformer stores tokens that both came back non-empty. On empty tokens or
 * an error it marks the schedule store as not authorized.
 */
package app.api;

import android.text.TextUtils;
import android.util.Base64;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.LogitechGetTokenResponse;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import app.http.interceptor.UnauthorizedRetryInterceptor;
import app.http.service.LogitechService;
import app.ui.AppAccessor;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import okhttp3.Interceptor;
import okhttp3.Request;

public class LogitechAuth extends BaseApiClient {
    public static LogitechAuth instance = new LogitechAuth();

    public LogitechAuth() {
        init(new UnauthorizedRetryInterceptor(
                LogitechAuth::refreshToken),
                new AuthHeaderInterceptor());
        client = createService(LogitechService.class);
    }

    public static LogitechAuth getInstance() {
        return instance;
    }

    @Override public String getBaseUrl() {
        return InternetBoxConfig.getCloudUrl(AppHolder.getString(R.string.logitech_auth_uri));
    }

    @Override public String getSessionId() {
        // The value is Base64 of "clientId:refreshToken". For example, "a" and "b" give "a:b",
        // which encodes to "YTpi". NO_WRAP keeps a line break out of the header value.
        // blockingFirst blocks until both subjects have a value.
        return Base64.encodeToString((AppAccessor.getScheduleStore().getClientIdSubject().blockingFirst()
                        + ":"
                        + AppAccessor.getScheduleStore().getRefreshTokenSubject().blockingFirst())
                .getBytes(), Base64.NO_WRAP);
    }

    public static Completable refreshToken() {
        // firstOrError takes the current token once, and fails if the subject completes empty. The
        // token reply is stored by the transformer and then dropped, leaving only completion or
        // error.
        return AppAccessor.getScheduleStore()
                .getTokenSubject()
                .firstOrError()
                .flatMapCompletable(token -> getInstance().client.refreshToken(token)
                        .compose(new TokenStoringTransformer())
                        .ignoreElement());
    }

    public static Single<LogitechGetTokenResponse> getToken(String activationCode) {
        // Authorized is set before the request is made; the transformer sets it back to false if
        // the reply fails or lacks a token.
        AppAccessor.getScheduleStore().setAuthorized(true);

        return getInstance().client.getToken(activationCode).compose(new TokenStoringTransformer());
    }

    public class AuthHeaderInterceptor extends JsonRequestInterceptor {
        @Override public Request.Builder buildRequest(Interceptor.Chain chain) {
            return super.buildRequest(chain).addHeader("Authorization", LogitechAuth.this.getSessionId());
        }
    }

    public static class TokenStoringTransformer implements SingleTransformer<LogitechGetTokenResponse, LogitechGetTokenResponse> {

        @Override public SingleSource<LogitechGetTokenResponse> apply(Single<LogitechGetTokenResponse> upstream) {
            // doOnSuccess and doOnError only observe: the reply or the error still reaches the
            // subscriber, even when the tokens were empty.
            return upstream.doOnSuccess(response -> {
                String accessToken = response.getAccessToken();
                String refreshToken = response.getRefreshToken();
                if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(refreshToken)) {
                    AppAccessor.getScheduleStore().setAuthorized(false);
                } else {
                    // Tokens are stored only when both the access and refresh tokens are
                    // non-empty.
                    AppAccessor.getNetworkService().setLogitechTokens(accessToken, refreshToken);
                }
            }).doOnError(throwable -> {
                Log.e(this, "<ENCODED>RwsYne3IfD23/gbhjMOe54I1SmMOX37NEUnPMWMdmhRx3mM4kHA5PyOVH0sEDiir</ENCODED>",
                        throwable.getMessage());
                AppAccessor.getScheduleStore().setAuthorized(false);
            });
        }
    }
}
