/*
 * Enumerates error kinds for a surf-time value, plus NONE.
 */
package com.dorvovex.internetbox.model;

public enum ErrorType {
    SURF_TIME_NOT_SET,
    NO_SURF_TIME,
    SURF_TIME_UNDER_RANGE,
    NONE;
}
