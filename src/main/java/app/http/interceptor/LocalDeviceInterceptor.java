/*
 * Sends each outgoing request on to a local device when the app reports an internet-provider
 * connection; otherwise the request proceeds unchanged.
 */
package app.http.interceptor;

import app.ui.AppAccessor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LocalDeviceInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        boolean isLocalDeviceOn = AppAccessor.getApp().internetProviderConnected;
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();

        // The flag is read per request, so a change applies from the next call on; the device port
        // comes from the repository, and service=webif is appended as a query parameter.
        if (isLocalDeviceOn) {
            // route the request through the local device port
            HttpUrl url = original.url().newBuilder()
                    .host("127.0.0.1")
                    .port(AppAccessor.getRepository().getDevicePort())
                    .addQueryParameter("service", "webif")
                    .build();

            requestBuilder.url(url);
        }
        return chain.proceed(requestBuilder.build());
    }
}
