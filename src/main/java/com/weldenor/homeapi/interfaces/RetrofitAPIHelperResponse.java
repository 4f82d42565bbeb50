package com.weldenor.homeapi.interfaces;

/**
 * A response body that reports how the request went: a status and, on failure, an error code.
 */
public interface RetrofitAPIHelperResponse {

    String getStatus();

    String getErrorCode();
}
