/*
 * Abstract base for helpers of a separate server. Subclasses fill logitechApi.
 * JSONRequestInterceptor builds on the base request builder and adds the app's User-Agent and a
 * JSON Content-Type to every request. Requests time out after 30 seconds.
 */
package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.httpclient.interfaces.LogitechServerRetrofitInterface;
import com.weldenor.homeapi.BaseAPIHelper;
import com.weldenor.homeapi.providers.HomeUserAgentProvider;

import okhttp3.Interceptor;
import okhttp3.Request;

public abstract class BaseLogitechRetrofitAPIHelper extends BaseAPIHelper  {

    protected LogitechServerRetrofitInterface logitechApi;

    public static class JSONRequestInterceptor extends RequestInterceptor {

        @Override
        protected Request.Builder prepareRequest(Interceptor.Chain chain) {
            return super.prepareRequest(chain)
                    .addHeader("User-Agent", HomeUserAgentProvider.getInstance().getUserAgentHeader())
                    .addHeader("Content-Type", "application/json");
        }
    }

    @Override
    public int getTimeoutMillis() {
        return 30_000;
    }
}
