/*
 * Pairs named response outcomes with their numeric HTTP status codes.
 */
package com.dorvovex.internetbox.model;

public enum ResponseCode {
    OK(200),
    ALREADY_EXISTS_ERROR(409);

    public final int id;

    ResponseCode(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }

}
