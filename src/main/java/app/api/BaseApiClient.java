/*
 * Abstract base for API clients that hold a LogitechService and use a 30-second timeout. Its
 * nested interceptor takes the base request builder and adds the home user-agent and a JSON
 * content type to each request.
 */
package app.api;

import app.http.service.LogitechService;
import app.json.BaseApi;
import com.weldenor.homeapi.providers.HomeUserAgentProvider;

import okhttp3.Interceptor;
import okhttp3.Request;

public abstract class BaseApiClient extends BaseApi {

    protected LogitechService client;

    @Override
    public int getTimeoutMillis() {
        return 30000;
    }

    public static class JsonRequestInterceptor extends BaseRequestInterceptor {

        @Override
        public Request.Builder buildRequest(Interceptor.Chain chain) {
            // The headers go on top of what the base builder already set; addHeader appends, so a
            // name already present ends up twice.
            Request.Builder builder = super.buildRequest(chain);
            builder.addHeader("User-Agent", HomeUserAgentProvider.getInstance().getUserAgentHeader());
            builder.addHeader("Content-Type", "application/json");

            return builder;
        }
    }
}
