/*
 * Answers isStatus from the "status" key through the inherited getBoolean lookup.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class SetInternetBoxLEDStatusResponseImpl extends HashMapResponse implements SetInternetBoxLEDStatusResponse {

    @Override
    public boolean isStatus() {
        return getBoolean("status");
    }
}
