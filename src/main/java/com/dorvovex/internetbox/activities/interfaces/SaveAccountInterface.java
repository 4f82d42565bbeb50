/*
 * Success and failure callbacks for saving an account; failure carries no detail.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface SaveAccountInterface {
    void handleSaveAccountSuccess();
    void handleSaveAccountFailure();
}
