/*
 * Three-way outcome of a session check: valid, expired, or error.
 */
package com.dorvovex.internetbox.interfaces;

public interface SessionCheckListener {
    void onSessionValid();
    void onSessionExpired();
    void onSessionError();
}
