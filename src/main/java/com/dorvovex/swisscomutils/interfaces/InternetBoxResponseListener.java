/*
 * Callback with a success path and a failure path that carries one flag.
 */
package com.dorvovex.swisscomutils.interfaces;

public interface InternetBoxResponseListener {
    void handleSuccess();

    void handleFailed(boolean requestSuccess);
}
