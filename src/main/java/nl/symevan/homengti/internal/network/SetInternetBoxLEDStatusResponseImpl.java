/*
 * Answers getStatus from the inherited map by reading its "status" key through getBoolean.
 */
package nl.symevan.homengti.internal.network;

public class SetInternetBoxLEDStatusResponseImpl extends HashMapResponse implements SetInternetBoxLEDStatusResponse {

    @Override
    public boolean getStatus() {
        return getBoolean("status");
    }
}
