/*
 * Keeps process-wide static settings for the router host and IP, the NAS host and IP, an optional
 * custom host and an optional cloud host. Callers set and reset these fields, while the base URLs
 * come from ServerSettings. The class also builds HTTP clients with a timeout chosen by
 * keep-alive. It decides whether a request may skip login, either from a marker header or from a
 * short list of allowed paths.
 */
package app.api;

import android.net.Uri;
import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.BaseUtils;
import com.weldenor.commonutilityandroid.utils.StringUtils;

import app.ui.ServerSettings;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.apache.http.client.HttpClient;

@Deprecated
public class InternetBoxConfig {

    /**
     * Request paths that may be sent without a session; isUnauthenticated compares each decoded
     * request path against this list.
     */
    private static final List<String> allowedPaths = Arrays.asList(
            "/sysbus/DeviceInfo:get"
    );

    private static String customHost;

    private static String homeHost = "internetbox.home";
    private static String homeIp = "192.168.1.1";

    /**
     * Starts equal to homeHost; isHostChanged reports true whenever it differs, and resetHost
     * copies homeHost back.
     */
    private static String currentHost = homeHost;

    private static String nasHost = "internetbox-nas.home";
    private static String nasIp = "192.168.1.161";

    private static String currentNasHost = nasHost;

    /**
     * host:port that the clouds' addresses (QBee, Logitech) are sent to; null or empty keeps the
     * addresses as the app names them.
     */
    private static String cloudHost;

    public static String getNasHost() {
        return nasHost;
    }

    public static String getNasIp() {
        return nasIp;
    }

    public static String getEffectiveNasHost() {
        // A custom host, when set, takes precedence over the current NAS host.
        if (StringUtils.isNullOrEmpty(customHost)) {
            return currentNasHost;
        }

        return customHost;
    }

    public static String getAppUrl() {
        return getBaseUrl() + "app";
    }

    public static String getBaseUrl() {
        return ServerSettings.getServerValue();
    }

    public static  String getHomeHost() {
        return homeHost;
    }

    public static String getHomeIp() {
        return homeIp;
    }

    public static String getCurrentHost() {
        return currentHost;
    }

    public static String getNasAppUrl() {
        return getNasBaseUrl() + "app";
    }

    public static String getNasBaseUrl() {
        return ServerSettings.getQbeeServerValue();
    }

    /* package */ static List<String> getAllowedPaths() {
        return allowedPaths;
    }

    /**
     * True if either the router host or the NAS host differs from its default.
     */
    public static boolean isHostChanged() {
        return !currentHost.equals(homeHost) || !currentNasHost.equals(nasHost);
    }

    public static void resetNasHost() {
        currentNasHost = nasHost;
    }

    public static void resetHost() {
        currentHost = homeHost;
    }

    public static void setCustomHost(String nasHost) {
        customHost = nasHost;
    }

    public static void setCloudHost(String host) {
        cloudHost = host;
    }

    /**
     * The given cloud address with the scheme, host and port of the cloud host setting; its path
     * and query stay.
     */
    public static String getCloudUrl(String url) {
        HttpUrl named = HttpUrl.parse(url);
        HttpUrl cloud = TextUtils.isEmpty(cloudHost) ? null : HttpUrl.parse("http://" + cloudHost);
        if (named == null || cloud == null) {
            return url;
        }
        return named.newBuilder().scheme(cloud.scheme()).host(cloud.host()).port(cloud.port()).build().toString();
    }

    /**
     * Null or empty input is ignored. Once homeHost changes, currentHost still holds the old
     * value, so isHostChanged returns true until resetHost runs.
     */
    public static void setHomeHost(String newHomeHost) {
        if (!TextUtils.isEmpty(newHomeHost)) {
            homeHost = newHomeHost;
        }
    }

    /**
     * Keep-alive clients get a 10-second timeout and others 30 seconds; bboxSsl is passed on
     * unchanged.
     */
    public static HttpClient createHttpClient(boolean keepAlive, boolean bboxSsl) {
        int timeout;

        if (keepAlive) {
            timeout = 10000;
        } else {
            timeout = 30000;
        }

        return BaseUtils.getHttpClient(timeout, bboxSsl);
    }

    public static boolean isUnauthenticated(Request request) {
        String authenticationHeader = request.header("Authorization");

        // Only the exact value "X-Sah-Login" counts; such requests are treated as needing no
        // session, whatever their path.
        if (authenticationHeader != null && authenticationHeader.equals("X-Sah-Login")) {

            return true;
        }

        String requestPath = "";

        try {
            // The path is decoded and excludes the query, so "/sysbus/DeviceInfo%3Aget?x" still
            // matches. If the URL cannot be parsed, the path stays "", which is not in the list,
            // so the result is false.
            requestPath = Uri.decode(new URL(request.url().toString()).getPath());
        } catch (MalformedURLException e) {
            Log.e("BaseHttpFactory", e);
        }

        return getAllowedPaths().contains(requestPath);
    }

    /**
     * Null or empty input leaves the current IP in place.
     */
    public static void setHomeIp(String newHomeIp) {
        if (!TextUtils.isEmpty(newHomeIp)) {
            homeIp = newHomeIp;
        }
    }
}
