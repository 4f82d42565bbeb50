/*
 * Wraps every failure of a Retrofit call into one unchecked exception tagged with a Kind, so
 * callers can test for specific HTTP statuses without catching checked exceptions. The static
 * factories fill different fields: http keeps the URL, response and Retrofit instance, while
 * network and unexpected keep only the cause and its message.
 */
package app.json;

import com.weldenor.commonutilityandroid.http.HttpStatus;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiException extends RuntimeException {

    public final String url;
    public final Response response;
    public final Kind kind;
    public final Retrofit retrofit;

    public ApiException(String message, String url, Response response, Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    public static ApiException http(String url, Response response, Retrofit retrofit) {
        // Message is the status code followed by the reason phrase, e.g. "404 Not Found".
        String message = response.code() + " " + response.message();
        return new ApiException(message, url, response, Kind.HTTP, null, retrofit);
    }

    public static ApiException network(IOException exception) {
        return new ApiException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public static ApiException unexpected(Throwable exception) {
        return new ApiException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    /**
     * False for NETWORK and UNEXPECTED errors, which carry no response; the same holds for the two
     * checks below.
     */
    public boolean isUnauthorized() {
        return response != null && response.code() == HttpStatus.UNAUTHORIZED.code();
    }

    public boolean isNotFound() {
        return response != null && response.code() == HttpStatus.NOT_FOUND.code();
    }

    public boolean isGatewayTimeout() {
        return response != null && response.code() == HttpStatus.GATEWAY_TIMEOUT.code();
    }

    /**
     * Leaves message and cause unset and kind null; url is read from the request that produced the
     * response, or is null when no response is given.
     */
    public ApiException(Response dataSource) {
        this.response = dataSource;
        this.url = dataSource != null ? dataSource.raw().request().url().toString() : null;
        this.kind = null;
        this.retrofit = null;
    }

    public enum Kind {
        /**
         * An {@link IOException} occurred while communicating to the server.
         */
        NETWORK,
        /**
         * An unsuccessful HTTP status code was received from the server.
         */
        HTTP,
        /**
         * Any other error that occurred while executing a request.
         */
        UNEXPECTED
    }
}
