/*
 * Enum of the HTTP status codes the program checks, each constant holding its numeric code.
 */
package com.weldenor.commonutilityandroid.http;

public enum HttpStatus {
    OK(200),
    MOVED_TEMPORARILY(302),
    UNAUTHORIZED(401),
    NOT_FOUND(404),
    GATEWAY_TIMEOUT(504);

    private final int code;

    HttpStatus(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
