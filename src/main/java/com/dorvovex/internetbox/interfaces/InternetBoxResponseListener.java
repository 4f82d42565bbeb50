/*
 * Success and failure callback. Failure is optional, ignored unless overridden, and reports
 * whether the session expired.
 */
package com.dorvovex.internetbox.interfaces;

public interface InternetBoxResponseListener {

    void handleSuccess();
    default void handleFailure(boolean sessionExpired){}
}
