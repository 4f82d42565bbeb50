/*
 * Builds the two request headers, an X-API-Key from the schedule store's auth code and a Bearer
 * Authorization from its account id. They go either onto an ExoPlayer request-property set or into
 * a new map, and the image variant adds a JPEG Accept header. The store is read on every call.
 */
package app.contacts;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import app.ui.AppAccessor;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the API key and bearer authorization headers.
 */
public class AuthHeaders {

    public static void addAuthHeaders(HttpDataSource.RequestProperties headers) {
        headers.set("X-API-Key", getApiKey());
        headers.set("Authorization", getAuthorization());
    }

    public static String getAuthorization() {
        return "Bearer " + AppAccessor.getScheduleStore().getAccountId();
    }

    public static Map<String, String> getAuthHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-API-Key", getApiKey());
        headers.put("Authorization", getAuthorization());
        return headers;
    }

    public static Map<String, String> getImageHeaders() {
        // getAuthHeaders returns a new HashMap on each call, so adding Accept here changes no map
        // held elsewhere.
        Map<String, String> headers = getAuthHeaders();
        headers.put("Accept", "image/jpeg");
        return headers;
    }

    public static String getApiKey() {
        return AppAccessor.getScheduleStore().getAuthCode();
    }
}
