package app.http.interceptor;

import app.api.InternetBoxApi;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Switches between the remote and the local host. A 404 from the remote host retries locally, and
 * an unknown host while local switches back to remote. The choice is stored globally in
 * InternetBoxApi.
 */
public class FallbackHostInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;

        try {
            response = chain.proceed(request);
            if (response.code() == 404 && !InternetBoxApi.isLocalInstance()) {
                response.close();
                // Re-checking under the lock stops concurrent 404s from each flipping the flag.
                synchronized (this) { // check again whether the local instance was already enabled, so it is switched on only once
                    if (!InternetBoxApi.isLocalInstance()) {
                        response = chain.proceed(buildFallbackRequest(request, true));
                    } else {
                        // Another thread switched already, so the request is repeated at the current host.
                        response = chain.proceed(request.newBuilder().url(InternetBoxApi.withHostOverride(request.url(), true)).build());
                    }
                }
            }
        } catch (UnknownHostException e) {
            if (InternetBoxApi.isLocalInstance()) {
                // Box not available
                synchronized (this) { // check again whether the local instance was already disabled, so it is switched off only once
                    if (InternetBoxApi.isLocalInstance()) {
                        response = chain.proceed(buildFallbackRequest(request, false));
                    } else {
                        response = chain.proceed(request.newBuilder().url(InternetBoxApi.withHostOverride(request.url(), false)).build());
                    }
                }
            } else {
                // Already remote: one more attempt, and a second UnknownHostException propagates
                // to the caller.
                response = chain.proceed(request);
            }
        }

        return response;
    }


    /**
     * Changes the global local-instance flag as a side effect, so all later requests follow the
     * new host, not just this one.
     */
    public final Request buildFallbackRequest(Request request, boolean useLocalInstance) {
        InternetBoxApi.setUseLocalInstance(useLocalInstance);
        Request.Builder requestBuilder = request.newBuilder();
        HttpUrl newUrl = InternetBoxApi.withHostOverride(request.url(), useLocalInstance);
        requestBuilder.url(newUrl);
        return requestBuilder.build();
    }
}
