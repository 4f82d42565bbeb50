package com.weldenor.commonutilityandroid.models;

/**
 * The answer to a dialog that asks the user to accept or decline.
 */
public interface AcceptListener {

    void onAccept();

    void onDecline();
}
