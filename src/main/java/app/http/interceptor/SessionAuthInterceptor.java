/*
 * Adds session authentication headers to outgoing requests. A request that already has an
 * Authorization header passes through untouched. For the rest, three inputs decide between the
 * full session headers and a placeholder Authorization value: the app's current session, an idle
 * flag read from the request's idle header, and whether the configuration marks the request as
 * unauthenticated. The chosen map is merged into a copy of the request, which then proceeds.
 */
package app.http.interceptor;

import com.dorvovex.internetbox.model.Session;
import com.weldenor.commonutilityandroid.log.Log;

import app.api.InternetBoxConfig;
import app.ui.AppAccessor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SessionAuthInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // requests that already carry an Authorization header are sent unchanged
        if (original.header("Authorization") != null) {
            Log.d(this, "<ENCODED>tUejcc5bIntKwGy+OClv9ERin2GnesJq3PHunkmlWvxYRNdspMiZXVvXb1jYfNH/</ENCODED>", "***");
            return chain.proceed(original);
        }

        Session session = AppAccessor.getApp().getSession();
        String url = original.url().toString();
        Boolean isIdleRequest = readIdleFlag(original);
        boolean isAuthRequeriedRequest = !InternetBoxConfig.isUnauthenticated(original);

        // The full headers need three things: a non-null session, a session that is authorized,
        // and a request that needs auth. If any one is missing, the placeholder header is used
        // instead.
        Map<String, String> headers = session != null && session.isAuthorized() && isAuthRequeriedRequest
                ? buildAuthHeaders(session, isIdleRequest, url)
                : buildDefaultHeaders();

        Request.Builder requestBuilder = original.newBuilder();
        addHeaders(requestBuilder, original.headers(), headers);

        Log.d(this, "<ENCODED>27TY1ANh6U69R6/oP6JQnhKyAl7Vo0iORnkHBHNo6ofqNRwKla42mI0VoAP0P21N</ENCODED>", original.header("Authorization"));
        return chain.proceed(requestBuilder.build());
    }


    /**
     * Puts the session's cookie header under its own name. The context ID goes in twice, once as
     * the X-Sah Authorization value and once as X-Context. Idle requests also get
     * X-Sah-Request-Type: idle.
     */
    public final Map<String, String> buildAuthHeaders(Session session, boolean isIdleRequest, String url) {
        Map<String, String> headers = new HashMap<>();
        String contextID = session.getContextID();

        headers.put(session.getCookieHeader().getName(), session.getCookieHeader().getValue());
        headers.put("Authorization", String.format("X-Sah %s", contextID));
        headers.put("X-Context", contextID);

        if (isIdleRequest) {
            headers.put("X-Sah-Request-Type", "idle");
            Log.d(this, "<ENCODED>4z5LqyDFP7r52setp3XpB7IQU4vRQ4bg+Wg3/QdpzpkjYZjK0sDVbF1T21DeaxhQ</ENCODED>"
                    , url, "***");
        } else {
            Log.d(this, "<ENCODED>IveDIM3ZzuSvC45JOLTuxBVeSs2uRBBTlPwm9tYaNi2X4JMaPePpSrZKe3K9j7IN</ENCODED>"
                    , url, "***");
        }

        return headers;
    }


    public final Map<String, String> buildDefaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The literal text null is formatted in, so the header value becomes X-Sah null.
        headers.put("Authorization", String.format("X-Sah %s", "null"));
        return headers;
    }


    // an Authorization header already present on the request is not added a second time
    public final void addHeaders(Request.Builder builder, Headers headers, Map<String, String> newHeaders) {
        for (Map.Entry<String, String> entry : newHeaders.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!key.equals("Authorization") || headers.get("Authorization") == null) {
                // addHeader appends rather than replaces, so a header of the same name already on
                // the request stays alongside the new one.
                builder.addHeader(key, value);
            }
        }
    }


    public final Boolean readIdleFlag(Request request) {
        // Only a value equal to true, ignoring case, yields true. A missing header or any other
        // text, such as yes, gives false, so the result is never null.
        String idleStr = request.header("idle");
        if (idleStr != null) {
            return Boolean.parseBoolean(idleStr);
        }
        return false;
    }
}
