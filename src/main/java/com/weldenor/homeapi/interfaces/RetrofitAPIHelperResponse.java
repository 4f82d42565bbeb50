package com.weldenor.homeapi.interfaces;

/**
 * A reply that carries a status and, on failure, an error code; BaseResponseStatusCheckObserver
 * reads both.
 */
public interface RetrofitAPIHelperResponse {

    String getStatus();

    String getErrorCode();
}
