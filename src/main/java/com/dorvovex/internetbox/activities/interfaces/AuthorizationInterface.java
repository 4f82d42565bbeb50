/*
 * Callbacks for a login attempt, with int codes 0 to 6. handleAuthSuccess takes no argument, while
 * handleAuthFailure receives an int errorCode.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface AuthorizationInterface {
    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_FAILURE = 1;
    public static final int LOGIN_ERROR = 2;
    public static final int LOGIN_ERROR_NO_CONF = 3;
    public static final int LOGIN_ERROR_UNEXPECTED = 4;
    public static final int LOGIN_EXCESSIVE_ATTEMPS = 5;
    public static final int LOGIN_PASSWORD_EXPIRED = 6;

    public void handleAuthSuccess();

    public void handleAuthFailure(int errorCode);
}
