/*
 * Singleton Retrofit client for the Logitech auth server, which obtains and refreshes tokens using
 * an Authorization header built from the client id and the device id. login and the refresh path
 * both pass responses through GetTokenCallback. It saves a complete token pair through the HA
 * engine controller, or otherwise clears the controller's requesting-tokens flag. createGson is
 * the refresh action given to the ReauthorizingInterceptor of both Logitech helpers.
 */
package com.dorvovex.internetbox.httpclient;

import android.text.TextUtils;
import android.util.Base64;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.LogitechGetTokenResponse;
import com.dorvovex.internetbox.httpclient.interceptors.ReauthorizingInterceptor;
import com.dorvovex.internetbox.httpclient.interfaces.LogitechServerRetrofitInterface;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import okhttp3.Interceptor;
import okhttp3.Request;

public class LogitechAuthRetrofitAPIHelper extends BaseLogitechRetrofitAPIHelper {
    private static LogitechAuthRetrofitAPIHelper INSTANCE = new LogitechAuthRetrofitAPIHelper();
    
    public static LogitechAuthRetrofitAPIHelper getInstance() {
        return INSTANCE;
    }
    
    
    private LogitechAuthRetrofitAPIHelper() {
        initRetrofit(new ReauthorizingInterceptor(LogitechAuthRetrofitAPIHelper::createGson), 
                new UserPasswordAuthorizationJSONRequestInterceptor());
        logitechApi = createService(LogitechServerRetrofitInterface.class);
    }
    
    /**
     * Sets the requesting-tokens flag before the request. GetTokenCallback clears it on an error
     * or an incomplete token pair, but leaves it unchanged after a successful save.
     */
    public static Single<LogitechGetTokenResponse> login(String domainType) {
        IBAppHolder.getLogitechController().setRequestingTokens(true);
        return getInstance().logitechApi.getToken(domainType).compose(new GetTokenCallback()); 
    }
    
    /**
     * Takes one access token from the controller and refreshes with it; firstOrError fails if the
     * observable completes without a value. ignoreElement drops the response after
     * GetTokenCallback has saved the tokens.
     */
    public static Completable createGson() {
        return IBAppHolder.getLogitechController().accessTokenObservable().firstOrError().flatMapCompletable(
                LogitechAuthRetrofitAPIHelper::refreshTokenWith);
    }
    
    private static CompletableSource refreshTokenWith(String token) throws Exception {
        return getInstance().logitechApi.refreshToken(token).compose(new GetTokenCallback()).ignoreElement();
    }

    
    @Override public String getBaseUrl() {
        return AppHolder.getString(R.string.logitech_auth_retrofit_api_base_url);
    }
    
    public class UserPasswordAuthorizationJSONRequestInterceptor extends JSONRequestInterceptor {
        @Override protected Request.Builder prepareRequest(Interceptor.Chain chain) {
            // The header value is getSessionId's Base64 text as it stands, with no scheme prefix.
            return super.prepareRequest(chain).addHeader("Authorization", getSessionId());
        }
    }
    
    /**
     * Blocks on the first value of each controller observable, so building a request waits until
     * both the client id and the device id have been emitted. Example: "abc" and "123" give
     * "abc:123", which NO_WRAP encodes as "YWJjOjEyMw==" with no trailing newline.
     */
    @Override protected String getSessionId() {
        String combined = IBAppHolder.getLogitechController().clientIdObservable().blockingFirst() + ":" + 
                        IBAppHolder.getLogitechController().deviceIdObservable().blockingFirst();
        byte[] pwdBytes = combined.getBytes();
        return Base64.encodeToString(pwdBytes, Base64.NO_WRAP);
    }
    
    
    public static class GetTokenCallback implements SingleTransformer<LogitechGetTokenResponse, LogitechGetTokenResponse> {
        @Override public SingleSource<LogitechGetTokenResponse> apply(Single<LogitechGetTokenResponse> upstream) {
            return upstream.doOnSuccess(GetTokenCallback::saveTokens).doOnError(this::onTokenError);
        }
        
        private static void saveTokens(LogitechGetTokenResponse response) throws Exception {
            String accessToken = response.getAccessToken();
            String refreshToken = response.getRefreshToken();
            // Saves only when both tokens are non-empty. If either is null or empty, nothing is
            // stored and the requesting flag is cleared instead.
            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken)) {
                IBAppHolder.getHAEngineController().saveLogitechTokens(accessToken, refreshToken);
            } else {
                IBAppHolder.getLogitechController().setRequestingTokens(false);
            }
        }
        
        /**
         * Clears the requesting flag after logging. doOnError does not consume the error, so the
         * subscriber still receives it.
         */
        private void onTokenError(Throwable error) throws Exception {
            Log.e(this, "<ENCODED>An/d/xDrdjo9S5vwgDfpuCwrAF96KQMco0nV8Y5mTIQ5csSAoGxzDN6/DjMn7NE8</ENCODED>", error.getMessage());
            IBAppHolder.getLogitechController().setRequestingTokens(false);
        }
    }
}
