package app.main.core.network;

import app.api.InternetBoxApi;

/**
 * Drops the cached box API clients after the server addresses changed, so the next request builds
 * them against the new host.
 */
public class ApiClientFactory {

    public static synchronized void setResetRequired(boolean resetRequired) {
        if (resetRequired) {
            InternetBoxApi.instance = null;
            InternetBoxApi.fallbackInstance = null;
        }
    }
}
